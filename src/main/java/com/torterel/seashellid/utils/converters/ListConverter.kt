package com.torterel.seashellid.utils.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A string list is stored as one JSON array; a NULL column reads back as an empty list.
 */
class ListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromStringList(list: List<String>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toStringList(value: String?): List<String> =
        if (value == null) emptyList()
        else gson.fromJson(value, object : TypeToken<List<String>>() {}.type)
}

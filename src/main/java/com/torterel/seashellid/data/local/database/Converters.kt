package com.torterel.seashellid.data.local.database

import androidx.room.TypeConverter
import com.torterel.seashellid.utils.converters.DateConverters
import com.torterel.seashellid.utils.converters.ListConverter
import java.util.Date

/**
 * The Date and List<String> conversions of the database, the same encodings the DAOs store through
 * DateConverters and ListConverter.
 */
class Converters {
    private val listConverter = ListConverter()

    @TypeConverter
    fun fromDate(date: Date?): Long? = DateConverters.fromDate(date)

    @TypeConverter
    fun toDate(value: Long?): Date? = DateConverters.toDate(value)

    @TypeConverter
    fun fromStringList(list: List<String>?): String? = listConverter.fromStringList(list)

    @TypeConverter
    fun toStringList(value: String?): List<String> = listConverter.toStringList(value)
}

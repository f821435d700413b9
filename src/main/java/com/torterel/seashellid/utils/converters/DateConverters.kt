/*
 * Room converters between a nullable Date and epoch milliseconds as a Long; null stays null both
 * ways.
 */
package com.torterel.seashellid.utils.converters

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds.
 */
object DateConverters {
    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(value: Long?): Date? = value?.let { Date(it) }
}

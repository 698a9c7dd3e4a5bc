/*
 * Room converters between Date and Long columns in epoch milliseconds, so dates keep millisecond
 * precision across a round trip.
 */
package com.calberio.android.eticketing.data.converters

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds; null stays null both ways.
 */
class DateConverter {
    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(timestamp: Long?): Date? = timestamp?.let { Date(it) }
}

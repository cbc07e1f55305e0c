/*
 * Formats the current moment in the default time zone as a 24-hour, US-locale timestamp.
 */
package com.zaldalia.lib_common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * 当前日期时间，如 2024-05-01 12:30:00
     */
    fun currentDatetime(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    }
}

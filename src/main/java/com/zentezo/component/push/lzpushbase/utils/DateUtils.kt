/*
 * Null-tolerant date comparisons, where any null argument gives false.
 */
package com.zentezo.component.push.lzpushbase.utils

import java.util.Calendar
import java.util.Date
import kotlin.math.abs

object DateUtils {

    /**
     * Converts both dates to calendars in the default time zone and delegates to the Calendar
     * overload.
     */
    fun isSameDay(date1: Date?, date2: Date?) = run {
        if (date1 == null || date2 == null) return@run false
        isSameDay(Calendar.getInstance().apply { time = date1 }, Calendar.getInstance().apply { time = date2 })
    }

    fun isSameDay(cal1: Calendar?, cal2: Calendar?) = run {
        if (cal1 == null || cal2 == null) return@run false
        // Day of year alone is not enough, since 1 Jan of two different years must also differ in
        // year and era.
        cal1[Calendar.ERA] == cal2[Calendar.ERA] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }

    /**
     * Strict bound: with ms = 1000, dates exactly 1000 ms apart are not quick, while dates 999 ms
     * apart are.
     */
    fun isQuick(date1: Date?, date2: Date?, ms: Int) = run {
        date1 != null && date2 != null && abs(date1.time - date2.time) < ms
    }
}

/*
 * Converts a Date into a Calendar with the default time zone and locale.
 */
package com.zentezo.hy.basic.ext

import java.util.Calendar
import java.util.Date

fun Date.toCalendar(): Calendar {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    return calendar
}

package com.zentezo.component.fdogsdk.utils

import java.util.Calendar
import java.util.Date

object DateUtils {

    /**
     * Calendar days between the two dates, counted from midnight to midnight in the default time
     * zone; never negative.
     */
    @JvmStatic
    fun spaceDay(first: Date, second: Date): Int {
        val a = startOfDay(first)
        val b = startOfDay(second)
        return ((kotlin.math.abs(a - b) + 12L * 60 * 60 * 1000) / (24L * 60 * 60 * 1000)).toInt()
    }

    private fun startOfDay(date: Date): Long {
        return Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}

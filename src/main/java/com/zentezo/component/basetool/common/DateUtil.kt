package com.zentezo.component.basetool.common

import java.util.Calendar

/**
 * Date and duration helpers that work without the Android framework.
 */
object DateUtil {

    /**
     * Whether both times fall on the same local calendar day.
     */
    @JvmStatic
    fun isSameDay(timeMillis1: Long, timeMillis2: Long): Boolean {
        val first = Calendar.getInstance().apply { timeInMillis = timeMillis1 }
        val second = Calendar.getInstance().apply { timeInMillis = timeMillis2 }
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * A duration in milliseconds as a countdown text: "mm:ss", or "HH:mm:ss" from one hour up.
     * Each part has two digits; a negative duration counts as zero.
     */
    @JvmStatic
    fun converLongTimeToStr(timeMillis: Long): String {
        val totalSeconds = maxOf(0L, timeMillis) / 1000L
        val hours = totalSeconds / 3600L
        val minutes = totalSeconds % 3600L / 60L
        val seconds = totalSeconds % 60L
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }
}

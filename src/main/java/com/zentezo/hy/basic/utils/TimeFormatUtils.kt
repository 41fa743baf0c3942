/*
 * Formats time values as text: a timestamp through a pattern in the default locale, or a duration
 * as hours, minutes and seconds.
 */
package com.zentezo.hy.basic.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * @Description: 用于扩展基本时分秒工具类
 */
object TimeFormatUtils {

    @JvmStatic
    fun formatDate(formatStr: String, time: Long): String {
        try {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            val formatter: SimpleDateFormat = SimpleDateFormat(formatStr, Locale.getDefault())
            return formatter.format(calendar.time)
        }catch (e: Throwable){

        }
        // An invalid pattern or any other failure gives an empty string.
        return ""
    }

    @JvmStatic
    fun formatDuration(durationInMillis: Long): String {
        if (durationInMillis < 0) {
            return "00:00:00" // 返回默认时间格式
        }

        val totalSeconds = durationInMillis / 1000
        // Hours are not capped at 24. For example, 90,061,000 ms gives 90061 s, which is 25 h, 1
        // min and 1 s, shown as "25:01:01". Leftover milliseconds are dropped.
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return "${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
    }
}

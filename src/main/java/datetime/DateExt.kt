/*
 * A new SimpleDateFormat per call means callers on different threads share no formatter.
 */
package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 毫秒时间戳格式化为可读时间
 */
fun Long.toDate(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(this))
}

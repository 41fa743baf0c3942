package analytics

import android.os.SystemClock

/**
 * The click tracker's record of back presses on the Flutter page containers: when the latest one
 * happened (uptime milliseconds, 0 before the first) and how many there have been.
 */
object ClickAnalytics {

    @Volatile
    var lastBackPressTime = 0L
        private set

    @Volatile
    var backPressCount = 0
        private set

    @JvmStatic
    @Synchronized
    fun recordBackPress() {
        lastBackPressTime = SystemClock.uptimeMillis()
        backPressCount++
    }
}

/*
 * Wall-clock milliseconds since the Unix epoch, read from the system clock.
 */
package timing

/**
 * 当前时间（毫秒）
 */
object TimeUtils {
    fun currentTime(): Long {
        return System.currentTimeMillis()
    }
}

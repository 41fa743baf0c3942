package logging

import com.dorvinia.cylavik.lzlogan.Logz

/**
 * Log of the live room: each message, a format with arguments, goes to Logz under the tag
 * "LiveLogger".
 */
object LiveLogger {
    private const val TAG = "LiveLogger"

    fun log(message: String?, vararg args: Any?) {
        Logz.tag(TAG).i(message, *args)
    }
}

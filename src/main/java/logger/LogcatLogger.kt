/*
 * ILogger that writes only errors and warnings to Logcat.
 */
package logger

import android.util.Log
import com.opensource.svgaplayer.utils.log.ILogger

class LogcatLogger : ILogger {
    /**
     * Debug, info and verbose output are dropped because these bodies are empty.
     */
    override fun debug(tag: String, msg: String) {
    }

    override fun error(tag: String, msg: String?, error: Throwable?) {
        Log.e(tag, msg, error)
    }

    override fun info(tag: String, msg: String) {
    }

    override fun verbose(tag: String, msg: String) {
    }

    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}

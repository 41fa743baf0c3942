/*
 * Sends download log messages at four levels through a DLLogger, using one fixed tag. While the
 * prefix flag is on, each message is prefixed with the calling thread's name in brackets. The
 * default sink forwards each level to Logger.out with the matching android.util.Log priority. Warn
 * and error also pass their throwable along.
 */
package download2

import android.util.Log
import com.zentezo.component.basetool.common.Logger
import com.zentezo.walrus.download.walrusdownloader.utils.DLLogger

object DownloadLogger {

    private const val TAG = "tekidownload"
    /**
     * Read on every log call, so toggling it affects all later messages. For example, on thread
     * "main" with the flag on, "start" is logged as "[main]start".
     */
    private var threadPrefixEnabled = true
    private var logger: DLLogger = DownloadLogSink()
    fun logDebug(message: String) {
        logger.d(TAG,if (threadPrefixEnabled) "[${Thread.currentThread().name}]$message" else message)
    }

    fun setThreadPrefixEnabled(enabled: Boolean) {
        threadPrefixEnabled = enabled
    }

    fun logInfo(message: String) {
        logger.i(TAG,if (threadPrefixEnabled) "[${Thread.currentThread().name}]$message" else message)
    }

    fun logWarn(message: String, e: Throwable? = null) {
        logger.w(TAG, if (threadPrefixEnabled) "[${Thread.currentThread().name}]$message" else message, e)
    }

    fun logError(message: String, e: Throwable?) {
        logger.e(TAG, if (threadPrefixEnabled) "[${Thread.currentThread().name}]$message" else message, e)
    }

    class DownloadLogSink : DLLogger {
        override fun d(tag: String, message: String) {
            Logger.out.log(Log.DEBUG, tag, message)
        }

        override fun e(tag: String, message: String, throwable: Throwable?) {
            Logger.out.log(Log.ERROR, tag, message, throwable)
        }

        override fun i(tag: String, message: String) {
            Logger.out.log(Log.INFO, tag, message)
        }

        override fun w(tag: String, message: String, throwable: Throwable?) {
            Logger.out.log(Log.WARN, tag, message, throwable)
        }
    }
}

package app.animres

import com.dorvinia.cylavik.lzlogan.Logz

/**
 * The log of the gift animation resource downloader (its service, binder and helpers), all under
 * the tag "LoachAnimDownload". log is for lifecycle lines, at info level.
 */
object AnimLogger {

    private const val TAG = "LoachAnimDownload"

    fun debug(message: String?) {
        Logz.tag(TAG).d(message)
    }

    fun info(message: String?) {
        Logz.tag(TAG).i(message)
    }

    fun log(message: String?) {
        Logz.tag(TAG).i(message)
    }

    fun error(message: String?) {
        Logz.tag(TAG).e(message)
    }
}

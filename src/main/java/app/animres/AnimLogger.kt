package app.animres

import com.dorvinia.cylavik.lzlogan.Logz

/**
 * Log of the animation resource downloader, all under one tag. Callers reach it directly or
 * through instance or logger, which are this same object.
 */
object AnimLogger {

    private const val TAG = "AnimResDownload"

    val instance: AnimLogger
        get() = this

    val logger: AnimLogger
        get() = this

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

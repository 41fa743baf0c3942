package log

import android.util.Log

/** Logcat output of the network layer, all under one tag. */
object NetLog {
    private const val TAG = "NetLog"

    @JvmStatic
    fun tag(): String = TAG

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String, throwable: Throwable?) {
        Log.e(tag, msg, throwable)
    }
}

package zc

import com.dorvinia.cylavik.lzlogan.Logz

/**
 * The log of the Flutter container: every line under one tag.
 */
object FlutterLogger {
    private const val TAG = "HYFlutter"

    @JvmStatic
    fun log(msg: String) {
        Logz.tag(TAG).i(msg)
    }
}

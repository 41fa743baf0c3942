package live.sing.log

import com.dorvinia.cylavik.lzlogan.Logz

/** 直播K歌相关 Logger */
object MelnoRixLogger {

    /**
     * Every method logs under the one tag "MelnoRixLog".
     */
    fun logDebug(message: String?) {
        Logz.tag("MelnoRixLog").d(message)
    }

    fun logInfo(message: String) {
        Logz.tag("MelnoRixLog").i(message)
    }

    fun logInfoFormatted(message: String?, vararg args: Any) {
        Logz.tag("MelnoRixLog").i(message, *args)
    }
}

package app.common

import android.os.Handler
import android.os.Looper

/**
 * The main thread's handler, and the app's debug switch: enabled is set by the Application from
 * the debuggable flag before anything reads it.
 */
object MainThread2 {

    @JvmField
    var enabled: Boolean = false

    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    @JvmField
    val handler: Handler = mainHandler

    @JvmField
    val HANDLER: Handler = mainHandler

    @JvmStatic
    val isEnabled: Boolean
        get() = enabled

    @JvmStatic
    val isEnable: Boolean
        get() = enabled

    @JvmStatic
    val isMainThread: Boolean
        get() = Looper.myLooper() == Looper.getMainLooper()
}

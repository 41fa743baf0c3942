package debug

import com.dorvinia.cylavik.BuildConfig

/**
 * The app's debug switch: its flag is on in debug builds only.
 */
object DebugSwitch {
    val flag = Flag(BuildConfig.DEBUG)

    class Flag(private val on: Boolean) {
        fun enabled(): Boolean = on
    }
}

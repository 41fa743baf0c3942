package platform

import com.dorvinia.cylavik.BuildConfig

/**
 * Flags of the build the app was made from.
 */
object BuildFlags {

    /**
     * True in a debug build (the app's BuildConfig.DEBUG).
     */
    @JvmStatic
    val isDebugBuild: Boolean
        get() = BuildConfig.DEBUG
}

package com.zentezo.component.tekiapm.crash

import com.zentezo.component.basetool.common.getApplication

/**
 * The crash tracer's view of the app.
 */
object TKCrashTracer {

    /** The app's version name, as the crash logs name it; null when it can't be read. */
    fun getAppVersion(): String? = runCatching {
        val app = getApplication()
        app.packageManager.getPackageInfo(app.packageName, 0).versionName
    }.getOrNull()
}

package com.zentezo.component.tekiapm.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.AppContextHolder

/**
 * The class name of the activity last resumed, which APM reports as the scene of a slow block.
 * Activities are followed from the first call on, so the first call returns null.
 */
object AppInfoUtils {

    @Volatile
    private var topActivityName: String? = null
    private var registered = false

    @JvmStatic
    fun getTopActivityName(): String? {
        ensureRegistered()
        return topActivityName
    }

    @Synchronized
    private fun ensureRegistered() {
        if (registered) {
            return
        }
        val application = runCatching { AppContextHolder.getApplication() }.getOrNull() ?: return
        registered = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                topActivityName = activity.javaClass.name
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}

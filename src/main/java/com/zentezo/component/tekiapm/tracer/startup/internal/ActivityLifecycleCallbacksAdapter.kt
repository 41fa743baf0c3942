/*
 * Because this is an interface rather than an abstract class, a class that already extends another
 * type can still implement it; pass the implementer to
 * Application.registerActivityLifecycleCallbacks.
 */
package com.zentezo.component.tekiapm.tracer.startup.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Application.ActivityLifecycleCallbacks whose methods do nothing, so an implementer overrides only
 * the events it needs.
 */
interface ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    /**
     * The body is empty, so nothing is added to the saved Bundle unless an implementer overrides
     * it.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

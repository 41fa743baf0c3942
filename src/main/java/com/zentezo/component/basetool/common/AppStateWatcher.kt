/*
 * Tracks whether the app is in front by counting started activities through lifecycle callbacks
 * registered on the Application. The start that lifts the count from 0 to 1 sets isForeground to
 * true and runs the foreground watchers. The stop that brings it to 0 sets it to false and runs
 * the background watchers and listeners. Registration happens lazily in the add methods, so
 * transitions before the first add are missed and isForeground stays null until then. The lists
 * are copy-on-write, so they may change while being walked.
 */
package com.zentezo.component.basetool.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.AppContextHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 应用前后台状态：按已启动的Activity计数，从0到1为回到前台，从1到0为进入后台
 */
object AppStateWatcher {

    /**
     * This listener takes both transitions in one object; it is added and removed through the
     * addBackgroundWatcher and removeBackgroundWatcher overloads.
     */
    interface AppBackgroundListener {
        fun onAppEnterBackground()

        fun onAppEnterForeground()
    }

    /**
     * 开始监听之前为null（状态未知）
     */
    @JvmStatic
    @Volatile
    var isForeground: Boolean? = null
        private set

    private val foregroundWatchers = CopyOnWriteArrayList<() -> Unit>()
    private val backgroundWatchers = CopyOnWriteArrayList<() -> Unit>()
    private val listeners = CopyOnWriteArrayList<AppBackgroundListener>()

    /**
     * This count is changed only inside the lifecycle callbacks below.
     */
    private var startedCount = 0
    private var registered = false

    @Synchronized
    private fun ensureRegistered() {
        if (registered) {
            return
        }
        // When no application is available yet, registered stays false, so a later add call tries
        // again. The watcher is still stored and starts firing once registration succeeds.
        val application = runCatching { AppContextHolder.getApplication() }.getOrNull() ?: return
        registered = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedCount++
                if (startedCount == 1) {
                    isForeground = true
                    foregroundWatchers.forEach { it.invoke() }
                    listeners.forEach { it.onAppEnterForeground() }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // This guard covers stops of activities started before registration, whose starts
                // were never counted. The count stays at 0, and the check below still reports
                // background for each such stop.
                if (startedCount > 0) {
                    startedCount--
                }
                if (startedCount == 0) {
                    isForeground = false
                    backgroundWatchers.forEach { it.invoke() }
                    listeners.forEach { it.onAppEnterBackground() }
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @JvmStatic
    fun addForegroundWatcher(watcher: () -> Unit) {
        ensureRegistered()
        foregroundWatchers.add(watcher)
    }

    @JvmStatic
    fun removeForegroundWatcher(watcher: () -> Unit) {
        foregroundWatchers.remove(watcher)
    }

    @JvmStatic
    fun addBackgroundWatcher(watcher: () -> Unit) {
        ensureRegistered()
        backgroundWatchers.add(watcher)
    }

    @JvmStatic
    fun addBackgroundWatcher(listener: AppBackgroundListener) {
        ensureRegistered()
        listeners.add(listener)
    }

    @JvmStatic
    fun removeBackgroundWatcher(watcher: () -> Unit) {
        backgroundWatchers.remove(watcher)
    }

    @JvmStatic
    fun removeBackgroundWatcher(listener: AppBackgroundListener) {
        listeners.remove(listener)
    }
}

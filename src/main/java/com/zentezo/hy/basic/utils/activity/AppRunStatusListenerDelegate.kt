/*
 * Detects when the whole app moves between foreground and background by counting started
 * activities in process-wide lifecycle callbacks, then notifies registered listeners under a
 * shared lock. Nothing is detected until registerActivityCallbacks runs, because the count and
 * isBackground change only inside those callbacks. Each resumed activity is also passed on to a
 * second listener list. On the move to background, a long toast is shown if the top activity's
 * name was registered through addSafetyTipName. The companion holds one shared instance that can
 * be replaced.
 */
package com.zentezo.hy.basic.utils.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.common.AppContextHolder
import app.common.ResourceStrings
import common.StringUtils
import app.manager.ActivityStack

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.R
import com.dorvinia.cylavik.lzlogan.Logz

import ui.util.NetworkErrorUtils

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 描述：该帮助类主要是为应用宿主提供代理方法判断应用运行状态，应用进入前后台，Activity生命周期回调状态等
 * */
class AppRunStatusListenerDelegate {


    /**
     * 应用运行状态监听器 在此类实现应用的前后台监听
     */
    interface OnRunStatusListener {
        /**
         * 应用切到前台
         */
        fun onAppForeground()

        /**
         * 应用切到后台
         */
        fun onAppBackground()
    }

    /**
     * 给Activity提供Resumed的生命周期回调
     */
    interface OnActivityLifeStateListener {
        /**
         * onResume回调
         */
        fun onActivityResumed()

    }

    private val tag = "AppRunStatusListenerDelegate"

    /**
     * Held during the contains-then-add of each listener list, so two concurrent adds of the same
     * listener cannot both pass the check. It is also held while either list is notified.
     */
    private var lock = Any()

    /**
     * Copy-on-write, so each forEach walks a snapshot, and a listener that removes itself during a
     * callback does not disturb the loop.
     */
    private var runStatusListeners = CopyOnWriteArrayList<OnRunStatusListener>()

    private var activityLifeStateListeners = CopyOnWriteArrayList<OnActivityLifeStateListener>()

    /**
     * 每次在合适的地点调用[addSafetyTipName]方法来监听单个Activity的前后台切换
     */
    private var safetyTipNames = CopyOnWriteArrayList<String>()


    /**
     * 需要添加前后台感知的Activity
     */
    fun addSafetyTipName(activityName: String) {
        MethodTracer.i(47736)
        // Names are kept unique, and showSafetyTip matches them exactly against the top activity's
        // name.
        if (safetyTipNames.contains(activityName)) {
            MethodTracer.o(47736)
            return
        }

        safetyTipNames.add(activityName)
        MethodTracer.o(47736)

    }

    /**
     * 添加应用前后台状态监听
     */
    fun addRunStatusListener(listener: OnRunStatusListener) {
        MethodTracer.i(47733)
        synchronized(lock) {
            // A listener equal to one already present is ignored, so it is called once per
            // transition.
            if (!runStatusListeners.contains(listener)) {
                runStatusListeners.add(listener)
            }
        }
        MethodTracer.o(47733)
    }

    /**
     * 移除应用前后台状态监听
     */
    fun removeRunStatusListener(listener: OnRunStatusListener) {
        synchronized(lock) {
            runStatusListeners.remove(listener)
        }
    }

    /**
     * 添加Activity生命周期监听
     */
    fun addActivityLifeStateListener(listener: OnActivityLifeStateListener) {
        MethodTracer.i(47739)
        synchronized(lock) {
            if (!activityLifeStateListeners.contains(listener)) {
                activityLifeStateListeners.add(listener)
            }
        }
        MethodTracer.o(47739)
    }

    /**
     * 应用切到后台时进行安全提示
     */
    fun showSafetyTip() {
        MethodTracer.i(47735)
        //如果为空的话 就不进行提示
        if (safetyTipNames.isEmpty()) {
            MethodTracer.o(47735)
            return
        }
        val topActivityName = ActivityStack.getInstance().getTopActivityName()
        // An empty top-activity name never matches, so no toast is shown.
        if (!StringUtils.isEmpty(topActivityName) &&
            safetyTipNames.contains(topActivityName)
        ) {
            NetworkErrorUtils.showLongToastMessage(
                AppContextHolder.getContext(), ResourceStrings.getString(R.string.login_bg_runtime_safety_tips)
            )
        }
        MethodTracer.o(47735)
    }

    /**Activity前台计数*/
    private var foregroundCount = 0

    /** 当前是否处于后台，默认应用处于前台*/
    var isBackground = false

    // Set when the last stopped activity is being recreated for a configuration change.
    private var changingConfigurations = false

    /**
     * 注册Activity生命周期
     */
    fun registerActivityCallbacks() {
        MethodTracer.i(47732)
        // Because of the safe call, a null application leaves no callbacks registered and
        // isBackground stays false.
        AppContextHolder.getApplication()?.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?,
            ) {
                MethodTracer.i(47731)
                ActivityStack.getInstance().setCurrentActivity(activity)
                MethodTracer.o(47731)
            }

            override fun onActivityStarted(activity: Activity) {
                MethodTracer.i(47727)
                ActivityStack.getInstance().setCurrentActivity(activity)
                // The flag from the previous stop is read and cleared here, so it affects only the
                // next start. In a rotation, the stop takes the count from 1 to 0 with the flag
                // set, so there is no background event. The recreated activity's start then takes
                // it from 0 to 1 with wasChangingConfigurations true, so there is no foreground
                // event either.
                val wasChangingConfigurations = changingConfigurations
                changingConfigurations = false
                ++foregroundCount
                // A count of 1 means this is the first started activity since all were stopped.
                // Starting A gives 1 and fires; starting B over A gives 2 and does not.
                if (foregroundCount == 1 && !wasChangingConfigurations) {
                    Logz.tag(tag).d("AppRuntimeStatusListenerHelper in foreground")
                    synchronized(lock){
                        isBackground = false
                        runStatusListeners.forEach {
                            it?.onAppForeground()
                        }
                    }
                }
                MethodTracer.o(47727)
            }

            override fun onActivityResumed(activity: Activity) {
                MethodTracer.i(47726)
                // Resumes also update the current activity, so it tracks activities that were only
                // paused and so get no start callback.
                ActivityStack.getInstance().setCurrentActivity(activity)
                synchronized(lock){
                    // Every resume of any activity notifies all these listeners, not only the
                    // first resume after a background period.
                    activityLifeStateListeners.forEach {
                        it?.onActivityResumed()
                    }
                }
                MethodTracer.o(47726)
            }

            override fun onActivityPaused(activity: Activity) {
                MethodTracer.i(47725)
                MethodTracer.o(47725)
            }

            override fun onActivityStopped(activity: Activity) {
                MethodTracer.i(47730)
                --foregroundCount
                // Only the flag of the stop that drops the count to 0 matters, since the next
                // start clears it.
                changingConfigurations = activity.isChangingConfigurations
                if (foregroundCount == 0 && !changingConfigurations) {
                    Logz.tag(tag).d("AppRuntimeStatusListenerHelper in background")
                    synchronized(lock){
                        isBackground = true
                        runStatusListeners.forEach {
                            it?.onAppBackground()
                        }
                    }
                    // Runs after the listeners have been notified and outside the lock.
                    showSafetyTip()
                }
                MethodTracer.o(47730)
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle,
            ) {
                MethodTracer.i(47729)
                MethodTracer.o(47729)
            }

            override fun onActivityDestroyed(activity: Activity) {
                MethodTracer.i(47728)
                MethodTracer.o(47728)
            }

        })
        MethodTracer.o(47732)
    }

    /**
     * 移除应用的检测
     */
    fun removeSafetyTipName(activityName: String) {
        MethodTracer.i(47737)
        // Removing an unregistered name does nothing.
        if (!safetyTipNames.contains(activityName)) {
            MethodTracer.o(47737)
            return
        }
        safetyTipNames.remove(activityName)
        MethodTracer.o(47737)
    }

    /**
     * 清除所有需要进行检测的Activity
     */
    fun clearSafetyTipNames() {
        MethodTracer.i(47738)
        safetyTipNames.clear()
        MethodTracer.o(47738)
    }

    companion object {
        /**
         * From Java the getter is instance(), and the companion also exposes a static
         * getInstance(). Both return whatever was last assigned to instance.
         */
        @get:JvmName("instance")
        var instance: AppRunStatusListenerDelegate = AppRunStatusListenerDelegate()
            get() {
                MethodTracer.i(47723)
                val delegate = field
                MethodTracer.o(47723)
                return delegate
            }
            set(delegate) {
                MethodTracer.i(47724)
                field = delegate
                MethodTracer.o(47724)
            }

        @JvmStatic
        fun getInstance(): AppRunStatusListenerDelegate = instance
    }
}

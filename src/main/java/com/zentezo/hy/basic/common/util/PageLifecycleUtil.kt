/*
 * Logs every activity lifecycle transition in the application through BasicCommonLogUtil, passing
 * the callback's name as the second argument of each log call. registerPageLifecycleCallbacks gets
 * the application from AppContextHolder and attaches one PageLifecycleCallbacks to it; if that
 * returns null, nothing is registered. Each call adds another instance, so calling it twice logs
 * every event twice.
 */
package com.zentezo.hy.basic.common.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zentezo.hy.basic.ext.noOpDelegate
import app.common.AppContextHolder

/**
 * 页面生命周期统一管理工具
 */
object PageLifecycleUtil {

    /**
     * One listener per registration. The name is fixed at construction and tells which
     * registration wrote a log line, for example "registerActivityLifecycleCallbacks" for the one
     * built below.
     */
    class PageLifecycleCallbacks(private val name: String) :
        Application.ActivityLifecycleCallbacks {
        // 空实现委托
        private val delegate: Application.ActivityLifecycleCallbacks = noOpDelegate()

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            BasicCommonLogUtil.logProvider.info(
                "BasicCommonPageLifecycleUtil",
                name,
                "onActivityCreated activityName = ${activity.javaClass.simpleName}"
            )

        }

        override fun onActivityStarted(activity: Activity) {
            BasicCommonLogUtil.logProvider.info(
                "BasicCommonPageLifecycleUtil",
                name,
                "onActivityStarted activityName = ${activity.javaClass.simpleName}"
            )
        }

        override fun onActivityResumed(activity: Activity) {
            BasicCommonLogUtil.logProvider.info(
                "BasicCommonPageLifecycleUtil",
                name,
                "onActivityResumed activityName = ${activity.javaClass.simpleName}"
            )
        }

        override fun onActivityPaused(activity: Activity) {
            BasicCommonLogUtil.logProvider.info(
                "BasicCommonPageLifecycleUtil",
                name,
                "onActivityPaused activityName = ${activity.javaClass.simpleName}"
            )
        }

        override fun onActivityStopped(activity: Activity) {
            BasicCommonLogUtil.logProvider.info(
                "BasicCommonPageLifecycleUtil",
                name,
                "onActivityStopped activityName = ${activity.javaClass.simpleName}"
            )
        }

        /**
         * The only callback that writes no log; it just hands the call to the delegate from
         * noOpDelegate.
         */
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            delegate.onActivitySaveInstanceState(activity, outState)
        }

        override fun onActivityDestroyed(activity: Activity) {
            BasicCommonLogUtil.logProvider.info(
                "BasicCommonPageLifecycleUtil",
                name,
                "onActivityDestroyed activityName = ${activity.javaClass.simpleName}"
            )
        }
    }

    /**
     * Activities created before this call produce no onActivityCreated log, because the platform
     * reports only events that happen after registration.
     */
    fun registerPageLifecycleCallbacks() {
        //注册 activity生命周期回调
        AppContextHolder.getApplication()?.registerActivityLifecycleCallbacks(
            PageLifecycleCallbacks(
                "registerActivityLifecycleCallbacks"
            )
        )
    }


}

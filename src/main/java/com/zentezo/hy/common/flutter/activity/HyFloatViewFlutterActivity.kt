/*
 * Flutter container base that shows the mini player and floating view when resumed, and forwards
 * lifecycle events to one optional BaseActivity.ActivityLifecycleCallbacks. Each lifecycle
 * override runs super first and then notifies the callback. A callback registered later receives
 * only the events that occur after that point.
 */
package com.zentezo.hy.common.flutter.activity

import android.os.Bundle

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hyflutter.container.HYBackPressFlutterFragmentActivity
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.BasicLiveStateUtils

import config.FeatureSwitch
import live.mini.MiniPlayerManager
import analytics.ClickAnalytics

open class HyFloatViewFlutterActivity : HYBackPressFlutterFragmentActivity() {

    /**
     * There is one slot only: registering replaces any earlier callback, and null means no events
     * are forwarded.
     */
    private var mActivityLifecycleCallback: BaseActivity.ActivityLifecycleCallbacks? = null

    /**
     * Fixed at true, so onResume's branch depends only on BasicLiveStateUtils.isNoMiniState().
     */
    private val isAddBottomPlayerView: Boolean = true
    var isShowPlayerView = true


    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(70127)
        super.onCreate(savedInstanceState)
        mActivityLifecycleCallback?.onActivityCreated()
        MethodTracer.exit(70127)
    }

    override fun onStart() {
        MethodTracer.enter(70128)
        super.onStart()
        mActivityLifecycleCallback?.onActivityStarted()
        MethodTracer.exit(70128)
    }

    override fun onStop() {
        MethodTracer.enter(70129)
        super.onStop()
        mActivityLifecycleCallback?.onActivityStopped()
        MethodTracer.exit(70129)
    }

    override fun onResume() {
        MethodTracer.enter(70130)
        super.onResume()
        // If isNoMiniState() is false, the player attaches only when FeatureSwitch.enabled is set,
        // and otherwise nothing changes; if it is true, the player is hidden.
        if (isAddBottomPlayerView && !BasicLiveStateUtils.isNoMiniState()) {
            if (FeatureSwitch.enabled) {
                MiniPlayerManager.getInstance().attachToActivity(this)
            }
        } else {
            MiniPlayerManager.getInstance().hidePlayerView()
        }
        // Runs on every resume, whatever the mini-player branch did.
        ModuleServiceUtil.HostService.addFloatViewToBaseActivity(this)
        mActivityLifecycleCallback?.onActivityResumed()
        MethodTracer.exit(70130)
    }

    override fun onDestroy() {
        MethodTracer.enter(70131)
        super.onDestroy()
        mActivityLifecycleCallback?.onActivityDestroyed()
        MethodTracer.exit(70131)
    }

    open fun registerActivityLifecycleCallbacks(callback: BaseActivity.ActivityLifecycleCallbacks) {
        MethodTracer.enter(70132)
        this.mActivityLifecycleCallback = callback
        MethodTracer.exit(70132)
    }

    /**
     * Stops forwarding, so later lifecycle events reach no callback.
     */
    open fun unregisterActivityLifecycleCallbacks() {
        this.mActivityLifecycleCallback = null
    }

    override fun onBackPressed() {
        MethodTracer.enter(70133)
        super.onBackPressed()
        ClickAnalytics.recordBackPress()
        MethodTracer.exit(70133)
    }
}

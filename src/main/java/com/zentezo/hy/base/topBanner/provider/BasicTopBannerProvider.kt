/*
 * Shows a caller-supplied view as a banner over an Activity and removes it after a delay or on
 * manual exit. setView records the view, its Activity through a weak reference, and its contract.
 * show then runs on the main thread. It registers this provider as a lifecycle observer, wraps the
 * view in a BasicTopBannerRootView with a computed z, adds that root to the window decor, and
 * posts mRunnable for mDuration. dismiss, mRunnable, the root's manual-exit block and onDestroy
 * all cancel that pending runnable. Calls are expected in the order setView, optionally
 * setDuration, then show.
 */
package com.zentezo.hy.base.topBanner.provider

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dorvinia.cylavik.common.base.utils.DimenUtils
import base.topbanner.view.zindex.model.params.TopBannerViewZIndexParams
import com.zentezo.hy.base.topBanner.contract.BasicITopBannerContract
import com.zentezo.hy.base.topBanner.contract.BasicITopBannerViewContract
import com.zentezo.hy.base.topBanner.widget.BasicTopBannerRootView
import com.zentezo.spider.core.SpiderCoreComponent
import com.zalnera.base.maven.isActivityAlive
import java.lang.ref.WeakReference

class BasicTopBannerProvider : BasicITopBannerContract, LifecycleObserver {

    // 业务展示的View
    private var mTargetView: View? = null

    // 包裹业务的ViewGroupWrapper
    private var mRootView: BasicTopBannerRootView? = null

    // 上下文弱引用
    private var mActivityWeakRef: WeakReference<Activity>? = null

    // 展示时长
    private var mDuration: Long = 3000L

    // 定时移除View
    private val mRunnable = Runnable {
        // The timer path reports false to onDismiss, while the manual-exit block in createRealView
        // reports true.
        mITopBannerViewContract?.onDismiss(false)
        dismiss()
    }

    // 设置展示View，View由业务生成
    override fun setView(iTopBannerViewContract: BasicITopBannerViewContract)
            : BasicITopBannerContract {
        mTargetView?.let {
            // The lambda captures the previous target view. It is removed later on the main
            // thread, even though mTargetView is replaced below.
            SpiderCoreComponent.getInstance().runOnMainThread {
                mRootView?.apply {
                    removeView(it)
                }
            }
        }
        val view = iTopBannerViewContract.view
        // If the view's context is not itself an Activity, the cast throws and is swallowed.
        // mActivityWeakRef then keeps its previous value, which may be null, and show adds
        // nothing.
        runCatching {
            val activity =
                view.context as Activity
            mActivityWeakRef = WeakReference(activity)
        }
        mTargetView = view
        this.mITopBannerViewContract = iTopBannerViewContract
        return this
    }

    // 设置展示时长，默认3s
    override fun setDuration(duration: Long): BasicITopBannerContract {
        this.mDuration = duration
        return this
    }

    // 开始展示
    override fun show() {
        SpiderCoreComponent.getInstance().runOnMainThread {
            // Failures while registering or building the view are swallowed, but the delayed
            // dismiss is still posted. dismiss therefore runs after mDuration (3000 ms by default)
            // either way.
            runCatching {
                registerActivityLifecycle()
                createRealView()
            }
            SpiderCoreComponent
                .getInstance()
                .getMainHandler()
                .postDelayed(mRunnable, mDuration)
        }
    }

    // 注册生命周期，用于展示View清理相关资源
    private fun registerActivityLifecycle() {
        mActivityWeakRef?.let {
            it.get()?.let { activity ->
                if (activity.isActivityAlive()) {
                    // Only a FragmentActivity exposes a lifecycle here, so other Activities never
                    // trigger onDestroy.
                    if (activity is FragmentActivity) {
                        val activityLifecycle = activity.lifecycle
                        activityLifecycle.addObserver(this)
                    }
                }
            }
        }
    }

    // 创建实体View，将实体View已Z排序的形式插入到Activity内，展示出来
    private fun createRealView() {
        mActivityWeakRef?.let {
            it.get()?.let { activity ->
                if (activity.isActivityAlive()) {
                    mTargetView?.let { targetView ->
                        val rootView = mRootView
                        if (null != rootView) {
                            // Reuse case: the pending timer is cancelled, and show posts it again
                            // right after this returns. A repeated show therefore restarts the
                            // full countdown.
                            SpiderCoreComponent
                                .getInstance()
                                .getMainHandler()
                                .removeCallbacks(mRunnable)
                            rootView.addView(targetView)
                        } else {
                            val layoutParams =
                                RelativeLayout
                                    .LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                            // The top margin pushes the banner below the status bar.
                            layoutParams.topMargin = DimenUtils.getStatusBarHeight(activity)
                            val basicTopBannerViewZPropertyHandler =
                                BasicTopBannerViewZPropertyHandler
                                    .getInstanceLazy()
                            val iTopBannerViewZIndexParams =
                                TopBannerViewZIndexParams()
                            // Without a contract, the z-index params keep their defaults.
                            mITopBannerViewContract?.let { viewContract ->
                                iTopBannerViewZIndexParams.priority = viewContract.priority
                                iTopBannerViewZIndexParams.isSingleInstance =
                                    viewContract.isSingleInstance
                            }
                            // The z value decides stacking among the decor's children; a higher z
                            // draws above a lower one.
                            val z = basicTopBannerViewZPropertyHandler
                                .getViewZIndex(iTopBannerViewZIndexParams)
                            val topBannerRootView =
                                BasicTopBannerRootView(activity)
                                    .also { rootView ->
                                        rootView.z = z
                                        rootView.addView(targetView)
                                        (activity
                                            .window
                                            .decorView as FrameLayout)
                                            .addView(rootView, layoutParams)
                                        // The root view invokes this block on manual exit. The
                                        // block reports true and then runs the normal dismiss
                                        // path.
                                        rootView.manualExitBlock = {
                                            mITopBannerViewContract?.onDismiss(true)
                                            dismiss()
                                        }
                                    }
                            this.mRootView = topBannerRootView
                        }
                    }
                }
            }
        }
    }

    // 移除弹窗
    override fun dismiss() {
        mRootView?.let { rootView ->
            rootView.onDismiss {
                mTargetView?.let { targetInternalView ->
                    rootView.removeView(targetInternalView)
                    this.mTargetView = null
                }
                // The root is detached and forgotten only while the Activity is alive. Otherwise
                // mRootView stays set and would be reused by a later show.
                mActivityWeakRef?.get()?.takeIf { it.isActivityAlive() }?.let { activity ->
                    (activity.window.decorView as FrameLayout).removeView(rootView)
                    this.mRootView = null
                }
            }
        }
        // Cancelling here stops a manual dismiss from being followed by a second, timer-driven
        // onDismiss(false).
        SpiderCoreComponent
            .getInstance()
            .getMainHandler()
            .removeCallbacks(mRunnable)
    }

    // 释放资源
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The let block always yields Unit, so the run branch below executes only when the
        // Activity is gone or no longer alive. Only in that case are the view references cleared.
        mActivityWeakRef?.get()?.takeIf { it.isActivityAlive() }?.let { activity ->
            if (activity is FragmentActivity) {
                val activityLifecycle = activity.lifecycle
                activityLifecycle.removeObserver(this)
            }
        } ?: kotlin.run {
            mTargetView = null
            mRootView = null
        }
        SpiderCoreComponent
            .getInstance()
            .getMainHandler()
            .removeCallbacks(mRunnable)
    }

    // 业务View契约
    private var mITopBannerViewContract: BasicITopBannerViewContract? = null

}

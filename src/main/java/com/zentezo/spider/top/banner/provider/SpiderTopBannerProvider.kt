/*
 * Shows one banner view at the top of an Activity by wrapping it in a root view that is added to
 * the window's decor FrameLayout, just below the status bar. setView stores the view, its contract
 * and a weak reference to its Activity. show then runs on the main thread: it registers a
 * lifecycle observer, builds or reuses the root, and posts the auto-dismiss task. The timer, a
 * manual exit and direct calls all end in dismiss, which hides the root and then detaches it.
 */
package com.zentezo.spider.top.banner.provider

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.page.ext.isNext
import com.zentezo.spider.top.banner.bean.SpiderTopBannerViewPropertyBean
import com.zentezo.spider.top.banner.contract.SpiderTopBannerContract
import com.zentezo.spider.top.banner.contract.SpiderTopBannerViewContract
import com.zentezo.spider.top.banner.widget.SpiderTopBannerRootView
import java.lang.ref.WeakReference

/**
 * 顶部Banner提供者，依附于Activity之上
 */
class SpiderTopBannerProvider : SpiderTopBannerContract, LifecycleObserver {

    /**
     * Created on the first show and reused while it exists, so a second show only swaps the child
     * view.
     */
    private var rootView: SpiderTopBannerRootView? = null
    private var bannerView: View? = null
    /**
     * Set from the banner view's context in setView; it keeps its earlier value when that context
     * is not an Activity.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var viewContract: SpiderTopBannerViewContract? = null

    /**
     * Auto-dismiss delay in milliseconds; it is read when show posts the task.
     */
    private var duration: Long = 3000

    /**
     * onDismiss(false) marks an automatic close, while the manual exit path passes true.
     */
    private val dismissTask = Runnable {
        viewContract?.onDismiss(false)
        dismiss()
    }

    /**
     * 移除rootView
     */
    override fun dismiss() {
        rootView?.run root@{
            // Removal happens inside the block passed to hide, so the banner stays attached while
            // hide runs.
            hide {
                bannerView?.let {
                    this.removeView(it)
                    bannerView = null
                }
                // The root is detached and forgotten only while a referenced Activity passes
                // isNext; otherwise rootView keeps pointing at it.
                activityRef?.get()?.takeIf { it.isNext() }?.run {
                    (this.window.decorView as FrameLayout).removeView(this@root)
                    this@SpiderTopBannerProvider.rootView = null
                }
            }
        }
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(dismissTask)
    }

    /**
     * 创建Root及bannerView
     */
    private fun createRealView() {
        // Does nothing unless setView supplied a view and the Activity is still referenced and
        // passes isNext.
        activityRef?.get()?.takeIf { it.isNext() }?.let { activity ->
            bannerView?.let { itView ->
                rootView?.let {
                    // When the root is reused, the earlier timer is cancelled, and show then posts
                    // a fresh one.
                    SpiderCoreComponent.get().getMainHandler().removeCallbacks(dismissTask)
                    it.addView(itView)
                } ?: run {
                    val layoutParams =
                        RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                    layoutParams.topMargin = getStatusBarHeight(activity)

                    //计算zIndex，因为banner可能有多个，按照优先级展示
                    val zIndex = SpiderTopBannerViewZPropertyHandler.get().assignZIndex(
                        SpiderTopBannerViewPropertyBean().apply {
                            // Without a contract, the bean keeps its default priority and
                            // single-instance flag.
                            viewContract?.let {
                                priority = it.getPriority()
                                isSingleInstance = it.isSingleInstance()
                            }
                        }
                    )

                    SpiderTopBannerRootView(activity).apply {
                        // A higher z draws this root above the other banner roots in the same
                        // decor view.
                        z = zIndex
                        addView(itView)
                        activity.window.run {
                            (this.decorView as FrameLayout).addView(
                                this@apply,
                                layoutParams
                            )
                        }
                        setManualExitBlock {
                            viewContract?.onDismiss(true)
                            dismiss()
                        }
                        this@SpiderTopBannerProvider.rootView = this
                    }
                }
            }
        }
    }

    /**
     * 获取状态栏高度，也就是通知栏的高度
     */
    private fun getStatusBarHeight(context: Context): Int {
        // A missing resource id or any exception while reading it gives 0.
        runCatching {
            val resourceId =
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        }
        return 0
    }

    /**
     * 添加生命周期监听
     */
    private fun addLifecycleObserver() {
        activityRef?.get()?.takeIf { it.isNext() }?.run {
            // The observer is added only for a FragmentActivity, so other Activities never reach
            // onDestroy.
            if (this is FragmentActivity) {
                this.lifecycle.addObserver(this@SpiderTopBannerProvider)
            }
        }
    }

    /**
     * Activity销毁时移除监听并释放引用，防止内存泄漏
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // While the Activity is still referenced, only the observer is removed; the view fields
        // are cleared only when it is gone or fails isNext.
        activityRef?.get()?.takeIf { it.isNext() }?.run {
            if (this is FragmentActivity) {
                this.lifecycle.removeObserver(this@SpiderTopBannerProvider)
            }
        } ?: run {
            bannerView = null
            rootView = null
        }
        viewContract = null
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(dismissTask)
    }

    override fun setDuration(duration: Long): SpiderTopBannerContract {
        this.duration = duration
        return this
    }

    override fun setView(viewContract: SpiderTopBannerViewContract): SpiderTopBannerContract {
        // The previous banner is detached from the root on the main thread before the new one
        // replaces it.
        bannerView?.run {
            SpiderCoreComponent.get().runOnMainThread { this@SpiderTopBannerProvider.rootView?.removeView(this) }
        }
        viewContract.getView().run {
            runCatching {
                // A non-Activity context makes the cast throw, and runCatching swallows the
                // exception.
                activityRef = WeakReference(this.context as Activity)
            }
            bannerView = this
            this@SpiderTopBannerProvider.viewContract = viewContract
        }
        return this
    }

    override fun show() {
        SpiderCoreComponent.get().runOnMainThread {
            // Failures while building the view are swallowed, but the dismiss task is still
            // posted.
            runCatching {
                addLifecycleObserver()
                createRealView()
            }
            SpiderCoreComponent.get().getMainHandler().postDelayed(dismissTask, duration)
        }
    }
}

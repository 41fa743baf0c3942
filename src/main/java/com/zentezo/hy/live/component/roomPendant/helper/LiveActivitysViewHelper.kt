/*
 * Keeps one shared LiveActivitiesView, tied to the activity that show created it for. The
 * lifecycle calls (onContextResume, hideIfShown, setHiddenIfOwner, scheduleHide, clearIfOwner) act
 * only when isBoundTo matches the caller. When it does not match, the resume calls run the repeat
 * callback instead. scheduleHide pauses the view and posts a HideTimeoutTask that resets the
 * helper 60 seconds later. show, hideIfShown and a matching onContextResume cancel that task
 * first, so returning to the activity keeps the view alive.
 */
package com.zentezo.hy.live.component.roomPendant.helper

import android.app.Activity
import android.content.Context
import app.common.MainThread2
import com.zentezo.hy.basic.utils.WeakRunnable
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomPendant.activity.ui.widget.LiveActivitiesView
import com.zentezo.hy.live.component.roomPendant.activity.ui.widget.LiveActivitiesView.LiveActivitiesListener
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveH5ContainerFrameLayout

class LiveActivitysViewHelper {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get still share one
         * instance.
         */
        private val helperLazy: Lazy<LiveActivitysViewHelper> = lazy {
            LiveActivitysViewHelper()
        }


        private val mLiveActivitysHelper: LiveActivitysViewHelper
            get() {
                return helperLazy.value
            }

        fun get(): LiveActivitysViewHelper {
            return mLiveActivitysHelper
        }
    }

    private var listener: LiveActivitiesListener? = null
    private var activitiesView: LiveActivitiesView? = null
    private var timeoutTask: HideTimeoutTask? = null  // 隐藏计时任务
    private var currentValue: Long = 0

    fun onContextResume(context: Context, repeat: (() -> Unit)?) {
        // The binding is checked twice. If repeat binds a view to this context, the second check
        // resumes that view in the same call.
        if (activitiesView?.isBoundTo(context) != true) {
            repeat?.invoke()
        }
        if (activitiesView?.isBoundTo(context) == true) {
            // Cancelling here stops a pending timeout from resetting the view that is being
            // resumed.
            timeoutTask?.let { task ->
                MainThread2.mainHandler.removeCallbacks(task)
            }
            activitiesView?.setActivityState2(false)
            activitiesView?.setLiveId(LivePlayerHelper.instance.liveId)
            activitiesView?.onResume(context)
            activitiesView?.requestActivities()
        }
    }

    fun show(activity: Activity, type: Int, listener: LiveActivitiesListener) {
        timeoutTask?.let { task ->
            MainThread2.mainHandler.removeCallbacks(task)
        }
        // For the same activity the existing view and listener are kept, and the listener passed
        // in is not bound.
        if (activitiesView?.isBoundTo(activity) != true) {
            reset()
            activitiesView = LiveActivitiesView(activity, type)
            this.listener = listener
            activitiesView?.bindListener(listener, true)
        }
    }

    fun setCurrentValue(currentValue: Long) {
        this.currentValue = currentValue
        activitiesView?.setLiveId(currentValue)
        if (MainThread2.isEnabled) {
            // The tip is cleared only when the container is a LiveH5ContainerFrameLayout; any
            // other container casts to null and is skipped.
            val view = listener?.viewContainer as? LiveH5ContainerFrameLayout
            view?.clearTip()
        }
    }

    fun setExpanded(expanded: Boolean) {
        activitiesView?.setVisible(expanded)
    }

    fun pause() {
        activitiesView?.refreshVisibility()
    }

    fun stop() {
        activitiesView?.resetWebView()
    }

    /**
     * Returns the helper to its fresh state. The pending task is removed before release so it
     * cannot fire against a released view.
     */
    private fun reset() {
        timeoutTask?.let { task ->
            MainThread2.mainHandler.removeCallbacks(task)

        }
        activitiesView?.release2()
        activitiesView = null
        listener = null
        timeoutTask = null
        currentValue = 0L
    }

    fun setHiddenIfOwner(owner: Activity, hidden: Boolean) {
        if (activitiesView?.isBoundTo(owner) == true) {
            activitiesView?.setActivityState2(hidden)
        }
    }

    fun hideIfShown(context: Context, repeat: (() -> Unit)?) {
        timeoutTask?.let { task ->
            MainThread2.mainHandler.removeCallbacks(task)
        }
        if (activitiesView?.isBoundTo(context) == true) {
            activitiesView?.setActivityState2(false)
            activitiesView?.onResume(context)
        } else {
            repeat?.invoke()
        }
    }

    fun dismiss() {
        activitiesView?.requestActivities()
    }

    fun clearIfOwner(owner: Activity) {
        if (activitiesView?.isBoundTo(owner) == true) {
            reset()
        }
    }

    fun scheduleHide(owner: Activity) {
        if (activitiesView?.isBoundTo(owner) == true) {
            activitiesView?.let { view ->
                view.setActivityState2(true)
                view.onPause()
                // Any earlier timer is replaced, so only the latest pause counts. For example,
                // calls 30 s apart reset 60 s after the second one.
                timeoutTask?.let { task ->
                    MainThread2.mainHandler.removeCallbacks(task)
                }
                timeoutTask = HideTimeoutTask(this, view)
                timeoutTask?.let { task ->
                    MainThread2.mainHandler.postDelayed(task, 60000)
                }
            }
        }
    }

    /**
     * The helper is handed to WeakRunnable, and expectedManager records the view that was current
     * when the hide was scheduled.
     */
    class HideTimeoutTask(
        helper: LiveActivitysViewHelper?,
        private val expectedManager: LiveActivitiesView,
    ) : WeakRunnable(helper) {
        override fun onTargetAvailable(target: Any) {
            // 仅当视图未被替换时才重置
            if ((target as LiveActivitysViewHelper).activitiesView === expectedManager) {
                target.reset()
            }
        }
    }
}

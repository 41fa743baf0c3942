/*
 * Shows the push view in a PopupWindow pinned to the top of the activity's decor view and removes
 * it again on dismiss. The base class fires the listener and holds the weak references. show
 * builds the window and dismiss takes it down. Removal waits for the view's exit animation so the
 * animation can play.
 */
package toast

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import java.lang.ref.WeakReference

class PopupToastController(mActivity: WeakReference<Activity>) : TopPushController(mActivity) {
    var popupWindow: PopupWindow? = null
    override fun dismiss() {
        super.dismiss()
        // If the base dismiss found the activity finishing, it cleared the references, so this
        // returns here.
        val activity = activityRef.get() ?: return
        val topView = viewRef?.get() ?: return
        runCatching {
            val exitAnimDuration = topView.exitAnimDuration()
            // A duration of 300 posts removal 300 units later on the main thread; zero or less
            // removes the window at once.
            if (exitAnimDuration > 0) {
                // The popup showing now is the one removed, even if a later show replaces the field.
                val popup = popupWindow
                TaskExecutor.postDelayedToMain({ dismissPopupSafely(activity, popup) }, exitAnimDuration)
            } else {
                dismissPopupSafely(activity, popupWindow)
            }
        }
    }

    override fun onHidden() {
        super.onHidden()
        // Removes the window immediately, with no wait for an exit animation.
        popupWindow?.dismiss()
    }

    override fun show() {
        super.show()
        runCatching {
            val push = viewRef?.get() ?: return@runCatching
            val activity = activityRef.get() ?: return@runCatching
            if (activity.isFinishing) return@runCatching
            // Each show makes a new window and overwrites the field, so only the latest window
            // stays reachable.
            val popupWindow = PopupWindow(
                    push.getTopView(),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.popupWindow = popupWindow
            try {
                // Only a positive style id is applied; otherwise the window keeps its default
                // animation.
                if (push.windowAnimStyle() > 0) {
                    popupWindow.animationStyle = push.windowAnimStyle()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            popupWindow.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0);
            push.show()
        }
    }

    companion object {
        fun dismissPopupSafely(activity: Activity, popupWindow: PopupWindow?) {
            // Skips dismissal once the activity is finishing or destroyed, and also when the
            // window is absent or no longer showing.
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (popupWindow != null && popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
            }
        }
    }
}

package pushdisplay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import java.lang.ref.WeakReference

/**
 * Shows the view in a popup window at the top of the activity. Dismissing first lets the view run
 * its exit animation, then closes the window.
 */
class PopupTopPushDisplay(activityRef: WeakReference<Activity>) : TopPushDisplay(activityRef) {

    private var popupWindow: PopupWindow? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun prepare() {
        val pushView = getViewRef()?.get() ?: return
        activity() ?: return
        val topView = pushView.getTopView()
        (topView.parent as? ViewGroup)?.removeView(topView)
        popupWindow = PopupWindow(topView, pushView.getWidget(), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            animationStyle = pushView.windowAnimStyle()
            isFocusable = false
            isOutsideTouchable = false
        }
    }

    override fun show() {
        val activity = activity() ?: return
        if (popupWindow == null) {
            prepare()
        }
        val window = popupWindow ?: return
        if (!window.isShowing) {
            window.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        }
        getViewRef()?.get()?.show()
    }

    override fun dismiss() {
        val window = popupWindow ?: return
        popupWindow = null
        val pushView = getViewRef()?.get()
        if (pushView == null) {
            closeWindow(window)
            return
        }
        pushView.dismiss()
        handler.postDelayed({ closeWindow(window) }, pushView.exitAnimDuration())
    }

    private fun closeWindow(window: PopupWindow) {
        if (window.isShowing && activity() != null) {
            window.dismiss()
        }
    }
}

package pushdisplay

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import java.lang.ref.WeakReference

/**
 * Shows the view as a toast at the top of the screen: it takes no touches, and it lasts the long
 * toast time at most.
 */
class ToastTopPushDisplay(activityRef: WeakReference<Activity>) : TopPushDisplay(activityRef) {

    private var toast: Toast? = null

    @Suppress("DEPRECATION")
    override fun prepare() {
        val pushView = getViewRef()?.get() ?: return
        val activity = activity() ?: return
        val topView = pushView.getTopView()
        (topView.parent as? ViewGroup)?.removeView(topView)
        toast = Toast(activity.applicationContext).apply {
            view = topView
            setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
            duration = Toast.LENGTH_LONG
        }
    }

    override fun show() {
        if (toast == null) {
            prepare()
        }
        toast?.show()
        getViewRef()?.get()?.show()
    }

    override fun dismiss() {
        getViewRef()?.get()?.dismiss()
        toast?.cancel()
        toast = null
    }
}

/*
 * Shows the push view as a top-gravity Toast and cancels it on dismiss. The listener callbacks
 * come from the base class.
 */
package toast

import android.app.Activity
import android.view.Gravity
import android.widget.Toast
import java.lang.ref.WeakReference

/**
 * 代理普通 toast 进行样式显示，不支持动画
 */
class ToastTopToast(mActivity: WeakReference<Activity>) : TopPushController(mActivity) {
    var toast: Toast? = null
    override fun dismiss() {
        super.dismiss()
        runCatching {
            // runCatching is inline, so this return leaves dismiss itself.
            val activity = activityRef.get() ?: return
            if (activity.isFinishing) return
            toast?.cancel()
        }
    }

    override fun show() {
        super.show()
        runCatching {
            val push = viewRef?.get() ?: return@runCatching
            val activity = activityRef.get() ?: return@runCatching
            if (activity.isFinishing) return@runCatching
            // The toast uses the application context, while the activity serves only the finishing
            // check.
            val toast = Toast(activity.getApplicationContext())
            this.toast = toast
            toast.setView(push.getTopView())
            // duration is ToastTop.LENGTH_LONG unless a caller changed it.
            toast.setDuration(duration)
            toast.setGravity(Gravity.TOP, 0, 0)
            toast.show()
            push.show()
        }
    }
}

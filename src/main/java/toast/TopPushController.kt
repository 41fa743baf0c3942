/*
 * Base for top-push display strategies. It holds weak references to the activity and view, the
 * listener, and the display duration. Subclasses call super first, then attach or remove their own
 * window.
 */
package toast

import android.app.Activity
import com.zentezo.hy.common.notification.toppush.IToastTopListener
import com.zalnera.common.notification.toppush.ToastTop
import com.zentezo.hy.common.notification.toppush.widgets.ITopPushView
import java.lang.ref.WeakReference

/**
 * toast 样式代理
 */
abstract class TopPushController(mActivity: WeakReference<Activity>) {
    val activityRef: WeakReference<Activity>
    internal var viewRef: WeakReference<ITopPushView>? = null
    internal var listener: IToastTopListener? = null
    open fun dismiss() {
        val activity = activityRef.get() ?: return
        // A finishing activity drops both references and skips the listener, so no dismiss
        // callback fires.
        if (activity.isFinishing) {
            activityRef.clear()
            viewRef?.clear()
            return
        }
        // onDismissed fires only while the view is still reachable.
        viewRef?.get()?.also {
            it.dismiss()
            listener?.onDismissed()
        }
    }

    /**
     * 用于 popup 代理主动隐藏时移除 popup
     */
    open fun onHidden() {

    }

    open fun show() {
        // onShowed fires before the subclass displays anything.
        listener?.onShowed()
    }

    var duration: Int

    init {
        activityRef = mActivity
        duration = ToastTop.LENGTH_LONG
    }
}

package pushdisplay

import android.app.Activity
import com.zentezo.hy.common.notification.toppush.widgets.ITopPushView
import java.lang.ref.WeakReference

/**
 * Puts a top push view on screen over an activity. The view and the activity are held weakly;
 * once either is gone, showing does nothing.
 */
abstract class TopPushDisplay(protected val activityRef: WeakReference<Activity>) {

    private var viewRef: WeakReference<ITopPushView>? = null

    /** As given to the toast top: a preset (0, 1, 2) or milliseconds; the caller times the dismiss. */
    private var showDuration: Int = 0

    fun setViewRef(viewRef: WeakReference<ITopPushView>) {
        this.viewRef = viewRef
    }

    fun getViewRef(): WeakReference<ITopPushView>? = viewRef

    fun setDuration(duration: Int) {
        showDuration = duration
    }

    fun getDuration(): Int = showDuration

    protected fun activity(): Activity? =
        activityRef.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    /** Builds what show() needs; called before the first show. */
    open fun prepare() {}

    abstract fun show()

    abstract fun dismiss()
}

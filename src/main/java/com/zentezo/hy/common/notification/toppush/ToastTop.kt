package com.zentezo.hy.common.notification.toppush

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.zentezo.hy.common.notification.toppush.widgets.ITopPushView
import java.lang.ref.WeakReference
import pushdisplay.PopupTopPushDisplay
import pushdisplay.ToastTopPushDisplay
import pushdisplay.TopPushDisplay

/**
 * 可以连续高频触发,没有持续性
 */
class ToastTop private constructor() {
    /**
     * The default of 0 selects the 4000 ms short preset.
     */
    private var duration: Int = MODE_POP
    private var toast: TopPushDisplay? = null
    private var handler: Handler? = null

    companion object {
        const val MODE_POP = 0
        const val MODE_TOAST = 1
        const val MODE_FOREVER = 2
        const val LONG_DURATION_MS = 7000L
        const val SHORT_DURATION_MS = 4000L

        fun getModeToast(): Int {
            return MODE_TOAST
        }

        fun getModeForever(): Int {
            return MODE_FOREVER
        }

        /**
         * Always uses the popup display, whatever mode is set later.
         */
        fun create(activity: Activity): ToastTop {
            return ToastTop().apply {
                toast = PopupTopPushDisplay(WeakReference(activity))
            }
        }

        fun createWithMode(activity: Activity, mode: ToastTopMode): ToastTop {
            return ToastTop().apply {
                toast = when (mode) {
                    ToastTopMode.MODE_POP -> PopupTopPushDisplay(WeakReference(activity))
                    ToastTopMode.MODE_TOAST -> ToastTopPushDisplay(WeakReference(activity))
                    else -> PopupTopPushDisplay(WeakReference(activity))
                }
            }
        }
    }

    enum class ToastTopMode(var mode: Int) {
        MODE_POP(0),
        MODE_TOAST(1)
    }

    init {
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * Close the view if it's showing, or don't show it if it isn't showing yet.
     * You do not normally have to call this.  Normally view will disappear on its own
     * after the appropriate duration.
     */
    fun cancel() {
        toast?.dismiss()
    }

    /**
     * Show the view
     */
    fun show() {
        toast?.show()
        // Values 0, 1 and 2 are presets, so 3000 means 3000 ms but 2 never means 2 ms.
        val delay = when (duration) {
            MODE_POP -> SHORT_DURATION_MS
            MODE_TOAST -> LONG_DURATION_MS
            MODE_FOREVER -> -1L
            else -> duration.toLong()
        }
        // Removing the pending task first lets rapid repeated calls extend the countdown instead
        // of stacking dismissals.
        handler?.removeCallbacks(cancelTask)
        // A negative delay, including MODE_FOREVER, posts nothing, so the view stays until
        // cancel().
        if (delay >= 0) {
            handler?.postDelayed(cancelTask, delay)
        }
    }

    /**
     * Set the duration of this toast.
     * @see MODE_TOAST
     * @see MODE_POP
     * @see MODE_FOREVER
     *
     * @return [ToastTop]
     */
    fun setDuration(duration: Int): ToastTop {
        this.duration = duration
        toast?.setDuration(duration)
        return this
    }

    /**
     * Bind view @param view toast
     *
     * @return [ToastTop]
     */
    fun setView(view: ITopPushView): ToastTop {
        this.toast?.let {
            it.setViewRef(WeakReference(view))
        }
        return this
    }

    /**
     * show() does no thread check itself; this switches to the main looper when called elsewhere.
     */
    fun postShow() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler?.post { show() }
        } else {
            show()
        }
    }

    private var cancelTask = Runnable {
        cancel()
    }
}

package com.zentezo.hy.common.notification.toppush

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.zentezo.hy.common.notification.toppush.widgets.ITopPushView
import com.dorvinia.cylavik.lzlogan.Logz
import java.lang.ref.WeakReference
import pushdisplay.PopupTopPushDisplay
import pushdisplay.TopPushDisplay

/**
 * 单例模式 弹窗出来使用这个 不需要高频点击消失
 */
class SingleTopToastTop private constructor() {
    private var duration: Int = 0
    private var toast: TopPushDisplay? = null
    private var mode = 0
    private var dismissRunnable = Runnable {
        cancel()
    }
    private var handler: Handler? = Handler(Looper.getMainLooper())

    companion object {
        // Held weakly, so after cancel() or collection the next getInstance builds a fresh
        // instance bound to the activity passed then.
        private var instanceRef: WeakReference<SingleTopToastTop>? = null
        // Kept in the companion, so the flag is shared by every instance.
        private var isShowing = false

        // While an instance is alive, the activity argument is ignored.
        fun getInstance(activity: Activity): SingleTopToastTop {
            var instance = instanceRef?.get()
            if (instance == null) {
                synchronized(this) {
                    instance = instanceRef?.get()
                    if (instance == null) {
                        instance = SingleTopToastTop().apply {
                            toast = PopupTopPushDisplay(WeakReference(activity))
                        }
                        instanceRef = WeakReference<SingleTopToastTop>(instance)
                    }
                }
            }
            return instance!!
        }

        /**
         * Keep the view shown until it is cancelled.
         * @see .setDuration
         */
        @Suppress("ConstPropertyName")
        const val DURATION_INDEFINITE = 2
    }

    enum class ToastTopMode(var mode: Int) {
        MODE_POP(0),    // popwindow
        MODE_TOAST(1),  // Toast
    }

    /**
     * Close the view if it's showing, or don't show it if it isn't showing yet.
     * You do not normally have to call this.  Normally view will disappear on its own
     * after the appropriate duration.
     */
    fun cancel() {
        Logz.tag("AiVoiceCallNotifyView").d("singleTopToastTop cancel()")
        handler?.removeCallbacks(dismissRunnable)
        // Dropping the reference and the display makes later calls on this instance no-ops.
        instanceRef = null
        isShowing = false
        toast?.dismiss()
        toast = null
    }

    /**
     * @return [ITopPushView]
     */
    fun getView(): ITopPushView? {
        return toast?.getViewRef()?.get() as ITopPushView?
    }

    private fun onMainShow(mode: Int) {
        // The display is re-shown only when hidden or the mode changes; a repeat show in the same
        // mode only restarts the timer.
        if (!isShowing || mode != this.mode) {
            toast?.prepare()
            toast?.show()// 对于popup只加载一次
            isShowing = true
        }
        this.mode = mode
        // 0 and 1 are the short and long presets, any other value is taken as milliseconds
        val duration = when (this.duration) {
            0 -> 4000L

            1 -> 7000L

            DURATION_INDEFINITE -> -1L

            else -> this.duration.toLong()
        }
        Logz.tag("AiVoiceCallNotifyView").d(" singleTopToastTop onMainShow() duration=$duration，isShowing=$isShowing")
        // Clearing the pending dismiss first makes each show restart the countdown.
        handler?.removeCallbacks(dismissRunnable)
        // A negative value, including the indefinite preset, posts nothing, so the view stays
        // until cancel().
        if (duration >= 0) {
            handler?.postDelayed(dismissRunnable, duration)
        }
    }

    /**
     * Set the duration of this toast.
     * 0 and 1 pick the short and long presets, [DURATION_INDEFINITE] keeps the view
     * until it is cancelled, any other value is a duration in milliseconds.
     *
     * @return [SingleTopToastTop]
     */
    fun setDuration(duration: Int): SingleTopToastTop {
        this.duration = duration
        toast?.setDuration(duration)
        return this
    }

    /**
     * Bind view @param view toast
     *
     * @return [SingleTopToastTop]
     */
    fun setView(view: ITopPushView): SingleTopToastTop {
        toast?.setViewRef(WeakReference(view))
        (toast?.getViewRef()?.get() as ITopPushView?)?.apply {
            this.addDismissListener {
                // Reacts only when the dismissed view is still the bound one, so an earlier view
                // cannot cancel a newer one.
                if (toast?.getViewRef()?.get() as ITopPushView? == it) {
                    Logz.tag("AiVoiceCallNotifyView").d(" view dismiss listener ")
                    handler?.removeCallbacks(dismissRunnable)
                    cancel()
                }
            }
        }
        return this
    }

    /**
     * Show the view
     * @param mode type of view
     */
    fun show(mode: Int) {
        // Callable from any thread; display work always runs on the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler?.post { onMainShow(mode) }
        } else {
            onMainShow(mode)
        }
    }
}

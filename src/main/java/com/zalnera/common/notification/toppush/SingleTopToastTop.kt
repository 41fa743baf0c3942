/*
 * Shows one top-of-screen push popup through a controller built for an activity. Callers chain
 * setView, setDuration and addIToastTopListener, then call show, which runs on the main thread.
 * Each show arms a delayed cancel. That timer, an explicit cancel or the view's own dismissal
 * clears the cached instance, the shared showing flag and the controller.
 */
package com.zalnera.common.notification.toppush

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.zentezo.hy.common.notification.toppush.IToastTopListener as IToastTopListenter
import toast.PopupToastController as PopToast
import toast.TopPushController as ITopToast
import com.zentezo.hy.common.notification.toppush.widgets.ITopPushView
import com.dorvinia.cylavik.lzlogan.Logz
import java.lang.ref.WeakReference

class SingleTopToastTop private constructor() {


    companion object {

        const val MSG_SHOW = 1

        const val MSG_CANCEL = 2

        const val DURATION_SHORT = 0

        const val DURATION_LONG = 1

        @JvmStatic
        val DURATION_INFINITE = 2

        const val SHORT_DELAY_MS = 4000L

        const val LONG_DELAY_MS = 7000L

        /**
         * Held weakly, so only callers and pending timers keep the instance alive; cancel nulls it
         * so the next getInstance builds a new one.
         */
        private var mToastTop: WeakReference<SingleTopToastTop>? = null

        /**
         * Kept in the companion, so it outlives any one instance until a cancel resets it.
         */
        private var isShowing: Boolean = false

        fun getInstanceOrNull(activity: Activity): SingleTopToastTop? {

            // Builds a new, uncached instance on each call.
            return WeakReference(SingleTopToastTop()).get()?.apply { mITopToast = PopToast(WeakReference(activity)) }
        }

        /**
         * The activity is used only when a new instance is built; a cached instance keeps its
         * first controller.
         */
        fun getInstance(activity: Activity): SingleTopToastTop {
            var instance = mToastTop?.get()
            if (instance == null) {
                synchronized(this) {
                    // Re-reads the cache inside the lock so threads racing past the first check
                    // create only one instance.
                    instance = mToastTop?.get()
                    if (instance == null) {
                        instance = SingleTopToastTop().apply { mITopToast = PopToast(WeakReference(activity)) }
                        mToastTop = WeakReference(instance)
                    }
                }
            }
            return instance!!
        }

    }

    enum class ToastTopMode(var mode: Int) {

        MODE_POP(0), MODE_TOAST(1)
    }


    private var mITopToast: ITopToast? = null

    private var mDuration: Int = DURATION_SHORT

    fun getView(): ITopPushView? {
        return mITopToast?.viewRef?.get()
    }

    fun show(type: Int) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler?.post { onMainShow(type) }
        } else {
            onMainShow(type)
        }
    }

    /**
     * Like the other setters, this does nothing once cancel has nulled the controller.
     */
    fun addIToastTopListener(listener: IToastTopListenter): SingleTopToastTop {
        mITopToast?.listener = listener
        return this
    }

    fun setDuration(duration: Int): SingleTopToastTop {
        mDuration = duration
        mITopToast?.duration = mDuration
        return this
    }

    fun setView(view: ITopPushView): SingleTopToastTop {
        mITopToast?.viewRef = WeakReference(view)
        // Compares against the current view so a listener left on a view replaced by a later
        // setView is ignored.
        mITopToast?.viewRef?.get()?.addDismissListener {
            val view = mITopToast?.viewRef?.get()
            if (view == it) {
                Logz.tag("AiVoiceCallNotifyView").d(" view dismiss listener ")
                mHandler?.removeCallbacks(cancelRunnable)
                cancel()
            }
        }
        return this
    }

    fun cancel() {
        Logz.tag("AiVoiceCallNotifyView").d("singleTopToastTop cancel()")
        mHandler?.removeCallbacks(cancelRunnable)
        mToastTop = null
        isShowing = false
        mITopToast?.dismiss()
        mITopToast = null
    }


    private var mHandler: Handler? = Handler(Looper.getMainLooper())

    private var cancelRunnable: Runnable = Runnable {
        cancel()
    }
    private var msgType: Int = 0

    private fun onMainShow(type: Int) {

        // Shows again only when nothing is showing or the type has changed; for example, calling
        // show(1) twice shows the popup once.
        if (!isShowing || type != msgType) {
            mITopToast?.show()
            isShowing = true
        }
        msgType = type

        // DURATION_LONG gives 7000 ms and DURATION_INFINITE gives -1; any other code, such as
        // 3000, is taken as milliseconds.
        val duration = when (mDuration) {
            DURATION_SHORT -> SHORT_DELAY_MS
            DURATION_LONG -> LONG_DELAY_MS
            DURATION_INFINITE -> -1L
            else -> mDuration
        }.toLong()
        Logz.tag("AiVoiceCallNotifyView").d(" singleTopToastTop onMainShow() duration=$duration，isShowing=$isShowing")
        // Clearing the old timer first makes each show restart the countdown rather than let an
        // earlier timer end it early.
        mHandler?.removeCallbacks(cancelRunnable)
        // 时长小于 0 时不自动取消
        if (duration >= 0) {
            mHandler?.postDelayed(cancelRunnable, duration)
        }

    }
}

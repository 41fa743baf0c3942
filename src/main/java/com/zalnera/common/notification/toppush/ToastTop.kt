/*
 * Wraps a top-of-screen popup controller picked for one activity and schedules its automatic
 * dismissal on the main thread. Callers build it through a with factory, chain the listener,
 * duration and view setters, then call show. show moves to the main looper when needed, and
 * showTop displays the controller and re-arms one shared cancel timer. cancel dismisses the
 * controller at once.
 */
package com.zalnera.common.notification.toppush

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.zentezo.hy.common.notification.toppush.widgets.ITopPushView
import com.zentezo.hy.common.notification.toppush.IToastTopListener as IToastTopListenter
import toast.PopupToastController as PopToast
import toast.TopPushController as TopToast
import toast.ToastTopToast as ToastTopView
import java.lang.ref.WeakReference

/**
 * [com.zalnera.common.notification.toppush.widgets.ITopPushView]视图类的管理对象
 * 为了提供更丰富的[com.zalnera.common.notification.toppush.widgets.ITopPushView]的展现方式，提供了
 * 常规维持时间和无自动收回时间的两种模式功能
 *
 */
class ToastTop private constructor() {
    enum class ToastTopMode(var mode: Int) {
        MODE_POP(0),
        MODE_TOAST(1)
    }
    companion object {
        /**
         * These three codes are sentinels, and showTop reads any other value as milliseconds, so
         * 0, 1 or 2 can never mean a delay in milliseconds.
         */
        val LENGTH_SHORT = 0
        val LENGTH_LONG = 1
        val NOT_CANCEL_AUTO = 2

        private val LENGTH_SHORT_DURATION = 4000L
        private val LENGTH_LONG_DURATION = 7000L

        /**
         * With no mode given this always uses the pop controller, the same as MODE_POP.
         */
        fun with(activity: Activity): ToastTop {
            val toastTop = ToastTop()
            toastTop.toast = PopToast(WeakReference(activity))
            return toastTop
        }

        fun with(activity: Activity, mode: ToastTopMode): ToastTop {
            val toastTop = ToastTop()
            val toast: TopToast = when (mode) {
                ToastTopMode.MODE_TOAST -> {
                    ToastTopView(WeakReference(activity))
                }
                ToastTopMode.MODE_POP -> {
                    PopToast(WeakReference(activity))
                }
                else -> {
                    PopToast(WeakReference(activity))
                }
            }
            toastTop.toast = toast
            return toastTop
        }

    }

    /**
     * Defaults to the short code, which showTop maps to 4000 ms.
     */
    private var duration = LENGTH_SHORT

    /**
     * Keeping one runnable instance lets removeCallbacks in showTop find and drop the pending
     * cancel.
     */
    private val cancelRunnable = Runnable {
        cancel()
    }

    private var toast: TopToast? = null
    private var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * 内部在生成了回调需要的 [Handler]回调时，已经处理了线程的转义，因此我们可以放心的在子线程调用。
     */
    fun show() {
        // Off the main thread the work is posted to the main handler; on it, showTop runs at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler?.post {
                showTop()
            }
        } else {
            showTop()
        }
    }


    /**
     * 添加布局状态监听回调
     * 此回调将会返回View整个生命周期内的状态回调
     */
    fun addIToastTopListenter(listenter: IToastTopListenter): ToastTop {
        toast?.listener = listenter
        return this
    }

    /**
     * 设置最终状态的执行策略
     *
     * 对于一些提示性的我们一般选择默认等级，4s后就自动收回
     *
     * 对于一些操作性的我们可以选择
     * duration = NOT_CANCEL_AUTO 不会自动收回
     *
     * 传入其他数值
     * 则以该数值（单位为毫秒）为自动收回时长
     *
     * @param duration
     */
    fun setDuration(duration: Int): ToastTop {
        this.duration = duration
        toast?.duration = duration
        return this
    }

    /**
     * 传入弹窗view
     */
    fun setView(view: ITopPushView): ToastTop {
        // Held weakly, so the view can be collected unless the caller keeps its own reference.
        toast?.viewRef = WeakReference(view)
        return this
    }

    /**
     * 取消当前View
     */
    fun cancel() {
        toast?.dismiss()
    }

    //重置回收计时
    private fun showTop() {
        toast?.show()
        // For example, 2500 gives a 2500 ms delay, and NOT_CANCEL_AUTO gives -1, so no timer is
        // posted.
        val delay = when (duration) {
            LENGTH_SHORT -> LENGTH_SHORT_DURATION
            LENGTH_LONG -> LENGTH_LONG_DURATION
            NOT_CANCEL_AUTO -> -1L
            else -> duration.toLong()
        }
        // Clearing first means a repeated show restarts the countdown instead of stacking several
        // cancels.
        handler?.removeCallbacks(cancelRunnable)
        if (delay >= 0) {
            handler?.postDelayed(cancelRunnable, delay)
        }
    }


}

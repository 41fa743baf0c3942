/*
 * Describes a view shown in a top push window, supplying its view, width, animation style and exit
 * duration, with show (which may throw JSONException), dismiss and dismiss listeners.
 */
package com.zentezo.hy.common.notification.toppush.widgets

import android.view.View
import android.view.WindowManager
import org.json.JSONException

interface ITopPushView {

    /**
     * View
     */
    fun getTopView(): View

    /**
     * 指定width
     */
    fun getWidget(): Int {
        // Defaults to full window width unless overridden.
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * window动画
     */
    fun windowAnimStyle(): Int

    /**
     * 显示View
     */
    @Throws(JSONException::class)
    fun show()

    /**
     * 隐藏View
     */
    fun dismiss()

    /**
     * 添加隐藏View的消失监听器
     */
    fun addDismissListener(listener: (View) -> Unit)

    /**
     * 退出动画时长（单位：毫秒）
     */
    fun exitAnimDuration(): Long
}

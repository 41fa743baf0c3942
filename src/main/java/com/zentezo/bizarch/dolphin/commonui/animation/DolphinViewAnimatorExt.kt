package com.zentezo.bizarch.dolphin.commonui.animation

import android.view.View

/**
 * 淡入显示
 * 用途：显示视图的平滑过渡
 * @param durationMs 动画时长，默认 250ms
 */
fun View.fadeInDolphin(durationMs: Long = 250L) {
    // Cancel any running fade-out first, or its end action could set GONE after this fade-in has
    // started.
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(durationMs).start()
}

/**
 * 淡出隐藏并设置为 GONE
 * 用途：动画结束后完全从布局中移除视图
 * @param durationMs 动画时长，默认 200ms
 */
fun View.fadeOutDolphin(durationMs: Long = 200L) {
    animate().cancel()
    animate().alpha(0f).setDuration(durationMs).withEndAction {
        // 动画结束后再真正隐藏
        visibility = View.GONE
    }.start()
}

/**
 * 停止动画
 * 取消当前动画，并置为完全显示状态
 */
fun View.stopDolphinFadeAnimation() {
    animate().cancel()
    alpha = 1f
}

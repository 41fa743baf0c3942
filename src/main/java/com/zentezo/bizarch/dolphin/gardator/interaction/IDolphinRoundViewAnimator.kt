/*
 * View extensions that fade a view in or out. Each cancels any running fade first, so a new call
 * replaces the old one instead of competing with it.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction

import android.view.View

fun View.fadeInRoundView(durationMs: Long = 250L) {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .setDuration(durationMs)
        .start()
}

fun View.fadeOutRoundView(durationMs: Long = 200L) {
    // 隐藏前先清理旧动画
    animate().cancel()
    animate()
        .alpha(0f)
        .setDuration(durationMs)
        .withEndAction {
            visibility = View.GONE
        }
        .start()
}

fun View.stopRoundViewFadeAnimation() {
    // 停止动画并复位 alpha
    animate().cancel()
    alpha = 1f
}

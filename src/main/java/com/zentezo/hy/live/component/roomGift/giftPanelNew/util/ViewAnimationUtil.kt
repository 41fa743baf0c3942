/*
 * Runs 200 ms property animations on a view through ObjectAnimator: a fade in or out on alpha, and
 * a combined X and Y scale between 1 and 1.2. Each starts at once and returns nothing, so callers
 * cannot cancel or chain it.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * 视图动画工具类
 * <p>
 * 提供视图动画相关的工具方法，包括：
 * <p>
 * - 透明度动画
 * - 缩放动画
 * <p>
 */
object ViewAnimationUtil {
    
    /**
     * 执行透明度渐变动画
     * <p>
     * 对指定的视图执行透明度渐变动画
     * <p>
     * @param view 要执行动画的视图，不能为空
     * @param isShow true表示显示（从透明到不透明），false表示隐藏（从不透明到透明）
     */
    fun animateAlpha(view: View, isShow: Boolean) {
        // The start value is set explicitly, so the view jumps to 0 or 1 before fading, whatever
        // its current alpha is.
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", if (isShow) 0f else 1f, if (isShow) 1f else 0f)
        alphaAnimator.duration = 200
        alphaAnimator.interpolator = AccelerateDecelerateInterpolator()
        alphaAnimator.start()
    }

    /**
     * 执行缩放动画
     * <p>
     * 对指定的视图同时执行X、Y方向的缩放动画
     * <p>
     * @param view 要执行动画的视图，不能为空
     * @param isSelected true表示从1.2倍缩小到原始大小，false表示从原始大小放大到1.2倍
     */
    fun animateScale(view: View, isSelected: Boolean = false) {
        val scaleAnimator = ObjectAnimator.ofFloat(
            view,
            "scaleX", *listOf(
                if (isSelected) 1.2f else 1f,
                if (isSelected) 1f else 1.2f
            ).toFloatArray()
        )
        val scaleYAnimator = ObjectAnimator.ofFloat(
            view,
            "scaleY", *listOf(
                if (isSelected) 1.2f else 1f,
                if (isSelected) 1f else 1.2f
            ).toFloatArray()
        )

        AnimatorSet().apply {
            // with() runs both axes together, and the set's duration is applied to each animator,
            // keeping them in step.
            play(scaleAnimator).with(scaleYAnimator)
            duration = 200
            start()
        }
    }
}

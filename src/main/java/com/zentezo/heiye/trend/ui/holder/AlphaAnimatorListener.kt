/*
 * Listens to a fade animation on the holder's animTarget and clears the holder's isAnimating flag
 * when the animation ends or is cancelled.
 */
package com.zentezo.heiye.trend.ui.holder

import android.animation.Animator

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 透明度动画监听
 */
class AlphaAnimatorListener(private val holder: BaseSquareTrendHolder) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        MethodTracer.enter(65702)
        holder.isAnimating = false
        MethodTracer.exit(65702)
    }

    override fun onAnimationCancel(animation: Animator) {
        MethodTracer.enter(65703)
        holder.isAnimating = false
        // A cancelled fade stops partway, so alpha is put back to fully opaque here.
        holder.animTarget.alpha = 1f
        MethodTracer.exit(65703)
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}

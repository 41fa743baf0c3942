/*
 * Listens to a rotation animation on the holder's animTarget. Only cancellation is handled: it
 * snaps the view back to zero rotation so it is not left tilted.
 */
package com.zentezo.heiye.trend.ui.holder

import android.animation.Animator

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 旋转动画监听
 */
class RotationAnimatorListener(private val holder: BaseSquareTrendHolder) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator) {
        MethodTracer.enter(49534)
        holder.animTarget.rotation = 0f
        MethodTracer.exit(49534)
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}

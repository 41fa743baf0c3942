/*
 * Listens to a scale animation on the holder's animTarget. It clears the holder's isAnimating flag
 * when the animation ends or is cancelled, and on cancel it also restores the view to unit scale.
 */
package com.zentezo.heiye.trend.ui.holder

import android.animation.Animator

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 缩放动画监听
 */
class ScaleAnimatorListener(private val holder: BaseSquareTrendHolder) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        MethodTracer.enter(57261)
        holder.isAnimating = false
        MethodTracer.exit(57261)
    }

    override fun onAnimationCancel(animation: Animator) {
        MethodTracer.enter(57262)
        holder.isAnimating = false
        holder.animTarget.scaleX = 1f
        holder.animTarget.scaleY = 1f
        MethodTracer.exit(57262)
    }

    override fun onAnimationStart(animation: Animator?) {
        MethodTracer.enter(57260)
        // A pivot at (width, height) is the bottom-right corner, so scaling grows and shrinks
        // toward it; for example, a 100×40 view pivots at (100, 40).
        holder.animTarget.pivotX = holder.animTarget.width.toFloat()
        holder.animTarget.pivotY = holder.animTarget.height.toFloat()
        MethodTracer.exit(57260)
    }
}

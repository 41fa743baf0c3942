/*
 * Builds short AnimatorSet animations that move a view horizontally and change its alpha together.
 * Both public animations create their animators through createFloatAnimator, where the reversed
 * flag sets the direction, and both start at once; only the callback variant attaches a listener.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.addListener

/**
 * View animation util
 */
object ViewAnimUtil {

    /** Create float animator with common settings */
    fun createFloatAnimator(
        target: View,
        property: String,
        from: Float,
        to: Float,
        reversed: Boolean
    ): ObjectAnimator {
        MethodTracer.i(11040)
        val animator = if (reversed) {
            ObjectAnimator.ofFloat(target, property, to, from)
        } else {
            ObjectAnimator.ofFloat(target, property, from, to)
        }
        MethodTracer.o(11040)
        return animator
    }

    /** Animate view: slide in from the left & fade in */
    fun fadeSlideOut(target: View, distance: Float) {
        MethodTracer.i(11037)
        AnimatorSet().apply {
            // Reversed animators run from -distance to 0 and from alpha 0 to 1, so the view moves
            // in from the left while it fades in.
            play(createFloatAnimator(target, "translationX", 0f, -distance, true))
                .with(createFloatAnimator(target, "alpha", 1f, 0f, true))
            // Duration set on the AnimatorSet applies 500 ms to both child animators.
            duration = 500L
        }.start()
        MethodTracer.o(11037)
    }

    /** Animate view: slide out to the left & fade out, then invoke callback after animation finishes */
    fun fadeSlideOutWithCallback(
        target: View,
        distance: Float,
        callback: ((Animator?) -> Unit)?
    ) {
        MethodTracer.i(11038)
        AnimatorSet().apply {
            // Not reversed, so the view goes from 0 to -distance and from alpha 1 to 0 and ends
            // invisible to the left, e.g. distance 200f ends at translationX -200.
            play(createFloatAnimator(target, "translationX", 0f, -distance, false))
                .with(createFloatAnimator(target, "alpha", 1f, 0f, false))
            addListener(callback)
            duration = 500L
        }.start()
        MethodTracer.o(11038)
    }

}

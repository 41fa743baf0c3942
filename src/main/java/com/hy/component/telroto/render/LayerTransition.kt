/*
 * Runs one cross-fade between a group's entering and exiting hosts. start records the duration and
 * callbacks and marks the transition running. The fade itself begins in tryStart only once
 * removePending has emptied pendingHosts, which happens as each entering host reports its first
 * frame. The animator drives entering alpha from 0 to 1 and exiting alpha from 1 to 0; onStarted
 * fires when the fade begins and onFinished when it ends. cancel and skipToEnd stop the animator
 * and drop both callbacks, and skipToEnd also jumps to the final alpha.
 */
package com.hy.component.telroto.render

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.hy.component.telroto.render.internal.LayerHost
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class LayerTransition(
    val nextGroup: AnimationLayerGroup,
    val enteringHosts: List<LayerHost>,
    val exitingHosts: List<LayerHost>,
) {

    /**
     * Starts as a copy of the entering hosts and shrinks as their first frames arrive.
     */
    val pendingHosts: MutableList<LayerHost> = enteringHosts.toMutableList()
    var animator: ValueAnimator? = null
    var duration = 0L
    var running = false
    /**
     * Set by dispatchStarted so onStarted runs at most once per start; reset by cancel, skipToEnd
     * and dispatchFinished.
     */
    var finished = false
    var onStarted: (() -> Unit)? = null
    var onFinished: (() -> Unit)? = null

    fun applyAlpha(alpha: Float) {
        MethodTracer.i(75305)
        enteringHosts.forEach { host ->
            host.view.alpha = alpha
        }
        exitingHosts.forEach { host ->
            host.view.alpha = 1f - alpha
        }
        MethodTracer.o(75305)
    }

    fun cancel() {
        MethodTracer.i(75303)
        // The field is cleared before cancel, so the animator's end listener sees a mismatch and
        // does not dispatch finished.
        animator?.also {
            animator = null
            it.cancel()
        }
        running = false
        finished = false
        onStarted = null
        onFinished = null
        MethodTracer.o(75303)
    }

    fun skipToEnd() {
        MethodTracer.i(75302)
        animator?.also {
            animator = null
            it.cancel()
        }
        running = false
        finished = false
        onStarted = null
        onFinished = null
        // Differs from cancel only by applying the final alpha.
        applyAlpha(1f)
        MethodTracer.o(75302)
    }

    /**
     * Invokes [action] for each entering host, in group order, with its index in the group.
     */
    fun forEachEntering(action: (index: Int, host: LayerHost) -> Unit) {
        MethodTracer.i(75299)
        nextGroup.hosts.forEachIndexed { index, host ->
            if (enteringHosts.any { it === host }) {
                action(index, host)
            }
        }
        MethodTracer.o(75299)
    }

    fun isPendingEmpty(): Boolean {
        MethodTracer.i(75298)
        val empty = pendingHosts.isEmpty()
        MethodTracer.o(75298)
        return empty
    }

    /**
     * An unknown or already removed host still triggers tryStart.
     */
    fun removePending(host: LayerHost) {
        MethodTracer.i(75300)
        val index = pendingHosts.indexOfFirst { it === host }
        if (index >= 0) {
            pendingHosts.removeAt(index)
        }
        tryStart()
        MethodTracer.o(75300)
    }

    fun dispatchFinished() {
        MethodTracer.i(75306)
        running = false
        finished = false
        // The callback is cleared before invoking, so a reentrant call cannot run it twice.
        val callback = onFinished
        onFinished = null
        callback?.invoke()
        MethodTracer.o(75306)
    }

    fun dispatchStarted() {
        MethodTracer.i(75307)
        if (finished) {
            MethodTracer.o(75307)
            return
        }
        finished = true
        val callback = onStarted
        onStarted = null
        callback?.invoke()
        MethodTracer.o(75307)
    }

    fun tryStart() {
        MethodTracer.i(75304)
        // Returns while not yet started, while first frames are still outstanding, or while
        // already animating.
        if (!running || !isPendingEmpty() || animator != null) {
            MethodTracer.o(75304)
            return
        }

        // With nothing to fade, both callbacks run synchronously, in order, without an animator.
        if (enteringHosts.isEmpty() && exitingHosts.isEmpty()) {
            dispatchStarted()
            dispatchFinished()
            MethodTracer.o(75304)
            return
        }

        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@LayerTransition.duration
            addUpdateListener {
                applyAlpha(it.animatedValue as Float)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    MethodTracer.i(75297)
                    // Ignores the end of an animator that cancel or skipToEnd has already
                    // detached.
                    if (this@LayerTransition.animator !== animation) {
                        MethodTracer.o(75297)
                        return
                    }
                    this@LayerTransition.animator = null
                    dispatchFinished()
                    MethodTracer.o(75297)
                }
            })
        }
        animator = valueAnimator
        // onStarted runs before the animator's first update.
        dispatchStarted()
        valueAnimator.start()
        MethodTracer.o(75304)
    }

    fun start(
        duration: Long,
        onStarted: () -> Unit,
        onFinished: () -> Unit,
    ) {
        MethodTracer.i(75301)
        // A second start while running is ignored; after cancel or finish, running is false, so
        // start may be called again.
        if (running || animator != null) {
            MethodTracer.o(75301)
            return
        }

        this.duration = duration
        running = true
        this.onStarted = onStarted
        this.onFinished = onFinished
        tryStart()
        MethodTracer.o(75301)
    }
}

/*
 * Runs the show/hide fade for a mini vote panel: its background view and its root panel view each
 * get an alpha animator, and both go into one shared AnimatorSet. Call animate first, because it
 * replaces the set, and then startAnimator, which attaches the single proxy listener and starts
 * the set. That listener sets isAnimating on start. On end it drops the set and invokes the stored
 * callback. With a positive delay, an extra timer animator fires the callback when the timer ends
 * instead.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.BounceInterpolator
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteBasePanelView
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class LiveLanmeBexMiniPanelAnimUtil(private val miniPanel: LiveLanmeBexVoteBasePanelView) {

    companion object {}

    /**
     * Null after a set finishes, because the end listener clears it; every use goes through a safe
     * call, so those calls do nothing until animate or resetAnimatorSet builds a new set.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Set by the listener on start and cleared on end or reset; it lets resetAnimatorSet cancel a
     * set that was started but is not reported as running.
     */
    private var isAnimating = false

    /**
     * Replaces the set and queues both fades; nothing plays until startAnimator is called. It
     * returns this, so calls can chain, e.g. animate(true).startAnimator().
     */
    fun animate(show: Boolean): LiveLanmeBexMiniPanelAnimUtil {
        MethodTracer.i(11025)
        resetAnimatorSet()
        animateBackground(show)
        animateRootPanel(show)
        MethodTracer.o(11025)
        return this
    }

    /**
     * Stops any previous set and installs a fresh empty one, so fades never stack across calls.
     */
    fun resetAnimatorSet() {
        MethodTracer.i(11030)
        animatorSet?.let {
            if (it.isRunning) {
                // Ending a running set jumps the views to their final alpha and fires the proxy
                // listener's end hook, so a pending callback still runs before the old set's
                // listeners are stripped.
                it.end()
            } else if (isAnimating) {
                it.cancel()
            }
            it.removeAllListeners()
        }
        isAnimating = false
        animatorSet = AnimatorSet()
        MethodTracer.o(11030)
    }

    /**
     * With reverse true the start and end values swap, e.g. 0f to 1f becomes 1f to 0f; callers use
     * this to turn the fade-in into a fade-out.
     */
    fun createFloatAnimator(
        view: View,
        property: String,
        start: Float,
        end: Float,
        reverse: Boolean
    ): ObjectAnimator {
        MethodTracer.i(11031)
        val animator = if (reverse) {
            ObjectAnimator.ofFloat(view, property, end, start)
        } else {
            ObjectAnimator.ofFloat(view, property, start, end)
        }
        MethodTracer.o(11031)
        return animator
    }

    fun configureAnimator(
        animator: ObjectAnimator,
        duration: Long,
        startDelay: Long,
        useBounce: Boolean
    ) {
        MethodTracer.i(11032)
        animator.duration = duration
        animator.startDelay = startDelay
        // Without bounce the animator keeps its default interpolator; both callers here pass
        // false.
        if (useBounce) {
            animator.interpolator = BounceInterpolator()
        }
        MethodTracer.o(11032)
    }

    fun animateBackground(show: Boolean) {
        MethodTracer.i(11026)
        // Showing waits 80 ms and then fades from 0 to 1 over 220 ms; hiding waits 30 ms and fades
        // from 1 to 0, so on hide the root panel starts fading before the background.
        val delay = if (show) 80L else 30L
        val view = miniPanel.getBackgroundAnimView()
        // The start alpha is applied at once so the view does not show its old alpha during the
        // start delay.
        view.alpha = if (show) 0f else 1f
        val animator = createFloatAnimator(view, "alpha", 0f, 1f, !show)
        configureAnimator(animator, 220, delay, false)
        animatorSet?.playTogether(animator)
        MethodTracer.o(11026)
    }

    fun animateRootPanel(show: Boolean) {
        MethodTracer.i(11027)
        // The panel fades over 250 ms. On show it uses the same 80 ms delay as the background and
        // ends at 330 ms. On hide it starts at once and ends at 250 ms, together with the
        // background (30 + 220).
        val delay = if (show) 80L else 0L
        val view = miniPanel.getRootPanelAnimView()
        view.alpha = if (show) 0f else 1f
        val animator = createFloatAnimator(view, "alpha", 0f, 1f, !show)
        configureAnimator(animator, 250, delay, false)
        animatorSet?.playTogether(animator)
        MethodTracer.o(11027)
    }

    fun startAnimator(delay: Long = 0, callback: (() -> Unit)? = null) {
        MethodTracer.i(11028)
        if (delay > 0) {
            // The timer plays alongside the fades. Its end takes and clears the shared callback,
            // so the set's own end finds it null, and the callback runs once at the delay mark,
            // whether that falls before or after the fades end.
            animatorSet?.let { set ->
                // Extra animator so the callback runs once the delay has elapsed
                val delayAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = delay
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            MethodTracer.i(11024)
                            val pending = listener.callback
                            listener.callback = null
                            pending?.invoke()
                            MethodTracer.o(11024)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
                set.playTogether(delayAnimator)
            }
        }
        // Stored before the listener is added and the set is started, so the start and end hooks
        // see this callback.
        listener.callback = callback
        animatorSet?.addListener(listener)
        animatorSet?.start()
        MethodTracer.o(11028)
    }

    private val listener = AnimatorListenerProxy(this)

    private class AnimatorListenerProxy(
        private val util: LiveLanmeBexMiniPanelAnimUtil
    ) : Animator.AnimatorListener {

        var callback: (() -> Unit)? = null

        // No-op listener that receives the callbacks not handled here
        private val delegate: Animator.AnimatorListener = Proxy.newProxyInstance(
            Animator.AnimatorListener::class.java.classLoader,
            arrayOf(Animator.AnimatorListener::class.java),
            NoOpInvocationHandler
        ) as Animator.AnimatorListener

        override fun onAnimationStart(animation: Animator) {
            MethodTracer.i(11022)
            util.isAnimating = true
            MethodTracer.o(11022)
        }

        // Because animatorSet is cleared here, a second startAnimator call without a new animate
        // does nothing.
        override fun onAnimationEnd(animation: Animator) {
            MethodTracer.i(11023)
            util.animatorSet?.let {
                it.removeAllListeners()
                util.animatorSet = null
            }
            callback?.invoke()
            util.isAnimating = false
            MethodTracer.o(11023)
        }

        // Cancel and repeat are passed to a no-op listener built by reflection, so only start and
        // end change any state.
        override fun onAnimationCancel(animation: Animator) {
            MethodTracer.i(11020)
            delegate.onAnimationCancel(animation)
            MethodTracer.o(11020)
        }

        override fun onAnimationRepeat(animation: Animator) {
            MethodTracer.i(11021)
            delegate.onAnimationRepeat(animation)
            MethodTracer.o(11021)
        }

        private object NoOpInvocationHandler : InvocationHandler {
            override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?) {
                MethodTracer.i(11019)
                MethodTracer.o(11019)
            }
        }
    }
}

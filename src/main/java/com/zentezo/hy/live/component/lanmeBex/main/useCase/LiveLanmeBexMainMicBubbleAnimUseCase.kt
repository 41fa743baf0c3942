/*
 * Shows a view as a bubble that bounces on each show call and fades out once five seconds pass
 * with no further show call. show stores the view, restarts the delayed hide runnable on the main
 * handler and plays the bounce. The runnable runs the fade, which ends by setting the view gone
 * and clearing targetView. Running AnimatorSets are tracked in mAnimList so release can cancel
 * them, drop the pending hide and hide the view at once.
 */
package com.zentezo.hy.live.component.lanmeBex.main.useCase

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.spider.core.SpiderCoreComponent
import java.util.concurrent.CopyOnWriteArrayList

class LiveLanmeBexMainMicBubbleAnimUseCase {
    companion object {}

    /**
     * Holds each set between its two listener callbacks; the copy-on-write list lets release
     * iterate a snapshot even if callbacks remove entries while it cancels.
     */
    private val mAnimList: CopyOnWriteArrayList<AnimatorSet> by lazy {
        CopyOnWriteArrayList()
    }
    private var targetView: View? = null
    private val offsetDp = 8.dp

    private val mHideTargetViewRunnable: Runnable by lazy {
        Runnable { playAlphaAnimation() }
    }

    private fun playAlphaAnimation() {
        val rView = targetView ?: return
        val alphaAnim = ObjectAnimator.ofFloat(rView, "alpha", 1.0f, 0.0f)
        AnimatorSet().apply {
            play(alphaAnim)
            addListener(
                {
                    mAnimList.add(this)
                },
                {
                    rView.setGone()
                    this@LiveLanmeBexMainMicBubbleAnimUseCase.targetView = null
                    mAnimList.remove(this)
                }
            )
            duration = 500L
        }.start()
    }

    fun show(view: View) {
        targetView = view
        // Removing before posting restarts the timer: show at 0 s and again at 3 s starts the fade
        // at 8 s, not 5 s.
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(mHideTargetViewRunnable)
        SpiderCoreComponent.get().getMainHandler().postDelayed(mHideTargetViewRunnable, 5000L)
        playTranslationAnimation()
    }

    private fun playTranslationAnimation() {
        val rView = targetView ?: return
        // bounces the bubble down and back twice
        val top = ObjectAnimator.ofFloat(
            rView,
            "translationY",
            rView.translationY,
            rView.translationY + offsetDp,
            rView.translationY,
            rView.translationY + offsetDp,
            rView.translationY
        )
        AnimatorSet().apply {
            play(top)
            addListener(
                {
                    // Resets alpha so a view left transparent by an earlier fade becomes opaque
                    // again.
                    rView.alpha = 1.0f
                    rView.setVisible()
                    mAnimList.add(this)
                },
                {
                    mAnimList.remove(this)
                }
            )
            // Spread over the four segments of the bounce, about 247 ms each.
            duration = 990L
        }.start()
    }

    fun release() {
        synchronized(mAnimList) {
            val iterator = mAnimList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                next.cancel()
            }
            mAnimList.clear()
        }
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(mHideTargetViewRunnable)
        targetView?.setGone()
        targetView = null
    }
}

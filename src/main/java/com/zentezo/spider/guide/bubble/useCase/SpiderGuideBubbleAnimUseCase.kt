package com.zentezo.spider.guide.bubble.useCase

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.view.core.ext.addListener
import com.zentezo.spider.view.core.ext.dp
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import ui.config.LayoutConfig
import ui.config.PlayConfig
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 引导气泡动画 use case
 */
class SpiderGuideBubbleAnimUseCase {

    /**
     * The bubble being animated; it is set by show and cleared once the view is hidden, after
     * which the play methods do nothing.
     */
    private var targetView: View? = null

    /**
     * It is assigned only in show, so show must run before any play method or the config lookup
     * below fails.
     */
    private lateinit var mViewConfig: LayoutConfig

    // number of translation rounds played since the last show
    private var finishedCount = 0

    private val translationDistance: Float = 8.dp.toFloat()

    /**
     * It holds the animator sets that are running now: each set adds itself on start and removes
     * itself on end, and cancelAnimations empties it.
     */
    private val mAnimList: CopyOnWriteArrayList<AnimatorSet> by lazy {
        CopyOnWriteArrayList()
    }

    /**
     * It is resolved once, from the config given to the first show; later configs passed to show
     * do not change it. If that config has no style, the default built config is used.
     */
    private val mAnimConfig: PlayConfig by lazy {
        mViewConfig.style ?: PlayConfig.Builder().build()
    }

    /**
     * It is kept as one instance so the same callback can be removed again before reposting.
     */
    private val mHideTargetViewRunnable: Runnable by lazy {
        Runnable {
            playFadeOutAnimation()
        }
    }

    /**
     * A new show first cancels any running rounds and hides the previous bubble, so only one
     * bubble is animated at a time.
     */
    fun show(targetView: View, viewConfig: LayoutConfig) {
        this.cancelAnimations()
        this.targetView = targetView
        this.mViewConfig = viewConfig
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(mHideTargetViewRunnable)
        // The bubble starts hiding durationMs after each show; earlier pending hides were removed
        // just above.
        SpiderCoreComponent.get().getMainHandler().postDelayed(mHideTargetViewRunnable, mAnimConfig.durationMs)
        this.playFadeInAnimation()
        this.playTranslationAnimation()
    }

    fun playFadeInAnimation() {
        // With repeat off, the bubble appears at once at full opacity with no fade.
        if (!mAnimConfig.repeat) {
            targetView?.alpha = 1F
            targetView?.setVisible()
            return
        }
        targetView?.let { rView ->
            val fadeInAnim = ObjectAnimator.ofFloat(rView, "alpha", 0F, 1F)
            val fadeInAnimSet = AnimatorSet().apply {
                play(fadeInAnim)
            }
            fadeInAnimSet.addListener(
                animationStart = {
                    rView.setVisible()
                    mAnimList.add(fadeInAnimSet)
                },
                animationEnd = { _, _ ->
                    mAnimList.remove(fadeInAnimSet)
                }
            )
            fadeInAnimSet.duration = mAnimConfig.fadeInMs
            fadeInAnimSet.start()
        }
    }

    private fun playFadeOutAnimation() {
        // With reversed off, the bubble is hidden at once with no fade.
        if (!mAnimConfig.reversed) {
            targetView.setGone()
            targetView = null
            return
        }
        targetView?.let { rView ->
            val fadeOutAnim = ObjectAnimator.ofFloat(rView, "alpha", 1F, 0F)
            val fadeOutAnimSet = AnimatorSet().apply {
                play(fadeOutAnim)
            }
            fadeOutAnimSet.addListener(
                animationStart = {
                    mAnimList.add(fadeOutAnimSet)
                },
                animationEnd = { _, _ ->
                    rView.setGone()
                    targetView = null
                    mAnimList.remove(fadeOutAnimSet)
                }
            )
            fadeOutAnimSet.duration = mAnimConfig.fadeOutMs
            fadeOutAnimSet.start()
        }
    }

    private fun playTranslationAnimation() {
        if (!mAnimConfig.enabled) {
            return
        }
        targetView?.let { rView ->
            val toTop = 0F - translationDistance
            val toDown = 0F + translationDistance
            // With 8.dp as the distance, the keyframes are 0, -8dp, 0, 8dp, 0 over one round.
            val animFrame = floatArrayOf(0F, toTop, 0F, toDown, 0F)
            val bubbleAnim = ObjectAnimator.ofFloat(rView, "translationY", *animFrame)
            // Each round restores full opacity before the bubble moves.
            rView.alpha = 1F
            val animSet = AnimatorSet().apply {
                play(bubbleAnim)
            }
            animSet.addListener(
                animationStart = {
                    rView.setVisible()
                    mAnimList.add(animSet)
                },
                animationEnd = { _, _ ->
                    if (mAnimList.remove(animSet)) {
                        // Only rounds that end on their own are counted; a set that was cancelled
                        // is already gone from the list, so its remove returns false and the loop
                        // stops.
                        finishedCount += 1
                        // Rounds continue until finishedCount passes count, so count + 1 rounds
                        // play in all; with count 2, rounds 1 and 2 restart and round 3 stops.
                        if (finishedCount <= mAnimConfig.count) {
                            playTranslationAnimation()
                        }
                    }
                }
            )
            // The interval is the time for one full up and down round.
            animSet.duration = mAnimConfig.interval
            animSet.start()
        }
    }

    fun cancelAnimations() {
        this.finishedCount = 0
        synchronized(mAnimList) {
            // The list is cleared before the sets are cancelled, so their onEnd listeners can tell
            // a cancel from a finished round.
            val running = mAnimList.toList()
            mAnimList.clear()
            running.forEach {
                it.cancel()
            }
        }
        // The pending hide is dropped because the bubble is hidden right below.
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(mHideTargetViewRunnable)
        targetView?.let {
            it.setGone()
            targetView = null
        }
    }

    companion object
}

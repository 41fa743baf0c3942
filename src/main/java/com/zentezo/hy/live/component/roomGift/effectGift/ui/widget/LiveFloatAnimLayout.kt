/*
 * Plays floating gift animations one at a time and reports each end to a gift-effect presenter.
 * loadAnim rejects effects with no URL or a giftResourceType other than 5 by hiding the view and
 * asking the presenter to close. Otherwise it queues the effect and starts it. playEffect sizes
 * the view from the effect's dp size, installs a listener and plays the effect once with layers
 * parsed from its config URL. On end or error, finishEffect hides the view, drops the effect,
 * starts the next queued one and notifies the presenter. The animPlaying flag and the
 * pendingEffects list are shared by these calls.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.hy.effect.util.HYEffectLayerLayoutParamsUtil
import com.zentezo.hy.live.component.roomGift.effectGift.mvp.contract.LiveGiftEffectContract
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.lzlogan.Logz
import effect2.EffectState
import ui.util.ScreenUtils

/**
 * 浮层控件
 */
class LiveFloatAnimLayout(
    context: Context,
    attrs: AttributeSet? = null
) : HYEffectView(context, attrs), LiveGiftEffectContract.IView {

    /**
     * Every call uses a safe call, so with no presenter set the start and close notices are
     * skipped.
     */
    private var presenter: LiveGiftEffectContract.IPresenter? = null

    /**
     * Effects stay listed while they play and are removed only in finishEffect, so index 0 is the
     * next effect to start.
     */
    val pendingEffects = mutableListOf<LiveWebAnimEffect>()
    /**
     * While true, playEffect returns at once, so effects loaded during playback only wait in
     * pendingEffects.
     */
    private var animPlaying = false

    /**
     * The setter drives visibility; the getter is exposed to Java as isShowing.
     */
    var showState: Boolean = false
        @JvmName("isShowing")
        get
        set(value) {
            field = value
            Logz.tag(LiveFloatAnimLayout::class.java.simpleName).i(
                "setShowState , showState:$value"
            )
            if (value) {
                setVisible()
            } else {
                // Hiding also stops the animation, including when finishEffect resets the state.
                setGone()
                stopAnim()
            }
        }

    fun setPresenter(presenter: LiveGiftEffectContract.IPresenter?) {
        this.presenter = presenter
    }

    /**
     * isAnimationEnd is ignored; the animation is stopped, but the queue and animPlaying are left
     * unchanged.
     */
    override fun closeView(isAnimationEnd: Boolean) {
        Logz.tag(LiveFloatAnimLayout::class.java.simpleName).i("closeView")
        stopAnim()
    }

    fun playEffect(effect: LiveWebAnimEffect) {
        if (animPlaying) return
        // If no layout params are attached yet, the size is left as it was. A width of 100 becomes
        // dpToPx(100f) pixels.
        layoutParams?.width = ScreenUtils.dpToPx(effect.width.toFloat())
        layoutParams?.height = ScreenUtils.dpToPx(effect.height.toFloat())
        presenter?.onStartWithPlayEffect()
        setAnimListener(object : WalrusAnimListener {
            override fun onAnimationStart() {
                super.onAnimationStart()
                // The view becomes visible only once the animation actually starts.
                showState = true
            }

            override fun onAnimationEnd() {
                finishEffect(effect)
            }

            // Errors take the same path as a normal end, so the queue still advances.
            override fun onError(s: String?) {
                super.onError(s)
                finishEffect(effect)
            }
        })
        val effectState = EffectState(effect.url)
        effectState.setPending(true)
        effectState.setRepeatCount(1)
        effectState.setEntity(
            HYEffectLayerLayoutParamsUtil.toWalrusDynamicEntity(
                HYEffectLayerLayoutParamsUtil.parseLayers(effect.configUrl)
            )
        )
        playAnim(effectState)
    }

    /**
     * Appending is declined for every effect.
     */
    override fun isAppendAnimEffect(effect: LiveWebAnimEffect): Boolean {
        return false
    }

    override fun loadAnim(liveWebAnimEffect: LiveWebAnimEffect?) {
        if (liveWebAnimEffect == null ||
            liveWebAnimEffect.url.isNullOrEmpty() ||
            liveWebAnimEffect.giftResourceType != 5
        ) {
            showState = false
            // The view is hidden first, then the presenter is told to close with a reason, and
            // nothing is queued.
            presenter?.closeFloatAnimView(false, "LiveFloatAnimLayout loadAnim liveWebAnimEffect == null || liveWebAnimEffect.url.isNullOrEmpty() || liveWebAnimEffect.giftResourceType != LiveGiftResourceType.FLOAT_SVGA")
            return
        }
        pendingEffects.add(liveWebAnimEffect)
        playEffect(liveWebAnimEffect)
        // Set after playEffect, so the guard inside playEffect only reflects earlier plays.
        animPlaying = true
    }

    /**
     * Double hits have no effect on this view.
     */
    override fun triggerDoubleHit() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only stops the animation; pendingEffects is not cleared here.
        stopAnim()
    }

    fun finishEffect(effect: LiveWebAnimEffect) {
        showState = false
        pendingEffects.remove(effect)
        // Cleared before the next playEffect call so its guard does not block the queued effect.
        animPlaying = false
        if (pendingEffects.isNotEmpty()) {
            playEffect(pendingEffects[0])
            animPlaying = true
        }
        // The presenter is notified even when another queued effect has just been started.
        presenter?.closeFloatAnimView(true, null)
    }
}

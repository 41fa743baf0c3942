/*
 * Shows the result of one decoration blind-box send as a full-screen overlay that plays a
 * background animation and an item animation, then fades in the result details. showResult fills
 * the views, picks which item effect view to use, hides the detail layouts and starts both
 * effects. When the background animation starts, the details are shown in a staggered way. When it
 * ends, the view waits or dismisses at once depending on the single-receiver and last-item flags.
 * Every dismissal path goes through dismissEffect, which hides the view, stops all effects and
 * then notifies the owner.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.hy.live.component.roomGift.sendGift.uiState.LiveRoomGiftSendGiftBlindBoxResultUiState
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftSendGiftDecorationBlindBoxResultEffectViewBinding
import effect2.DisplayConfig
import effect2.EffectState
import shape.ShapeUtils

/**
 * Must be driven through showResult for each result; the owner learns of closing through the
 * dismiss listener and of a repeat request through the send-again listener.
 */
class LiveRoomGiftSendGiftDecorationBlindBoxResultEffectView constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding: LiveRoomGiftSendGiftDecorationBlindBoxResultEffectViewBinding =
        LiveRoomGiftSendGiftDecorationBlindBoxResultEffectViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * True from the moment the background animation starts until the fade and slide of the bottom
     * content ends or is cancelled, so taps on send-again made during the entrance are ignored.
     */
    private var isAnimating = false
    /**
     * Set when the background effect starts and cleared only on its normal end; the background tap
     * uses it so the overlay cannot be closed while that effect runs.
     */
    private var isEffectPlaying = false // 特效播放状态标记
    private var dismissListener: (() -> Unit)? = null
    private var sendAgainListener: (() -> Unit)? = null
    /**
     * Points at either the tail-lamp view or the generic result view, chosen per result in
     * showResult; playItemEffect plays on whichever is current.
     */
    private var itemEffectView: HYEffectView? = null

    // 使用lazy初始化probabilityBackground
    private val probabilityBackgroundLazy: Lazy<Drawable> = lazy {
        // Builds a left-to-right pill-shaped gradient with a thin translucent white border; it is
        // created once, on first access from init.
        ShapeUtils.getShape(0)
            .setGradientColors(R.color.live_color_fc62ff, R.color.live_color_ffa6e1)
            .setStrokeWidthAndColorRes(1, R.color.white_40)
            .setOrientation(GradientDrawable.Orientation.LEFT_RIGHT.name)
            .setCornerRadius(100f)
            .build()
    }

    // 延迟初始化的getter
    private val mProbabilityBackgroundDrawable: Drawable
        get() = probabilityBackgroundLazy.value

    private var resultState: LiveRoomGiftSendGiftBlindBoxResultUiState? = null
    private var isLastItem = false

    init {
        binding.probability.background = mProbabilityBackgroundDrawable
        
        // Send-again notifies the owner first and then closes the overlay, so the owner's callback
        // runs while this result is still set.
        binding.sendAgain.limitClick {
            if (!isAnimating) {
                sendAgainListener?.invoke()
                dismissEffect()
            }
        }

        binding.backgroundEffect.setAnimListener(object : WalrusAnimListener {

            override fun onAnimationCancel() {
                super.onAnimationCancel()
                LiveRoomGiftSendGiftLogUtil.getSendDecorationLogProvider().logInfoWithArgs(
                    TAG,
                    "onAnimationCancel",
                    "blind box result effect anim cancel id = ${resultState?.decorationProductId}, name = ${resultState?.name}"
                )
                // A cancelled background animation follows the same timed-dismiss rules as a
                // normal end.
                handleEffectAnimEnd()
            }

            override fun onAnimationEnd() {
                LiveRoomGiftSendGiftLogUtil.getSendDecorationLogProvider().logInfoWithArgs(
                    TAG,
                    "onAnimationEnd",
                    "blind box result effect anim end id = ${resultState?.decorationProductId}, name = ${resultState?.name}"
                )
                handleEffectAnimEnd()
                // 动画结束时，重置播放状态
                isEffectPlaying = false
            }

            override fun onAnimationStart() {
                super.onAnimationStart()
                // The detail views are revealed only once the background animation has actually
                // begun, using the result's vipEffect flag to decide whether the large portrait
                // also fades in.
                resultState?.let { startShowWithDelay(it.vipEffect) }
            }

            override fun onError(message: String?) {
                super.onError(message)
                LiveRoomGiftSendGiftLogUtil.getSendDecorationLogProvider().logInfoWithArgs(
                    TAG,
                    "onError",
                    "blind box result effect anim error message = ${message}, id = ${resultState?.decorationProductId}, name = ${resultState?.name}"
                )
                // On a playback error the overlay closes at once instead of waiting for any
                // timeout.
                dismissEffect()
            }
        })

        binding.backgroundEffect.limitClick {
            resultState?.let {
                // Tapping the background only closes the overlay for the last item and after the
                // background effect has finished, so earlier items in a multi-send cannot be
                // skipped by tapping.
                if (!isEffectPlaying && isLastItem) {
                    dismissEffect()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching stops effects and pending work but does not call the dismiss listener.
        stopAllAnimations()
    }

    private fun playBlindBoxEffect() {
        // 在播放特效时，记录特效正在播放
        isEffectPlaying = true

        // The background animation is a bundled asset, and the shown text comes from the shared
        // effect memory cache.
        val effectState = EffectState("svga/live_room_send_gift_anim_decoration_blind_box_result.svga")
        val config = DisplayConfig()
        config.shown = true
        config.text = LiveMiddlewareEffectMemoryCacheManager.get().decorationBlindBoxResultBg
        effectState.setCallback(config)
        effectState.setEnabled(false)
        // Clears any leftover view animation before replaying, since the same view is reused for
        // each result.
        binding.backgroundEffect.clearAnimation()
        binding.backgroundEffect.playAnim(effectState)
    }

    private fun playItemEffect(data: LiveRoomGiftSendGiftBlindBoxResultUiState) {
        val effectState = EffectState(data.resourceUrl)
        // The item animation's repeat count is cleared before playing.
        effectState.clearRepeatCount()
        val config = DisplayConfig()
        config.shown = true
        config.text = LiveMiddlewareEffectMemoryCacheManager.get().decorationBlindBoxResultEffect
        effectState.setCallback(config)
        // Relies on itemEffectView having been chosen by showResult; if it is still null, nothing
        // plays.
        itemEffectView?.playAnim(effectState)
    }

    fun showResult(data: LiveRoomGiftSendGiftBlindBoxResultUiState, isLastItem: Boolean) {
        // The view becomes visible again here because every dismissal hides it through
        // stopAllAnimations.
        setVisible()
        this.isLastItem = isLastItem
        this.resultState = data
        // Send-again is offered only when there is a single receiver and this is the last result
        // shown.
        binding.sendAgain.quickVisible(data.singleReceiver && isLastItem)
        binding.probability.text = data.probability
        binding.decorationName.text = data.name
        binding.nickname.text = data.receiverUser?.name
        binding.validTime.text = data.validityTime
        binding.coinCount.text = data.blindBoxCoin.toString()
        GlideImageLoader.loadCircleCrop(
            context,
            data.receiverUser?.portrait?.thumb?.file.toString(),
            binding.userPortrait
        )
        GlideImageLoader.loadCircleCrop(
            context,
            data.receiverUser?.portrait?.thumb?.file.toString(),
            binding.userPortraitBig
        )

        // Decoration type 5 shows the left icon and plays on the tail-lamp view; any other type
        // uses the generic result view. The unused view is hidden.
        binding.leftIcon
                .quickVisible(data.decorationType == 5)
        if (data.decorationType == 5) {
            itemEffectView = binding.tailLampEffect
            binding.blindBoxResultEffect.setGone()
        } else {
            itemEffectView = binding.blindBoxResultEffect
            binding.tailLampEffect.setGone()
        }
        // These start hidden so the delayed fade-ins triggered by the background animation's start
        // can reveal them from zero alpha.
        binding.userPortraitBig.setGone()
        binding.blindBoxResultLayout.setGone()
        binding.bottomContent.setGone()
        playBlindBoxEffect()
        playItemEffect(data)
    }

    fun setOnDismissListener(listener: (() -> Unit)?) {
        this.dismissListener = listener
    }

    fun setOnSendAgainListener(listener: (() -> Unit)?) {
        this.sendAgainListener = listener
    }

    private fun handleEffectAnimEnd() {
        resultState?.let {
            // Example: a single receiver on the last item waits 6000 ms, a multi-send's last item
            // waits 1000 ms, and any earlier item closes at once so the next result can follow.
            if (it.singleReceiver && isLastItem) {
                LiveRoomGiftSendGiftLogUtil.getSendDecorationLogProvider().logDebugWithArgs(
                    TAG,
                    "handleEffectAnimEnd",
                    "single send, post delay dismiss"
                )
                // The same Runnable instance is posted each time, so stopAllAnimations can refer
                // to it again when removing pending work.
                TaskExecutor.postDelayedToMain(mTimeoutTask, 6000L)
            } else if (isLastItem) {
                LiveRoomGiftSendGiftLogUtil.getSendDecorationLogProvider().logDebugWithArgs(
                    TAG,
                    "handleEffectAnimEnd",
                    "multiple send, last item, post delay dismiss"
                )
                TaskExecutor.postDelayedToMain(mTimeoutTask, 1000L)
            } else {
                LiveRoomGiftSendGiftLogUtil.getSendDecorationLogProvider().logDebugWithArgs(
                    TAG,
                    "handleEffectAnimEnd",
                    "multiple send, not last item, stop effect and dismiss"
                )
                dismissEffect()
            }
        }
    }

    fun dismissEffect() {
        // Stopping comes before the listener so the owner sees the view already hidden and its
        // effects stopped.
        stopAllAnimations()
        dismissListener?.invoke()
    }

    private fun playTranslateAnimation() {
        binding.bottomContent.clearAnimation()
        binding.bottomContent.setVisible()
        val animatorSet = AnimatorSet()
        // The bottom block slides up from 25 dp below its resting place to zero offset while
        // fading from 0 to 1 alpha, both over 750 ms together.
        val startTopDistance = 25.getDp().toFloat()
        val alphaAnim = ObjectAnimator.ofFloat(binding.bottomContent, "alpha", 0f, 1f)
        alphaAnim.duration = 750L
        val translateYAnim = ObjectAnimator.ofFloat(
            binding.bottomContent,
            "translationY",
            startTopDistance,
            0f
        )
        translateYAnim.duration = 750L
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // This listener owns clearing isAnimating; startShowWithDelay sets it to true
                // earlier, at the 0 ms mark, so the flag spans the whole entrance.
                isAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {
                isAnimating = false
            }

            override fun onAnimationRepeat(animation: Animator) {
                // 不做任何处理，但方法必须实现
            }
        })
        animatorSet.playTogether(alphaAnim, translateYAnim)
        animatorSet.start()
    }

    private fun playPortraitAnimation(isShowUserPortrait: Boolean) {
        binding.blindBoxResultLayout.setVisible()
        // The result layout always fades in over 750 ms; the large portrait fades in alongside
        // only when the flag is true.
        val alphaAnim = ObjectAnimator.ofFloat(binding.blindBoxResultLayout, "alpha", 0f, 1f)
        alphaAnim.duration = 750L
        alphaAnim.start()
        if (isShowUserPortrait) {
            binding.userPortraitBig.clearAnimation()
            binding.userPortraitBig.setVisible()
            val alphaAnimUp = ObjectAnimator.ofFloat(binding.userPortraitBig, "alpha", 0f, 1f)
            alphaAnimUp.duration = 750L
            alphaAnimUp.start()
        }
    }


    private fun startShowWithDelay(isShowUserPortrait: Boolean) {

        isAnimating = true
        // The slide of the bottom block starts at 100 ms and the portrait layer at 200 ms, so the
        // lower content leads and the layers appear staggered.
        postDelayed(({playPortraitAnimation(isShowUserPortrait)}), 200L)
        postDelayed({ playTranslateAnimation() }, 100L)
    }

    private fun stopAllAnimations() {
        // Hiding comes first so nothing stays on screen while the effect views are being stopped.
        setGone()

        binding.backgroundEffect.stopAnim()
        binding.blindBoxResultEffect.stopAnim()
        binding.tailLampEffect.stopAnim()

        binding.bottomContent.clearAnimation()
        binding.blindBoxResultEffect.clearAnimation()
        binding.tailLampEffect.clearAnimation()

        binding.userPortraitBig.clearAnimation()
        // Removes the pending timed dismissal so it cannot fire after this overlay has already
        // closed or been detached.
        TaskExecutor.cancelIdle(mTimeoutTask)
    }

    /**
     * Declared after init, but it is only read from callbacks that fire later, so it is always set
     * by the time any of them run.
     */
    private val mTimeoutTask = Runnable {
        LiveRoomGiftSendGiftLogUtil.getSendDecorationLogProvider().logDebugWithArgs(
            TAG,
            "mTimeoutTask",
            "timeout, stop effect and dismiss"
        )
        dismissEffect()
    }

    companion object {
        private const val TAG = "LiveRoomGiftSendGiftDecorationBlindBoxResultEffectView"
    }
}

/*
 * Shows the heartbeat-match success screen: a one-shot SVGA effect plays first, and when it ends
 * or fails, setupEasyAnim fades and slides the avatars, labels and buttons into place. renderView
 * is the entry point. It starts the effect, loads both avatars and wires the clicks to callbacks
 * that the setters store. The callbacks are read only at click time, so the setters may run before
 * or after renderView. Detaching from the window cancels the easy animations and stops a running
 * effect.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.heiye.accompany.databinding.AccompanyViewHeartbeatMatchSuccessBinding
import com.zentezo.heiye.accompany.heartbeatMatch.main.useCase.AccompanyHeartbeatMatchMainEasyAnimUseCase
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.walrus.bridge.listener.WalrusAnimListener

import effect2.DisplayConfig
import effect2.EffectState

class AccompanyHeartbeatMatchMainSuccessEffectView constructor(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {
    /**
     * Inflated and attached to this layout in init, so it is ready before any public method runs.
     */
    private lateinit var binding: AccompanyViewHeartbeatMatchSuccessBinding

    private val mEasyAnimUseCase by lazy {
        AccompanyHeartbeatMatchMainEasyAnimUseCase()
    }

    init {
        binding = AccompanyViewHeartbeatMatchSuccessBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var onEnterRoomPlayClick: (() -> Unit)? = null

    private var onSayHelloClick: (() -> Unit)? = null

    fun playSuccessEffect() {
        // Skips replay while the effect is already running, so repeated renderView calls do not
        // restart it.
        if (binding.matchSuccessEffectView.isRunning().not()) {
            val state = EffectState("svga/accompany_heartbeat_match_main_effect_match_success.svga")
            state.callback = DisplayConfig()
            state.enabled = false
            binding.matchSuccessEffectView.setAnimListener(object : WalrusAnimListener {
                override fun onAnimationStart() {
                    super.onAnimationStart()
                }

                // The follow-up animations start only after the effect finishes, so the widgets
                // appear once the effect is done.
                override fun onAnimationEnd() {
                    setupEasyAnim()
                }

                override fun onAnimationCancel() {
                    super.onAnimationCancel()
                }

                override fun onError(errorMsg: String?) {
                    super.onError(errorMsg)
                    // An effect load or play error still runs the follow-up animations, so the
                    // widgets still get their animations when the effect fails.
                    setupEasyAnim()
                }
            })
            binding.matchSuccessEffectView.playAnim(state)
        }

    }

    private fun setupEasyAnim() {
        mEasyAnimUseCase.apply {
            // The flag is true for the success view and avatars but false for heartbeatSignalSent,
            // which is handled in the opposite way.
            playAlphaAnimation(binding.matchSuccessView, true)
            playAlphaAnimation(binding.heartbeatSignalSent, false)

            playAlphaAnimation(binding.avatarViewLeft, true)
            playAlphaAnimation(binding.avatarRight, true)
            playTranslationAnimation(binding.buttonEnterRoomPlay, 4)
            playTranslationAnimation(binding.buttonSayHello, 4)
        }
    }

    fun renderView(roomState: Int, selfAvatarUrl: String, targetAvatarUrl: String) {

        playSuccessEffect()

        // The left avatar shows the target with roomState, and the right one shows the user's own
        // image.
        binding.avatarViewLeft.bindAvatar(roomState, targetAvatarUrl)
        CommSvgaResEasyUtil.loadImage(context, binding.avatarRight, selfAvatarUrl)

        binding.buttonEnterRoomPlay.click {
            onEnterRoomPlayClick?.invoke()
        }
        // Tapping the target avatar triggers the same callback as the enter-room button.
        binding.avatarViewLeft.click {
            onEnterRoomPlayClick?.invoke()
        }
        binding.buttonSayHello.click {
            onSayHelloClick?.invoke()
        }
    }

    fun stopEffect() {
        if (binding.matchSuccessEffectView.isRunning()) {
            binding.matchSuccessEffectView.stopAnim()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mEasyAnimUseCase.cancelAll()
        stopEffect()
    }


    fun setOnClickListener4EnterRoomPlay(block: () -> Unit) {
        onEnterRoomPlayClick = block
    }

    fun setOnClickListener4SayHello(block: () -> Unit) {
        onSayHelloClick = block
    }

    companion object

}

/*
 * Plays a one-shot blind box opening animation from a fixed PAG asset and hides itself when
 * playback stops. A caller sets an optional dismiss listener, then calls show with a result state;
 * show makes the view visible, remembers the state and starts the effect. The animation listener
 * registered at construction routes end, cancel and error into dismiss, which hides the view and
 * then invokes the listener. The stored state is used only in log messages.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.roomGift.sendGift.uiState.LiveRoomGiftSendGiftBlindBoxResultUiState
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectViewBinding

import effect2.EffectState

class LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "LiveRoomGiftSendGiftDecorationBlindBoxEffectView"
    }

    /**
     * Inflated with attach-to-parent true, so the layout's views become children of this
     * FrameLayout as soon as it is constructed.
     */
    private val binding =
        LiveRoomGiftSendGiftDecorationBlindBoxOpenEffectViewBinding.inflate(
            LayoutInflater.from(
                context
            ),
            this,
            true
        )

    /**
     * While null, dismiss does nothing beyond hiding the view.
     */
    private var dismissListener: (() -> Unit)? =
        null

    /**
     * Read only by the log lines; it stays null until show is first called, so earlier logs print
     * null for id and name.
     */
    private var resultState: LiveRoomGiftSendGiftBlindBoxResultUiState? = null

    init {
        binding.effectView.setAnimListener(object : WalrusAnimListener {
            override fun onAnimationCancel() {
                MethodTracer.i(2606)
                super.onAnimationCancel()
                LiveRoomGiftSendGiftLogUtil.getSendDecorationLogProvider().logInfoWithArgs(
                    TAG,
                    "onAnimationCancel",
                    "blind box result effect anim cancel id = ${resultState?.decorationProductId}, name = ${resultState?.name}"
                )
                dismiss()
                MethodTracer.o(2606)
            }

            override fun onAnimationEnd() {
                MethodTracer.i(2605)
                LiveRoomGiftSendGiftLogUtil.getSendDecorationLogProvider().logInfoWithArgs(
                    TAG,
                    "onAnimationEnd",
                    "blind box result effect anim end id = ${resultState?.decorationProductId}, name = ${resultState?.name}"
                )
                dismiss()
                MethodTracer.o(2605)
            }

            // Start only defers to the listener's default; nothing is logged or changed here.
            override fun onAnimationStart() {
                MethodTracer.i(2608)
                super.onAnimationStart()
                MethodTracer.o(2608)
            }

            override fun onError(message: String?) {
                MethodTracer.i(2607)
                super.onError(message)
                LiveRoomGiftSendGiftLogUtil.getSendDecorationLogProvider().logInfoWithArgs(
                    TAG,
                    "onError",
                    "blind box result effect anim error message = $message, id = ${resultState?.decorationProductId}, name = ${resultState?.name}"
                )
                dismiss()
                MethodTracer.o(2607)
            }

        })
    }

    private fun dismiss() {
        MethodTracer.i(2613)
        setGone()
        dismissListener?.invoke()
        MethodTracer.o(2613)
    }

    fun show(state: LiveRoomGiftSendGiftBlindBoxResultUiState) {
        MethodTracer.i(2610)
        setVisible()
        // Stored before playAnim so any callback fired during playback logs this result's id and
        // name.
        resultState = state
        // The state is not passed to the effect, so every result plays the same asset.
        binding.effectView.playAnim(EffectState("pag/live_room_send_gift_anim_blind_box_open.pag"))
        MethodTracer.o(2610)
    }

    fun stopEffect() {
        MethodTracer.i(2611)
        binding.effectView.stopAnim()
        MethodTracer.o(2611)
    }

    /**
     * Stops the animation when the view leaves the window, so playback is halted for a detached
     * view.
     */
    override fun onDetachedFromWindow() {
        MethodTracer.i(2609)
        super.onDetachedFromWindow()
        stopEffect()
        MethodTracer.o(2609)
    }

    /**
     * Passing null removes a previously set listener.
     */
    fun setOnDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }
}

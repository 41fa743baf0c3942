/*
 * Queues blind box results and plays them one at a time. playEffects only starts playing when
 * nothing is on screen. The open effect's dismiss shows the result card, told whether the queue is
 * now empty. The card's dismiss hides it and plays the next result, until an empty poll hides the
 * whole view and leaves it idle. Send again hands the shown result to the decoration use case,
 * which is disposed when the view detaches.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.roomGift.sendGift.uiState.LiveRoomGiftSendGiftBlindBoxResultUiState
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftSendGiftDecorationBlindBoxEffectViewBinding

/**
 * Plays decoration blind box results one after another: the open effect first, then the result
 * card. "Send again" on the last card sends the same blind box to the same receiver.
 */
class LiveRoomGiftSendGiftDecorationBlindBoxEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "LiveRoomGiftSendGiftDecorationBlindBoxEffectView"
    }

    private val binding =
        LiveRoomGiftSendGiftDecorationBlindBoxEffectViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Its poll returns null once it is empty, which playNext treats as the end.
     */
    private val dataQueue = BlindBoxEffectDataQueueFactory()

    private val decorationGiftUseCase by lazy(BlindBoxEffectGiftUseCaseFactory)

    val mLiveRoomGiftEffectFacadeViewModel by lazy(BlindBoxEffectResultUseCaseFactory)

    /**
     * The result on screen, or null while nothing plays.
     */
    private var currentState: LiveRoomGiftSendGiftBlindBoxResultUiState? = null

    init {
        binding.blindBoxOpenEffectView.setOnDismissListener {
            // Emptiness is checked when the card shows, so results queued during the open effect
            // keep this card from being the last.
            currentState?.let { binding.blindBoxResultEffectView.showResult(it, dataQueue.isEmpty()) }
        }
        binding.blindBoxResultEffectView.setOnDismissListener {
            binding.blindBoxResultEffectView.setGone()
            playNext()
        }
        binding.blindBoxResultEffectView.setOnSendAgainListener {
            currentState?.let { sendAgain(it) }
        }
    }

    fun playEffects(results: List<LiveRoomGiftSendGiftBlindBoxResultUiState>) {
        dataQueue.addAll(results)
        // A non-null currentState means something is playing, so new results just wait in the
        // queue.
        if (currentState == null) {
            playNext()
        }
    }

    private fun playNext() {
        val state = dataQueue.poll()
        currentState = state
        if (state == null) {
            setGone()
            return
        }
        setVisible()
        binding.blindBoxOpenEffectView.show(state)
    }

    private fun sendAgain(state: LiveRoomGiftSendGiftBlindBoxResultUiState) {
        // A result without a receiver returns silently and nothing is logged or sent.
        val receiverId = state.receiverUser?.userId ?: return
        LiveRoomGiftSendGiftLogUtil.getSendDecorationLogProvider().logInfoWithArgs(
            TAG,
            "sendAgain",
            "send blind box again productId = ${state.productId}, receiverId = $receiverId"
        )
        // The same product and type go to the single receiver, and both callbacks keep this view
        // and the result state.
        decorationGiftUseCase.sendDecorationGift(
            state.liveId,
            state.productId,
            state.type,
            listOf(receiverId),
            BlindBoxEffectDecorationResultCallback(this, state),
            BlindBoxEffectCountCallback(this, state)
        )
    }

    /**
     * The send-again request has come back: the result card waiting for it is closed.
     */
    fun onSendDecorationFinished() {
        binding.blindBoxResultEffectView.dismissEffect()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        decorationGiftUseCase.dispose()
    }
}

/*
 * Callback that forwards a decoration result: it first tells the held effect view that the
 * decoration send finished, then posts the response as gift effects for the blind box state's live
 * id through the view's facade view model.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.ui.widget

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomGift.sendGift.uiState.LiveRoomGiftSendGiftBlindBoxResultUiState
import com.zentezo.hy.live.component.roomGift.sendGift.uiState.LiveRoomGiftSendGiftDecorationResultUiState

class BlindBoxEffectDecorationResultCallback(
    private val view: LiveRoomGiftSendGiftDecorationBlindBoxEffectView,
    private val blindBoxState: LiveRoomGiftSendGiftBlindBoxResultUiState
) : (LiveRoomGiftSendGiftDecorationResultUiState) -> Unit {
    override fun invoke(response: LiveRoomGiftSendGiftDecorationResultUiState) {
        MethodTracer.i(2571)
        with(view) {
            onSendDecorationFinished()
            // Only liveId is read from blindBoxState here; the response object itself is what gets
            // posted.
            mLiveRoomGiftEffectFacadeViewModel.postGiftEffects(blindBoxState.liveId, response)
        }
        MethodTracer.o(2571)
    }
}

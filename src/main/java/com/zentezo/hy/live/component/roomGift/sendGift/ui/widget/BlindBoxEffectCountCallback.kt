/*
 * Callback that turns a count into a send result: it first tells the held effect view that the
 * decoration send finished, then passes the count with the blind box state's live id, product id
 * and type to handleSendResult.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.ui.widget

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomGift.sendGift.uiState.LiveRoomGiftSendGiftBlindBoxResultUiState

class BlindBoxEffectCountCallback(
    private val view: LiveRoomGiftSendGiftDecorationBlindBoxEffectView,
    private val blindBoxState: LiveRoomGiftSendGiftBlindBoxResultUiState
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        MethodTracer.i(2573)
        with(view){
            onSendDecorationFinished()
            mLiveRoomGiftEffectFacadeViewModel.handleSendResult(blindBoxState.liveId, count, blindBoxState.productId, blindBoxState.type)
        }
        MethodTracer.o(2573)
    }
}

/*
 * Singleton usable as a no-argument function; every call builds and returns a new, empty
 * LinkedList of blind box result states, so callers never share a queue made here.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.ui.widget

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomGift.sendGift.uiState.LiveRoomGiftSendGiftBlindBoxResultUiState

import java.util.LinkedList

object BlindBoxEffectDataQueueFactory : () -> LinkedList<LiveRoomGiftSendGiftBlindBoxResultUiState> {
    override fun invoke(): LinkedList<LiveRoomGiftSendGiftBlindBoxResultUiState> {
        MethodTracer.i(2577)
        val queue = LinkedList<LiveRoomGiftSendGiftBlindBoxResultUiState>()
        MethodTracer.o(2577)
        return queue
    }
}

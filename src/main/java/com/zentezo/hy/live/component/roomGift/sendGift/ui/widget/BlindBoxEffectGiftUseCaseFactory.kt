/*
 * Singleton usable as a no-argument function; each call builds and returns a new
 * LiveRoomGiftSendGiftDecorationGiftUseCase, so nothing is cached and callers never share an
 * instance from it.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.ui.widget

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomGift.sendGift.useCase.LiveRoomGiftSendGiftDecorationGiftUseCase

object BlindBoxEffectGiftUseCaseFactory :
    () -> LiveRoomGiftSendGiftDecorationGiftUseCase {
    override fun invoke(): LiveRoomGiftSendGiftDecorationGiftUseCase {
        MethodTracer.i(2581)
        val useCase = LiveRoomGiftSendGiftDecorationGiftUseCase()
        MethodTracer.o(2581)
        return useCase
    }
}

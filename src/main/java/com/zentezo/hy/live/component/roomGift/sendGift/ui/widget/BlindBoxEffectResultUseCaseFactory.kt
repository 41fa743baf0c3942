/*
 * Singleton usable as a no-argument function; each call constructs and returns a fresh
 * LiveRoomGiftSendGiftDecorationResultUseCase, so no instance is cached here and separate calls
 * give separate objects.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.ui.widget

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomGift.sendGift.useCase.LiveRoomGiftSendGiftDecorationResultUseCase

object BlindBoxEffectResultUseCaseFactory :
    () -> LiveRoomGiftSendGiftDecorationResultUseCase {
    override fun invoke(): LiveRoomGiftSendGiftDecorationResultUseCase {
        MethodTracer.i(2579)
        val useCase = LiveRoomGiftSendGiftDecorationResultUseCase()
        MethodTracer.o(2579)
        return useCase
    }
}

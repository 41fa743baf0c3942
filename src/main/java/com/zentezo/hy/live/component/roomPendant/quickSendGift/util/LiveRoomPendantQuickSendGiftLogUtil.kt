/*
 * Hands out one quick-send-gift log provider, created lazily inside this object; the first
 * getLogProvider call builds it and later calls return it.
 */
package com.zentezo.hy.live.component.roomPendant.quickSendGift.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomPendantQuickSendGiftLogUtil {

    private val logProvider = lazy {
        MethodTracer.i(7724)
        MethodTracer.i(7723)
        val provider = QuickSendGiftLogProvider()
        MethodTracer.o(7723)
        MethodTracer.o(7724)
        provider
    }

    fun getLogProvider(): BasicAbstractLogProvider {
        MethodTracer.i(7725)
        // The first read of value runs the lazy block above; Kotlin's default lazy is
        // synchronized.
        val value = logProvider.value
        MethodTracer.o(7725)
        return value
    }
}

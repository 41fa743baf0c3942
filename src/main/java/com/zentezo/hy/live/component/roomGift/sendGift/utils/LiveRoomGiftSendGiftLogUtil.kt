/*
 * Holds one instance of each of the two tag-specific log providers and hands them out through
 * getters. Each instance is built on first access through Kotlin's lazy and reused afterwards. The
 * MethodTracer i and o calls come in pairs with matching ids around each block.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.utils

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomGiftSendGiftLogUtil {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still yield a single
     * provider instance.
     */
    private val sendDecorationGift: Lazy<BasicAbstractLogProvider> = lazy {
        MethodTracer.i(2667)
        MethodTracer.i(2666)
        val decorationGiftLogProvider = DecorationGiftLogProvider()
        MethodTracer.o(2666)
        MethodTracer.o(2667)
        return@lazy decorationGiftLogProvider
    }


    private val sendGift: Lazy<BasicAbstractLogProvider> = lazy {
        MethodTracer.i(2669)
        MethodTracer.i(2668)
        val providerTemp = GiftLogProvider()
        MethodTracer.o(2668)
        MethodTracer.o(2669)
        return@lazy providerTemp
    }


    fun getSendDecorationLogProvider(): BasicAbstractLogProvider {
        MethodTracer.i(2670)
        val provider = sendDecorationGift.value
        MethodTracer.o(2670)
        return provider
    }


    fun getSendGiftLogProvider(): BasicAbstractLogProvider {
        MethodTracer.i(2671)
        val provider = sendGift.value
        MethodTracer.o(2671)
        return provider
    }
}

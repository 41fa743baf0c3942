/*
 * Holds one lazily created instance of each gift log provider, so repeated getter calls return the
 * same object. Each getter is bracketed by MethodTracer.i and MethodTracer.o calls that carry the
 * same number.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomGiftEffectGiftLogUtil {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first access still builds just one
     * provider.
     */
    private val effectTraceProvider: Lazy<BasicAbstractLogProvider> =
        lazy { EffectTraceLogProvider() }
    private val giftBoxProvider: Lazy<BasicAbstractLogProvider> =
        lazy { GiftBoxLogProvider() }

    fun getEffectTraceProvider(): BasicAbstractLogProvider {
        MethodTracer.i(1156)
        var instance = effectTraceProvider.value
        MethodTracer.o(1156)
        return instance
    }

    fun getGiftBoxProvider(): BasicAbstractLogProvider {
        MethodTracer.i(1157)
        var instance = giftBoxProvider.value
        MethodTracer.o(1157)
        return instance
    }
}

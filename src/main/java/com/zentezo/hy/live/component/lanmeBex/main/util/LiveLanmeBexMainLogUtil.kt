/*
 * Holds one log provider per feature area, and each provider only supplies its own fixed log tag
 * to the shared BasicAbstractLogProvider base. Each getter returns the same instance on every
 * call, wrapped in tracer enter and exit calls.
 */
package com.zentezo.hy.live.component.lanmeBex.main.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveLanmeBexMainLogUtil {

    /**
     * Kotlin's default lazy is synchronized, so each provider is built once, on first request,
     * even if threads race.
     */
    private val takeAShotProvider by lazy {
        TakeAShotLogProvider()
    }

    private val charmProvider by lazy {
        CharmLogProvider()
    }

    private val playMethodEmotionProvider by lazy {
        PlayMethodEmotionLogProvider()
    }

    fun getTakeAShotLogProvider(): BasicAbstractLogProvider {
        MethodTracer.i(8928)
        val value = takeAShotProvider
        MethodTracer.o(8928)
        return value
    }

    fun getCharmLogProvider(): BasicAbstractLogProvider {
        MethodTracer.i(8929)
        val value = charmProvider
        MethodTracer.o(8929)
        return value
    }

    fun getPlayMethodEmotionLogProvider(): BasicAbstractLogProvider {
        MethodTracer.i(8930)
        val value = playMethodEmotionProvider
        MethodTracer.o(8930)
        return value
    }

    /**
     * Only the tag differs between the three nested providers; all other logging behaviour comes
     * from the base class.
     */
    class TakeAShotLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【拍一拍】"
        }
    }

    class CharmLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【魅力值】"
        }
    }

    class PlayMethodEmotionLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【玩法表情】"
        }
    }
}

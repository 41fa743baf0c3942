/*
 * Hands out one shared countdown-tool log provider, built lazily on first use and returned by
 * getLogProvider as the base provider type. MethodTracer enter and exit calls wrap each body with
 * a matching id.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.utils

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveLanmeBexCountDownToolLogUtil {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
     * provider.
     */
    private val countDownTool by lazy {
        MethodTracer.i(8331)
        val provider = CountDownToolLogProvider()
        MethodTracer.o(8331)
        provider
    }

    fun getLogProvider(): BasicAbstractLogProvider {
        MethodTracer.i(8333)
        val value = countDownTool
        MethodTracer.o(8333)
        return value
    }
}

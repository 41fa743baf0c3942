/*
 * Holds one lazily created SquareTrendFeedLogProvider and hands it out as its base type, so every
 * caller shares the same instance and tag.
 */
package com.zentezo.heiye.square.trend.feed.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object SquareTrendFeedLogUtil {

    private val logProviderHolder by lazy {
        SquareTrendFeedLogProvider()
    }

    fun getLogProvider(): BasicAbstractLogProvider {
        MethodTracer.i(37145)
        val logProvider = logProviderHolder
        MethodTracer.o(37145)
        return logProvider
    }

}

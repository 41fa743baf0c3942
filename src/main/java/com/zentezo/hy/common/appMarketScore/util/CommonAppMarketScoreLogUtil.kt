/*
 * Lazily creates one MarketScoreLogProvider on first access, and getMarketScoreLogProvider returns
 * that same instance on every call.
 */
package com.zentezo.hy.common.appMarketScore.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 通用-市场评分功能日志工具
 */
object CommonAppMarketScoreLogUtil {

    /**
     * 市场评分功能日志打印工具
     */
    private val marketScore: BasicAbstractLogProvider by lazy {
        MethodTracer.i(41382)
        val provider = MarketScoreLogProvider()
        MethodTracer.o(41382)
        provider
    }

    fun getMarketScoreLogProvider(): BasicAbstractLogProvider = marketScore
}

/*
 * Abbreviates counts for display, shared through a lazily created instance from get().
 */
package com.zentezo.heiye.square.trend.feed.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class SquareTrendFeedNumberFormatUtil {

    /**
     * 数量缩写。
     * 10000及以上：保留一位小数（直接截断），*.*w
     * 1000及以上：保留一位小数（直接截断），*.*k
     * 1000以下：显示实际数量
     * */
    fun formatCount(count: Int): String {
        MethodTracer.i(37150)
        // Multiplying by 10 before integer division truncates to one decimal, then dividing by 10f
        // restores it: 12345 gives 123450 / 10000 = 12, so "1.2w"; 10000 gives "1.0w", since the
        // float keeps its ".0".
        val result = if (count >= 10000) {
            "${count * 10 / 10000 / 10f}w"
        } else if (count >= 1000) {
            "${count * 10 / 1000 / 10f}k"
        } else count.toString()
        MethodTracer.o(37150)
        return result
    }

    companion object {

        private val instanceHolder by lazy {
            SquareTrendFeedNumberFormatUtil()
        }

        private fun getInstance(): SquareTrendFeedNumberFormatUtil {
            MethodTracer.i(37148)
            val instance1 = instanceHolder
            MethodTracer.o(37148)
            return instance1
        }

        fun get(): SquareTrendFeedNumberFormatUtil {
            MethodTracer.i(37149)
            val instance1 = getInstance()
            MethodTracer.o(37149)
            return instance1
        }

    }

}

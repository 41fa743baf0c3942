/*
 * Keeps one lazily created log provider that tags this feature's log output with a fixed label,
 * returned unchanged by every getLogProvider call.
 */
package com.zentezo.heiye.square.trend.topic.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object SquareTrendTopicLogUtil {

    private val main = lazy {
        TopicLogProvider()
    }

    fun getLogProvider(): BasicAbstractLogProvider {
        return main.value
    }

    class TopicLogProvider: BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【热门话题】"
        }
    }

}

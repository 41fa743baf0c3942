/*
 * Reports a page-view event for a topic's feed page through SpiderLanvoTixManager, building the
 * event payload with SpiderLanvoTixOption.Builder. A single lazily created instance is shared
 * through get().
 */
package com.zentezo.heiye.square.trend.topic.lanvoTix

import com.zentezo.heiye.square.trend.topic.lanvoTix.contract.SquareTrendTopicLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class SquareTrendTopicLanvoTixService : SquareTrendTopicLanvoTixContract {

    companion object {
        /**
         * Created on first access to get(), and every later call returns that same object.
         */
        private val instanceLazy by lazy { SquareTrendTopicLanvoTixService() }

        private fun getInstance() = instanceLazy

        @JvmStatic
        fun get() = getInstance()
    }

    override fun reportTopicFeedPageAppViewScreen(topicID: Long) {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "AVS2025111303"
                title = "话题详情页"
                pageType = "square"
                // The numeric topic id is sent as text.
                pageBusinessId = topicID.toString()
            }.jsonObject
        )
    }
}

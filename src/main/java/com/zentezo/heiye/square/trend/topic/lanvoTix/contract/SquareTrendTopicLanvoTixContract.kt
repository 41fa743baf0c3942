package com.zentezo.heiye.square.trend.topic.lanvoTix.contract

/**
 * 动态话题-埋点服务
 */
interface SquareTrendTopicLanvoTixContract {

    /**
     * 动态话题feed页面曝光上报
     */
    fun reportTopicFeedPageAppViewScreen(topicID: Long)
}

package com.zentezo.heiye.square.trend.publish.lanvoTix.contract

/**
 * Page-view reporting for the publish page; implemented by SquareTrendPublishLanvoTixService.
 */
interface SquareTrendPublishLanvoTixContract {

    /**
     * 上报页面的appViewScreen
     */
    fun reportPublishPageAppViewScreen()
}

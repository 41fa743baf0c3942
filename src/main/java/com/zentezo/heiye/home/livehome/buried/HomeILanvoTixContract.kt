package com.zentezo.heiye.home.livehome.buried

/**
 * Analytics hooks of this page: each method reports one click, exposure or view event.
 */
interface HomeILanvoTixContract {

    fun homePageRankTopClick(type: Int, tagName: String)

    fun homePageRankTopElementExposure(type: Int, tagName: String)

    fun messagePageOpenLiveAppClick()
}

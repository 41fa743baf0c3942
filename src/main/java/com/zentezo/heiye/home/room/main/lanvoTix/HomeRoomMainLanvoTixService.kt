/*
 * Sends home-room tab clicks as app-click tracking events. Each handler fills a
 * SpiderLanvoTixOption builder with a fixed element name, title and page type plus the caller's
 * business fields, and passes its JSON object to SpiderLanvoTixManager. Callers use the single
 * instance returned by get().
 */
package com.zentezo.heiye.home.room.main.lanvoTix

import com.zentezo.heiye.home.room.main.lanvoTix.contract.HomeRoomMainLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class HomeRoomMainLanvoTixService : HomeRoomMainLanvoTixContract {

    override fun onMainFirstTabItemAppClickEvent(pageBusinessId: String?) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                elementName = "顶部tab"
                title = "首页-房间"
                pageType = "home"
                // The this. qualifier targets the builder property, since the parameter of the
                // same name shadows it.
                this.pageBusinessId = pageBusinessId
            }.jsonObject
        )
    }

    override fun onMainSecondTabItemAppClickEvent(
        pageBusinessType: String?,
        pageBusinessId: String?
    ) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                elementName = "二级tab"
                title = "首页-房间"
                pageType = "home"
                // A null business type or id is passed through as null, as in the first-tab event.
                this.pageBusinessType = pageBusinessType
                this.pageBusinessId = pageBusinessId
            }.jsonObject
        )
    }

    companion object {
        /**
         * Built on the first get() call; Kotlin's default lazy mode is synchronized, so concurrent
         * first calls share one instance.
         */
        private val instance: HomeRoomMainLanvoTixContract by lazy {
            HomeRoomMainLanvoTixService()
        }

        fun get(): HomeRoomMainLanvoTixContract = instance
    }
}

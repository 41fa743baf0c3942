/*
 * Sends the page-view tracking event for the home follow page: get hands out one lazily created
 * service, and onFollowPageAppViewScreen builds an option with a fixed exclusive ID and title,
 * then passes its JSON object to SpiderLanvoTixManager.trackAppViewScreen.
 */
package com.zentezo.heiye.home.follow.lanvoTix

import com.zentezo.heiye.home.follow.lanvoTix.contract.HomeRoomFollowLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * @name HomeRoomFollowLanvoTixService
 * @description 首页关注页埋点服务实现
 */
class HomeRoomFollowLanvoTixService : HomeRoomFollowLanvoTixContract {

    companion object {
        private val instance: HomeRoomFollowLanvoTixContract by lazy {
            HomeRoomFollowLanvoTixService()
        }

        /**
         * @method get
         * @description 获取单例实例
         * @return HomeRoomFollowLanvoTixContract 关注页埋点服务契约接口
         */
        fun get(): HomeRoomFollowLanvoTixContract {
            return instance
        }
    }

    /**
     * @method onFollowPageAppViewScreen
     * @description 追踪关注页面曝光事件
     * @return Unit
     */
    override fun onFollowPageAppViewScreen() {
        val builder = SpiderLanvoTixOption.Builder()
        // ID and title are constants, so every call reports the same event whoever calls it.
        builder.setExclusiveId("AVS2025031201")
        builder.setTitle("首页我的关注")
        SpiderLanvoTixManager.get().trackAppViewScreen(builder.jsonObject)
    }
}

/*
 * Reports analytics events for the online-user list through the shared SpiderLanvoTixManager. Each
 * method builds a SpiderLanvoTixOption with the live id as the page business id. The three methods
 * record a screen view of the list, an exposure of the noble entry and a click on it. Callers
 * reach one lazily created instance through get().
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.lanvoTix

import com.zentezo.hy.live.component.roomInfo.onlineUser.lanvoTix.contract.LiveRoomInfoOnlineUserLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class LiveRoomInfoOnlineUserLanvoTixService : LiveRoomInfoOnlineUserLanvoTixContract {

    companion object {

        /**
         * The lazy delegate creates the instance on the first get() in its default synchronized
         * mode, so concurrent first calls still receive the same object.
         */
        private val instance: LiveRoomInfoOnlineUserLanvoTixContract by lazy { LiveRoomInfoOnlineUserLanvoTixService() }

        @JvmStatic
        fun get(): LiveRoomInfoOnlineUserLanvoTixContract {
            return instance
        }
    }

    override fun reportOnlineUserAppViewScreen(liveId: Long) {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder().apply {
                setTitle("在线列表")
                // The Long id is sent as its decimal string.
                setPageBusinessId(liveId.toString())
            }.jsonObject
        );
    }

    override fun reportOnlineNobleInfoAppExposure(liveId: Long) {
        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("EE2023091403")
                setElementName("贵族入口")
                setTitle("贵族席位")
                setPageBusinessId(liveId.toString())
            }.jsonObject
        );
    }

    override fun reportOnlineNobleInfoAppClick(liveId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                // Element name and title match the exposure event; only the exclusive id and the
                // tracking method differ.
                setExclusiveId("AC2023091403")
                setElementName("贵族入口")
                setTitle("贵族席位")
                setPageBusinessId(liveId.toString())
            }.jsonObject
        );
    }

}

/*
 * Sends heartbeat-sound card analytics for the home room page through one shared instance that
 * get() returns. Card exposure and content clicks go to AnalyticsReporter with fixed page labels.
 * Play-state clicks go through SpiderLanvoTixManager, using an option built from the tag and play
 * state plus a toUserId field.
 */
package com.zentezo.heiye.home.room.feed.heartbeatSound.lanvoTix

import com.zentezo.heiye.home.room.feed.heartbeatSound.lanvoTix.contract.HomeRoomFeedHeartbeatSoundLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import app.analytics2.AnalyticsReporter

class HomeRoomFeedHeartbeatSoundLanvoTixService : HomeRoomFeedHeartbeatSoundLanvoTixContract {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the first get() from any thread creates the
         * single instance.
         */
        private val instance: HomeRoomFeedHeartbeatSoundLanvoTixContract by lazy {
            HomeRoomFeedHeartbeatSoundLanvoTixService()
        }

        @JvmStatic
        fun get(): HomeRoomFeedHeartbeatSoundLanvoTixContract {
            return instance
        }
    }


    /**
     * 猜你喜欢声音条卡片浏览
     * @param liveId 直播间id
     * @param tabName 标签名称
     * @param liveRoomName 直播间名称
     * @param position 位置序号
     * @param contentType 内容类型
     */
    override fun reportHeartbeatVoiceContentExposure(
        liveId: String,
        tabName: String,
        liveRoomName: String,
        position: Int,
        contentType: String
    ) {
        // The arguments are positional: empty strings fill the slots this event leaves unused, and
        // position becomes a string, so 3 is sent as "3".
        AnalyticsReporter.trackContentExposure(
            "首页-房间",
            "home",
            "entertainment",
            "",
            liveId,
            "",
            liveRoomName,
            "$position",
            tabName,
            contentType,
            ""
        )
    }

    /**
     * 猜你喜欢声音条卡片内容点击
     * @param liveId 直播间id
     * @param tabName 标签名称
     * @param liveRoomName 直播间名称
     * @param position 位置序号
     * @param contentType 内容类型
     */
    override fun reportHeartbeatVoiceContentClick(
        liveId: String,
        tabName: String,
        liveRoomName: String,
        position: Int,
        contentType: String
    ) {
        // Unlike the exposure call, this one passes no empty slots and ends with the integer 1.
        AnalyticsReporter.trackContentClick(
            "首页-房间",
            "home",
            "entertainment",
            liveId,
            tabName,
            liveRoomName,
            "$position",
            contentType,
            1
        )
    }

    /**
     * 语音播放状态点击
     */
    override fun reportVoiceStateAppClick(playState: String, tagName: String, userId: String) {
        // The setters fill element name, title, page type, business id and menu first. The
        // resulting JSON object then gets toUserId, and the trailing true is passed on to
        // trackAppClick.
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().setElementName("猜你喜欢声音条").setTitle("首页-房间").setPageType("home")
            .setPageBusinessId(tagName)
            .setMenu(playState)
            .jsonObject.apply {
                // userId arrives as a String, so it is stored as the string the caller gave.
                put("toUserId", userId)
            },true)
    }

}

/*
 * Declares the analytics reporting calls for the heartbeat-match screens: main page and
 * match-success views, like and unlike card clicks, greeting and room entry after a match, card
 * exposure and swipe results, most keyed by the target user's id.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.lanvoTix.contract

interface AccompanyHeartbeatMatchMainLanvoTixContract {

    /**
     * 心动匹配主页浏览
     */
    fun reportMainPageAppViewScreen(fromSource: Int)

    /**
     * 心动匹配匹配成功浏览
     */
    fun reportMatchSuccessViewScreen(toUserId: Long)

    /**
     * 心动匹配卡片点赞点击
     */
    fun reportOperateLikeAppClick(toUserId: Long, source: String)

    /**
     * 心动匹配卡不喜欢点击
     */
    fun reportOperateUnlikeAppClick(toUserId: Long, source: String)

    /**
     * 心动匹配匹配成功后打招呼点击
     */
    fun reportSayHelloAppClick(toUserId: Long)

    /**
     * 心动匹配匹配成功后进入房间点击
     */
    fun reportEnterRoomPlayAppClick(toUserId: Long)

    /*
     * 心动匹配卡片元素曝光
     */
    fun reportCardElementExposure(toUserId: Long)

    /**
     * 心动匹配卡片滑动结果回传
     */
    fun reportCardSlipResultBack(type:String,toUserId: Long)
}

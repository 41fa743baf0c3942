package com.zentezo.hy.live.component.lanmeBex.main.lanvoTix.contract

import org.json.JSONException

/**
 * 麦位埋点协议
 *
 */
interface LiveLanmeBexMainLanvoTixContract {


    /**
     * 　麦位状态变更自定义事件埋点
     *
     * @param position 麦位位置
     * @param resultType 结果类型
     * @param occasionType 场景类型
     */
    fun seatStateChangeCustomEvent(
        position: String?,
        resultType: String?,
        occasionType: String?
    )

    /**
     * 　麦位菜单点击自定义事件埋点 ：
     *
     */
    fun seatMenuClickCustomEvent(
        liveId: Long
    )


    /**
     * 歌手麦位气泡元素曝光
     *
     * @param toUserId 目标用户id
     */
    @Throws(JSONException::class)
    fun reportSingerMicBubbleElementExposure(liveId: Long, toUserId: Long)

    /**
     * 　麦位菜单下麦点击自定义事件埋点 ：
     *
     */
    fun seatMenuMicOffClickCustomEvent(
        liveId: Long,
        userId: Long,
    )

    /**
     * 麦位点击埋点
     *
     * @param toUserId 目标用户id
     * @param menu 菜单
     */
    fun seatAppClickEvent(liveId: Long, toUserId: Long, menu: String?)

    /**
     * 匿名按钮  元素点击  埋点
     *
     * @param liveId 直播间id
     * @param targetType 目标类型
     */
    fun reportUserAnonymousAppClick(liveId: Long, targetType: Int, anchorId: Long)

    /**
     * 匿名按钮  元素点击  埋点
     *
     * @param liveId 直播间id
     * @param targetType 目标类型
     */
    fun reportRoomAnonymousAppClick(liveId: Long, targetType: Int, anchorId: Long)

    /**
     *  Banner 元素曝光
     *
     * @param bannerId      bannerId
     * @param liveId    直播间id
     */
    fun reportCallListBannerElementExposure(bannerId: String?, liveId: String?)

    /**
     *  Banner 元素点击
     *
     * @param bannerId      bannerId
     * @param liveId    直播间id
     */
    fun reportCallListBannerAppClick(bannerId: String?, liveId: String?)


    /**
     * 　合唱页面曝光
     *
     */
    fun reportChorusAppViewScreen(
        liveId: Long,
        chorusCount: Int,
        anchorId: Long
    )
}

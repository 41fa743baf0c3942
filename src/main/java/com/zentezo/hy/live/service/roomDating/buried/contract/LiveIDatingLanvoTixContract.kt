package com.zentezo.hy.live.service.roomDating.buried.contract

/**
 * Tracking hooks for the dating room, one per click, page view or result, mostly keyed by the live
 * room id. User ids are declared as Long in the avatar events, Int in datingStatusResultBack and
 * String in datingVipSeatResultBack, so callers convert to the declared type.
 */
interface LiveIDatingLanvoTixContract {
    /**
     * 延时连线点击
     *
     * @param liveId             直播间id
     */
    fun datingDelayedLinkAppClick(liveId: Long, status: Int)

    /**
     * 确认延时点击
     *
     * @param liveId             直播间id
     */
    fun datingConfirmDelayedAppClick(liveId: Long, status: Int, elementContent: Int)

    /**
     * 进入选择/发布点击
     *
     * @param liveId             直播间id
     */
    fun datingEnterSelectionOrPromulgateAppClick(liveId: Long, status: Int)

    /**
     * 发布失败页面浏览
     *
     * @param liveId             直播间id
     */
    fun datingPromulgateFailureViewScreen(liveId: Long)

    /**
     * 下一轮连线点击
     *
     * @param liveId             直播间id
     */
    fun datingNextLinkAppClick(liveId: Long, status: Int)

    /**
     * 一键发布点击
     *
     * @param liveId             直播间id
     */
    fun datingOneClickPublishAppClick(liveId: Long)

    /**
     * 一键播放点击
     *
     * @param liveId             直播间id
     */
    fun datingOneClickPlayAppClick(liveId: Long)

    /**
     * 选中头像点击
     *
     * @param liveId             直播间id
     * @param toUserId           选中用户用户ID
     */
    fun datingSelectedAvatarAppClick(liveId: Long, toUserId: Long)

    /**
     * 取消选中弹窗点击
     */
    fun datingCancelSelectedDialogAppClick()

    /**
     * 取消选中头像点击
     *
     * @param liveId             直播间id
     * @param toUserId           选中用户用户ID
     */
    fun datingCancelSelectedAvatarAppClick(liveId: Long, toUserId: Long)

    /**
     * 操作平台点击
     *
     * @param liveId             直播间id
     */
    fun datingOperationPlatformAppClick(liveId: Long)

    /**
     * 本轮结束点击
     *
     * @param liveId             直播间id
     */
    fun datingEndTheRoundAppClick(liveId: Long)
    /**
     * Publish-success page view; pageBusinessType may be null.
     */
    fun datingPromulgateSuccessViewScreen(liveId: Long, pageBusinessType: Int?)

    /**
     * 发布结果返回
     *
     * @param liveId             直播间id
     */
    fun datingStatusResultBack(liveId: Long, status: Int, elementContent: Long, toUserId: Int)

    /**
     * vip座位返回
     *
     * @param liveId             直播间id
     */
    fun datingVipSeatResultBack(liveId: Long, status: Int, toUserId: String)
}

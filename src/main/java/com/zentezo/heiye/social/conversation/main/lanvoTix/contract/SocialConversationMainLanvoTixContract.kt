package com.zentezo.heiye.social.conversation.main.lanvoTix.contract

/**
 *
 * @desc 组件埋点模块功能契约类
 */
interface SocialConversationMainLanvoTixContract {

    /**
     * 上方正播的推荐内容 Exposure
     */
    fun reportTopPlayingContentExposure(liveId: Long, tabName: String?, liveRoomName: String?, position: Int)

    /**
     * 上方正播的推荐内容 Click
     */
    fun reportTopPlayingContentClick(liveId: Long, tabName: String?, liveRoomName: String?, position: Int)

    /**
     * 正播内容 Exposure
     */
    fun reportPlayingContentExposure(liveId: Long, tabName: String?, liveRoomName: String?)

    /**
     * 正播内容 Click
     */
    fun reportPlayingContentClick(liveId: Long, tabName: String?, liveRoomName: String?)

    /**
     * 消息列表的推荐直播 Exposure
     */
    fun reportImRecommendContentExposure(liveId: Long, tabName: String?, liveRoomName: String?, position: Int)

    /**
     * 消息列表的推荐直播 Click
     */
    fun reportImRecommendContentClick(liveId: Long, tabName: String?, liveRoomName: String?, position: Int)

    /**
     * IM邀请 忽略按钮 AppClick
     */
    fun reportPlayerIMInviteIgnoreAppClick(userId: String)

    /**
     * IM邀请 头像 AppClick
     */
    fun reportPlayerIMInvitePlayerAvatarAppClick(userId: String)
}

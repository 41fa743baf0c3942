package com.zentezo.heiye.social.chat.privacyChat.lanvoTix.contract

/**
 * 单聊相关埋点契约
 */
interface SocialChatPrivacyChatLanvoTixContract {

    /**
     * 反馈邀请/应邀对方音乐人需求 入口曝光，打点 InteractMusiciansInvitation_ViewScreen
     * @param isMusician Boolean
     * @param targetUserId Long
     */
    fun reportChatMusicianCardElementExposure(isMusician: Boolean, targetUserId: Long)

    /**
     * 在单聊点击音乐人邀请卡片打点 InteractMusiciansInvitation_AppClick
     * @param anchorId Long
     */
    fun reportMusicianRecommendAnchorCardAppClick(anchorId: Long)

    /**
     * 在单聊页面点击 我想约 音乐人的按钮时击打点 InteractMusiciansInvitation_AppClick
     * @param targetUserId Long
     * @param songName String
     */
    fun reportOrderSongAppClick(targetUserId: Long, songName: String?)

    /**
     * 音乐人有人指名 达到指定条件 发送推荐音乐人列表卡片打点 InteractMusiciansInvitation_ElementExposure
     * @param anchorList List<Long>
     */
    fun reportMusicianRecommendElementExposure(anchorList: List<Long>)

    /**
     * 在单聊中点击 对方音乐人卡片 音乐人推荐的 换一换控件 打点 InteractMusiciansInvitation_AppClick
     */
    fun reportMusicianRecommendMoreAppClick()

    /**
     * 在音乐人邀请卡片点击音波播放打点 InteractMusiciansInvitation_AppClick
     * @param anchorId Long
     */
    fun reportMusicianRecommendPlayAudioAppClick(anchorId: Long)

    /**
     * 在单聊中点击对方的歌单封面图 打点 ListingInviteNetizens_CardImgAppClick
     * @param targetUserId Long
     */
    fun reportSongMenuCoverAppClick(targetUserId: Long)

    /**
     * 在单聊页发送歌单邀请解锁 打点 ListingInviteNetizens_ElementExposure
     * @param targetUserId Long
     */
    fun reportSongMenuCoverElementExposure(targetUserId: Long)

    /**
     * 点击歌单邀请卡片后的歌单封面-打点 ListingInviteNetizens_ViewScreen
     * @param targetUserId Long
     */
    fun reportSongMenuPageViewScreen(targetUserId: Long)

    /**
     * 陪我聊模式，打点 InteractEmotionRecommendIconElementExposure
     * @param businessType Int
     * @param businessId String
     * @param source String
     */
    fun reportDynamicEmojiViewScreen(businessType: Int, businessId: String, source: String)

    /**
     * 点击emoji表情按钮时，打点 InteractEmotionClickPlanElementExposure
     * @param businessType Int
     * @param emotionId String
     * @param targetUserId String
     * @param groupId String
     */
    fun reportInteractEmotionSendAppClick(businessType: Int, emotionId: String, targetUserId: String, groupId: String, hasSendPermission: Boolean)

    // 约CP发起/接收战队私信卡片点击，打点：ReportCPContestTeamUpMessageAppClick
    fun reportCPContestTeamUpMessageAppClick(targetUserId: String, contestName: String, contestId: String, msgStatusStr: String)

    // 约CP发起/接收战队私信卡片曝光，打点：ReportCPContestTeamUpMessageElementExposure
    fun reportCPContestTeamUpMessageElementExposure(targetUserId: String, contestName: String, contestId: String, msgStatusStr: String)

}

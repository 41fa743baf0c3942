package com.zentezo.hy.live.component.lanmeBex.vote.lanvoTix.contract

/**
 * Event reporting for the seating vote panel. Most events carry liveId, voteId and
 * pageBusinessType. reportVoteSendGiftResultBack takes neither liveId nor pageBusinessType, and
 * reportVoteTopicPageAppClick takes no pageBusinessType.
 */
interface LiveLanmeBexVoteLanvoTixContract {

    /**
     * 访问投票面板
     * @param liveId 直播间ID
     * @param voteId 投票ID
     * @param pageBusinessType 页面业务类型
     */
    fun reportVotePanelElementExposure(liveId: Long, voteId: Long, pageBusinessType: String)

    /**
     * 最小化投票面板
     * @param liveId 直播间ID
     * @param voteId 投票ID
     * @param pageBusinessType 页面业务类型
     */
    fun reportVotePanelMinimizeAppClick(liveId: Long, voteId: Long, pageBusinessType: String)

    /**
     * 访问选手头像
     * @param liveId 直播间ID
     * @param voteId 投票ID
     * @param pageBusinessType 页面业务类型
     * @param toUserId 用户ID
     */
    fun reportVotePanelPlayerPortraitAppClick(
        liveId: Long,
        voteId: Long,
        pageBusinessType: String,
        toUserId: Long
    )

    /**
     * 访问打赏
     * @param liveId 直播间ID
     * @param voteId 投票ID
     * @param pageBusinessType 页面业务类型
     * @param toUserId 用户ID
     */
    fun reportVotePanelCallGiftAppClick(
        liveId: Long,
        voteId: Long,
        pageBusinessType: String,
        toUserId: Long
    )

    /**
     * 投票送礼结果
     * @param voteId 投票ID
     * @param toUserId 用户ID
     * @param errCode 错误码
     * @param isSuccess 是否成功
     */
    fun reportVoteSendGiftResultBack(
        voteId: Long,
        toUserId: Long,
        errCode: Int,
        isSuccess: Boolean
    )

    /**
     * 访问投票详情
     * @param liveId 直播间ID
     * @param voteId 投票ID
     */
    fun reportVoteTopicPageAppClick(liveId: Long, voteId: Long)

}

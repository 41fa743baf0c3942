/*
 * Declares calls that report page views, element exposures and clicks; some take the live room id,
 * one a target user id, and implementations decide how each report is sent.
 */
package com.zentezo.hy.live.service.roomMember.lanvoTix.contract

interface LiveIRoomMemberLanvoTixContract {
    fun reportRoomManagerListPageViewScreen(liveId: Long)

    fun reportRoomManagerPermissionDescEntranceAppClick(liveId: Long)

    /**
     * The four anchor-level methods take no arguments, so any room or user context must come from
     * the implementation itself.
     */
    fun anchorLevelUpgradeAtOnceElementExposure()

    fun anchorLevelUpgradeAtOnceAppClick()

    fun anchorLevelBoostTaElementExposure()

    fun anchorLevelBoostTaAppClick()

    fun reportRecommendCardPermissionButtonAppClick(liveId: Long, isOpen: Boolean)

    /**
     * 直播--首页关注tab主播头像曝光
     */
    fun reportHomeFollowExposure()

    /**
     * 直播--首页关注tab主播头像点击
     */
    fun reportHomeFollowClick(toUserId: Long)
}

/*
 * Declares the reporting calls for the other user's info card and its interactive skill cards.
 * Every method returns nothing and takes only the ids, names or codes describing one event, so
 * each implementation decides how and where events are sent. The interface holds no state and
 * fixes no order between calls.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.lanvoTix.contract

/**
 * 对方的资料卡埋点
 */
interface LiveRoomMemberUserInfoCardLanvoTixContract {

    /**
     *  互动技能卡发送成功结果回传
     */
    fun reportInteractSkillCardSendSuccessResultBack(
        giftId: Long,
        interactName: String?,
        njUserId: Long
    )

    /**
     *  互动技能卡点击
     */
    fun reportInteractSkillCardAppClick(
        liveId: Long,
        giftId: Long,
        interactId: Long,
        toUserId: Long
    )

    /**
     *  互动技能卡曝光
     */
    fun reportInteractSkillCardElementExposure(
        liveId: Long,
        giftId: Long,
        interactId: Long,
        toUserId: Long
    )
    /**
     *   点击上麦
     */
    fun reportTakeTaOnSeatButtonAppClick(
        liveId: Long,
        toUserId: Long
    )
    /**
     *   点击送礼按钮
     */
    fun reportSendGiftButtonAppClick(
        liveId: Long,
        toUserId: Long
    )

    /**
     *   对方资料卡曝光
     */
    fun reportUserInfoCardPageViewScreen(
        toUserId: Long
    )

    /**
     *   关注与取关
     */
    fun reportUserInfoCardFollowCustomEvent(
        liveId: Long,
        toUserId: Long,
        source: Long
    )
    /**
     *   用户备注更新
     */
    fun reportUserRemarkUpdateEvent(
        toUserId: Long,
    )

    /**
     * Reports an app click carrying the live room id, an integer operateType code and the target
     * user id; the meaning of each operateType value is not fixed here.
     */
    fun reportMusicClubSubManagerAppClickEvent(
        liveId: Long,
        operateType: Int,
        targetUserId: Long
    )
}

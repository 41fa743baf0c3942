/*
 * Holds one interact skill card item and builds it through the companion from() factory from a
 * live id, a user id, a guide-effect value and a skill network model. The bean's cardType is
 * always 1, and all fields stay mutable vars with zero or null defaults.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemBean

import com.zentezo.hy.live.component.roomMember.userInfoCard.network.model.LiveRoomMemberUserInfoCardInteractSkillItemBizModel

// Card type 1: interact skill card
class LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean :
    LiveRoomMemberUserInfoCardBaseCardGroupItemBean(1) {

    companion object {

        fun from(
            liveId: Long,
            userId: Long,
            showGuideEffect: Int,
            itemBizModel: LiveRoomMemberUserInfoCardInteractSkillItemBizModel?
        ): LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean {
            return LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean().apply {
                // With a null model nothing is copied, not even liveId, userId or showGuideEffect,
                // so from(9L, 4L, 1, null) yields a bean of all zeros and nulls.
                if (itemBizModel != null) {
                    this.liveId = liveId
                    this.userId = userId
                    this.showGuideEffect = showGuideEffect
                    this.giftId = itemBizModel.giftId
                    this.giftImg = itemBizModel.giftImg
                    this.giftPrice = itemBizModel.giftPrice
                    this.interactId = itemBizModel.interactId
                    this.interactionDesc = itemBizModel.interactionDesc
                    this.interactionName = itemBizModel.interactionName
                }
            }
        }
    }

    var liveId: Long = 0L
    var userId: Long = 0L
    var showGuideEffect: Int = 0
    var interactId: Long = 0
    var giftId: Long = 0
    var interactionName: String? = null
    var interactionDesc: String? = null
    var giftPrice: Long = 0L
    var giftImg: String? = null
}

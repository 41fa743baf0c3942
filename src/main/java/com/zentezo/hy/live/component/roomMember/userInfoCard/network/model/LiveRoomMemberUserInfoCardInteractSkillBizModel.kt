/*
 * Wraps the interactive gift list response into a model holding the mapped skill items and a
 * guide-effect flag value.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.network.model

import fm.lizhi.hy.asset.protocol.service.ResponseInteractGiftList

class LiveRoomMemberUserInfoCardInteractSkillBizModel {

    companion object {

        const val TAG = "LiveRoomMemberUserInfoCardInteractSkillBizModel"

        fun from(resp: ResponseInteractGiftList?): LiveRoomMemberUserInfoCardInteractSkillBizModel {
            return LiveRoomMemberUserInfoCardInteractSkillBizModel().apply {
                resp ?: return@apply
                this.interactSkillList =
                    resp.interactGiftList?.map { LiveRoomMemberUserInfoCardInteractSkillItemBizModel.from(it) }
                // A missing showGuideEffect reads as 0.
                this.showGuideEffect = resp.showGuideEffect ?: 0
            }
        }
    }

    var interactSkillList: List<LiveRoomMemberUserInfoCardInteractSkillItemBizModel>? = null

    var showGuideEffect: Int = 0
}

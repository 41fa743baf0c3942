/*
 * Copies one interactive gift from the protocol into a non-null model. Each nullable boxed field
 * is flattened to a default: ids and price become 0L, isFreeGift becomes false and weight becomes
 * 0.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.network.model

import fm.lizhi.hy.live.protocol.InteractGift

class LiveRoomMemberUserInfoCardInteractSkillItemBizModel {

    companion object {

        const val TAG = "LiveRoomMemberUserInfoCardInteractSkillItemBizModel"

        fun from(resp: InteractGift?): LiveRoomMemberUserInfoCardInteractSkillItemBizModel {
            return LiveRoomMemberUserInfoCardInteractSkillItemBizModel().apply {
                resp ?: return@apply
                // A missing giftId becomes 0L, the same as the field's default. For example, a
                // null resp and a resp without giftId both yield giftId 0.
                this.giftId = resp.giftId ?: 0L
                this.giftImg = resp.giftImg
                this.giftPrice = resp.giftPrice ?: 0L
                this.interactId = resp.interactId ?: 0L
                this.interactionDesc = resp.interactionDesc
                this.interactionName = resp.interactionName
                this.isFreeGift = resp.isFreeGift ?: false
                // The value is read from the protocol field spelled weigth and stored in weight.
                this.weight = resp.weigth ?: 0
            }
        }
    }

    var giftId: Long = 0

    var giftImg: String? = null

    var giftPrice: Long = 0

    var interactId: Long = 0

    var interactionDesc: String? = null

    var interactionName: String? = null

    var isFreeGift: Boolean = false

    var weight: Int = 0
}

/*
 * Holds the gift wall card's display data and builds it through the companion from() factory.
 * from() copies a user id and the fields of a gift wall network model into a new bean whose
 * cardType is always 2. Every field stays a mutable var, so callers can still change it after
 * building.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemBean

import com.zentezo.hy.live.component.roomMember.userInfoCard.network.model.LiveRoomMemberUserInfoCardGiftWallBizModel
import com.zentezo.hy.live.component.roomMember.userInfoCard.network.model.LiveRoomMemberUserInfoCardGiftWallItemBizModel

// Card type 2: gift wall card
class LiveRoomMemberUserInfoCardCardGroupGiftWallItemBean :
    LiveRoomMemberUserInfoCardBaseCardGroupItemBean(2) {

    companion object {

        fun from(
            userId: Long,
            itemBizModel: LiveRoomMemberUserInfoCardGiftWallBizModel?
        ): LiveRoomMemberUserInfoCardCardGroupGiftWallItemBean {
            return LiveRoomMemberUserInfoCardCardGroupGiftWallItemBean().apply {
                // A null model skips every assignment, including userId, so from(7L, null) returns
                // a bean with userId 0, level 0, counts and states 0, and all strings and the list
                // null.
                if (itemBizModel != null) {
                    this.userId = userId
                    this.level = itemBizModel.level
                    this.giftWallName = itemBizModel.giftWallName
                    this.giftInfoList = itemBizModel.giftInfoList
                    this.giftLightenCount = itemBizModel.giftLightenCount
                    this.clickAction = itemBizModel.clickAction
                    this.giftWallState = itemBizModel.giftWallState
                    this.giftWallLevelState = itemBizModel.giftWallLevelState
                    this.giftWallEmptyText = itemBizModel.giftWallEmptyText
                    this.giftWallEmptyIcon = itemBizModel.giftWallEmptyIcon
                }
            }
        }
    }

    /**
     * Stays 0 unless from() received a non-null model.
     */
    var userId: Long = 0L
    var level: Int = 0
    var giftWallName: String? = null
    var giftInfoList: List<LiveRoomMemberUserInfoCardGiftWallItemBizModel>? = null
    var giftLightenCount: Int = 0
    var clickAction: String? = null
    var giftWallState: Int = 0
    var giftWallLevelState: Int = 0
    var giftWallEmptyText: String? = null
    var giftWallEmptyIcon: String? = null
}

/*
 * Turns a gift wall protocol response into a plain mutable model for the info card. The from
 * factory copies each field and converts every gift entry with the item model's own from. Nullable
 * state fields become 0.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.network.model

import fm.lizhi.hy.asset.protocol.service.ResponseGiftWallInfo

class LiveRoomMemberUserInfoCardGiftWallBizModel {

    companion object {

        const val TAG = "LiveRoomMemberUserInfoCardGiftWallBizModel"

        /**
         * Always returns an instance. When resp is null, the early return@apply leaves all
         * defaults: the name, icon and action are null, the counts and states are 0, and
         * giftInfoList is null.
         */
        fun from(resp: ResponseGiftWallInfo?): LiveRoomMemberUserInfoCardGiftWallBizModel {
            return LiveRoomMemberUserInfoCardGiftWallBizModel().apply {
                resp ?: return@apply
                this.giftWallName = resp.name
                this.iconUrl = resp.medalUrl
                this.level = resp.level
                this.giftLightenCount = resp.lightenCount
                this.clickAction = resp.h5Action
                this.giftInfoList =
                    resp.giftInfoList.map { LiveRoomMemberUserInfoCardGiftWallItemBizModel.from(it) }
                // A missing state and a sent 0 both end up as 0 here, so readers cannot tell the
                // two apart.
                this.giftWallLevelState = resp.giftWallLevelState ?: 0
                this.giftWallState = resp.giftWallState ?: 0
                this.giftWallEmptyText = resp.giftWallEmptyText
                this.giftWallEmptyIcon = resp.giftWallEmptyIcon
            }
        }
    }

    var giftWallName: String? = null

    var iconUrl: String? = null

    var level: Int = 0

    var giftLightenCount: Int = 0

    var clickAction: String? = null

    /**
     * Null only when the response itself was null; otherwise it is the mapped list, in response
     * order.
     */
    var giftInfoList: List<LiveRoomMemberUserInfoCardGiftWallItemBizModel>? = null

    var giftWallLevelState: Int = 0

    var giftWallState: Int = 0

    var giftWallEmptyText: String? = null

    var giftWallEmptyIcon: String? = null
}

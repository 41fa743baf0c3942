/*
 * Maps a single gift wall entry from the protocol into a model that keeps only the gift id and
 * cover image.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.network.model

import fm.lizhi.hy.asset.protocol.GiftWallGiftInfo

class LiveRoomMemberUserInfoCardGiftWallItemBizModel {

    companion object {

        const val TAG = "LiveRoomMemberUserInfoCardGiftWallItemBizModel"

        /**
         * A null bean gives an item with giftId 0 and cover null, not a null result.
         */
        fun from(bean: GiftWallGiftInfo?): LiveRoomMemberUserInfoCardGiftWallItemBizModel {
            return LiveRoomMemberUserInfoCardGiftWallItemBizModel().apply {
                bean ?: return@apply
                this.giftId = bean.giftId
                this.cover = bean.cover
            }
        }
    }

    var giftId: Long = 0

    var cover: String? = null
}

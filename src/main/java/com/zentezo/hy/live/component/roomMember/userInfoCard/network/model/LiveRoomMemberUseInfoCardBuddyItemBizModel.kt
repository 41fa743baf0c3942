/*
 * Holds only a TAG constant; the class has no fields or mapping.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.network.model

class LiveRoomMemberUseInfoCardBuddyItemBizModel {

    companion object {
        const val TAG = "LiveRoomMemberUseInfoCardBuddyItemBizModel"
    }
}

/*
 * Mutable holder for a buddy card item: a user id, an optional buddy list and a title, all unset
 * until assigned.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemBean

import com.zentezo.zalnera.ZalneRaBusiness.SimpleCloseFriendRelationInfo

// Card type 3: buddy card
class LiveRoomMemberUserInfoCardCardGroupBuddyItemBean :
    LiveRoomMemberUserInfoCardBaseCardGroupItemBean(3) {

    companion object

    var userId: Long = 0L
    var buddies: List<SimpleCloseFriendRelationInfo>? = null
    var title: String? = null
}

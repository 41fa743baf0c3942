/*
 * Declares the callback-style network calls that feed a room member's info card: the target user's
 * profile, their gift wall and the host's interactive skill gift list. Each call delivers its
 * result through a block whose argument is nullable, so callers must handle a null result.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.network.contract

import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.live.component.roomMember.userInfoCard.network.model.LiveRoomMemberUserInfoCardGiftWallBizModel
import com.zentezo.hy.live.component.roomMember.userInfoCard.network.model.LiveRoomMemberUserInfoCardInteractSkillBizModel

interface LiveRoomMemberUserInfoCardNetworkContract {

    fun getLiveUserInfo(
        liveId: Long,
        njId: Long,
        targetUserId: Long,
        block: (LiveUser?) -> Unit
    )

    fun getGiftWallData(
        liveId: Long,
        userId: Long,
        block: (LiveRoomMemberUserInfoCardGiftWallBizModel?) -> Unit
    )

    /**
     * Takes njId before liveId, the reverse of getLiveUserInfo, so arguments are easy to swap at
     * call sites.
     */
    fun getInteractSkillGiftList(
        njId: Long,
        liveId: Long,
        block: (LiveRoomMemberUserInfoCardInteractSkillBizModel?) -> Unit
    )
}

/*
 * Declares the network calls behind the invite-friend page: one fetches a user's fans in pages,
 * the other fetches recommended invitees. Each returns its result asynchronously through a
 * callback typed with the matching biz model.
 */
package com.zentezo.heiye.mine.inviteFriend.main.network.contract

import com.zentezo.heiye.mine.inviteFriend.main.network.model.MineInviteFriendMainFanBizModel
import com.zentezo.heiye.mine.inviteFriend.main.network.model.MineInviteFriendMainRecommendUserBizModel
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract

/**
 * Implementations hand back results only through the block argument, not through return values.
 */
interface MineInviteFriendMainNetWorkServiceContract {

    /**
     * 请求我的粉丝
     */
    fun requestFanUserList(
        targetUserId: Long,
        relation: Int,
        count: Int,
        performanceId: String,
        block: CommonArchitectureNetworkCallbackContract<MineInviteFriendMainFanBizModel>,
    )

    /**
     * 请求邀请好友列表
     */
    fun requestInviteRecommendList(
        userId: Long,
        source: Int,
        block: CommonArchitectureNetworkCallbackContract<MineInviteFriendMainRecommendUserBizModel>,
    )
}

package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.BuddyInviteCardInfo
import fm.lizhi.hy.asset.protocol.CloseFriendRelationInfo
import fm.lizhi.hy.common.protocol.Prompt

/**
 * 密友信息 响应
 */
data class ResponseCloseFriendInfoWithUserInfoPage(
    @JvmField var prompt: Prompt?,
    @JvmField var closeFriendList: MutableList<CloseFriendRelationInfo>,
    @JvmField var simpleFriendList: MutableList<CloseFriendRelationInfo>,
    @JvmField var action: String,
    @JvmField var cpInfo: CloseFriendRelationInfo?,
    @JvmField var taskAction: String,
    @JvmField var inviteCardList: MutableList<BuddyInviteCardInfo>?,
    @JvmField var cpRelationId: Long?
) : Struct

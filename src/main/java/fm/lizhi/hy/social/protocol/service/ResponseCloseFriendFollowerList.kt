/*
 * Struct carrying an optional Prompt, a list of CloseFriendRelationInfo followers and an optional
 * taskAction string.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.CloseFriendRelationInfo
import fm.lizhi.hy.common.protocol.Prompt

/**
 * followerList is the only non-null field, so a list must always be passed in, even when it is
 * empty.
 */
data class ResponseCloseFriendFollowerList (
    @JvmField var prompt: Prompt?,
    @JvmField var followerList: MutableList<CloseFriendRelationInfo>,
    @JvmField var taskAction: String?
) : Struct

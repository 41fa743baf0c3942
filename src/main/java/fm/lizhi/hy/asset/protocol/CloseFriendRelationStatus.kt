package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 当前Buddy关系状态
 */
data class CloseFriendRelationStatus(
    @JvmField
    var closeFriendRelationId: Long?,
    @JvmField
    var status: Int?,
) : Struct

package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 *  Buddy 关系中 邀请卡片信息
 */
data class BuddyInviteCardInfo(
    @JvmField
    var cardBackGroundURL: String?,
    @JvmField
    var title: String?,
    @JvmField
    var titleColor: String?,
    @JvmField
    var action: String?,
) : Struct

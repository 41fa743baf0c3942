package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 报名退出建群和解散日榜
 */
data class RequestOperateMusicClubRole(
    @JvmField var targetUserId: Long?,
    @JvmField var operateType: Int?,
    @JvmField var musicClubId: Long?
) : Struct

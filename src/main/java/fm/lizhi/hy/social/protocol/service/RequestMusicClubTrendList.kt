package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 首页获取用户建群
 */
data class RequestMusicClubTrendList(
    @JvmField var performanceId: String?,
    @JvmField var musicClubId: Long?
) : Struct

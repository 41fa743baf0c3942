package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Every field is nullable, so callers must handle a missing liveId, userId or labelInfo before
 * use.
 */
data class MusicianRecommend(
        @JvmField var liveId: Long?,// 直播间 id
        @JvmField var userId: Long?,// 用户 id
        @JvmField var name: String?,// 主播名称
        @JvmField var avatarURL: String?,// 头像
        @JvmField var roomStatus: Int?,// 直播间状态
        @JvmField var labelInfo: MusicianRecommendLabelInfo?,//标签信息
        @JvmField var introductionInfo: String?,// 简介信息
        @JvmField var action: String?// 跳转地址
) : Struct

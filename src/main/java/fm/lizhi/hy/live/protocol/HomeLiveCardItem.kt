package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * 直播卡片数据
 */
data class HomeLiveCardItem(
    @JvmField var liveId: Long?,
    @JvmField var name: String?,
    @JvmField var liveCoverURL: String?, //大封面
    @JvmField var liveTotalCount: Int?, //累计观看数量
    @JvmField var memberAvatarList: List<String>?, //房间成员
    @JvmField var topTagURL: String?, //左上tag
    @JvmField var bottomTagList: List<LiveMark>?, //下方直播标识
    @JvmField var tagText: String?, //文字Tag
    @JvmField var liveStatus: LiveStatus?,//直播状态
    @JvmField var reportJson: String?, //小卡片埋点用
    @JvmField var liveRoomBorderURL: String?, // 直播间级边框 直播间用样式
    @JvmField var tagImageURL: String?
):Struct

package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * 横划推荐直播卡片数据
 */
data class HomeHorizontalLiveCardItem(
    @JvmField var liveId: Long?,
    @JvmField var name: String?,
    @JvmField var liveCoverURL: String?, //大封面
    @JvmField var liveTotalCount: Int?, //累计观看数量
    @JvmField var topRightTagURL: String?, //右上tag
    @JvmField var bottomTagList: List<LiveMark>?, //下方直播标识
    @JvmField var liveRoomBorderURL: String?, // 直播间级边框 直播间用样式
    @JvmField var reportJson: String?, //小卡片埋点用
    @JvmField var interactInfo: HomeHorizontalLiveCardInteractInfo? , //带交互计数的
    @JvmField var njId: Long?
):Struct

package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.rank.protocol.RoomActivityInfo

/**
 * 热度榜 卡片内容.
 */
data class HomeMatchHotRank(
        @JvmField var backgroundURL: String?,
        @JvmField var rankURL: String?,
        @JvmField var liveId: Long?,
        @JvmField var coverURL: String?,
        @JvmField var coverEffectURL: String?,
        @JvmField var roomDisplayInfoList: List<RoomDisplayInfo>?,
        @JvmField var activityInfo: RoomActivityInfo?,
        @JvmField var coverAction: String?,
        @JvmField var roomOwnerId: Long?
) : Struct

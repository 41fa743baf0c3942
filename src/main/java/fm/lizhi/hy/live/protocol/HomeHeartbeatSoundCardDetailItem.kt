package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 心动语音卡片项
 */
data class HomeHeartbeatSoundCardDetailItem(
    @JvmField var coverImageURL: String?,
    @JvmField var contentText: String?,
    @JvmField var videoURL: String?,
    @JvmField var voiceLine: String?,
    @JvmField var styleType: Int?,
    @JvmField var userId: Long?, //用户ID
    @JvmField var liveId: Long?, //直播id
) : Struct

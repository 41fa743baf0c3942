package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
* 信息流视频
* @property coverURL 视频封面
* @property videoWidth 视频宽度
* @property videoHeight 视频高度
* @property videoURL 视频地址
*/
data class SquareTrendFeedVideoInfo(
    @JvmField var coverURL: kotlin.String?,
    @JvmField var videoWidth: kotlin.Int?,
    @JvmField var videoHeight: kotlin.Int?,
    @JvmField var videoURL: kotlin.String?
) : Struct

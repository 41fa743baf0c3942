package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
* 信息流音频
* @property coverURL 音频封面
* @property songName 歌名
* @property singer 歌手名
* @property songTime 歌曲时长
* @property songURL 歌曲地址
*/
data class SquareTrendFeedVoiceInfo(
    @JvmField var coverURL: kotlin.String?,
    @JvmField var songName: kotlin.String?,
    @JvmField var singer: kotlin.String?,
    @JvmField var songTime: kotlin.Long?,
    @JvmField var songURL: kotlin.String?
) : Struct

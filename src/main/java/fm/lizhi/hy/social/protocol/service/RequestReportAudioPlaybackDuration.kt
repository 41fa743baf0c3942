package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 音浪圈上报语音播放时长
 */
data class RequestReportAudioPlaybackDuration(
    @JvmField var trendID: Long?,
    @JvmField var duration: Int?,
    @JvmField var trendUserID: Long?
) : Struct

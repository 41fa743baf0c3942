package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 动态的简易详情
 */
data class SquareTrendSimpleDetail(
    @JvmField
    var trendID: Long?,
    @JvmField
    var resourceType: Int?,
    @JvmField
    var imageList: List<String>?,
    @JvmField
    var dynamicEmojiList: List<String>?,
    @JvmField
    var voiceInfo: SquareTrendFeedVoiceInfo?,
    @JvmField
    var videoInfo: SquareTrendFeedVideoInfo?,
    @JvmField
    var content: String?
) : Struct

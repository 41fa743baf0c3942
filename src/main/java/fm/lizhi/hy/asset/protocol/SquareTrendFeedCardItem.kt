/*
 * Holds the data for one feed card as a mutable record. Every field is nullable, so any part of a
 * card, including the nested topic, voice, video and mention items, can be left unset.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class SquareTrendFeedCardItem(
    @JvmField var resourceType: Int?,
    @JvmField var trendID: Long?,
    @JvmField var userInfo: TrendUserInfo?,
    @JvmField var timestamp: Long?,
    @JvmField var labelURL: String?,
    @JvmField var contentTxt: String?,
    @JvmField var topic: SquareTrendFeedTopicCardDetailItem?,
    @JvmField var isMyLike: Int?,
    @JvmField var likeCount: Int?,
    @JvmField var replyCount: Int?,
    @JvmField var imageList: List<String>?,
    @JvmField var dynamicEmojiList: List<String>?,
    @JvmField var atInfoList: List<SquareTrendAtInfo>?,
    @JvmField var voiceInfo: SquareTrendFeedVoiceInfo?,
    @JvmField var videoInfo: SquareTrendFeedVideoInfo?,
    @JvmField var labelAspectRatio: Double?,
    @JvmField var reportJson:String?
) : Struct

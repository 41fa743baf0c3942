package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
* 信息流话题卡片
* @property topicID 话题卡片id
* @property topicCoverURL 话题卡片的封面信息
* @property topicLabelURL 标签信息
* @property topicTitle 话题标题
* @property topicDescription 话题描述
* @property topicBubble 话题气泡文案
* @property isValid 是否显示
*/
data class SquareTrendFeedTopicCardDetailItem(
    @JvmField var topicID: kotlin.Long?,
    @JvmField var topicCoverURL: kotlin.String?,
    @JvmField var topicLabelURL: kotlin.String?,
    @JvmField var topicTitle: kotlin.String?,
    @JvmField var topicDescription: kotlin.String?,
    @JvmField var topicBubble: kotlin.String?,
    @JvmField var isValid: kotlin.Int?
) : Struct

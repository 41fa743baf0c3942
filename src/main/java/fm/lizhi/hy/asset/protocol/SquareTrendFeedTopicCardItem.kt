package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 信息流话题卡片
 * @property topicList 话题信息
 */
data class SquareTrendFeedTopicCardItem(
    @JvmField var topicList: kotlin.collections.List<SquareTrendFeedTopicCardDetailItem>?
) : Struct

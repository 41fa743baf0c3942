package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.SquareTrendFeedTopicCardDetailItem
import fm.lizhi.hy.common.protocol.Prompt

/**
 * Program Name: GetTopicListResponse
 */
data class GetTopicListResponse(
    @JvmField var code: String?,
    @JvmField var prompt: Prompt?,
    @JvmField var topicList: List<SquareTrendFeedTopicCardDetailItem>?
) : Struct

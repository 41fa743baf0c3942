package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 *
 * Program Name: GetTopicTrendListRequest
 */
data class GetTopicTrendListRequest(
    @JvmField var performanceID: String?,
    @JvmField var topicID: Long?
) : Struct

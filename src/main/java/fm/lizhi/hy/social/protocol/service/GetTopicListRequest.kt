package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * Program Name: GetTopicListRequest
 */
data class GetTopicListRequest(@JvmField var source: Int?) : Struct

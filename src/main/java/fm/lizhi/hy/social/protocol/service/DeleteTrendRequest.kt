package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * Program Name: DeleteTrendRequest
 */
data class DeleteTrendRequest(
    @JvmField var trendID: Long?,
    @JvmField var commentID: Long?
) : Struct

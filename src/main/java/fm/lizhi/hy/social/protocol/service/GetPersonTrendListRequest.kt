package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * Program Name: GetPersonTrendListRequest
 */
data class GetPersonTrendListRequest(
    @JvmField var performanceID: String?,
    @JvmField var targetUserID: Long?
) : Struct

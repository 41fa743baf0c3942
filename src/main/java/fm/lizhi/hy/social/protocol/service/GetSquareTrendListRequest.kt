package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * Program Name: GetSquareTrendListRequest
 */
data class GetSquareTrendListRequest(
    @JvmField var performanceID: String?,
    @JvmField var tabID: String?
) : Struct

package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardGroup
import fm.lizhi.hy.common.protocol.Prompt

/**
 * Program Name: GetPersonTrendListResponse
 */
data class GetPersonTrendListResponse(
    @JvmField var code: Int?,
    @JvmField var prompt: Prompt?,
    @JvmField var performanceID: String?,
    @JvmField var isLastPage: Int?,
    @JvmField var cardGroup: SquareTrendFeedCardGroup?
) : Struct

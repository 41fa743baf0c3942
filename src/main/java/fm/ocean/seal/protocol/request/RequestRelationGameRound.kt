package fm.ocean.seal.protocol.request

import com.zentezo.itnet.lthrift.Struct

/**
 * Links the app's round to a channel round; extendParams is the app's JSON.
 */
data class RequestRelationGameRound(
    @JvmField var appId: String?,
    @JvmField var channelRoundId: String?,
    @JvmField var extendParams: String?
) : Struct

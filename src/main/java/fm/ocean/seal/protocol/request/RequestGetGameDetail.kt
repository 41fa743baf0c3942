package fm.ocean.seal.protocol.request

import com.zentezo.itnet.lthrift.Struct

/**
 * Asks for a seal game's channel detail.
 */
data class RequestGetGameDetail(
    @JvmField var gameId: String?,
    @JvmField var appId: String?
) : Struct

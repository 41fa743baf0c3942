package fm.ocean.seal.protocol.request

import com.zentezo.itnet.lthrift.Struct

/**
 * Asks for the channel token of a game.
 */
data class RequestGetGameToken(
    @JvmField var appId: String?,
    @JvmField var channel: String?,
    @JvmField var gameId: String?
) : Struct

package fm.ocean.seal.protocol.bean

import com.zentezo.itnet.lthrift.Struct

/**
 * A channel's login token for a game.
 */
data class ChannelToken(
    @JvmField var token: String?
) : Struct

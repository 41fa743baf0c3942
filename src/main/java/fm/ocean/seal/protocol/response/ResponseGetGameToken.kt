package fm.ocean.seal.protocol.response

import com.zentezo.itnet.lthrift.Struct
import fm.ocean.seal.protocol.bean.ChannelToken

/**
 * A null channelToken means no token was issued.
 */
data class ResponseGetGameToken(
    @JvmField var channelToken: ChannelToken?
) : Struct

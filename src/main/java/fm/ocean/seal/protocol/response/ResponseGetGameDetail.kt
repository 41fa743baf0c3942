package fm.ocean.seal.protocol.response

import com.zentezo.itnet.lthrift.Struct

/**
 * A seal game's channel detail. A null needReady is read as true by the caller.
 */
data class ResponseGetGameDetail(
    @JvmField var channel: String?,
    @JvmField var channelGameId: String?,
    @JvmField var config: String?,
    @JvmField var gameUrl: String?,
    @JvmField var needReady: Boolean?
) : Struct

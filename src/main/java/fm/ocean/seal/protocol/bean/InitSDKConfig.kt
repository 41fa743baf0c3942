package fm.ocean.seal.protocol.bean

import com.zentezo.itnet.lthrift.Struct

/**
 * One channel's SDK init values; destructured in order as channel, app id, app key, app channel.
 */
data class InitSDKConfig(
    @JvmField var channel: String?,
    @JvmField var channelAppID: String?,
    @JvmField var channelAppKey: String?,
    @JvmField var channelAppChannel: String?
) : Struct

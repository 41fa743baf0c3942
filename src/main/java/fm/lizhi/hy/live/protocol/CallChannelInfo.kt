package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * the data of the voice call channel
 */
data class CallChannelInfo(

    // voice app id
    @JvmField
    var appId: String?,

    // voice channel id
    @JvmField
    var channelId: String?,

    // voice channel uid
    @JvmField
    var uid: Long?,
) : Struct

package fm.lizhi.commons.amusement.beeper.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * The channel a call is carried on: the app key of the channel, its id (a numeric string) and the
 * user's id in it.
 */
data class BeeLinkingChannelInfo(
    @JvmField
    var appKey: String?,
    @JvmField
    var channelId: String?,
    @JvmField
    var uid: Long?
) : Struct

package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * A user as shown in a round: id, nickname and avatar.
 */
data class UserSimple(
    @JvmField
    var userId: Long?,
    @JvmField
    var nickName: String?,
    @JvmField
    var avatar: String?
) : Struct

package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * A singing user: id, voice user id, nickname and avatar.
 */
data class VoiceUser(
    @JvmField
    var userId: Long?,
    @JvmField
    var voiceUserId: Long?,
    @JvmField
    var nickName: String?,
    @JvmField
    var avatar: String?
) : Struct

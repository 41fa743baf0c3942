/*
 * Describes one room user list entry: id, name, avatar, badges, status, noble icon and name text
 * effect.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.CommonBadgeImage
import fm.lizhi.hy.common.protocol.TextEffectConfig
import kotlin.jvm.JvmField

/**
 * Every field is nullable, so callers must check each.
 */
data class RoomUserListInfo(
    @JvmField var userId: Long?,
    @JvmField var name: String?,
    @JvmField var avatar: String?,
    @JvmField var iconList: List<CommonBadgeImage>?,
    @JvmField var status: Int?,
    @JvmField var nobleIcon: NobleIcon?,
    @JvmField var nameEffectConfig: TextEffectConfig?
) : Struct

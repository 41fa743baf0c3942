/*
 * Holds two nullable boolean flags as a mutable Struct record.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class RoomPrivilege(
    @JvmField var banCommentable: Boolean?,
    @JvmField var kickable: Boolean?
): Struct

/*
 * Wraps one nullable RoomActivityInfo, imported from the rank protocol package, as a Struct.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.rank.protocol.RoomActivityInfo

import kotlin.jvm.JvmField

data class HomeHorizontalLiveCardInteractA(
    @JvmField var activityInfo: RoomActivityInfo?
) : Struct

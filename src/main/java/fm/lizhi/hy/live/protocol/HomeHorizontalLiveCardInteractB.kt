/*
 * Wraps one nullable, mutable LiveSinger as a Struct.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class HomeHorizontalLiveCardInteractB(
    @JvmField var singerInfo: LiveSinger?
) : Struct

/*
 * Holds the same memberAvatarList as InteractC, but without LiveStatus.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class HomeHorizontalLiveCardInteractD(
    @JvmField var memberAvatarList: List<String>?
) : Struct

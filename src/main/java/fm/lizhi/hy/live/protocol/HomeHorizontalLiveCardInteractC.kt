/*
 * Pairs a nullable memberAvatarList of strings with a nullable LiveStatus.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class HomeHorizontalLiveCardInteractC(
    @JvmField var memberAvatarList: List<String>?,
    @JvmField var liveStatus: LiveStatus?
) : Struct

/*
 * Pairs a nullable title with a nullable list of HomeHorizontalHeartbeatSoundCardDetailItem
 * entries.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class HomeHorizontalHeartBeatSoundCardItem(
    @JvmField var title: String?,
    @JvmField var heartbeatSoundList: List<HomeHorizontalHeartbeatSoundCardDetailItem>?
) : Struct

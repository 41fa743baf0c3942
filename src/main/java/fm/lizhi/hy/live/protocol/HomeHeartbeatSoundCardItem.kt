/*
 * Holds one nullable soundCardList; @JvmField exposes it to Java as a plain public field.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class HomeHeartbeatSoundCardItem(
    @JvmField var soundCardList: List<HomeHeartbeatSoundCardDetailItem>?
) : Struct

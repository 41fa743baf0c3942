/*
 * Struct data class of four nullable game fields, including an Int type and a Long config id.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class HomeGameMatchCard(
    @JvmField var gameImageURL: String?,
    @JvmField var gameType: Int?,
    @JvmField var gameName: String?,
    @JvmField var gameConfigId: Long?
) : Struct

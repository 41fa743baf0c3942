/*
 * Struct data class pairing a nullable Int residueCount with a nullable hintText string.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class BulletScreen(
    @JvmField var residueCount: Int?,
    @JvmField var hintText: String?
) : Struct

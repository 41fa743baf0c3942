/*
 * Pairs a nullable long id with a nullable name string in a Struct.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class SingSong(
    @JvmField var songId: Long?,
    @JvmField var name: String?
): Struct

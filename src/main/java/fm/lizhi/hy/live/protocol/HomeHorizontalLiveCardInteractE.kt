/*
 * Wraps a single nullable, mutable remark string as a Struct.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class HomeHorizontalLiveCardInteractE(
    @JvmField var remark: String?
) : Struct

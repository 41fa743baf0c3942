package fm.lizhi.hy.common.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * Both color lists may be null; their entries are not.
 */
data class TextEffectConfig(

    @JvmField
    var type: Int?,

    @JvmField
    var fontColors: List<String>?,

    @JvmField
    var shiningColors: List<String>?
) : Struct

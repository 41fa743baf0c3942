/*
 * Carries a prompt where type and msg cannot be null but action can.
 */
package fm.lizhi.hy.common.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class Prompt(

    @JvmField
    var type: Int,

    @JvmField
    var msg: String,

    @JvmField
    var action: String?
) : Struct

package fm.lizhi.commons.amusement.protocol.common

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * A prompt the server attaches to a response: its type, the text to show and an optional action.
 */
data class Prompt(

    @JvmField
    var type: Int?,

    @JvmField
    var msg: String?,

    @JvmField
    var action: String?
) : Struct

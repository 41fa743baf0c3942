/*
 * Groups a prompt, a SingRecord and a leftCoin value into one Struct.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.SingRecord
import kotlin.jvm.JvmField

/**
 * Equality and hashing use all three fields.
 */
data class ResponseSingOrderInfo(
    @JvmField
    var prompt: Prompt?,
    @JvmField
    var singSongRecord: SingRecord?,
    @JvmField
    var leftCoin: Long?
): Struct

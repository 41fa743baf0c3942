/*
 * Struct pairing a nullable Prompt with a nullable CheckSeatUserVerifyResult, so either may be
 * absent; both are mutable Java fields.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.CheckSeatUserVerifyResult
import kotlin.jvm.JvmField

data class ResponseCheckSeatUserVerify(
    @JvmField
    var prompt: Prompt?,

    @JvmField
    var verifyResult: CheckSeatUserVerifyResult?,
) : Struct

/*
 * Pairs a prompt with countdown detail info; both fields are nullable, mutable and exposed as
 * plain Java fields.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.LiveCountDownDetailInfo

data class ResponseGetLiveCountDownInfo(
    @JvmField var prompt: Prompt?,
    @JvmField var countDownDetailInfo: LiveCountDownDetailInfo?
) : Struct

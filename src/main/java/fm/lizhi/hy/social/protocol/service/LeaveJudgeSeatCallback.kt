/*
 * Bridges a callback-style LeaveJudgeSeat call to a suspended coroutine. The first of onError or
 * onSuccess resumes the held continuation. Failures arrive as an ITResponse value and are never
 * thrown.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * LeaveJudgeSeat 回调包装类，用于给原始回调模式去适配协程模式。
 */
class LeaveJudgeSeatCallback(
    private val continuation: CancellableContinuation<ITResponse<ResponseRoundSingingLeaveJudgeSeat>>
) : MethodCallback<ITResponse<ResponseRoundSingingLeaveJudgeSeat>> {

    override fun onError(e: Exception) {
        val errorResponse = ITResponse<ResponseRoundSingingLeaveJudgeSeat>()
        // Only an ITException supplies a code. Any other exception yields -1 together with its own
        // message.
        errorResponse.code = if (e is ITException) e.code else -1
        errorResponse.msg = e.message
        // 别重复战斗啊哥们
        if (continuation.isActive) {
            continuation.resume(
                errorResponse
            )
        }
    }

    /**
     * The result is passed through unchanged, so a success and a server-side error code both reach
     * the caller the same way.
     */
    override fun onSuccess(result: ITResponse<ResponseRoundSingingLeaveJudgeSeat>) {
        // 别重复战斗啊哥们
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}

/*
 * Turns a callback-style reply into a coroutine resume: onSuccess and onError both resume the
 * stored continuation with an ITResponse, so the awaiting caller always gets a value and never an
 * exception.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

class BlindDateHeartChoiceCallback(private val continuation: CancellableContinuation<ITResponse<ResponseBlindDateHeartChoice>>) :
    MethodCallback<ITResponse<ResponseBlindDateHeartChoice>> {
    // Failures are delivered as an error response rather than thrown
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseBlindDateHeartChoice>()
        // An ITException keeps its own code; any other exception gets -1.
        response.code = if (e is ITException) e.code else -1
        response.msg = e.message
        continuation.apply {
            // The isActive check skips a continuation that was already cancelled or resumed.
            if (isActive) {
                resumeWith(Result.success(response))
            }
        }
    }

    override fun onSuccess(data: ITResponse<ResponseBlindDateHeartChoice>) {
        continuation.apply {
            if (isActive) {
                resumeWith(Result.success(data))
            }
        }
    }
}

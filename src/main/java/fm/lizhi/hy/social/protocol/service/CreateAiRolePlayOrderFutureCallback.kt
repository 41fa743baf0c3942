/*
 * Resumes a suspended coroutine from an asynchronous RPC reply. Both callbacks deliver an
 * ITResponse through Result.success, and errors carry a code and message, so callers check the
 * code rather than catching anything.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

class CreateAiRolePlayOrderFutureCallback(
    private val continuation: CancellableContinuation<ITResponse<ResponseCreateAiRolePlayOrder>>
) : MethodCallback<ITResponse<ResponseCreateAiRolePlayOrder>> {

    override fun onError(e: Exception) {
        val errorResponse = ITResponse<ResponseCreateAiRolePlayOrder>()
        // ITException provides its code directly; all other exceptions are reported as -1.
        errorResponse.code = if (e is ITException) e.code else -1
        errorResponse.msg = e.message
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(errorResponse))
        }
    }

    override fun onSuccess(result: ITResponse<ResponseCreateAiRolePlayOrder>) {
        // Replies that come after cancellation are ignored because the continuation is inactive.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }

}

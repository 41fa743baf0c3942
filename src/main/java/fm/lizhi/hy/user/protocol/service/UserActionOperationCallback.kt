/*
 * Links a MethodCallback to a coroutine continuation. onSuccess resumes with the server response.
 * onError resumes with a newly built ITResponse holding an error code and message, so failures
 * arrive as values, never as exceptions.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UserActionOperationCallback(
        private val continuation: CancellableContinuation<ITResponse<UserActionOperationResponse>>
) : MethodCallback<ITResponse<UserActionOperationResponse>> {
    override fun onSuccess(result: ITResponse<UserActionOperationResponse>) {
        // Resumes only an active continuation; a cancelled or completed one is left alone.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun onError(e: Exception) {
        val response = ITResponse<UserActionOperationResponse>()
        // The code is taken from an ITException, otherwise -1; e.g. a NullPointerException yields
        // -1 and its message, which may itself be null.
        response.code = if (e is ITException) {
            e.code
        } else {
            -1
        }
        response.msg = e.message
        if (continuation.isActive) {
            continuation.resume(response)
        }
    }

}

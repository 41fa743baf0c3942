/*
 * Bridges an UpdateUserRemark callback into a suspended coroutine. Success passes the response
 * through, and failure builds one from the exception.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting coroutine with the response, or with an error response built from the exception.
class UpdateUserRemarkCallback(private val continuation: CancellableContinuation<ITResponse<UpdateUserRemarkResponse>>) : MethodCallback<ITResponse<UpdateUserRemarkResponse>> {
    override fun onError(e: Exception) {
        val response = ITResponse<UpdateUserRemarkResponse>().apply {
            // An ITException yields its code. Other exceptions yield -1, so callers can tell the
            // two kinds of failure apart.
            this.code = (e as? ITException)?.code?:-1
            this.msg = e.message
        }
        // Nothing happens if the coroutine was cancelled before the call returned.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun onSuccess(result: ITResponse<UpdateUserRemarkResponse>) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }
}

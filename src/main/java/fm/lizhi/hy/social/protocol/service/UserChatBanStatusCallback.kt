/*
 * Resumes a waiting coroutine once a UserChatBanStatus call completes. Errors are turned into an
 * ITResponse, so the coroutine resumes normally on both paths.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting coroutine with the response, or with an error response built from the exception.
class UserChatBanStatusCallback(private val continuation: CancellableContinuation<ITResponse<ResponseUserChatBanStatus>>) : MethodCallback<ITResponse<ResponseUserChatBanStatus>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseUserChatBanStatus>().apply {
            // The code falls back to -1 whenever the exception is not an ITException.
            this.code = (e as? ITException)?.code?:-1
            // The msg field is copied from the exception and may be null.
            this.msg = e.message
        }
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(response))
        }
    }

    /**
     * The response is passed on unchanged, and only while the coroutine is active.
     */
    override fun onSuccess(result: ITResponse<ResponseUserChatBanStatus>) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }
}

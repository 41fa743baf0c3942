/*
 * Wraps a SortCloseFriends callback so a suspended coroutine resumes with its ITResponse.
 * Exceptions are converted into an error response instead of being thrown.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting coroutine with the response, or with an error response built from the exception.
class SortCloseFriendsCallback(private val continuation: CancellableContinuation<ITResponse<ResponseSortCloseFriends>>) : MethodCallback<ITResponse<ResponseSortCloseFriends>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseSortCloseFriends>().apply {
            // Takes the code carried by an ITException, otherwise falls back to -1.
            this.code = (e as? ITException)?.code?:-1
            this.msg = e.message
        }
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun onSuccess(result: ITResponse<ResponseSortCloseFriends>) {
        // Delivered only while the coroutine is still active, so a late reply after cancellation
        // is ignored.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }
}

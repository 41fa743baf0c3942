/*
 * Resumes a suspended coroutine with the outcome of a SquareVisit call. Errors become an
 * ITResponse with code and msg set, never a thrown exception.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting coroutine with the response, or with an error response built from the exception.
class SquareVisitCallback(
    private val continuation: CancellableContinuation<ITResponse<SquareVisitResponse>>
) : MethodCallback<ITResponse<SquareVisitResponse>> {
    override fun onError(e: Exception) {
        val response = ITResponse<SquareVisitResponse>().apply {
            // Only ITException carries a code. Anything else maps to -1.
            this.code = (e as? ITException)?.code ?: -1
            this.msg = e.message
        }
        // Prevents a second resume, or one after cancellation, reaching the continuation.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun onSuccess(result: ITResponse<SquareVisitResponse>) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }
}

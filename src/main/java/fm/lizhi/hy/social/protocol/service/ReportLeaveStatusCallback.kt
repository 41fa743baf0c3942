/*
 * Turns the callback result of a ReportLeaveStatus call into the resumption of a suspended
 * coroutine. Success and failure both resume it with an ITResponse value.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting coroutine with the response, or with an error response built from the exception.
class ReportLeaveStatusCallback(private val continuation: CancellableContinuation<ITResponse<ResponseReportLeaveStatus>>) : MethodCallback<ITResponse<ResponseReportLeaveStatus>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseReportLeaveStatus>().apply {
            // Failures never reach the coroutine as exceptions. An ITException keeps its own code
            // and any other exception becomes -1, so callers must check code.
            this.code = (e as? ITException)?.code?:-1
            this.msg = e.message
        }
        // Skips resuming when the coroutine is already cancelled or resumed.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun onSuccess(result: ITResponse<ResponseReportLeaveStatus>) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }
}

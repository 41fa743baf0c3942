/*
 * Adapts the submit drawing to audit callback to a suspended coroutine. Success and error both
 * resume with an ITResponse value rather than an exception, so callers must inspect the returned
 * code.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

class SubmitDrawingToAuditCallback(val continuation : CancellableContinuation<ITResponse<ResponseSubmitDrawingToAudit>>): MethodCallback<ITResponse<ResponseSubmitDrawingToAudit>>{

    override fun onError(e: Exception) {
        val error = ITResponse<ResponseSubmitDrawingToAudit>()
        // An ITException provides its code, and any other exception is reported as -1 with its
        // message.
        error.code = if(e is ITException) e.code else -1
        error.msg = e.message
        continuation?.let {
            // The resume is skipped once the continuation has been cancelled or already completed.
            if (it.isActive) {
                it.resumeWith(Result.success(error))
            }
        }
    }

    override fun onSuccess(response: ITResponse<ResponseSubmitDrawingToAudit>) {
        continuation?.let {
            if (it.isActive) {
                it.resumeWith(Result.success(response))
            }
        }
    }
}

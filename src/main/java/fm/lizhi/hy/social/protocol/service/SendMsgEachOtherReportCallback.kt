/*
 * Resumes a suspended coroutine when a SendMsgEachOtherReport call finishes. Transport or server
 * errors are folded into an ITResponse rather than rethrown inside the coroutine.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting coroutine with the response, or with an error response built from the exception.
class SendMsgEachOtherReportCallback(private val continuation: CancellableContinuation<ITResponse<ResponseSendMsgEachOtherReport>>) : MethodCallback<ITResponse<ResponseSendMsgEachOtherReport>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseSendMsgEachOtherReport>().apply {
            // An ITException supplies its own code. Every other exception type is reported as -1.
            this.code = (e as? ITException)?.code?:-1
            // The message may be null when the exception carries none.
            this.msg = e.message
        }
        // The coroutine may already be cancelled, in which case the built response is dropped.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun onSuccess(result: ITResponse<ResponseSendMsgEachOtherReport>) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }
}

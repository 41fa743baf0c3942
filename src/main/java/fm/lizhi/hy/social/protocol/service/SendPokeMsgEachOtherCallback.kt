/*
 * Connects a SendPokeMsgEachOther callback to a waiting coroutine. Either outcome resumes it
 * successfully, with error details carried in code and msg.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting coroutine with the response, or with an error response built from the exception.
class SendPokeMsgEachOtherCallback(private val continuation: CancellableContinuation<ITResponse<ResponseSendPokeMsgEachOther>>) : MethodCallback<ITResponse<ResponseSendPokeMsgEachOther>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseSendPokeMsgEachOther>().apply {
            // A non-ITException failure gets -1, so that value marks a local or unknown error.
            this.code = (e as? ITException)?.code?:-1
            this.msg = e.message
        }
        // The guard prevents resuming after cancellation or after an earlier resume.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun onSuccess(result: ITResponse<ResponseSendPokeMsgEachOther>) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }
}

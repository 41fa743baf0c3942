/*
 * Lets a coroutine await a MethodCallback: each path resumes the stored continuation once with an
 * ITResponse, so the awaiting code gets a value rather than an exception.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LuckyBagAudienceCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetLuckyBagAudience?>?>):
    MethodCallback<ITResponse<ResponseGetLuckyBagAudience?>?> {

    override fun onError(e: Exception) {
        val resp = ITResponse<ResponseGetLuckyBagAudience?>()
        // The exception's code is used only for ITException; any other failure is reported as -1,
        // with msg taken from the exception.
        resp.code = if (e is ITException) {
            e.code
        } else {
            -1
        }
        resp.msg = e.message
        // Cancelled or completed continuations are skipped, so a late error is dropped.
        if (this.continuation.isActive) this.continuation.resume(resp)
    }

    override fun onSuccess(result: ITResponse<ResponseGetLuckyBagAudience?>?) {
        if (this.continuation.isActive) this.continuation.resume(result)
    }
}

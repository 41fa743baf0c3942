/*
 * Completes a suspended coroutine from a MethodCallback; both onSuccess and onError resume the
 * same continuation, so the caller sees a response rather than an exception.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LiveCountDownInfoCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetLiveCountDownInfo?>?>):
    MethodCallback<ITResponse<ResponseGetLiveCountDownInfo?>?> {

    override fun onError(e: Exception) {
        val resp = ITResponse<ResponseGetLiveCountDownInfo?>()
        // Non-ITException errors get code -1; an ITException keeps its own code, and msg may be
        // null.
        resp.code = if (e is ITException) {
            e.code
        } else {
            -1
        }
        resp.msg = e.message
        if (this.continuation.isActive) this.continuation.resume(resp)
    }

    override fun onSuccess(result: ITResponse<ResponseGetLiveCountDownInfo?>?) {
        // A null result resumes the coroutine with null; an inactive continuation is left
        // untouched.
        if (this.continuation.isActive) this.continuation.resume(result)
    }
}

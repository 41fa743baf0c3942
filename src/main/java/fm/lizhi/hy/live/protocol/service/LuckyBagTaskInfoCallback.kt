/*
 * Adapts the callback API to coroutines by resuming a CancellableContinuation; errors are returned
 * inside an ITResponse so the suspended caller never sees an exception.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LuckyBagTaskInfoCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetLuckyBagTaskInfo?>?>):
    MethodCallback<ITResponse<ResponseGetLuckyBagTaskInfo?>?> {

    override fun onError(e: Exception) {
        val resp = ITResponse<ResponseGetLuckyBagTaskInfo?>()
        // An ITException's own code is kept; other exceptions are given -1, and msg may be null.
        resp.code = if (e is ITException) {
            e.code
        } else {
            -1
        }
        resp.msg = e.message
        // Resumes only while active, so callbacks arriving after cancellation or a first resume
        // are ignored.
        if (this.continuation.isActive) this.continuation.resume(resp)
    }

    override fun onSuccess(result: ITResponse<ResponseGetLuckyBagTaskInfo?>?) {
        if (this.continuation.isActive) this.continuation.resume(result)
    }
}

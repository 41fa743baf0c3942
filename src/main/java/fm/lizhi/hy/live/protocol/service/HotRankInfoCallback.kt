/*
 * Bridges a MethodCallback to a coroutine: each outcome resumes the stored continuation with an
 * ITResponse, and errors are folded into that response.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class HotRankInfoCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetHotRankInfo?>?>):
    MethodCallback<ITResponse<ResponseGetHotRankInfo?>?> {

    override fun onError(e: Exception) {
        val resp = ITResponse<ResponseGetHotRankInfo?>()
        // Thrown errors become response data: ITException supplies its code, any other exception
        // is marked -1, msg copies the exception message.
        resp.code = if (e is ITException) {
            e.code
        } else {
            -1
        }
        resp.msg = e.message
        // isActive is false after cancellation or a prior resume, so late callbacks are ignored.
        if (this.continuation.isActive) this.continuation.resume(resp)
    }

    override fun onSuccess(result: ITResponse<ResponseGetHotRankInfo?>?) {
        if (this.continuation.isActive) this.continuation.resume(result)
    }
}

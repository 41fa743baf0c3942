/*
 * Converts MethodCallback results into a resumed coroutine: a success passes the response through,
 * and a failure is turned into an ITResponse carrying a code and message.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LivePkTimeCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetLivePkTime?>?>):
    MethodCallback<ITResponse<ResponseGetLivePkTime?>?> {

    override fun onError(e: Exception) {
        val resp = ITResponse<ResponseGetLivePkTime?>()
        // Error codes: ITException keeps its code, all others -1; callers must test code to spot
        // failure.
        resp.code = if (e is ITException) {
            e.code
        } else {
            -1
        }
        resp.msg = e.message
        // Guard avoids resuming a continuation that was cancelled or already resumed.
        if (this.continuation.isActive) this.continuation.resume(resp)
    }

    override fun onSuccess(result: ITResponse<ResponseGetLivePkTime?>?) {
        if (this.continuation.isActive) this.continuation.resume(result)
    }
}

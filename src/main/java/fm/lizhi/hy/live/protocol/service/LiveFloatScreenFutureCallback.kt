/*
 * Adapts a MethodCallback to a suspended coroutine. Failures are wrapped in an ITResponse carrying
 * the error code and message, so one response type comes back on both paths.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LiveFloatScreenFutureCallback(private val continuation: CancellableContinuation<ITResponse<ResponseLiveFloatScreen>>) : MethodCallback<ITResponse<ResponseLiveFloatScreen>> {

    override fun onError(e: Exception) {
        val ITResp = ITResponse<ResponseLiveFloatScreen>().apply {
            // For example, an ITException with code 5 gives code 5, and an IOException gives -1.
            code = when (e) {
                is ITException -> e.code
                else -> -1
            }
            msg = e.message
        }
        // Resuming only while active avoids resuming a cancelled or completed continuation.
        if (continuation.isActive) {
            continuation.resume(ITResp)
        }

    }

    override fun onSuccess(res: ITResponse<ResponseLiveFloatScreen>) {
        if (continuation.isActive) {
            continuation.resume(res)
        }
    }
}

/*
 * Turns a callback-style call into a coroutine result: success and error both resume the same
 * continuation with an ITResponse, so the caller gets a code and message rather than an exception.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ImOfficalRecommendFutureCallback(private val continuation: CancellableContinuation<ITResponse<ResponseImOfficalRecommend>>) : MethodCallback<ITResponse<ResponseImOfficalRecommend>> {

    override fun onError(e: Exception) {
        val ITResp = ITResponse<ResponseImOfficalRecommend>().apply {
            // An ITException keeps its own code, and any other exception is reported as -1.
            code = when (e) {
                is ITException -> e.code
                else -> -1
            }
            msg = e.message
        }
        // Skipped if the continuation was cancelled or has already been resumed.
        if (continuation.isActive) {
            continuation.resume(ITResp)
        }

    }

    override fun onSuccess(res: ITResponse<ResponseImOfficalRecommend>) {
        if (continuation.isActive) {
            continuation.resume(res)
        }
    }
}

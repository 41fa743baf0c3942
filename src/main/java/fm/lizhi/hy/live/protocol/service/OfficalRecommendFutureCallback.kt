/*
 * Resumes a coroutine with the outcome of a callback-based call. onSuccess passes the response
 * through, and onError wraps the exception as an ITResponse, so the coroutine always receives a
 * value and never an exception.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class OfficalRecommendFutureCallback(private val continuation: CancellableContinuation<ITResponse<ResponseOfficalRecommend>>) : MethodCallback<ITResponse<ResponseOfficalRecommend>> {

    override fun onError(e: Exception) {
        val ITResp = ITResponse<ResponseOfficalRecommend>().apply {
            // The code comes from ITException, or is -1 for any other exception type.
            code = when (e) {
                is ITException -> e.code
                else -> -1
            }
            msg = e.message
        }
        // A cancelled or finished continuation is left untouched.
        if (continuation.isActive) {
            continuation.resume(ITResp)
        }

    }

    override fun onSuccess(res: ITResponse<ResponseOfficalRecommend>) {
        if (continuation.isActive) {
            continuation.resume(res)
        }
    }
}

/*
 * Adapts a callback-style call returning ITResponse<GetTrendMessageListResponse> to a coroutine by
 * resuming the stored continuation. Errors are turned into a response with a code and message
 * instead of being thrown.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TrendMessageListCallback(private val continuation: CancellableContinuation<ITResponse<GetTrendMessageListResponse>>) :
    MethodCallback<ITResponse<GetTrendMessageListResponse>> {
    override fun onError(e: Exception) {
        val response = ITResponse<GetTrendMessageListResponse>()
        // A code of -1 means the failure was not an ITException. Otherwise the ITException's code
        // is passed through.
        response.code = -1
        if (e is ITException) {
            response.code = e.code
        }
        response.msg = e.message
        if (continuation.isActive) {
            continuation.resume(response)
        }
    }

    override fun onSuccess(result: ITResponse<GetTrendMessageListResponse>) {
        // Skipped after cancellation or a previous resume.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

}

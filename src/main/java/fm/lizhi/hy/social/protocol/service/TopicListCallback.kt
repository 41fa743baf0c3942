/*
 * Resumes a coroutine continuation with the ITResponse<GetTopicListResponse> from a callback-style
 * call, turning errors into responses instead of exceptions.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TopicListCallback(private val continuation: CancellableContinuation<ITResponse<GetTopicListResponse>>) :
    MethodCallback<ITResponse<GetTopicListResponse>> {
    override fun onError(e: Exception) {
        val response = ITResponse<GetTopicListResponse>()
        // An ITException overrides -1 with its own code, so a code of -1 means some other
        // exception type occurred.
        response.code = -1
        if (e is ITException) {
            response.code = e.code
        }
        response.msg = e.message
        // An inactive continuation, meaning cancelled or already resumed, is left untouched.
        if (continuation.isActive) {
            continuation.resume(response)
        }
    }

    override fun onSuccess(result: ITResponse<GetTopicListResponse>) {
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

}

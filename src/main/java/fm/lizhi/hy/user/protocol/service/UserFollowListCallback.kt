/*
 * Bridges a callback-style remote call answering with ResponseUserFolloList into a suspended
 * coroutine. Errors become a response that is delivered as success, so the caller reads code and
 * msg.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation

class UserFollowListCallback(
    private val continuation: CancellableContinuation<ITResponse<ResponseUserFolloList?>>,
) : MethodCallback<ITResponse<ResponseUserFolloList?>> {
    override fun onError(exception: Exception) {
        val response = ITResponse<ResponseUserFolloList?>()
        // Non-ITException errors are given 0xFFFFFFFF, which is -1 as an Int; msg takes the
        // exception message.
        response.code = if (exception is ITException) exception.code else 0xFFFFFFFF.toInt()
        response.msg = exception.message
        if (continuation.isActive) {
            (continuation as Continuation<ITResponse<ResponseUserFolloList?>>).resumeWith(Result.success(response))
        }
    }

    override fun onSuccess(response: ITResponse<ResponseUserFolloList?>) {
        // Resumes only while active, so late replies after cancellation are dropped.
        if (continuation.isActive) {
            (continuation as Continuation<ITResponse<ResponseUserFolloList?>>).resumeWith(Result.success(response))
        }
    }
}

/*
 * Resumes a suspended coroutine with the result of a callback-style remote call answering with
 * ResponseRocketLaunchInfo. Failures come back as a response carrying code and msg rather than as
 * an exception.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation

class RocketLaunchInfoCallback(
    private val continuation: CancellableContinuation<ITResponse<ResponseRocketLaunchInfo?>>,
) : MethodCallback<ITResponse<ResponseRocketLaunchInfo?>> {
    override fun onError(exception: Exception) {
        val response = ITResponse<ResponseRocketLaunchInfo?>()
        // An ITException keeps its code; any other exception gets 0xFFFFFFFF, i.e. -1 as an Int.
        response.code = if (exception is ITException) exception.code else 0xFFFFFFFF.toInt()
        response.msg = exception.message
        if (continuation.isActive) {
            (continuation as Continuation<ITResponse<ResponseRocketLaunchInfo?>>).resumeWith(Result.success(response))
        }
    }

    override fun onSuccess(response: ITResponse<ResponseRocketLaunchInfo?>) {
        // The active check drops a reply that arrives after cancellation or completion.
        if (continuation.isActive) {
            (continuation as Continuation<ITResponse<ResponseRocketLaunchInfo?>>).resumeWith(Result.success(response))
        }
    }
}

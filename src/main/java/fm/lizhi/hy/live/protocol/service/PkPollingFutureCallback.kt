/*
 * Resumes a suspended caller with an ITResponse. onError builds one from the exception, with the
 * code and message, so the coroutine always gets a value and never an exception.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PkPollingFutureCallback(private val continuation: CancellableContinuation<ITResponse<ResponsePkPolling>>) : MethodCallback<ITResponse<ResponsePkPolling>> {

    override fun onError(e: Exception) {
        val ITResp = ITResponse<ResponsePkPolling>().apply {
            // An ITException contributes its own code, and other exceptions give -1.
            code = when (e) {
                is ITException -> e.code
                else -> -1
            }
            msg = e.message
        }
        // Resumption is skipped for a cancelled or completed continuation.
        if (continuation.isActive) {
            continuation.resume(ITResp)
        }

    }

    override fun onSuccess(res: ITResponse<ResponsePkPolling>) {
        if (continuation.isActive) {
            continuation.resume(res)
        }
    }
}

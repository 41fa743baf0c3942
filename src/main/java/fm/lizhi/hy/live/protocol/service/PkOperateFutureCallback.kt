/*
 * Turns a MethodCallback result into a coroutine resumption. Both paths deliver an ITResponse, and
 * on error it carries the exception's code and message instead of a thrown exception.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PkOperateFutureCallback(private val continuation: CancellableContinuation<ITResponse<ResponsePkOperate>>) : MethodCallback<ITResponse<ResponsePkOperate>> {

    override fun onError(e: Exception) {
        val ITResp = ITResponse<ResponsePkOperate>().apply {
            // The code is that of an ITException, or -1 for any other exception.
            code = when (e) {
                is ITException -> e.code
                else -> -1
            }
            msg = e.message
        }
        // Nothing resumes once the continuation is cancelled or complete.
        if (continuation.isActive) {
            continuation.resume(ITResp)
        }

    }

    override fun onSuccess(res: ITResponse<ResponsePkOperate>) {
        if (continuation.isActive) {
            continuation.resume(res)
        }
    }
}

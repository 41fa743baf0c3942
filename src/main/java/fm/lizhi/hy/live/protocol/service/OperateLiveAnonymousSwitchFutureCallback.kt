/*
 * Connects a MethodCallback to a suspended coroutine. A success passes the server response through
 * unchanged, and a failure becomes an ITResponse whose code and msg describe the exception, so
 * both outcomes resume with one type.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class OperateLiveAnonymousSwitchFutureCallback(private val continuation: CancellableContinuation<ITResponse<ResponseOperateLiveAnonymousSwitch>>) : MethodCallback<ITResponse<ResponseOperateLiveAnonymousSwitch>> {

    override fun onError(e: Exception) {
        val ITResp = ITResponse<ResponseOperateLiveAnonymousSwitch>().apply {
            // An ITException supplies its code, and any other exception maps to the fallback -1.
            code = when (e) {
                is ITException -> e.code
                else -> -1
            }
            msg = e.message
        }
        // The isActive guard keeps a cancelled or already-resumed continuation from being resumed.
        if (continuation.isActive) {
            continuation.resume(ITResp)
        }

    }

    override fun onSuccess(res: ITResponse<ResponseOperateLiveAnonymousSwitch>) {
        if (continuation.isActive) {
            continuation.resume(res)
        }
    }
}

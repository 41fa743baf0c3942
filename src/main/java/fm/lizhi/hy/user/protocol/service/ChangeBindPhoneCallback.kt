/*
 * Resumes a suspended coroutine from this request's MethodCallback. A failure is wrapped into an
 * ITResponse instead of being thrown, so the caller always receives a response.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

class ChangeBindPhoneCallback(private val continuation: CancellableContinuation<ITResponse<ResponseChangeBindPhone>>) : MethodCallback<ITResponse<ResponseChangeBindPhone>> {

    override fun onError(t: Exception) {
        val response = ITResponse<ResponseChangeBindPhone>()
        // The ITException code is kept. Any other exception maps to -1.
        response.code = if (t is ITException) t.code else -1
        response.msg = t.message
        // Guards against resuming a continuation that was already cancelled or completed.
        if (continuation.isActive) {
            continuation.resumeWith(kotlin.Result.success(response))
        }
    }

    override fun onSuccess(result: ITResponse<ResponseChangeBindPhone>) {
        if (continuation.isActive) {
            continuation.resumeWith(kotlin.Result.success(result))
        }
    }
}

/*
 * Resumes the coroutine awaiting the start turntable call. It always resumes with an ITResponse,
 * passing success through and wrapping any error into a response with code and message.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

class StartTurntableCallback(val continuation : CancellableContinuation<ITResponse<ResponseStartTurntable>>): MethodCallback<ITResponse<ResponseStartTurntable>>{

    override fun onError(e: Exception) {
        val error = ITResponse<ResponseStartTurntable>()
        // ITException codes are kept, and other exceptions yield -1, for example an unexpected
        // runtime error.
        error.code = if(e is ITException) e.code else -1
        error.msg = e.message
        continuation?.let {
            // Only an active continuation is resumed, so a cancelled call drops its late result.
            if (it.isActive) {
                it.resumeWith(Result.success(error))
            }
        }
    }

    override fun onSuccess(response: ITResponse<ResponseStartTurntable>) {
        continuation?.let {
            if (it.isActive) {
                it.resumeWith(Result.success(response))
            }
        }
    }
}

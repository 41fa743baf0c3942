/*
 * Turns a MethodCallback into a coroutine resume. Success and failure both complete the
 * continuation with an ITResponse<ResponseMusicPersonalDecorate>, so callers read the code instead
 * of catching exceptions.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback

import kotlinx.coroutines.CancellableContinuation

class LiveServiceClientGetMusicPersonalDecorateCallback(
    private val continuation: CancellableContinuation<ITResponse<ResponseMusicPersonalDecorate>>
) : MethodCallback<ITResponse<ResponseMusicPersonalDecorate>> {
    override fun onError(e: Exception) {
        val response: ITResponse<ResponseMusicPersonalDecorate> = ITResponse()
        // An ITException passes its code through, say 5, and every other exception yields -1.
        response.code = if (e is ITException) e.code else -1
        response.msg = e.message
        // Does nothing if the continuation was cancelled or already resumed.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun onSuccess(result: ITResponse<ResponseMusicPersonalDecorate>) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }
}

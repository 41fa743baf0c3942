/*
 * Connects a MethodCallback to a suspended coroutine. Success and error both resume it normally
 * with an ITResponse<ResponseGetPkFamilyRoom>, so callers inspect the code rather than catch.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback

import kotlinx.coroutines.CancellableContinuation

class LiveServiceClientGetPkFamilyRoomCallback(
    private val continuation: CancellableContinuation<ITResponse<ResponseGetPkFamilyRoom>>
) : MethodCallback<ITResponse<ResponseGetPkFamilyRoom>> {
    override fun onError(e: Exception) {
        val response: ITResponse<ResponseGetPkFamilyRoom> = ITResponse()
        // An ITException keeps its code, say 2, and any other exception becomes -1.
        response.code = if (e is ITException) e.code else -1
        response.msg = e.message
        // Ignored once the continuation is cancelled or already resumed.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun onSuccess(result: ITResponse<ResponseGetPkFamilyRoom>) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }
}

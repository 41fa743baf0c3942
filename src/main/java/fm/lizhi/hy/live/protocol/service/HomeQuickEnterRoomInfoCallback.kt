/*
 * Adapts a MethodCallback to a suspended coroutine, resuming the CancellableContinuation with an
 * ITResponse whether the call succeeds or fails.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class HomeQuickEnterRoomInfoCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetHomeQuickEnterRoomInfo?>?>):
    MethodCallback<ITResponse<ResponseGetHomeQuickEnterRoomInfo?>?> {

    override fun onError(e: Exception) {
        val resp = ITResponse<ResponseGetHomeQuickEnterRoomInfo?>()
        // Failures become an ordinary response rather than a thrown exception: an ITException
        // keeps its own code, anything else gets -1.
        resp.code = if (e is ITException) {
            e.code
        } else {
            -1
        }
        resp.msg = e.message
        // Skips resume once the continuation is cancelled or completed.
        if (this.continuation.isActive) this.continuation.resume(resp)
    }

    override fun onSuccess(result: ITResponse<ResponseGetHomeQuickEnterRoomInfo?>?) {
        if (this.continuation.isActive) this.continuation.resume(result)
    }
}

/*
 * Turns callback results into a resumed coroutine, so a suspended caller always receives an
 * ITResponse and never an exception from this callback.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class HomeTabListCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetHomeTabList?>?>):
    MethodCallback<ITResponse<ResponseGetHomeTabList?>?> {

    override fun onError(e: Exception) {
        val resp = ITResponse<ResponseGetHomeTabList?>()
        // An ITException's code is kept and other exceptions map to -1, so callers must check code
        // instead of catching.
        resp.code = if (e is ITException) {
            e.code
        } else {
            -1
        }
        resp.msg = e.message
        if (this.continuation.isActive) this.continuation.resume(resp)
    }

    override fun onSuccess(result: ITResponse<ResponseGetHomeTabList?>?) {
        // The result is passed through as is, null included, and is dropped if the coroutine is no
        // longer active.
        if (this.continuation.isActive) this.continuation.resume(result)
    }
}

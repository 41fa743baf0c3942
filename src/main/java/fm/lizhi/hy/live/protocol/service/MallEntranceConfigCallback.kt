/*
 * Resumes a suspended coroutine from MethodCallback events; success and failure both resume with
 * an ITResponse, so the caller checks code instead of catching.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MallEntranceConfigCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetMallEntranceConfig?>?>):
    MethodCallback<ITResponse<ResponseGetMallEntranceConfig?>?> {

    override fun onError(e: Exception) {
        val resp = ITResponse<ResponseGetMallEntranceConfig?>()
        // Error mapping: ITException keeps its code and every other exception becomes -1, with msg
        // taken from the exception.
        resp.code = if (e is ITException) {
            e.code
        } else {
            -1
        }
        resp.msg = e.message
        if (this.continuation.isActive) this.continuation.resume(resp)
    }

    override fun onSuccess(result: ITResponse<ResponseGetMallEntranceConfig?>?) {
        // A null result resumes with null; nothing happens once the continuation is inactive.
        if (this.continuation.isActive) this.continuation.resume(result)
    }
}

/*
 * Connects a MethodCallback to a suspended coroutine. Both success and error resume the
 * continuation with a successful Result, so callers read failure from the response code instead of
 * catching an exception.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

internal class WearElfSkinCallback(private val continuation: CancellableContinuation<ITResponse<ResponseWearElfSkin>>) : MethodCallback<ITResponse<ResponseWearElfSkin>> {

    override fun onError(e: Exception) {
        // The isActive check skips a continuation that was already cancelled or resumed.
        continuation.takeIf { it.isActive }
                ?.resumeWith(kotlin.Result.success(ITResponse<ResponseWearElfSkin>().apply {
                    // An error that is not an ITException gets code -1, and any error's message
                    // becomes msg.
                    code = (e as? ITException)?.code ?: -1
                    msg = e.message
                }))
    }

    override fun onSuccess(result: ITResponse<ResponseWearElfSkin>) {
        continuation.takeIf { it.isActive }?.resumeWith(kotlin.Result.success(result))
    }
}

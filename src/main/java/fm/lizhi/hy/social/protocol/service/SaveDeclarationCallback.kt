/*
 * Adapts a SaveDeclaration callback to a suspended coroutine. Both outcomes resume it normally
 * with an ITResponse, so errors arrive as data, not exceptions.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting coroutine with the response, or with an error response built from the exception.
class SaveDeclarationCallback(private val continuation: CancellableContinuation<ITResponse<ResponseSaveDeclaration>>) : MethodCallback<ITResponse<ResponseSaveDeclaration>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseSaveDeclaration>().apply {
            // Uses the ITException code when present, else -1. For example, a timeout that is not
            // an ITException yields code -1.
            this.code = (e as? ITException)?.code?:-1
            this.msg = e.message
        }
        // Resuming a continuation that was already cancelled or completed is avoided by this
        // check.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun onSuccess(result: ITResponse<ResponseSaveDeclaration>) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }
}

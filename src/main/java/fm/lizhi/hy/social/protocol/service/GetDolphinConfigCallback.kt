/*
 * Bridges a MethodCallback into a suspended coroutine: onSuccess and onError both resume the
 * continuation with a successful ITResponse, so a failure arrives as a code and msg rather than as
 * a thrown exception.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

public class GetDolphinConfigCallback(private val continuation: CancellableContinuation<ITResponse<ResponseFetchDolphinConfig>>) : MethodCallback<ITResponse<ResponseFetchDolphinConfig>> {
  public override fun onError(exception: Exception) {
    val response = ITResponse<ResponseFetchDolphinConfig>()
    // An ITException keeps its own code, and any other exception type is reported as -1.
    response.code = if (exception is ITException) {
      exception.code
    }
    else {
      -1
    }
    response.msg = exception.message
    // This check skips the resume once the continuation has been cancelled or already resumed.
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(response)
      this.continuation.resumeWith(resultPair)
    }
  }

  public override fun onSuccess(responseBean: ITResponse<ResponseFetchDolphinConfig>) {
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(responseBean)
      this.continuation.resumeWith(resultPair)
    }
  }
}

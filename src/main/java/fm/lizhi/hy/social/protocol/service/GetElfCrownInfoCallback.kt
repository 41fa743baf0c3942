/*
 * Turns MethodCallback results into the resumption of a suspended coroutine: onSuccess passes the
 * response through, and onError builds an ITResponse carrying a code and message, so the caller
 * only ever receives a value and never an exception.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

public class GetElfCrownInfoCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetElfCrownInfo>>) : MethodCallback<ITResponse<ResponseGetElfCrownInfo>> {
  public override fun onError(exception: Exception) {
    val response = ITResponse<ResponseGetElfCrownInfo>()
    // Only an ITException supplies its own code; for example, an IllegalStateException yields code
    // -1.
    response.code = if (exception is ITException) {
      exception.code
    }
    else {
      -1
    }
    response.msg = exception.message
    // The isActive check avoids resuming a continuation that is already cancelled or completed.
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(response)
      this.continuation.resumeWith(resultPair)
    }
  }

  public override fun onSuccess(responseBean: ITResponse<ResponseGetElfCrownInfo>) {
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(responseBean)
      this.continuation.resumeWith(resultPair)
    }
  }
}

/*
 * Suspends-to-callback adapter: onSuccess forwards the response, and onError wraps the failure in
 * a new ITResponse, so the continuation always resumes with a value and never with an exception.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

public class GetElfQuoteCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetElfQuote>>) : MethodCallback<ITResponse<ResponseGetElfQuote>> {
  public override fun onError(exception: Exception) {
    val response = ITResponse<ResponseGetElfQuote>()
    // An ITException contributes its own code, and any other exception produces -1 together with
    // its message.
    response.code = if (exception is ITException) {
      exception.code
    }
    else {
      -1
    }
    response.msg = exception.message
    // A continuation that is cancelled or already resumed is left untouched here.
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(response)
      this.continuation.resumeWith(resultPair)
    }
  }

  public override fun onSuccess(responseBean: ITResponse<ResponseGetElfQuote>) {
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(responseBean)
      this.continuation.resumeWith(resultPair)
    }
  }
}

/*
 * Turns callback delivery into the resumption of a suspended coroutine: onSuccess passes the
 * response on, and onError builds a fresh ITResponse with code and msg, so the continuation is
 * always resumed with a successful result and never with an exception.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

public class GetFunPlayConfigListCallback(private val continuation: CancellableContinuation<ITResponse<ResponseFetchFunPlayConfigList>>) : MethodCallback<ITResponse<ResponseFetchFunPlayConfigList>> {
  public override fun onError(exception: Exception) {
    val response = ITResponse<ResponseFetchFunPlayConfigList>()
    // An ITException keeps its own code; any other exception, for example a RuntimeException,
    // gives -1.
    response.code = if (exception is ITException) {
      exception.code
    }
    else {
      -1
    }
    response.msg = exception.message
    // The isActive check prevents resuming after cancellation or after a previous resume.
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(response)
      this.continuation.resumeWith(resultPair)
    }
  }

  public override fun onSuccess(responseBean: ITResponse<ResponseFetchFunPlayConfigList>) {
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(responseBean)
      this.continuation.resumeWith(resultPair)
    }
  }
}

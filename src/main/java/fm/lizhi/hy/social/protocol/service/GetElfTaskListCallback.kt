/*
 * Connects a MethodCallback to a suspended coroutine: either callback resumes the continuation
 * with an ITResponse, and an error is turned into a response with code and message rather than
 * being thrown.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

public class GetElfTaskListCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetElfTaskList>>) : MethodCallback<ITResponse<ResponseGetElfTaskList>> {
  public override fun onError(exception: Exception) {
    val response = ITResponse<ResponseGetElfTaskList>()
    // The code comes from an ITException when there is one, and -1 is used for any other
    // exception.
    response.code = if (exception is ITException) {
      exception.code
    }
    else {
      -1
    }
    response.msg = exception.message
    // A continuation that is already cancelled or resumed is skipped rather than resumed a second
    // time.
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(response)
      this.continuation.resumeWith(resultPair)
    }
  }

  public override fun onSuccess(responseBean: ITResponse<ResponseGetElfTaskList>) {
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(responseBean)
      this.continuation.resumeWith(resultPair)
    }
  }
}

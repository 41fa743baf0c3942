/*
 * Implements BasicService on top of ITClient's enqueue, giving each remote method in two forms: a
 * suspend function and a callback function that returns a Future. Both forms build an ordered
 * request map, a Gson TypeToken for the wrapped response type and a Requester named by the service
 * path, then pass them to enqueue. The suspend forms wrap the callback in a cancellable coroutine.
 * Errors come back as an ITResponse carrying a code instead of being thrown, and the Future is
 * cancelled if the coroutine is. Callers get instances through the companion factories, which
 * reuse one client per context.
 */
package fm.lizhi.hy.basic.protocol.service

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.Requester
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

public class BasicServiceClient : ITClient, BasicService {
  /**
   * The fragment manager goes to ITClient unchanged; it may be null, which is what the no-argument
   * constructor passes.
   */
  public constructor(fragmentManager: FragmentManager?) : super(fragmentManager)

  public constructor() : this(null)

  public override suspend fun getHomePageAlert(): ITResponse<ResponseHomePageAlert> = suspendCancellableCoroutine { continuation ->
    val requestMap = LinkedHashMap<String, Any>()
    // The anonymous subclass keeps the full generic type, including the ResponseHomePageAlert
    // argument, so the reply can be deserialized into it despite type erasure.
    val type = object : TypeToken<ITResponse<ResponseHomePageAlert>>() {

    }.type
    // The Future returned by enqueue is kept only so that cancellation can stop the call.
    val future: Future = this@BasicServiceClient.enqueue(Requester("fm.lizhi.hy.basic.protocol.service.BasicService/getHomePageAlert", requestMap, type), object : MethodCallback<ITResponse<ResponseHomePageAlert>> {
      public override fun onError(e: Exception) {
        val responseObj = ITResponse<ResponseHomePageAlert>()
        // -1 is the code for any exception that is not an ITException; an ITException supplies its
        // own code. For example, a plain exception with message "timeout" resumes the caller with
        // code -1 and msg "timeout".
        responseObj.code = -1
        if (e is ITException) {
          responseObj.code = e.code
        }
        responseObj.msg = e.message
        // Skips the resume once the coroutine is cancelled or already resumed, since resuming a
        // continuation twice throws IllegalStateException.
        if (continuation.isActive) {
          continuation.resume(responseObj)
        }
      }


      public override fun onSuccess(result: ITResponse<ResponseHomePageAlert>) {
        if (continuation.isActive) {
          continuation.resume(result)
        }
      }
    })
    // Registered after enqueue, so the Future exists. If the coroutine was already cancelled by
    // this point, kotlinx runs the handler at once, which still cancels the call.
    continuation.invokeOnCancellation(object : Function1<Throwable?, Unit> {
      public override fun invoke(it: Throwable?) {
        future.cancel()
      }
    })
  }

  /**
   * Unlike the suspend form, errors reach the caller's onError unconverted, and the caller owns
   * the returned Future and any cancellation.
   */
  public override fun getHomePageAlert(callback: MethodCallback<ITResponse<ResponseHomePageAlert>>): Future {
    val requestMap = LinkedHashMap<String, Any>()
    val type = object : TypeToken<ITResponse<ResponseHomePageAlert>>() {

    }.type
    return this@BasicServiceClient.enqueue(Requester("fm.lizhi.hy.basic.protocol.service.BasicService/getHomePageAlert", requestMap, type), callback)
  }

  public override suspend fun getHomeLiveParentTab(request: RequestGetHomeLiveParentTab): ITResponse<ResponseGetHomeLiveParentTab> = suspendCancellableCoroutine { continuation ->
    val requestMap = LinkedHashMap<String, Any>()
    // The single argument travels under the key "request"; the remote side reads it by that name,
    // so renaming the key changes the wire request.
    requestMap.put("request", request)
    val type = object : TypeToken<ITResponse<ResponseGetHomeLiveParentTab>>() {

    }.type
    val future: Future = this@BasicServiceClient.enqueue(Requester("fm.lizhi.hy.basic.protocol.service.BasicService/getHomeLiveParentTab", requestMap, type), object : MethodCallback<ITResponse<ResponseGetHomeLiveParentTab>> {
      public override fun onError(e: Exception) {
        val responseObj = ITResponse<ResponseGetHomeLiveParentTab>()
        responseObj.code = -1
        if (e is ITException) {
          responseObj.code = e.code
        }
        responseObj.msg = e.message
        if (continuation.isActive) {
          continuation.resume(responseObj)
        }
      }


      public override fun onSuccess(result: ITResponse<ResponseGetHomeLiveParentTab>) {
        if (continuation.isActive) {
          continuation.resume(result)
        }
      }
    })
    continuation.invokeOnCancellation(object : Function1<Throwable?, Unit> {
      public override fun invoke(it: Throwable?) {
        future.cancel()
      }
    })
  }

  /**
   * Same request as the suspend form above; only the delivery of the result differs.
   */
  public override fun getHomeLiveParentTab(request: RequestGetHomeLiveParentTab, callback: MethodCallback<ITResponse<ResponseGetHomeLiveParentTab>>): Future {
    val requestMap = LinkedHashMap<String, Any>()
    requestMap.put("request", request)
    val type = object : TypeToken<ITResponse<ResponseGetHomeLiveParentTab>>() {

    }.type
    return this@BasicServiceClient.enqueue(Requester("fm.lizhi.hy.basic.protocol.service.BasicService/getHomeLiveParentTab", requestMap, type), callback)
  }

  /**
   * Follows the same pattern as getHomeLiveParentTab, with the path and response type swapped.
   */
  public override suspend fun isShowIncomePage(request: RequestIsShowIncomePage): ITResponse<ResponseIsShowIncomePage> = suspendCancellableCoroutine { continuation ->
    val requestMap = LinkedHashMap<String, Any>()
    requestMap.put("request", request)
    val type = object : TypeToken<ITResponse<ResponseIsShowIncomePage>>() {

    }.type
    val future: Future = this@BasicServiceClient.enqueue(Requester("fm.lizhi.hy.basic.protocol.service.BasicService/isShowIncomePage", requestMap, type), object : MethodCallback<ITResponse<ResponseIsShowIncomePage>> {
      public override fun onError(e: Exception) {
        val responseObj = ITResponse<ResponseIsShowIncomePage>()
        responseObj.code = -1
        if (e is ITException) {
          responseObj.code = e.code
        }
        responseObj.msg = e.message
        // As in the other suspend forms, an error never throws into the caller; callers must check
        // code before using the response.
        if (continuation.isActive) {
          continuation.resume(responseObj)
        }
      }


      public override fun onSuccess(result: ITResponse<ResponseIsShowIncomePage>) {
        if (continuation.isActive) {
          continuation.resume(result)
        }
      }
    })
    continuation.invokeOnCancellation(object : Function1<Throwable?, Unit> {
      public override fun invoke(it: Throwable?) {
        future.cancel()
      }
    })
  }

  public override fun isShowIncomePage(request: RequestIsShowIncomePage, callback: MethodCallback<ITResponse<ResponseIsShowIncomePage>>): Future {
    val requestMap = LinkedHashMap<String, Any>()
    requestMap.put("request", request)
    val type = object : TypeToken<ITResponse<ResponseIsShowIncomePage>>() {

    }.type
    return this@BasicServiceClient.enqueue(Requester("fm.lizhi.hy.basic.protocol.service.BasicService/isShowIncomePage", requestMap, type), callback)
  }

  /**
   * Same pattern again, for scoreGuideAlertSetting; a new method needs the path string, the
   * TypeToken and both overloads kept in step.
   */
  public override suspend fun scoreGuideAlertSetting(request: RequestScoreGuideAlertSetting): ITResponse<ResponseScoreGuideAlertSetting> = suspendCancellableCoroutine { continuation ->
    val requestMap = LinkedHashMap<String, Any>()
    requestMap.put("request", request)
    val type = object : TypeToken<ITResponse<ResponseScoreGuideAlertSetting>>() {

    }.type
    val future: Future = this@BasicServiceClient.enqueue(Requester("fm.lizhi.hy.basic.protocol.service.BasicService/scoreGuideAlertSetting", requestMap, type), object : MethodCallback<ITResponse<ResponseScoreGuideAlertSetting>> {
      public override fun onError(e: Exception) {
        val responseObj = ITResponse<ResponseScoreGuideAlertSetting>()
        responseObj.code = -1
        if (e is ITException) {
          responseObj.code = e.code
        }
        responseObj.msg = e.message
        if (continuation.isActive) {
          continuation.resume(responseObj)
        }
      }


      public override fun onSuccess(result: ITResponse<ResponseScoreGuideAlertSetting>) {
        if (continuation.isActive) {
          continuation.resume(result)
        }
      }
    })
    continuation.invokeOnCancellation(object : Function1<Throwable?, Unit> {
      public override fun invoke(it: Throwable?) {
        future.cancel()
      }
    })
  }

  public override fun scoreGuideAlertSetting(request: RequestScoreGuideAlertSetting, callback: MethodCallback<ITResponse<ResponseScoreGuideAlertSetting>>): Future {
    val requestMap = LinkedHashMap<String, Any>()
    requestMap.put("request", request)
    val type = object : TypeToken<ITResponse<ResponseScoreGuideAlertSetting>>() {

    }.type
    return this@BasicServiceClient.enqueue(Requester("fm.lizhi.hy.basic.protocol.service.BasicService/scoreGuideAlertSetting", requestMap, type), callback)
  }

  public companion object {
    @JvmStatic
    public fun with(fragmentActivity: FragmentActivity): BasicServiceClient {
      // An activity is keyed by itself and passes its support fragment manager.
      return getInstance(fragmentActivity, fragmentActivity.getSupportFragmentManager())
    }

    @JvmStatic
    public fun with(fragment: Fragment): BasicServiceClient {
      // getContext() returns null when the fragment is not attached, so the cache key can be null
      // here.
      return getInstance(fragment.getContext(), fragment.getChildFragmentManager())
    }

    // One client is cached per context in the shared client map.
    private fun getInstance(context: Context?, fragmentManager: FragmentManager): BasicServiceClient {
      // Double-checked: the unlocked check skips the lock once a client exists, and the second
      // check inside the lock stops two threads from both creating one. The first caller's
      // fragment manager is kept, so a later call with the same context but another fragment
      // manager gets the cached client unchanged.
      if (clientMap.get(context) == null) {
        synchronized (BasicServiceClient::class.java) {
          if (clientMap.get(context) == null) {
            clientMap.put(context, BasicServiceClient(fragmentManager))
          }
        }
      }
      // The as cast throws ClassCastException if the entry stored for this context is not a
      // BasicServiceClient.
      return clientMap.get(context) as BasicServiceClient
    }
  }
}

/*
 * Exposes seven game-service remote calls, each in two forms: one that takes a MethodCallback and
 * returns the Future from enqueue, and a suspend form that wraps the same enqueue call in a
 * cancellable coroutine. Every call builds a one-entry parameter map under the key "request", a
 * Gson TypeToken for the generic ITResponse reply, and a Requester named by the qualified
 * GameService name plus the method name. The suspend forms do not turn call failures into
 * exceptions; they resume with an ITResponse carrying a code and message instead. The companion
 * caches one client per Context behind a double-checked lock.
 */
package fm.ocean.seal.protocol.service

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
import fm.ocean.seal.protocol.request.RequestEndGameRound
import fm.ocean.seal.protocol.request.RequestGetGameDetail
import fm.ocean.seal.protocol.request.RequestGetGameVersionInfo
import fm.ocean.seal.protocol.request.RequestGetGameWebViewUrl
import fm.ocean.seal.protocol.request.RequestRelationGameRound
import fm.ocean.seal.protocol.request.RequestStartGameRound
import fm.ocean.seal.protocol.request.RequestUpdateGameConfig
import fm.ocean.seal.protocol.response.ResponseEndGameRound
import fm.ocean.seal.protocol.response.ResponseGetGameDetail
import fm.ocean.seal.protocol.response.ResponseGetGameVersionInfo
import fm.ocean.seal.protocol.response.ResponseGetGameWebViewUrl
import fm.ocean.seal.protocol.response.ResponseRelationGameRound
import fm.ocean.seal.protocol.response.ResponseStartGameRound
import fm.ocean.seal.protocol.response.ResponseUpdateGameConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Passes the optional FragmentManager to ITClient, whose enqueue carries out every call below; the
 * companion's with methods hand out a cached instance per Context.
 */
class GameServiceClient(fragmentManager: FragmentManager?) : ITClient(fragmentManager), GameService {
  /**
   * Builds a client with no FragmentManager; it does not go through the companion's per-Context
   * cache, so each call makes a fresh instance.
   */
  constructor() : this(null)

  /**
   * Callback form: the result or error goes straight to the caller's callback, and the returned
   * Future lets the caller cancel the call.
   */
  override fun endGameRound(request: RequestEndGameRound,
      callback: MethodCallback<ITResponse<ResponseEndGameRound>>): Future {
    // Typed Any? so the request object is stored as-is under the single key "request", the same
    // key every method in this class uses.
    val requestParams = mutableMapOf<String, Any?>()
    requestParams["request"] = request

    // The anonymous TypeToken subclass keeps the full generic type
    // ITResponse<ResponseEndGameRound>, which a plain class literal would erase to ITResponse, so
    // the reply can be read into the right payload class.
    val responseType = object : TypeToken<ITResponse<ResponseEndGameRound>>() {}.type
    // The path is the qualified GameService name, a slash and the method name, the same pattern
    // every call here follows.
    val future = enqueue(Requester("fm.ocean.seal.protocol.service.GameService/endGameRound", requestParams, responseType), callback)
    return future
  }

  /**
   * Suspend form: suspends until the callback fires and returns its ITResponse, so callers inspect
   * the response code rather than catching an exception for a failed call.
   */
  suspend override fun endGameRound(request: RequestEndGameRound): ITResponse<ResponseEndGameRound> = suspendCancellableCoroutine { cancellableContinuation ->
    val requestParams = mutableMapOf<String, Any?>()
    requestParams["request"] = request

    val responseType = object : TypeToken<ITResponse<ResponseEndGameRound>>() {}.type
    // The anonymous callback is the only thing that resumes this coroutine; both of its branches
    // resume with an ITResponse.
    val future = enqueue(Requester("fm.ocean.seal.protocol.service.GameService/endGameRound", requestParams, responseType), object : MethodCallback<ITResponse<ResponseEndGameRound>> {
      override fun onSuccess(t: ITResponse<ResponseEndGameRound>) {
        // isActive turns false once the coroutine is cancelled or already resumed, so a late
        // callback is dropped instead of resuming a second time, which would throw
        // IllegalStateException.
        if (cancellableContinuation.isActive) {
          cancellableContinuation.resume(t)
        }
      }

      // An ITException keeps its own code and any other exception gets -1; for example an
      // IOException with message "timeout" resumes the caller with code -1 and msg "timeout".
      override fun onError(e: Exception) {
        val response = ITResponse<ResponseEndGameRound>()
        response.code = (e as? ITException)?.code ?: -1
        // msg may be null, because an exception's message is nullable.
        response.msg = e.message

        if (cancellableContinuation.isActive) {
          cancellableContinuation.resume(response)
        }
      }
    })

    // Cancelling the awaiting coroutine cancels the enqueued Future, so the call is not left
    // running after the caller has stopped waiting.
    cancellableContinuation.invokeOnCancellation {
      future.cancel()
    }
  }

  /**
   * Same steps as endGameRound; only the method path and the request and response types differ.
   */
  override fun getGameDetail(request: RequestGetGameDetail,
      callback: MethodCallback<ITResponse<ResponseGetGameDetail>>): Future {
    val requestParams = mutableMapOf<String, Any?>()
    requestParams["request"] = request

    val responseType = object : TypeToken<ITResponse<ResponseGetGameDetail>>() {}.type
    val future = enqueue(Requester("fm.ocean.seal.protocol.service.GameService/getGameDetail", requestParams, responseType), callback)
    return future
  }

  /**
   * Suspend twin of getGameDetail, resolving failures to an ITResponse with a code and message.
   */
  suspend override fun getGameDetail(request: RequestGetGameDetail): ITResponse<ResponseGetGameDetail> = suspendCancellableCoroutine { cancellableContinuation ->
    val requestParams = mutableMapOf<String, Any?>()
    requestParams["request"] = request

    val responseType = object : TypeToken<ITResponse<ResponseGetGameDetail>>() {}.type
    val future = enqueue(Requester("fm.ocean.seal.protocol.service.GameService/getGameDetail", requestParams, responseType), object : MethodCallback<ITResponse<ResponseGetGameDetail>> {
      override fun onSuccess(t: ITResponse<ResponseGetGameDetail>) {
        if (cancellableContinuation.isActive) {
          cancellableContinuation.resume(t)
        }
      }

      override fun onError(e: Exception) {
        val response = ITResponse<ResponseGetGameDetail>()
        // A plain RuntimeException here yields code -1, the same fallback used in every suspend
        // method.
        response.code = (e as? ITException)?.code ?: -1
        response.msg = e.message

        if (cancellableContinuation.isActive) {
          cancellableContinuation.resume(response)
        }
      }
    })

    // Links coroutine cancellation to the Future returned by enqueue above.
    cancellableContinuation.invokeOnCancellation {
      future.cancel()
    }
  }

  /**
   * Callback form of getGameVersionInfo; the caller keeps the returned Future and may cancel it.
   */
  override fun getGameVersionInfo(request: RequestGetGameVersionInfo,
      callback: MethodCallback<ITResponse<ResponseGetGameVersionInfo>>): Future {
    val requestParams = mutableMapOf<String, Any?>()
    requestParams["request"] = request

    val responseType = object : TypeToken<ITResponse<ResponseGetGameVersionInfo>>() {}.type
    val future = enqueue(Requester("fm.ocean.seal.protocol.service.GameService/getGameVersionInfo", requestParams, responseType), callback)
    return future
  }

  /**
   * Suspends until getGameVersionInfo answers or fails; a failure resumes with an ITResponse
   * rather than throwing.
   */
  suspend override fun getGameVersionInfo(request: RequestGetGameVersionInfo): ITResponse<ResponseGetGameVersionInfo> = suspendCancellableCoroutine { cancellableContinuation ->
    val requestParams = mutableMapOf<String, Any?>()
    requestParams["request"] = request

    val responseType = object : TypeToken<ITResponse<ResponseGetGameVersionInfo>>() {}.type
    val future = enqueue(Requester("fm.ocean.seal.protocol.service.GameService/getGameVersionInfo", requestParams, responseType), object : MethodCallback<ITResponse<ResponseGetGameVersionInfo>> {
      override fun onSuccess(t: ITResponse<ResponseGetGameVersionInfo>) {
        // Skips resuming when the coroutine was already cancelled.
        if (cancellableContinuation.isActive) {
          cancellableContinuation.resume(t)
        }
      }

      override fun onError(e: Exception) {
        val response = ITResponse<ResponseGetGameVersionInfo>()
        response.code = (e as? ITException)?.code ?: -1
        response.msg = e.message

        if (cancellableContinuation.isActive) {
          cancellableContinuation.resume(response)
        }
      }
    })

    cancellableContinuation.invokeOnCancellation {
      future.cancel()
    }
  }

  /**
   * Callback form of getGameWebViewUrl, built the same way as the other callback calls.
   */
  override fun getGameWebViewUrl(request: RequestGetGameWebViewUrl,
      callback: MethodCallback<ITResponse<ResponseGetGameWebViewUrl>>): Future {
    val requestParams = mutableMapOf<String, Any?>()
    requestParams["request"] = request

    val responseType = object : TypeToken<ITResponse<ResponseGetGameWebViewUrl>>() {}.type
    val future = enqueue(Requester("fm.ocean.seal.protocol.service.GameService/getGameWebViewUrl", requestParams, responseType), callback)
    return future
  }

  /**
   * Suspend form of getGameWebViewUrl; cancellation of the caller cancels the underlying Future.
   */
  suspend override fun getGameWebViewUrl(request: RequestGetGameWebViewUrl): ITResponse<ResponseGetGameWebViewUrl> = suspendCancellableCoroutine { cancellableContinuation ->
    val requestParams = mutableMapOf<String, Any?>()
    requestParams["request"] = request

    val responseType = object : TypeToken<ITResponse<ResponseGetGameWebViewUrl>>() {}.type
    val future = enqueue(Requester("fm.ocean.seal.protocol.service.GameService/getGameWebViewUrl", requestParams, responseType), object : MethodCallback<ITResponse<ResponseGetGameWebViewUrl>> {
      override fun onSuccess(t: ITResponse<ResponseGetGameWebViewUrl>) {
        if (cancellableContinuation.isActive) {
          cancellableContinuation.resume(t)
        }
      }

      override fun onError(e: Exception) {
        val response = ITResponse<ResponseGetGameWebViewUrl>()
        // Non-ITException failures map to -1 here as well.
        response.code = (e as? ITException)?.code ?: -1
        response.msg = e.message

        if (cancellableContinuation.isActive) {
          cancellableContinuation.resume(response)
        }
      }
    })

    cancellableContinuation.invokeOnCancellation {
      future.cancel()
    }
  }

  /**
   * Callback form of relationGameRound; the path suffix must match this method name exactly.
   */
  override fun relationGameRound(request: RequestRelationGameRound,
      callback: MethodCallback<ITResponse<ResponseRelationGameRound>>): Future {
    val requestParams = mutableMapOf<String, Any?>()
    requestParams["request"] = request

    val responseType = object : TypeToken<ITResponse<ResponseRelationGameRound>>() {}.type
    val future = enqueue(Requester("fm.ocean.seal.protocol.service.GameService/relationGameRound", requestParams, responseType), callback)
    return future
  }

  /**
   * Suspend form of relationGameRound, following the same resume and cancel rules as endGameRound.
   */
  suspend override fun relationGameRound(request: RequestRelationGameRound): ITResponse<ResponseRelationGameRound> = suspendCancellableCoroutine { cancellableContinuation ->
    val requestParams = mutableMapOf<String, Any?>()
    requestParams["request"] = request

    val responseType = object : TypeToken<ITResponse<ResponseRelationGameRound>>() {}.type
    val future = enqueue(Requester("fm.ocean.seal.protocol.service.GameService/relationGameRound", requestParams, responseType), object : MethodCallback<ITResponse<ResponseRelationGameRound>> {
      override fun onSuccess(t: ITResponse<ResponseRelationGameRound>) {
        if (cancellableContinuation.isActive) {
          cancellableContinuation.resume(t)
        }
      }

      override fun onError(e: Exception) {
        val response = ITResponse<ResponseRelationGameRound>()
        response.code = (e as? ITException)?.code ?: -1
        response.msg = e.message

        if (cancellableContinuation.isActive) {
          cancellableContinuation.resume(response)
        }
      }
    })

    cancellableContinuation.invokeOnCancellation {
      future.cancel()
    }
  }

  /**
   * Callback form of startGameRound; errors reach the caller's own onError unchanged.
   */
  override fun startGameRound(request: RequestStartGameRound,
      callback: MethodCallback<ITResponse<ResponseStartGameRound>>): Future {
    val requestParams = mutableMapOf<String, Any?>()
    requestParams["request"] = request

    val responseType = object : TypeToken<ITResponse<ResponseStartGameRound>>() {}.type
    val future = enqueue(Requester("fm.ocean.seal.protocol.service.GameService/startGameRound", requestParams, responseType), callback)
    return future
  }

  /**
   * Suspend form of startGameRound; unlike the callback form, errors arrive as an ITResponse.
   */
  suspend override fun startGameRound(request: RequestStartGameRound): ITResponse<ResponseStartGameRound> = suspendCancellableCoroutine { cancellableContinuation ->
    val requestParams = mutableMapOf<String, Any?>()
    requestParams["request"] = request

    val responseType = object : TypeToken<ITResponse<ResponseStartGameRound>>() {}.type
    val future = enqueue(Requester("fm.ocean.seal.protocol.service.GameService/startGameRound", requestParams, responseType), object : MethodCallback<ITResponse<ResponseStartGameRound>> {
      override fun onSuccess(t: ITResponse<ResponseStartGameRound>) {
        if (cancellableContinuation.isActive) {
          cancellableContinuation.resume(t)
        }
      }

      override fun onError(e: Exception) {
        val response = ITResponse<ResponseStartGameRound>()
        response.code = (e as? ITException)?.code ?: -1
        response.msg = e.message

        if (cancellableContinuation.isActive) {
          cancellableContinuation.resume(response)
        }
      }
    })

    cancellableContinuation.invokeOnCancellation {
      future.cancel()
    }
  }

  /**
   * Callback form of updateGameConfig.
   */
  override fun updateGameConfig(request: RequestUpdateGameConfig,
      callback: MethodCallback<ITResponse<ResponseUpdateGameConfig>>): Future {
    val requestParams = mutableMapOf<String, Any?>()
    requestParams["request"] = request

    val responseType = object : TypeToken<ITResponse<ResponseUpdateGameConfig>>() {}.type
    val future = enqueue(Requester("fm.ocean.seal.protocol.service.GameService/updateGameConfig", requestParams, responseType), callback)
    return future
  }

  /**
   * Suspend form of updateGameConfig, last of the paired calls.
   */
  suspend override fun updateGameConfig(request: RequestUpdateGameConfig): ITResponse<ResponseUpdateGameConfig> = suspendCancellableCoroutine { cancellableContinuation ->
    val requestParams = mutableMapOf<String, Any?>()
    requestParams["request"] = request

    val responseType = object : TypeToken<ITResponse<ResponseUpdateGameConfig>>() {}.type
    val future = enqueue(Requester("fm.ocean.seal.protocol.service.GameService/updateGameConfig", requestParams, responseType), object : MethodCallback<ITResponse<ResponseUpdateGameConfig>> {
      override fun onSuccess(t: ITResponse<ResponseUpdateGameConfig>) {
        if (cancellableContinuation.isActive) {
          cancellableContinuation.resume(t)
        }
      }

      override fun onError(e: Exception) {
        val response = ITResponse<ResponseUpdateGameConfig>()
        response.code = (e as? ITException)?.code ?: -1
        response.msg = e.message

        if (cancellableContinuation.isActive) {
          cancellableContinuation.resume(response)
        }
      }
    })

    // Registered after enqueue so the Future it cancels already exists.
    cancellableContinuation.invokeOnCancellation {
      future.cancel()
    }
  }

  /**
   * Factory methods; clientMap, read and written below, maps each Context to the one client made
   * for it.
   */
  companion object {
    /**
     * Uses the activity itself as the cache key and hands the new client the activity's
     * supportFragmentManager.
     */
    @JvmStatic
    fun with(fragmentActivity: FragmentActivity): GameServiceClient = getInstance(fragmentActivity as Context, fragmentActivity.supportFragmentManager)

    /**
     * Passes fragment.context as-is, which is null while the fragment is not attached, and gives a
     * new client the fragment's childFragmentManager.
     */
    @JvmStatic
    fun with(fragment: Fragment): GameServiceClient = getInstance(fragment.context, fragment.childFragmentManager)

    /**
     * Only the first call for a given Context creates a client; later calls with that Context get
     * the same instance even if they pass a different FragmentManager, such as a second fragment
     * in the same activity.
     */
    private fun getInstance(context: Context?, fragmentManager: FragmentManager): GameServiceClient {
      // First check runs without the lock so the common cached case never synchronizes.
      if (clientMap[context] == null) {
        // Locks on the class object, so creation for every Context is serialized through one
        // monitor.
        synchronized(GameServiceClient::class.java) {
          // Checked again inside the lock because another thread may have stored a client between
          // the first check and taking the lock; without it two clients could be made for one
          // Context.
          if (clientMap[context] == null) {
            clientMap[context] = GameServiceClient(fragmentManager)
          }
        }
      }

      // The entry was either already present or just stored, and the cast returns it as
      // GameServiceClient.
      return clientMap[context] as GameServiceClient
    }
  }
}

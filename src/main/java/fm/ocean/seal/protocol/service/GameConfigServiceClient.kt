/*
 * Wraps a remote service with six operations: game token, SDK config and token refresh, each in a
 * plain and a V2 form. Each operation comes in two flavours. The callback form builds a Requester
 * from a "<service>/<method>" path, a one-entry argument map and a Gson TypeToken, then returns
 * the Future from the inherited enqueue. The suspend form does the same inside
 * suspendCancellableCoroutine and always resumes with an ITResponse, even on failure. Clients come
 * from the `with` factories, which keep one client per Context in clientMap.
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

import fm.ocean.seal.protocol.request.RequestGetGameToken
import fm.ocean.seal.protocol.request.RequestGetSDKConfig
import fm.ocean.seal.protocol.request.RequestRefreshGameToken
import fm.ocean.seal.protocol.response.ResponseGetGameToken
import fm.ocean.seal.protocol.response.ResponseGetSDKConfig
import fm.ocean.seal.protocol.response.ResponseRefreshGameToken

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The optional fragmentManager is passed unchanged to ITClient; the factories below always pass a
 * non-null one.
 */
class GameConfigServiceClient(fragmentManager: FragmentManager? = null) : ITClient(fragmentManager), GameConfigService {
    companion object {
        /**
         * Uses the activity itself as the cache key, paired with its supportFragmentManager.
         */
        @JvmStatic
        fun with(fragmentActivity: androidx.fragment.app.FragmentActivity): GameConfigServiceClient {
            return getInstance(fragmentActivity, fragmentActivity.supportFragmentManager)
        }

        /**
         * fragment.context is null while the fragment is detached, which makes the cache key null.
         * When attached, it is normally the host activity, so this can return the same client as
         * with(activity).
         */
        @JvmStatic
        fun with(fragment: androidx.fragment.app.Fragment): GameConfigServiceClient {
            return getInstance(fragment.context, fragment.childFragmentManager)
        }

        // One client per context, created lazily under a class-wide lock
        private fun getInstance(
            context: Context?,
            fragmentManager: androidx.fragment.app.FragmentManager
        ): GameConfigServiceClient {
            // Unlocked fast path: an existing client is returned without taking the class-wide
            // lock.
            val instance = clientMap[context]
            if (instance == null) {
                synchronized(GameConfigServiceClient::class.java) {
                    // Checked again under the lock, so two threads that both missed above still
                    // create only one client for the context.
                    val instanceNow = clientMap[context]
                    if (instanceNow == null) {
                        // Only the first caller's fragment manager is stored. A later caller for
                        // the same context, such as a child fragment, gets the client bound to
                        // that first manager.
                        clientMap[context] = GameConfigServiceClient(fragmentManager)
                    }
                }
            }
            // Reads the map again, so both the fast path and the creating path return the single
            // stored instance.
            return clientMap[context] as GameConfigServiceClient
        }
    }

    /**
     * The callback form passes the request under the key "request". The anonymous TypeToken
     * subclass keeps the full generic type ITResponse<ResponseGetGameToken>, which a plain class
     * literal would lose to erasure. Results and errors reach the caller only through the
     * callback.
     */
    override fun getGameToken(
        request: RequestGetGameToken,
        callback: MethodCallback<ITResponse<ResponseGetGameToken>>
    ): Future {
        val args: MutableMap<String, Any?> = mutableMapOf()
        args["request"] = request
        val requester = Requester("fm.ocean.seal.protocol.service.GameConfigService/getGameToken",
            args,
            object : TypeToken<ITResponse<ResponseGetGameToken>>() {}.type)
        // The returned Future is the caller's handle to cancel the queued call.
        return enqueue(requester, callback)
    }

    /**
     * Differs from getGameToken only in the path string; the request and response types are the
     * same.
     */
    override fun getGameTokenV2(
        request: RequestGetGameToken,
        callback: MethodCallback<ITResponse<ResponseGetGameToken>>
    ): Future {
        val args: MutableMap<String, Any?> = mutableMapOf()
        args["request"] = request
        val requester = Requester("fm.ocean.seal.protocol.service.GameConfigService/getGameTokenV2",
            args,
            object : TypeToken<ITResponse<ResponseGetGameToken>>() {}.type)
        return enqueue(requester, callback)
    }

    /**
     * Same pattern as getGameToken, with SDK-config types and the getInitSDKConfig path.
     */
    override fun getInitSDKConfig(
        request: RequestGetSDKConfig,
        callback: MethodCallback<ITResponse<ResponseGetSDKConfig>>
    ): Future {
        val args: MutableMap<String, Any?> = mutableMapOf()
        args["request"] = request
        val requester = Requester("fm.ocean.seal.protocol.service.GameConfigService/getInitSDKConfig",
            args,
            object : TypeToken<ITResponse<ResponseGetSDKConfig>>() {}.type)
        return enqueue(requester, callback)
    }

    /**
     * Same as getInitSDKConfig except for the V2 path.
     */
    override fun getInitSDKConfigV2(
        request: RequestGetSDKConfig,
        callback: MethodCallback<ITResponse<ResponseGetSDKConfig>>
    ): Future {
        val args: MutableMap<String, Any?> = mutableMapOf()
        args["request"] = request
        val requester = Requester("fm.ocean.seal.protocol.service.GameConfigService/getInitSDKConfigV2",
            args,
            object : TypeToken<ITResponse<ResponseGetSDKConfig>>() {}.type)
        return enqueue(requester, callback)
    }

    /**
     * Same pattern, with refresh-token types and the refreshGameToken path.
     */
    override fun refreshGameToken(
        request: RequestRefreshGameToken,
        callback: MethodCallback<ITResponse<ResponseRefreshGameToken>>
    ): Future {
        val args: MutableMap<String, Any?> = mutableMapOf()
        args["request"] = request
        val requester = Requester("fm.ocean.seal.protocol.service.GameConfigService/refreshGameToken",
            args,
            object : TypeToken<ITResponse<ResponseRefreshGameToken>>() {}.type)
        return enqueue(requester, callback)
    }

    /**
     * Same as refreshGameToken except for the V2 path.
     */
    override fun refreshGameTokenV2(
        request: RequestRefreshGameToken,
        callback: MethodCallback<ITResponse<ResponseRefreshGameToken>>
    ): Future {
        val args: MutableMap<String, Any?> = mutableMapOf()
        args["request"] = request
        val requester = Requester("fm.ocean.seal.protocol.service.GameConfigService/refreshGameTokenV2",
            args,
            object : TypeToken<ITResponse<ResponseRefreshGameToken>>() {}.type)
        return enqueue(requester, callback)
    }

    /**
     * The suspend form never throws for a failed call. The caller must inspect code and msg on the
     * returned ITResponse to tell success from failure.
     */
    override suspend fun getGameToken(
        request: RequestGetGameToken
    ): ITResponse<ResponseGetGameToken> {
        return suspendCancellableCoroutine { continuation ->
            val args: MutableMap<String, Any?> = mutableMapOf()
            args["request"] = request
            val requester = Requester("fm.ocean.seal.protocol.service.GameConfigService/getGameToken",
                args,
                object : TypeToken<ITResponse<ResponseGetGameToken>>() {}.type)
            // The request is enqueued inside the suspend block, so the Future exists before the
            // cancellation handler below is registered.
            val future = enqueue(requester, object : MethodCallback<ITResponse<ResponseGetGameToken>> {
                override fun onSuccess(result: ITResponse<ResponseGetGameToken>) {
                    // The isActive check skips resuming a continuation that is already cancelled
                    // or completed.
                    if (continuation.isActive) continuation.resume(result)
                }

                override fun onError(e: Exception) {
                    // Failures are turned into a value instead of being rethrown. An ITException
                    // keeps its own code; any other exception, for example an IOException, gives
                    // code -1. msg is taken from e.message and may be null.
                    val errResult = ITResponse<ResponseGetGameToken>().apply {
                        code = if (e is ITException) e.code else -1
                        msg = e.message
                    }
                    if (continuation.isActive) continuation.resume(errResult)
                }
            })

            // If the coroutine is cancelled, the queued call is cancelled too. If cancellation has
            // already happened, kotlinx runs this handler at once, so the Future is still
            // cancelled.
            continuation.invokeOnCancellation {
                future.cancel()
            }
        }
    }

    /**
     * Mirrors the suspend getGameToken, with the V2 path.
     */
    override suspend fun getGameTokenV2(
        request: RequestGetGameToken
    ): ITResponse<ResponseGetGameToken> {
        return suspendCancellableCoroutine { continuation ->
            val args: MutableMap<String, Any?> = mutableMapOf()
            args["request"] = request
            val requester = Requester("fm.ocean.seal.protocol.service.GameConfigService/getGameTokenV2",
                args,
                object : TypeToken<ITResponse<ResponseGetGameToken>>() {}.type)
            val future = enqueue(requester, object : MethodCallback<ITResponse<ResponseGetGameToken>> {
                override fun onSuccess(result: ITResponse<ResponseGetGameToken>) {
                    if (continuation.isActive) continuation.resume(result)
                }

                override fun onError(e: Exception) {
                    val errResult = ITResponse<ResponseGetGameToken>().apply {
                        // Uses the same mapping: an ITException keeps its code, and anything else
                        // becomes -1.
                        code = if (e is ITException) e.code else -1
                        msg = e.message
                    }
                    if (continuation.isActive) continuation.resume(errResult)
                }
            })

            continuation.invokeOnCancellation {
                future.cancel()
            }
        }
    }

    /**
     * Suspend wrapper around the getInitSDKConfig path, with the same error-to-value and
     * cancellation handling as the token calls.
     */
    override suspend fun getInitSDKConfig(
        request: RequestGetSDKConfig
    ): ITResponse<ResponseGetSDKConfig> {
        return suspendCancellableCoroutine { continuation ->
            val args: MutableMap<String, Any?> = mutableMapOf()
            args["request"] = request
            val requester = Requester("fm.ocean.seal.protocol.service.GameConfigService/getInitSDKConfig",
                args,
                object : TypeToken<ITResponse<ResponseGetSDKConfig>>() {}.type)
            val future = enqueue(requester, object : MethodCallback<ITResponse<ResponseGetSDKConfig>> {
                override fun onSuccess(result: ITResponse<ResponseGetSDKConfig>) {
                    if (continuation.isActive) continuation.resume(result)
                }

                override fun onError(e: Exception) {
                    val errResult = ITResponse<ResponseGetSDKConfig>().apply {
                        // A failed config fetch resolves to an ITResponse whose code is the
                        // ITException code or -1, so the caller is never thrown an error.
                        code = if (e is ITException) e.code else -1
                        msg = e.message
                    }
                    if (continuation.isActive) continuation.resume(errResult)
                }
            })

            // Cancelling the awaiting coroutine also cancels the config request's Future.
            continuation.invokeOnCancellation {
                future.cancel()
            }
        }
    }

    /**
     * Mirrors the suspend getInitSDKConfig, with the V2 path.
     */
    override suspend fun getInitSDKConfigV2(
        request: RequestGetSDKConfig
    ): ITResponse<ResponseGetSDKConfig> {
        return suspendCancellableCoroutine { continuation ->
            val args: MutableMap<String, Any?> = mutableMapOf()
            args["request"] = request
            val requester = Requester("fm.ocean.seal.protocol.service.GameConfigService/getInitSDKConfigV2",
                args,
                object : TypeToken<ITResponse<ResponseGetSDKConfig>>() {}.type)
            val future = enqueue(requester, object : MethodCallback<ITResponse<ResponseGetSDKConfig>> {
                override fun onSuccess(result: ITResponse<ResponseGetSDKConfig>) {
                    if (continuation.isActive) continuation.resume(result)
                }

                override fun onError(e: Exception) {
                    val errResult = ITResponse<ResponseGetSDKConfig>().apply {
                        code = if (e is ITException) e.code else -1
                        msg = e.message
                    }
                    // Guarded like the success path, so a late error after cancellation is
                    // ignored.
                    if (continuation.isActive) continuation.resume(errResult)
                }
            })

            continuation.invokeOnCancellation {
                future.cancel()
            }
        }
    }

    /**
     * Suspend wrapper for refreshGameToken, following the same pattern as the other suspend
     * methods.
     */
    override suspend fun refreshGameToken(
        request: RequestRefreshGameToken
    ): ITResponse<ResponseRefreshGameToken> {
        return suspendCancellableCoroutine { continuation ->
            val args: MutableMap<String, Any?> = mutableMapOf()
            args["request"] = request
            val requester = Requester("fm.ocean.seal.protocol.service.GameConfigService/refreshGameToken",
                args,
                object : TypeToken<ITResponse<ResponseRefreshGameToken>>() {}.type)
            val future = enqueue(requester, object : MethodCallback<ITResponse<ResponseRefreshGameToken>> {
                override fun onSuccess(result: ITResponse<ResponseRefreshGameToken>) {
                    if (continuation.isActive) continuation.resume(result)
                }

                override fun onError(e: Exception) {
                    val errResult = ITResponse<ResponseRefreshGameToken>().apply {
                        code = if (e is ITException) e.code else -1
                        // The message is copied unchanged from the exception, and its code, or -1,
                        // is stored with it.
                        msg = e.message
                    }
                    if (continuation.isActive) continuation.resume(errResult)
                }
            })

            // Ties the refresh call's lifetime to the awaiting coroutine.
            continuation.invokeOnCancellation {
                future.cancel()
            }
        }
    }

    /**
     * Mirrors the suspend refreshGameToken, with the V2 path.
     */
    override suspend fun refreshGameTokenV2(
        request: RequestRefreshGameToken
    ): ITResponse<ResponseRefreshGameToken> {
        return suspendCancellableCoroutine { continuation ->
            val args: MutableMap<String, Any?> = mutableMapOf()
            args["request"] = request
            val requester = Requester("fm.ocean.seal.protocol.service.GameConfigService/refreshGameTokenV2",
                args,
                object : TypeToken<ITResponse<ResponseRefreshGameToken>>() {}.type)
            val future = enqueue(requester, object : MethodCallback<ITResponse<ResponseRefreshGameToken>> {
                override fun onSuccess(result: ITResponse<ResponseRefreshGameToken>) {
                    if (continuation.isActive) continuation.resume(result)
                }

                override fun onError(e: Exception) {
                    val errResult = ITResponse<ResponseRefreshGameToken>().apply {
                        code = if (e is ITException) e.code else -1
                        msg = e.message
                    }
                    // An error is reported as an ITResponse only while the continuation is still
                    // active.
                    if (continuation.isActive) continuation.resume(errResult)
                }
            })

            // The last registration, like the others, makes cancelling the coroutine cancel the V2
            // refresh request.
            continuation.invokeOnCancellation {
                future.cancel()
            }
        }
    }
}

/*
 * Exposes the five operations of the live vote service over the ITClient RPC layer, each in a
 * callback form and a coroutine form. Every call puts its request object under the "request" key,
 * pairs it with a Gson TypeToken of the expected ITResponse type and a "service/method" path, and
 * hands the resulting Requester to ITClient's enqueue. The suspend overloads wrap that same
 * enqueue in suspendCancellableCoroutine, return failures as an ITResponse instead of throwing,
 * and cancel the Future when the coroutine is cancelled. The companion's with() functions keep one
 * client per Context in clientMap, created on first use.
 */
package fm.lizhi.hy.protocol.live.service

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.Requester

import fm.lizhi.hy.protocol.live.request.RequestCloseVote
import fm.lizhi.hy.protocol.live.request.RequestGetVoteConfig
import fm.lizhi.hy.protocol.live.request.RequestGetVoteInfo
import fm.lizhi.hy.protocol.live.request.RequestStartVote
import fm.lizhi.hy.protocol.live.request.RequestVoteTopic
import fm.lizhi.hy.protocol.live.response.ResponseCloseVote
import fm.lizhi.hy.protocol.live.response.ResponseGetVoteConfig
import fm.lizhi.hy.protocol.live.response.ResponseGetVoteInfo
import fm.lizhi.hy.protocol.live.response.ResponseStartVote
import fm.lizhi.hy.protocol.live.response.ResponseVoteTopic

import java.lang.reflect.Type

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The fragment manager goes straight to the ITClient constructor; this class keeps no state of its
 * own.
 */
class LiveVoteServiceClient constructor(fragmentManager: FragmentManager?) : ITClient(fragmentManager), LiveVoteService {
    /**
     * Builds a client with a null fragment manager, for callers that have no activity or fragment.
     */
    constructor() : this(null)

    /**
     * The returned Future can be used to cancel the pending call; results and errors reach the
     * caller only through the callback.
     */
    override fun closeVote(request: RequestCloseVote, callback: MethodCallback<ITResponse<ResponseCloseVote>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        // An anonymous TypeToken subclass keeps the full generic type
        // ITResponse<ResponseCloseVote> at runtime, so the response can be deserialized into the
        // typed payload rather than a raw ITResponse.
        val returnType: Type = object : TypeToken<ITResponse<ResponseCloseVote>>() {}.getType()
        // The path is the fully qualified service name, a slash, then the method name; each method
        // here passes its own name.
        val requester = Requester("fm.lizhi.hy.protocol.live.service.LiveVoteService/closeVote", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * Same steps as closeVote, differing only in the method name in the path and the request and
     * response types.
     */
    override fun getVoteConfig(request: RequestGetVoteConfig, callback: MethodCallback<ITResponse<ResponseGetVoteConfig>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetVoteConfig>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.protocol.live.service.LiveVoteService/getVoteConfig", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * Same steps as closeVote, for the getVoteInfo path and its types.
     */
    override fun getVoteInfo(request: RequestGetVoteInfo, callback: MethodCallback<ITResponse<ResponseGetVoteInfo>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetVoteInfo>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.protocol.live.service.LiveVoteService/getVoteInfo", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * Same steps as closeVote, for the startVote path and its types.
     */
    override fun startVote(request: RequestStartVote, callback: MethodCallback<ITResponse<ResponseStartVote>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseStartVote>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.protocol.live.service.LiveVoteService/startVote", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * Same steps as closeVote, for the voteTopic path and its types.
     */
    override fun voteTopic(request: RequestVoteTopic, callback: MethodCallback<ITResponse<ResponseVoteTopic>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseVoteTopic>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.protocol.live.service.LiveVoteService/voteTopic", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * Builds the request the same way as the callback overload, but suspends until the callback
     * fires, so the caller gets an ITResponse back directly.
     */
    override suspend fun closeVote(request: RequestCloseVote): ITResponse<ResponseCloseVote> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseCloseVote>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.protocol.live.service.LiveVoteService/closeVote", param, returnType)
            // Both branches resume the coroutine normally, so callers must check the response code
            // instead of catching exceptions.
            val callback = object : MethodCallback<ITResponse<ResponseCloseVote>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseCloseVote>()
                    // An ITException keeps its own code, and any other exception becomes -1. For
                    // example, a non-ITException failure with message "timeout" resumes with code
                    // -1 and msg "timeout".
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    // isActive is false once the coroutine has been cancelled or already resumed,
                    // so a late callback does not resume it a second time.
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseCloseVote>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            // The request is enqueued inside the suspend block so that the Future exists before
            // the cancellation handler that needs it is registered.
            val future = enqueue(requester, callback)
            // If the coroutine is cancelled while the call is in flight, the network call is
            // cancelled too, and the callback's isActive check then skips any resume.
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Suspend form of getVoteConfig; same error mapping and cancellation handling as the suspend
     * closeVote.
     */
    override suspend fun getVoteConfig(request: RequestGetVoteConfig): ITResponse<ResponseGetVoteConfig> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetVoteConfig>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.protocol.live.service.LiveVoteService/getVoteConfig", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetVoteConfig>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetVoteConfig>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetVoteConfig>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Suspend form of getVoteInfo; same error mapping and cancellation handling as the suspend
     * closeVote.
     */
    override suspend fun getVoteInfo(request: RequestGetVoteInfo): ITResponse<ResponseGetVoteInfo> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetVoteInfo>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.protocol.live.service.LiveVoteService/getVoteInfo", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetVoteInfo>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetVoteInfo>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetVoteInfo>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Suspend form of startVote; same error mapping and cancellation handling as the suspend
     * closeVote.
     */
    override suspend fun startVote(request: RequestStartVote): ITResponse<ResponseStartVote> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseStartVote>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.protocol.live.service.LiveVoteService/startVote", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseStartVote>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseStartVote>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseStartVote>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Suspend form of voteTopic; same error mapping and cancellation handling as the suspend
     * closeVote.
     */
    override suspend fun voteTopic(request: RequestVoteTopic): ITResponse<ResponseVoteTopic> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseVoteTopic>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.protocol.live.service.LiveVoteService/voteTopic", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseVoteTopic>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseVoteTopic>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseVoteTopic>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write LiveVoteServiceClient.with(activity) without going
         * through Companion.
         */
        @JvmStatic
        fun with(fragmentActivity: FragmentActivity): LiveVoteServiceClient {
            // The activity itself is the cache key, and its support fragment manager is passed on
            // only if a new client is created.
            return getInstance(fragmentActivity, fragmentActivity.getSupportFragmentManager())
        }

        @JvmStatic
        fun with(fragment: Fragment): LiveVoteServiceClient {
            // The fragment's context is the cache key, so a fragment and its host activity share
            // one client. The child fragment manager is used only when that context has no client
            // yet.
            return getInstance(fragment.getContext(), fragment.getChildFragmentManager())
        }

        private fun getInstance(context: Context?, fragmentManager: FragmentManager): LiveVoteServiceClient {
            // The first check skips the lock on the common path where a client already exists for
            // this context.
            if (clientMap[context] == null) {
                synchronized(LiveVoteServiceClient::class.java) {
                    // The second check runs under the class lock, so two threads racing on the
                    // same context cannot both create and store a client. Later calls with a
                    // different fragment manager still get the client first stored for that
                    // context.
                    if (clientMap[context] == null) clientMap.put(context, LiveVoteServiceClient(fragmentManager))
                }
            }
            // The cast assumes the entry for this context holds a LiveVoteServiceClient, which is
            // what this method stores.
            return (clientMap[context] as LiveVoteServiceClient)
        }
    }
}

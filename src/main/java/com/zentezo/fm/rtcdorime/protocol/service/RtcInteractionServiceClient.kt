/*
 * Builds and caches clients for the remote getRtcConfig call and offers that call in callback and
 * suspend forms. The companion keeps at most one client per context in clientMap, creating it
 * under a class lock with the fragment manager of the caller that asked first. Both getRtcConfig
 * forms build the same Requester (method path, a map holding the request under "request", and the
 * reflected response type) and hand it to the inherited enqueue. The suspend form bridges the
 * callback to a cancellable coroutine and turns failures into a returned response instead of an
 * exception.
 */
package com.zentezo.fm.rtcdorime.protocol.service

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.gson.reflect.TypeToken
import com.zentezo.fm.rtcdorime.protocol.request.RequestGetRtcConfig
import com.zentezo.fm.rtcdorime.protocol.response.ResponseGetRtcConfig
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.Requester

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Client for RtcInteractionService; one instance is cached per context.
 */
class RtcInteractionServiceClient(fragmentManager: FragmentManager?) : ITClient(fragmentManager),RtcInteractionService {

    /**
     * Builds a client with a null fragment manager that is not stored in the companion cache.
     */
    constructor() : this(null)

    companion object {
        @JvmStatic
        fun with(fragmentActivity : FragmentActivity): RtcInteractionServiceClient {
            return getInstance(fragmentActivity,fragmentActivity.supportFragmentManager)
        }
        @JvmStatic
        fun with(fragment : Fragment):RtcInteractionServiceClient{
            // The key is fragment.context, which can be null, so a detached fragment shares a
            // client with every other null-context caller.
            return getInstance(fragment.context,fragment.childFragmentManager)
        }


        // The cache key is the context only, so fragmentManager is used only when no client exists
        // yet for that context.
        private fun getInstance(context:Context?,fragmentManager: FragmentManager):RtcInteractionServiceClient{
            if (clientMap[context]==null){
                synchronized(RtcInteractionServiceClient::class.java){
                    // A second check inside the lock stops two threads that both saw null from
                    // each creating a client.
                    if (clientMap[context]==null){
                        clientMap[context] = RtcInteractionServiceClient(fragmentManager)
                    }
                }
            }
            return clientMap[context] as RtcInteractionServiceClient
        }
    }

    override fun getRtcConfig(
        request: RequestGetRtcConfig,
        callback: MethodCallback<ITResponse<ResponseGetRtcConfig>>
    ): Future {
        // The anonymous TypeToken subclass keeps the generic argument, so the reply is parsed as
        // ITResponse of ResponseGetRtcConfig rather than a raw ITResponse.
        return enqueue(Requester("com.zentezo.fm.rtcdorime.protocol.service.RtcInteractionService/getRtcConfig",
        mutableMapOf<String,Any>().apply {
            put("request",request)
        },object : TypeToken<ITResponse<ResponseGetRtcConfig>>(){}.type),callback)
    }

    override suspend fun getRtcConfig(request: RequestGetRtcConfig): ITResponse<ResponseGetRtcConfig> {
        return suspendCancellableCoroutine {continuation ->
            val future = enqueue(Requester("com.zentezo.fm.rtcdorime.protocol.service.RtcInteractionService/getRtcConfig",
                mutableMapOf<String,Any>().apply {
                    put("request",request)
                },object : TypeToken<ITResponse<ResponseGetRtcConfig>>(){}.type),object :
                MethodCallback<ITResponse<ResponseGetRtcConfig>> {
                override fun onSuccess(result: ITResponse<ResponseGetRtcConfig>) {
                    // The isActive check skips resuming a continuation that was already cancelled.
                    if (continuation.isActive) {
                        continuation.resume(result)
                    }
                }

                override fun onError(e: Exception) {
                    val response = ITResponse<ResponseGetRtcConfig>().apply {
                        // An ITException keeps its own code; any other exception, such as a
                        // timeout, gives code -1 with its message.
                        code = if (e is ITException) e.code else -1
                        msg = e.message
                    }
                    if (continuation.isActive) {
                        continuation.resume(response)
                    }
                }
            })
            // Cancelling the coroutine also cancels the queued request through the Future that
            // enqueue returned.
            continuation.invokeOnCancellation {
                future.cancel()
            }
        }
    }
}

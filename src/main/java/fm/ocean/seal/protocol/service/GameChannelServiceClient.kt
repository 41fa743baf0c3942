/*
 * Sends the remote getChannelToken call. A RequestGetChannelToken is wrapped in a Requester that
 * names the remote method and is passed to the inherited enqueue, which delivers an
 * ITResponse<ResponseGetChannelToken> to a MethodCallback. The suspend form builds the same
 * Requester and turns that callback into a result of a cancellable coroutine. The with factories
 * hand out one shared client per context through the inherited clientMap, and the public
 * constructor bypasses that sharing.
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

import fm.ocean.seal.protocol.request.RequestGetChannelToken
import fm.ocean.seal.protocol.response.ResponseGetChannelToken

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 渠道token服务
 */
class GameChannelServiceClient(fragmentManager: FragmentManager? = null) :
    ITClient(fragmentManager), GameChannelService {
    companion object {
        @JvmStatic
        fun with(fragmentActivity: FragmentActivity): GameChannelServiceClient {
            return getInstance(fragmentActivity, fragmentActivity.supportFragmentManager)
        }

        @JvmStatic
        fun with(fragment: Fragment): GameChannelServiceClient {
            // The key is the fragment's context, which is null while the fragment is not attached.
            // The child fragment manager is passed, not the activity's.
            return getInstance(fragment.context, fragment.childFragmentManager)
        }

        /**
         * One client is kept per context; the fragmentManager of the first call for that context
         * is the one it keeps.
         */
        private fun getInstance(
            context: Context?,
            fragmentManager: FragmentManager
        ): GameChannelServiceClient {
            // The unlocked read skips the lock once a client exists. The second read inside the
            // lock stops two threads that both saw null from each creating a client.
            if (clientMap[context] == null) {
                synchronized(GameChannelServiceClient::class.java) {
                    if (clientMap[context] == null) {
                        clientMap[context] = GameChannelServiceClient(fragmentManager)
                    }
                }
            }
            return clientMap[context] as GameChannelServiceClient
        }
    }

    override fun getChannelToken(
        request: RequestGetChannelToken,
        callback: MethodCallback<ITResponse<ResponseGetChannelToken>>
    ): Future {
        val dataRequest = mutableMapOf<String, Any>()
        // The request struct is sent under the single key "request".
        dataRequest["request"] = request
        // The string names the service interface and the method as interface/method. The anonymous
        // TypeToken subclass keeps the full generic type ITResponse<ResponseGetChannelToken> at
        // runtime, which a class literal would lose to erasure, so the reply can be parsed into
        // the right response type.
        val requester = Requester(
            "fm.ocean.seal.protocol.service.GameChannelService/getChannelToken",
            dataRequest,
            object : TypeToken<ITResponse<ResponseGetChannelToken>>() {}.type
        )
        // The returned Future is the caller's handle for cancelling the queued call.
        return enqueue(requester, callback)
    }

    /**
     * A failure becomes an ITResponse whose code is the ITException code, or -1 for any other
     * exception; cancelling the coroutine cancels the queued call.
     */
    override suspend fun getChannelToken(request: RequestGetChannelToken): ITResponse<ResponseGetChannelToken> =
        suspendCancellableCoroutine {
            val dataRequest = mutableMapOf<String, Any>()
            dataRequest["request"] = request
            val requester = Requester(
                "fm.ocean.seal.protocol.service.GameChannelService/getChannelToken",
                dataRequest,
                object : TypeToken<ITResponse<ResponseGetChannelToken>>() {}.type
            )
            val future = enqueue(requester, object : MethodCallback<ITResponse<ResponseGetChannelToken>> {
                override fun onError(e: Exception) {
                    val response = ITResponse<ResponseGetChannelToken>()
                    // For example, an ITException carrying code 5 gives code 5, while an
                    // IllegalStateException gives -1. msg takes the exception message, which may
                    // be null.
                    response.code = if (e is ITException) {
                        e.code
                    } else {
                        -1
                    }
                    response.msg = e.message
                    // isActive turns false once the continuation has resumed or been cancelled. A
                    // late or repeated callback is therefore dropped rather than resuming a second
                    // time, which would throw.
                    if (it.isActive) {
                        it.resume(response)
                    }
                }

                override fun onSuccess(result: ITResponse<ResponseGetChannelToken>) {
                    // The ITResponse is passed on unchanged, so callers must check its code on
                    // both the success and the error path.
                    if (it.isActive) {
                        it.resume(result)
                    }
                }
            })
            // This is registered after enqueue so that future exists. If the coroutine is already
            // cancelled at this point, the handler runs at once.
            it.invokeOnCancellation {
                future.cancel()
            }
        }
}

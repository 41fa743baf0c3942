/*
 * Sends the remote invokeTarget call. It packs a RequestInvokeTarget into a Requester and queues
 * it through the inherited enqueue, with the reply parsed as ITResponse<ResponseInvokeTarget>. The
 * callback form returns the Future at once. The suspend form waits for the callback inside a
 * cancellable coroutine and hands back either the reply or an ITResponse built from the error.
 * Clients are shared per context through the inherited clientMap when obtained via with.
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

import fm.ocean.seal.protocol.request.RequestInvokeTarget
import fm.ocean.seal.protocol.response.ResponseInvokeTarget

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 游戏服务端代理调用服务
 */
class GameProxyServiceClient(fragmentManager: FragmentManager? = null) :
    ITClient(fragmentManager), GameProxyService {
    companion object {
        @JvmStatic
        fun with(fragmentActivity: FragmentActivity): GameProxyServiceClient {
            return getInstance(fragmentActivity, fragmentActivity.supportFragmentManager)
        }

        @JvmStatic
        fun with(fragment: Fragment): GameProxyServiceClient {
            // fragment.context is nullable, so a detached fragment is looked up under a null key.
            // The client keeps the fragment's child manager.
            return getInstance(fragment.context, fragment.childFragmentManager)
        }

        /**
         * One client is kept per context; the fragmentManager of the first call for that context
         * is the one it keeps.
         */
        private fun getInstance(
            context: Context?,
            fragmentManager: FragmentManager
        ): GameProxyServiceClient {
            // The outer check avoids taking the lock on every call. The inner check repeats it
            // under the lock so that only one thread creates the client for a context.
            if (clientMap[context] == null) {
                synchronized(GameProxyServiceClient::class.java) {
                    if (clientMap[context] == null) {
                        clientMap[context] = GameProxyServiceClient(fragmentManager)
                    }
                }
            }
            return clientMap[context] as GameProxyServiceClient
        }
    }

    override fun invokeTarget(
        request: RequestInvokeTarget,
        callback: MethodCallback<ITResponse<ResponseInvokeTarget>>
    ): Future {
        val dataRequest = mutableMapOf<String, Any>()
        // The request struct travels under the one key "request".
        dataRequest["request"] = request
        // The path string is the service interface name plus "/invokeTarget". The TypeToken
        // subclass preserves the generic reply type past erasure so that the reply is decoded as
        // ITResponse<ResponseInvokeTarget>.
        val requester = Requester(
            "fm.ocean.seal.protocol.service.GameProxyService/invokeTarget",
            dataRequest,
            object : TypeToken<ITResponse<ResponseInvokeTarget>>() {}.type
        )
        // The caller keeps this Future to cancel the call.
        return enqueue(requester, callback)
    }

    /**
     * A failure becomes an ITResponse whose code is the ITException code, or -1 for any other
     * exception; cancelling the coroutine cancels the queued call.
     */
    override suspend fun invokeTarget(request: RequestInvokeTarget): ITResponse<ResponseInvokeTarget> =
        suspendCancellableCoroutine {
            val dataRequest = mutableMapOf<String, Any>()
            dataRequest["request"] = request
            val requester = Requester(
                "fm.ocean.seal.protocol.service.GameProxyService/invokeTarget",
                dataRequest,
                object : TypeToken<ITResponse<ResponseInvokeTarget>>() {}.type
            )
            val future = enqueue(requester, object : MethodCallback<ITResponse<ResponseInvokeTarget>> {
                override fun onError(e: Exception) {
                    val response = ITResponse<ResponseInvokeTarget>()
                    // A caught ITException with code 7 gives a response with code 7. Any other
                    // exception, for example an IOException, gives -1, and msg may end up null.
                    response.code = if (e is ITException) {
                        e.code
                    } else {
                        -1
                    }
                    response.msg = e.message
                    // After resumption or cancellation isActive is false, so a callback arriving
                    // then is ignored instead of resuming twice and throwing.
                    if (it.isActive) {
                        it.resume(response)
                    }
                }

                override fun onSuccess(result: ITResponse<ResponseInvokeTarget>) {
                    // The result is forwarded as received, so any non-success code it holds still
                    // has to be checked by the caller.
                    if (it.isActive) {
                        it.resume(result)
                    }
                }
            })
            // future exists only after enqueue returns, so the handler is attached here. An
            // already cancelled coroutine runs it immediately.
            it.invokeOnCancellation {
                future.cancel()
            }
        }
}

/*
 * Exposes three rank service calls (app upgrade, global rank, hot rank content) as remote
 * requests. Each has two forms: a callback form and a suspend form that wraps it. The callback
 * form names the remote method by path, packs the request into a parameter map, attaches the full
 * generic response type and hands them to the inherited enqueue. The suspend form turns failures
 * into an ITResponse instead of throwing, and cancels the pending Future when the coroutine is
 * cancelled. Callers obtain instances through with(), which caches one client per Context.
 */
package fm.lizhi.hy.rank.protocol.service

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
import java.util.LinkedHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class RankServiceClient : ITClient, RankService {
    companion object {
        /**
         * Double-checked locking keeps clientMap to one client per Context. The fragmentManager is
         * used only when that client is first built; later calls with the same Context get the
         * cached client whatever manager they pass.
         */
        private fun getInstance(context: Context?, fragmentManager: FragmentManager?): RankServiceClient {
            if (clientMap[context] == null) {
                synchronized(RankServiceClient::class.java) {
                    if (clientMap[context] == null) {
                        clientMap[context] = RankServiceClient(fragmentManager)
                    }
                }
            }
            return clientMap.get(context) as RankServiceClient
        }

        @JvmStatic
        fun with(fragmentActivity: FragmentActivity): RankServiceClient {
            return getInstance(fragmentActivity, fragmentActivity.supportFragmentManager)
        }

        /**
         * fragment.context is normally the host activity, so two fragments in one activity share
         * one client. That client holds the childFragmentManager of whichever fragment asked
         * first.
         */
        @JvmStatic
        fun with(fragment: Fragment): RankServiceClient {
            return getInstance(fragment.context, fragment.childFragmentManager)
        }
    }

    constructor() : this(null)

    constructor(fragmentManager: FragmentManager?) : super(fragmentManager)

    override fun getAppUpgrade(
        request: RequestGetAppUpgrade,
        callback: MethodCallback<ITResponse<ResponseGetAppUpgrade>>
    ): Future {
        // The map has a single "request" entry; LinkedHashMap keeps parameters in insertion order.
        val parameters: MutableMap<String, Any?> = LinkedHashMap()
        parameters["request"] = request
        // The anonymous TypeToken subclass keeps the nested generic type
        // ITResponse<ResponseGetAppUpgrade>, which a plain class literal would erase, so the reply
        // can be deserialized into it.
        val returnType = object : TypeToken<ITResponse<ResponseGetAppUpgrade>>() {}.type
        return enqueue(
            Requester(
                "fm.lizhi.hy.rank.protocol.service.RankService/getAppUpgrade",
                parameters,
                returnType
            ), callback
        )
    }

    /**
     * Never resumes with an exception. Callers must check the returned response's code to tell
     * failure from success.
     */
    override suspend fun getAppUpgrade(request: RequestGetAppUpgrade) = suspendCancellableCoroutine<ITResponse<ResponseGetAppUpgrade>> { continuation ->
        val future = getAppUpgrade(request, object :
            MethodCallback<ITResponse<ResponseGetAppUpgrade>> {
            override fun onError(e: Exception) {
                val response = ITResponse<ResponseGetAppUpgrade>()
                // An ITException keeps its own code, and any other exception becomes -1. For
                // example, a plain timeout exception yields code -1 with its message in msg.
                response.code = if (e is ITException) e.code else -1
                response.msg = e.message
                // Once the coroutine is cancelled or already resumed, isActive is false and the
                // result is dropped instead of resuming a second time.
                if (continuation.isActive) {
                    continuation.resume(response)
                }
            }

            override fun onSuccess(value: ITResponse<ResponseGetAppUpgrade>) {
                if (continuation.isActive) {
                    continuation.resume(value)
                }
            }
        })
        // The handler is registered after the request is enqueued, so it always has the Future to
        // cancel when the coroutine is cancelled.
        continuation.invokeOnCancellation {
            future.cancel()
        }
    }

    override fun getGlobalRank(
        request: RequestGetGlobalRank,
        callback: MethodCallback<ITResponse<ResponseGetGlobalRank>>
    ): Future {
        val parameters: MutableMap<String, Any?> = LinkedHashMap()
        parameters["request"] = request
        // Same pattern as getAppUpgrade; only the method path and response type differ.
        val returnType = object : TypeToken<ITResponse<ResponseGetGlobalRank>>() {}.type
        return enqueue(
            Requester(
                "fm.lizhi.hy.rank.protocol.service.RankService/getGlobalRank",
                parameters,
                returnType
            ), callback
        )
    }

    override suspend fun getGlobalRank(request: RequestGetGlobalRank) = suspendCancellableCoroutine<ITResponse<ResponseGetGlobalRank>> { continuation ->
        val future = getGlobalRank(request, object :
            MethodCallback<ITResponse<ResponseGetGlobalRank>> {
            override fun onError(e: Exception) {
                val response = ITResponse<ResponseGetGlobalRank>()
                // Same mapping as above: the ITException code, otherwise -1.
                response.code = if (e is ITException) e.code else -1
                response.msg = e.message
                if (continuation.isActive) {
                    continuation.resume(response)
                }
            }

            override fun onSuccess(value: ITResponse<ResponseGetGlobalRank>) {
                if (continuation.isActive) {
                    continuation.resume(value)
                }
            }
        })
        // Cancelling the coroutine cancels the in-flight global rank request.
        continuation.invokeOnCancellation {
            future.cancel()
        }
    }

    override fun getHotRankContent(
        request: RequestGetHotRankContent,
        callback: MethodCallback<ITResponse<ResponseGetHotRankContent>>
    ): Future {
        val parameters: MutableMap<String, Any?> = LinkedHashMap()
        parameters["request"] = request
        // Captures ITResponse<ResponseGetHotRankContent> for deserializing the reply.
        val returnType = object : TypeToken<ITResponse<ResponseGetHotRankContent>>() {}.type
        return enqueue(
            Requester(
                "fm.lizhi.hy.rank.protocol.service.RankService/getHotRankContent",
                parameters,
                returnType
            ), callback
        )
    }

    override suspend fun getHotRankContent(request: RequestGetHotRankContent) = suspendCancellableCoroutine<ITResponse<ResponseGetHotRankContent>> { continuation ->
        val future = getHotRankContent(request, object :
            MethodCallback<ITResponse<ResponseGetHotRankContent>> {
            override fun onError(e: Exception) {
                val response = ITResponse<ResponseGetHotRankContent>()
                // Same mapping as above: the ITException code, otherwise -1.
                response.code = if (e is ITException) e.code else -1
                response.msg = e.message
                if (continuation.isActive) {
                    continuation.resume(response)
                }
            }

            override fun onSuccess(value: ITResponse<ResponseGetHotRankContent>) {
                if (continuation.isActive) {
                    continuation.resume(value)
                }
            }
        })
        // Cancelling the coroutine cancels the in-flight hot rank request.
        continuation.invokeOnCancellation {
            future.cancel()
        }
    }

}

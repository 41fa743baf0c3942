/*
 * Sends game-data and user game-data reports as remote calls, each named by a service path string,
 * wrapping the request object under the key "request" and expecting an ITResponse<Unit> in reply.
 * Each report has two forms: one passes a MethodCallback to enqueue and returns the Future, and a
 * suspend form adapts that same enqueue call into a coroutine. The suspend forms do not throw when
 * a call fails; they turn the error into a response whose code and msg describe the failure.
 * Clients are cached per Context through the companion's with functions, so callers with the same
 * Context share one client.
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

import fm.ocean.seal.protocol.request.RequestReportGameData
import fm.ocean.seal.protocol.request.RequestReportGameUserData

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 游戏数据上报服务
 */
class GameDataReportServiceClient(fragmentManager: FragmentManager? = null) :
    ITClient(fragmentManager), GameDataReportService {
    companion object {
        @JvmStatic
        fun with(fragmentActivity: FragmentActivity): GameDataReportServiceClient {
            // The activity itself is the cache key, and its support fragment manager is passed to
            // the client only if this call creates it.
            return getInstance(fragmentActivity, fragmentActivity.supportFragmentManager)
        }

        @JvmStatic
        fun with(fragment: Fragment): GameDataReportServiceClient {
            // Keys by the fragment's context, so fragments attached to the same activity share a
            // client; the child fragment manager is used only when this call creates the client.
            return getInstance(fragment.context, fragment.childFragmentManager)
        }

        private fun getInstance(
            context: Context?,
            fragmentManager: FragmentManager
        ): GameDataReportServiceClient {
            // Double-checked creation: the unlocked check skips the lock once a client exists, and
            // the second check inside the lock stops two threads that both saw no entry from each
            // building one. A fragmentManager passed after the first creation for a context is
            // ignored.
            if (clientMap[context] == null) {
                synchronized(GameDataReportServiceClient::class.java) {
                    if (clientMap[context] == null) {
                        clientMap[context] = GameDataReportServiceClient(fragmentManager)
                    }
                }
            }
            // The cast returns the cached entry as this client type.
            return clientMap[context] as GameDataReportServiceClient
        }
    }

    /**
     * 游戏数据上报
     *
     * @param request RequestReportGameData
     * @param callback MethodCallback<ITResponse<Unit>>
     * @return Future
     */
    override fun reportGameData(
        request: RequestReportGameData,
        callback: MethodCallback<ITResponse<Unit>>
    ): Future {
        // Parameters travel as named entries; this call sends its single argument under the key
        // "request".
        val dataRequest = mutableMapOf<String, Any>()
        dataRequest["request"] = request
        // The path joins the service name and the method name after the slash. The anonymous
        // TypeToken keeps the generic ITResponse<Unit> type at runtime, so the reply can be parsed
        // into it.
        val requester = Requester(
            "fm.ocean.seal.protocol.service.GameDataReportService/reportGameData",
            dataRequest,
            object : TypeToken<ITResponse<Unit>>() {}.type
        )
        // The caller can cancel through the returned Future; both the result and any error go to
        // callback.
        return enqueue(requester, callback)
    }

    /**
     * 用户游戏数据上报
     *
     * @param request RequestReportGameUserData
     * @param callback MethodCallback<ITResponse<Unit>>
     * @return Future
     */
    override fun reportGameUserData(
        request: RequestReportGameUserData,
        callback: MethodCallback<ITResponse<Unit>>
    ): Future {
        // Same as reportGameData except for the method name in the path and the request type.
        val dataRequest = mutableMapOf<String, Any>()
        dataRequest["request"] = request
        val requester = Requester(
            "fm.ocean.seal.protocol.service.GameDataReportService/reportGameUserData",
            dataRequest,
            object : TypeToken<ITResponse<Unit>>() {}.type
        )
        return enqueue(requester, callback)
    }

    /**
     * 用户游戏数据上报 (V2)
     *
     * @param request RequestReportGameUserData
     * @param callback MethodCallback<ITResponse<Unit>>
     * @return Future
     */
    override fun reportGameUserDataV2(
        request: RequestReportGameUserData,
        callback: MethodCallback<ITResponse<Unit>>
    ): Future {
        // Differs from reportGameUserData only in the V2 method name, so both routes take the same
        // request type.
        val dataRequest = mutableMapOf<String, Any>()
        dataRequest["request"] = request
        val requester = Requester(
            "fm.ocean.seal.protocol.service.GameDataReportService/reportGameUserDataV2",
            dataRequest,
            object : TypeToken<ITResponse<Unit>>() {}.type
        )
        return enqueue(requester, callback)
    }

    /**
     * 游戏数据上报
     *
     * @param request RequestReportGameData
     * @return ITResponse<Unit>
     */
    override suspend fun reportGameData(request: RequestReportGameData): ITResponse<Unit> =
        suspendCancellableCoroutine {
            // Builds the same requester as the callback form, inside the suspension block so the
            // callbacks below can reach the continuation it.
            val dataRequest = mutableMapOf<String, Any>()
            dataRequest["request"] = request
            val requester = Requester(
                "fm.ocean.seal.protocol.service.GameDataReportService/reportGameData",
                dataRequest,
                object : TypeToken<ITResponse<Unit>>() {}.type
            )
            // enqueue runs synchronously inside the block, and its Future is kept so cancellation
            // can reach it.
            val future = enqueue(requester, object : MethodCallback<ITResponse<Unit>> {
                override fun onError(e: Exception) {
                    val response = ITResponse<Unit>()
                    // An ITException keeps its own code; any other Exception maps to -1, and its
                    // message, possibly null, becomes msg.
                    response.code = if (e is ITException) {
                        e.code
                    } else {
                        -1
                    }
                    response.msg = e.message
                    // isActive is false once the coroutine is cancelled or already resumed, so a
                    // late or repeated callback is dropped instead of resuming twice, which would
                    // throw.
                    if (it.isActive) {
                        it.resume(response)
                    }
                }

                override fun onSuccess(result: ITResponse<Unit>) {
                    if (it.isActive) {
                        it.resume(result)
                    }
                }
            })
            // Cancelling the waiting coroutine cancels the enqueued call; if a callback still
            // arrives afterwards, the isActive checks ignore it.
            it.invokeOnCancellation {
                future.cancel()
            }
        }

    /**
     * 用户游戏数据上报
     *
     * @param request RequestReportGameUserData
     * @return ITResponse<Unit>
     */
    override suspend fun reportGameUserData(request: RequestReportGameUserData): ITResponse<Unit> =
        suspendCancellableCoroutine {
            val dataRequest = mutableMapOf<String, Any>()
            dataRequest["request"] = request
            val requester = Requester(
                "fm.ocean.seal.protocol.service.GameDataReportService/reportGameUserData",
                dataRequest,
                object : TypeToken<ITResponse<Unit>>() {}.type
            )
            // Same adapter as the suspend reportGameData, for the reportGameUserData path.
            val future = enqueue(requester, object : MethodCallback<ITResponse<Unit>> {
                override fun onError(e: Exception) {
                    val response = ITResponse<Unit>()
                    response.code = if (e is ITException) {
                        e.code
                    } else {
                        -1
                    }
                    response.msg = e.message
                    if (it.isActive) {
                        it.resume(response)
                    }
                }

                override fun onSuccess(result: ITResponse<Unit>) {
                    if (it.isActive) {
                        it.resume(result)
                    }
                }
            })
            it.invokeOnCancellation {
                future.cancel()
            }
        }

    /**
     * 用户游戏数据上报 (V2)
     *
     * @param request RequestReportGameUserData
     * @return ITResponse<Unit>
     */
    override suspend fun reportGameUserDataV2(request: RequestReportGameUserData): ITResponse<Unit> =
        suspendCancellableCoroutine {
            val dataRequest = mutableMapOf<String, Any>()
            dataRequest["request"] = request
            val requester = Requester(
                "fm.ocean.seal.protocol.service.GameDataReportService/reportGameUserDataV2",
                dataRequest,
                object : TypeToken<ITResponse<Unit>>() {}.type
            )
            // Same adapter for the V2 path; failures again come back as a response rather than an
            // exception.
            val future = enqueue(requester, object : MethodCallback<ITResponse<Unit>> {
                override fun onError(e: Exception) {
                    val response = ITResponse<Unit>()
                    response.code = if (e is ITException) {
                        e.code
                    } else {
                        -1
                    }
                    response.msg = e.message
                    if (it.isActive) {
                        it.resume(response)
                    }
                }

                override fun onSuccess(result: ITResponse<Unit>) {
                    if (it.isActive) {
                        it.resume(result)
                    }
                }
            })
            it.invokeOnCancellation {
                future.cancel()
            }
        }


}

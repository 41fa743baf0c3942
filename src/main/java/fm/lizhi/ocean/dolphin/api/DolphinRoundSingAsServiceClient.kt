/*
 * Turns the round-sing service's callback-style remote calls into suspend functions. Each public
 * method only names its remote method and builds the exact generic reply type, then hands both to
 * call. call enqueues the request and suspends until a callback fires. Failures do not throw: they
 * resume the caller with a filled-in error response, so callers must check the response code.
 * Cancelling the calling coroutine cancels the queued call.
 */
package fm.lizhi.ocean.dolphin.api

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.Requester
import fm.lizhi.ocean.dolphin.protocol.bean.RoundSingConfig
import fm.lizhi.ocean.dolphin.protocol.bean.RoundSingSnapshot
import fm.lizhi.ocean.dolphin.protocol.request.RequestGetRoundSingConfig
import fm.lizhi.ocean.dolphin.protocol.request.RequestGetRoundSingSnapshot
import fm.lizhi.ocean.dolphin.protocol.request.RequestGrabSing
import fm.lizhi.ocean.dolphin.protocol.request.RequestLeaveScorer
import fm.lizhi.ocean.dolphin.protocol.request.RequestReportSingEnd
import fm.lizhi.ocean.dolphin.protocol.request.RequestReportSingStart
import fm.lizhi.ocean.dolphin.protocol.request.RequestReportSystemScore
import fm.lizhi.ocean.dolphin.protocol.request.RequestRespondSing
import fm.lizhi.ocean.dolphin.protocol.request.RequestSubmitScorerVote
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.reflect.Type

/**
 * Suspend client of DolphinRoundSingService. Each call sends the request under the key "request"
 * to the service's qualified name plus "/" plus the method name. A failed call comes back as an
 * ITResponse whose code and msg describe the error (an ITException's own code, else -1). The calls
 * whose reply the app does not read take it untyped.
 */
class DolphinRoundSingAsServiceClient : ITClient() {

    /**
     * Reply typed as RoundSingConfig; the anonymous TypeToken subclass keeps the generic argument
     * that erasure would otherwise drop.
     */
    suspend fun getRoundSingConfig(request: RequestGetRoundSingConfig): ITResponse<RoundSingConfig> =
        call("getRoundSingConfig", request, object : TypeToken<ITResponse<RoundSingConfig>>() {}.type)

    suspend fun getRoundSingSnapshot(request: RequestGetRoundSingSnapshot): ITResponse<RoundSingSnapshot> =
        call("getRoundSingSnapshot", request, object : TypeToken<ITResponse<RoundSingSnapshot>>() {}.type)

    /**
     * Reply typed as Any; like the other action calls, success or failure is read only from the
     * response code and message.
     */
    suspend fun grabSing(request: RequestGrabSing): ITResponse<Any> =
        call("grabSing", request, object : TypeToken<ITResponse<Any>>() {}.type)

    suspend fun respondSing(request: RequestRespondSing): ITResponse<Any> =
        call("respondSing", request, object : TypeToken<ITResponse<Any>>() {}.type)

    suspend fun reportSingStart(request: RequestReportSingStart): ITResponse<Any> =
        call("reportSingStart", request, object : TypeToken<ITResponse<Any>>() {}.type)

    suspend fun reportSingEnd(request: RequestReportSingEnd): ITResponse<Any> =
        call("reportSingEnd", request, object : TypeToken<ITResponse<Any>>() {}.type)

    suspend fun reportSystemScore(request: RequestReportSystemScore): ITResponse<Any> =
        call("reportSystemScore", request, object : TypeToken<ITResponse<Any>>() {}.type)

    suspend fun submitScorerVote(request: RequestSubmitScorerVote): ITResponse<Any> =
        call("submitScorerVote", request, object : TypeToken<ITResponse<Any>>() {}.type)

    suspend fun leaveScorer(request: RequestLeaveScorer): ITResponse<Any> =
        call("leaveScorer", request, object : TypeToken<ITResponse<Any>>() {}.type)

    /**
     * Shared bridge for all nine calls; nothing ties T to type, so each caller must pass a
     * TypeToken that matches its own return type.
     */
    private suspend fun <T> call(method: String, request: Any, type: Type): ITResponse<T> =
        suspendCancellableCoroutine { continuation ->
            val requester = Requester("$SERVICE/$method", mapOf<String, Any?>("request" to request), type)
            val future = enqueue(requester, object : MethodCallback<ITResponse<T>> {
                override fun onError(e: Exception) {
                    val response = ITResponse<T>()
                    // Keeps an ITException's own code, so a code of 3 stays 3; any other
                    // exception, such as an I/O failure, becomes -1, and msg stays null when the
                    // exception carries no message.
                    response.code = if (e is ITException) e.code else -1
                    response.msg = e.message
                    // Resumes with a value, never an exception, and only while the coroutine is
                    // active, so a callback arriving after cancellation or a second callback does
                    // not resume it again.
                    if (continuation.isActive) continuation.resumeWith(Result.success(response))
                }

                override fun onSuccess(result: ITResponse<T>) {
                    if (continuation.isActive) continuation.resumeWith(Result.success(result))
                }
            })
            // Registered after enqueue so the returned future exists; cancelling the coroutine
            // cancels that future.
            continuation.invokeOnCancellation { future.cancel() }
        }

    private companion object {
        /**
         * Qualified service name that prefixes every method path.
         */
        const val SERVICE = "fm.lizhi.ocean.dolphin.api.DolphinRoundSingService"
    }
}

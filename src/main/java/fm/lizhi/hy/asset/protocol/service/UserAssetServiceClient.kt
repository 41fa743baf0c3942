/*
 * Exposes the remote methods of a user-asset service, each in two forms: a suspend function and a
 * callback function that returns a Future. Both forms put the request in a parameter map under the
 * key "request". They build a Requester from a method path and a Gson TypeToken of the wrapped
 * response, then hand it to the inherited enqueue. The suspend form turns enqueue's callback into
 * a cancellable coroutine: errors become an ITResponse carrying a code and msg instead of an
 * exception, and cancelling the coroutine cancels the returned Future. The companion's with(...)
 * functions hand out one shared client per Context, created lazily under a class-wide lock.
 */
package fm.lizhi.hy.asset.protocol.service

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

/**
 * The optional FragmentManager is passed unchanged to ITClient. Clients obtained through with(...)
 * always get a non-null one; clients built directly may get null.
 */
class UserAssetServiceClient(fragmentManager: FragmentManager?) : ITClient(fragmentManager), UserAssetService {

    /**
     * Builds a client with a null FragmentManager. Such an instance is never stored in the
     * companion's per-Context cache, so each call here yields a separate client.
     */
    constructor() : this(null)

    /**
     * Never throws for a failed call. Both success and failure resume the coroutine with an
     * ITResponse, so callers must read its code (and msg) to tell them apart, rather than wrapping
     * the call in try/catch.
     */
    override suspend fun accompanyConfig(request: AccompanyConfigRequest) =
        suspendCancellableCoroutine<ITResponse<AccompanyConfigResponse>> { continuation ->
            val parameters = mutableMapOf<String, Any?>()
            // The request travels under the fixed key "request". Every method in this class uses
            // that same key, whatever the request type.
            parameters["request"] = request
            // An anonymous TypeToken subclass keeps the generic arguments that erasure would drop,
            // so the reflected Type is ITResponse<AccompanyConfigResponse> and not a bare
            // ITResponse.
            val type =
                object : TypeToken<ITResponse<AccompanyConfigResponse>>() {}.type
            val future = enqueue(
                Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/accompanyConfig", parameters, type),
                object : MethodCallback<ITResponse<AccompanyConfigResponse>> {
                    override fun onSuccess(result: ITResponse<AccompanyConfigResponse>) {
                        // A cancelled or already-resumed continuation is no longer active, so this
                        // guard turns a late or repeated callback into a no-op instead of a second
                        // resume, which would throw IllegalStateException.
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }

                    override fun onError(error: Exception) {
                        val errorResponse = ITResponse<AccompanyConfigResponse>()
                        // Only an ITException supplies its own code; any other exception maps to
                        // -1. For example, an ITException carrying code 5 yields code 5, while an
                        // IllegalStateException yields -1.
                        errorResponse.code = if (error is ITException) error.code else -1
                        // The message is copied as it stands, so msg is null whenever the
                        // exception had no message.
                        errorResponse.msg = error.message
                        if (continuation.isActive) {
                            continuation.resume(errorResponse)
                        }
                    }
                }
            )
            // Links the two sides of cancellation: when the calling coroutine is cancelled, the
            // in-flight request's Future is cancelled too. The handler is registered after enqueue
            // because it needs that Future.
            continuation.invokeOnCancellation { future.cancel() }
        }

    /**
     * The callback form hands the caller's MethodCallback straight to enqueue, so errors reach
     * onError as raw exceptions rather than as code/msg responses. Cancelling is up to the caller,
     * through the returned Future.
     */
    override fun accompanyConfig(
        request: AccompanyConfigRequest,
        callback: MethodCallback<ITResponse<AccompanyConfigResponse?>>
    ): Future {
        val parameters = mutableMapOf<String, Any?>()
        parameters["request"] = request
        // The callback is typed with a nullable payload, while the token uses the non-null type.
        // Kotlin nullability is not part of a reflected Type, so the deserialisation target is the
        // same as in the suspend form.
        val type =
            object : TypeToken<ITResponse<AccompanyConfigResponse>>() {}.type
        return enqueue(
            Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/accompanyConfig", parameters, type),
            callback
        )
    }

    /**
     * Follows the same suspend pattern as accompanyConfig, with CardDialogRequest going in and
     * ITResponse<CardDialogResponse> coming out.
     */
    override suspend fun getCardDialog(request: CardDialogRequest) =
        suspendCancellableCoroutine<ITResponse<CardDialogResponse>> { continuation ->
            val parameters = mutableMapOf<String, Any?>()
            parameters["request"] = request
            val type =
                object : TypeToken<ITResponse<CardDialogResponse>>() {}.type
            // The path passed to Requester is the service interface name, a slash, then the method
            // name. The suspend and callback forms of getCardDialog must use the same string to
            // reach the same remote method.
            val future = enqueue(
                Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getCardDialog", parameters, type),
                object : MethodCallback<ITResponse<CardDialogResponse>> {
                    override fun onSuccess(result: ITResponse<CardDialogResponse>) {
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }

                    override fun onError(error: Exception) {
                        val errorResponse = ITResponse<CardDialogResponse>()
                        // When the failure is not an ITException, -1 is the only code a caller
                        // sees.
                        errorResponse.code = if (error is ITException) error.code else -1
                        errorResponse.msg = error.message
                        if (continuation.isActive) {
                            continuation.resume(errorResponse)
                        }
                    }
                }
            )
            // If the coroutine was already cancelled by the time this runs, kotlinx.coroutines
            // invokes the handler at once, so the Future is still cancelled.
            continuation.invokeOnCancellation { future.cancel() }
        }

    /**
     * Returns enqueue's Future directly. The callback given here is not guarded by any isActive
     * check, so it receives whatever enqueue reports.
     */
    override fun getCardDialog(
        request: CardDialogRequest,
        callback: MethodCallback<ITResponse<CardDialogResponse?>>
    ): Future {
        val parameters = mutableMapOf<String, Any?>()
        parameters["request"] = request
        val type =
            object : TypeToken<ITResponse<CardDialogResponse>>() {}.type
        return enqueue(
            Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getCardDialog", parameters, type),
            callback
        )
    }

    /**
     * Loads the dress-up tab list. A transport failure arrives as a response whose payload stays
     * at ITResponse's default state, with only code and msg set.
     */
    override suspend fun getDressUpTabList(request: RequestGetDressUpTabList) =
        suspendCancellableCoroutine<ITResponse<ResponseGetDressUpTabList>> { continuation ->
            val parameters = mutableMapOf<String, Any?>()
            parameters["request"] = request
            val type =
                object : TypeToken<ITResponse<ResponseGetDressUpTabList>>() {}.type
            // The Future is kept only so the cancellation handler below can cancel it.
            val future = enqueue(
                Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getDressUpTabList", parameters, type),
                object : MethodCallback<ITResponse<ResponseGetDressUpTabList>> {
                    override fun onSuccess(result: ITResponse<ResponseGetDressUpTabList>) {
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }

                    override fun onError(error: Exception) {
                        // Builds a fresh empty response for the failure path, because no server
                        // response exists to return.
                        val errorResponse = ITResponse<ResponseGetDressUpTabList>()
                        errorResponse.code = if (error is ITException) error.code else -1
                        errorResponse.msg = error.message
                        if (continuation.isActive) {
                            continuation.resume(errorResponse)
                        }
                    }
                }
            )
            continuation.invokeOnCancellation { future.cancel() }
        }

    /**
     * Callback twin of the suspend getDressUpTabList. Both forms share the path and the token
     * type.
     */
    override fun getDressUpTabList(
        request: RequestGetDressUpTabList,
        callback: MethodCallback<ITResponse<ResponseGetDressUpTabList?>>
    ): Future {
        val parameters = mutableMapOf<String, Any?>()
        parameters["request"] = request
        val type =
            object : TypeToken<ITResponse<ResponseGetDressUpTabList>>() {}.type
        return enqueue(
            Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getDressUpTabList", parameters, type),
            callback
        )
    }

    /**
     * Suspends until the gift-wall info request completes, is cancelled, or fails. On failure it
     * resumes normally with an error-coded response.
     */
    override suspend fun getGiftWallInfo(request: RequestGiftWallInfo) =
        suspendCancellableCoroutine<ITResponse<ResponseGiftWallInfo>> { continuation ->
            val parameters = mutableMapOf<String, Any?>()
            parameters["request"] = request
            val type =
                object : TypeToken<ITResponse<ResponseGiftWallInfo>>() {}.type
            val future = enqueue(
                Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getGiftWallInfo", parameters, type),
                object : MethodCallback<ITResponse<ResponseGiftWallInfo>> {
                    override fun onSuccess(result: ITResponse<ResponseGiftWallInfo>) {
                        if (continuation.isActive) {
                            // The result is passed through untouched, so a response whose code
                            // reports a server-side failure still arrives here as a success.
                            continuation.resume(result)
                        }
                    }

                    override fun onError(error: Exception) {
                        val errorResponse = ITResponse<ResponseGiftWallInfo>()
                        errorResponse.code = if (error is ITException) error.code else -1
                        errorResponse.msg = error.message
                        if (continuation.isActive) {
                            continuation.resume(errorResponse)
                        }
                    }
                }
            )
            // Without this handler, cancelling the coroutine would leave the request running and
            // its callback firing into an inactive continuation.
            continuation.invokeOnCancellation { future.cancel() }
        }

    /**
     * Here the caller owns the lifecycle: keep the returned Future if the request may need to be
     * cancelled.
     */
    override fun getGiftWallInfo(
        request: RequestGiftWallInfo,
        callback: MethodCallback<ITResponse<ResponseGiftWallInfo?>>
    ): Future {
        val parameters = mutableMapOf<String, Any?>()
        parameters["request"] = request
        val type =
            object : TypeToken<ITResponse<ResponseGiftWallInfo>>() {}.type
        return enqueue(
            Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getGiftWallInfo", parameters, type),
            callback
        )
    }

    /**
     * Gift-wall list in suspend form, following the same request/response wrapping as the other
     * methods.
     */
    override suspend fun getGiftWallList(request: RequestGiftWallList) =
        suspendCancellableCoroutine<ITResponse<ResponseGiftWallList>> { continuation ->
            val parameters = mutableMapOf<String, Any?>()
            parameters["request"] = request
            val type =
                object : TypeToken<ITResponse<ResponseGiftWallList>>() {}.type
            val future = enqueue(
                Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getGiftWallList", parameters, type),
                object : MethodCallback<ITResponse<ResponseGiftWallList>> {
                    override fun onSuccess(result: ITResponse<ResponseGiftWallList>) {
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }

                    override fun onError(error: Exception) {
                        val errorResponse = ITResponse<ResponseGiftWallList>()
                        // Same error-code rule as the rest of the class: the exception's own code
                        // for an ITException, -1 otherwise.
                        errorResponse.code = if (error is ITException) error.code else -1
                        errorResponse.msg = error.message
                        if (continuation.isActive) {
                            continuation.resume(errorResponse)
                        }
                    }
                }
            )
            continuation.invokeOnCancellation { future.cancel() }
        }

    /**
     * Callback form of getGiftWallList. Success and error both go straight to the supplied
     * callback.
     */
    override fun getGiftWallList(
        request: RequestGiftWallList,
        callback: MethodCallback<ITResponse<ResponseGiftWallList?>>
    ): Future {
        val parameters = mutableMapOf<String, Any?>()
        parameters["request"] = request
        val type =
            object : TypeToken<ITResponse<ResponseGiftWallList>>() {}.type
        return enqueue(
            Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getGiftWallList", parameters, type),
            callback
        )
    }

    /**
     * Live-effect info in suspend form. A request cancelled mid-flight produces no resume from the
     * callback, because the continuation is no longer active.
     */
    override suspend fun getLiveEffectInfo(request: RequestGetLiveEffectInfo) =
        suspendCancellableCoroutine<ITResponse<ResponseGetLiveEffectInfo>> { continuation ->
            val parameters = mutableMapOf<String, Any?>()
            parameters["request"] = request
            val type =
                object : TypeToken<ITResponse<ResponseGetLiveEffectInfo>>() {}.type
            // The Requester bundles the method path, the parameter map and the response Type, so
            // the deserialiser can build ITResponse<ResponseGetLiveEffectInfo>.
            val future = enqueue(
                Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getLiveEffectInfo", parameters, type),
                object : MethodCallback<ITResponse<ResponseGetLiveEffectInfo>> {
                    override fun onSuccess(result: ITResponse<ResponseGetLiveEffectInfo>) {
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }

                    override fun onError(error: Exception) {
                        val errorResponse = ITResponse<ResponseGetLiveEffectInfo>()
                        errorResponse.code = if (error is ITException) error.code else -1
                        errorResponse.msg = error.message
                        if (continuation.isActive) {
                            continuation.resume(errorResponse)
                        }
                    }
                }
            )
            continuation.invokeOnCancellation { future.cancel() }
        }

    /**
     * Callback form of getLiveEffectInfo. It uses the same path string as the suspend form.
     */
    override fun getLiveEffectInfo(
        request: RequestGetLiveEffectInfo,
        callback: MethodCallback<ITResponse<ResponseGetLiveEffectInfo?>>
    ): Future {
        val parameters = mutableMapOf<String, Any?>()
        parameters["request"] = request
        val type =
            object : TypeToken<ITResponse<ResponseGetLiveEffectInfo>>() {}.type
        return enqueue(
            Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getLiveEffectInfo", parameters, type),
            callback
        )
    }

    /**
     * Recharge-token request in suspend form. Callers must check code before using the payload,
     * because failures do not throw.
     */
    override suspend fun getRechargeToken(request: RequestRechargeToken) =
        suspendCancellableCoroutine<ITResponse<ResponseRechargeToken>> { continuation ->
            val parameters = mutableMapOf<String, Any?>()
            parameters["request"] = request
            val type =
                object : TypeToken<ITResponse<ResponseRechargeToken>>() {}.type
            val future = enqueue(
                Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getRechargeToken", parameters, type),
                object : MethodCallback<ITResponse<ResponseRechargeToken>> {
                    override fun onSuccess(result: ITResponse<ResponseRechargeToken>) {
                        if (continuation.isActive) {
                            // The resumed value is exactly the result object passed to onSuccess.
                            continuation.resume(result)
                        }
                    }

                    override fun onError(error: Exception) {
                        val errorResponse = ITResponse<ResponseRechargeToken>()
                        errorResponse.code = if (error is ITException) error.code else -1
                        errorResponse.msg = error.message
                        if (continuation.isActive) {
                            continuation.resume(errorResponse)
                        }
                    }
                }
            )
            continuation.invokeOnCancellation { future.cancel() }
        }

    /**
     * Callback form of getRechargeToken. It returns the Future from enqueue without any further
     * handling.
     */
    override fun getRechargeToken(
        request: RequestRechargeToken,
        callback: MethodCallback<ITResponse<ResponseRechargeToken?>>
    ): Future {
        val parameters = mutableMapOf<String, Any?>()
        parameters["request"] = request
        val type =
            object : TypeToken<ITResponse<ResponseRechargeToken>>() {}.type
        return enqueue(
            Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getRechargeToken", parameters, type),
            callback
        )
    }

    /**
     * Pre-download resource config in suspend form. Only the Requester construction differs here,
     * wrapped across lines, and the pattern is otherwise unchanged.
     */
    override suspend fun getResourcePreDownloadConfig(request: RequestGetResourcePreDownloadConfig) =
        suspendCancellableCoroutine<ITResponse<ResponseGetResourcePreDownloadConfig>> { continuation ->
            val parameters = mutableMapOf<String, Any?>()
            parameters["request"] = request
            val type =
                object : TypeToken<ITResponse<ResponseGetResourcePreDownloadConfig>>() {}.type
            val future = enqueue(
                Requester(
                    "fm.lizhi.hy.asset.protocol.service.UserAssetService/getResourcePreDownloadConfig",
                    parameters,
                    type
                ),
                object : MethodCallback<ITResponse<ResponseGetResourcePreDownloadConfig>> {
                    override fun onSuccess(result: ITResponse<ResponseGetResourcePreDownloadConfig>) {
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }

                    override fun onError(error: Exception) {
                        val errorResponse = ITResponse<ResponseGetResourcePreDownloadConfig>()
                        errorResponse.code = if (error is ITException) error.code else -1
                        errorResponse.msg = error.message
                        if (continuation.isActive) {
                            continuation.resume(errorResponse)
                        }
                    }
                }
            )
            // Ties coroutine cancellation to the pre-download config request's Future.
            continuation.invokeOnCancellation { future.cancel() }
        }

    /**
     * Callback form of getResourcePreDownloadConfig. Its Requester arguments match the suspend
     * form exactly.
     */
    override fun getResourcePreDownloadConfig(
        request: RequestGetResourcePreDownloadConfig,
        callback: MethodCallback<ITResponse<ResponseGetResourcePreDownloadConfig?>>
    ): Future {
        val parameters = mutableMapOf<String, Any?>()
        parameters["request"] = request
        val type =
            object : TypeToken<ITResponse<ResponseGetResourcePreDownloadConfig>>() {}.type
        return enqueue(
            Requester(
                "fm.lizhi.hy.asset.protocol.service.UserAssetService/getResourcePreDownloadConfig",
                parameters,
                type
            ),
            callback
        )
    }

    /**
     * Service-order info in suspend form. The request type is GetServiceOrderInfoRequest and the
     * response is wrapped in ITResponse.
     */
    override suspend fun getServiceOrderInfo(request: GetServiceOrderInfoRequest) =
        suspendCancellableCoroutine<ITResponse<GetServiceOrderInfoResponse>> { continuation ->
            val parameters = mutableMapOf<String, Any?>()
            parameters["request"] = request
            val type =
                object : TypeToken<ITResponse<GetServiceOrderInfoResponse>>() {}.type
            val future = enqueue(
                Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getServiceOrderInfo", parameters, type),
                object : MethodCallback<ITResponse<GetServiceOrderInfoResponse>> {
                    override fun onSuccess(result: ITResponse<GetServiceOrderInfoResponse>) {
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }

                    override fun onError(error: Exception) {
                        val errorResponse = ITResponse<GetServiceOrderInfoResponse>()
                        // The code field is set before msg, but both are set before the resume, so
                        // the caller sees a fully filled error response.
                        errorResponse.code = if (error is ITException) error.code else -1
                        errorResponse.msg = error.message
                        if (continuation.isActive) {
                            continuation.resume(errorResponse)
                        }
                    }
                }
            )
            continuation.invokeOnCancellation { future.cancel() }
        }

    /**
     * Callback form of getServiceOrderInfo. No error conversion happens, unlike the suspend form.
     */
    override fun getServiceOrderInfo(
        request: GetServiceOrderInfoRequest,
        callback: MethodCallback<ITResponse<GetServiceOrderInfoResponse?>>
    ): Future {
        val parameters = mutableMapOf<String, Any?>()
        parameters["request"] = request
        val type =
            object : TypeToken<ITResponse<GetServiceOrderInfoResponse>>() {}.type
        return enqueue(
            Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getServiceOrderInfo", parameters, type),
            callback
        )
    }

    /**
     * The method named getUserMedalList sends RequestUserAsset and expects ResponseUserAsset. The
     * names are as declared and the wiring matches the path below.
     */
    override suspend fun getUserMedalList(request: RequestUserAsset) =
        suspendCancellableCoroutine<ITResponse<ResponseUserAsset>> { continuation ->
            val parameters = mutableMapOf<String, Any?>()
            parameters["request"] = request
            val type =
                object : TypeToken<ITResponse<ResponseUserAsset>>() {}.type
            // Note the type pairing: the path targets getUserMedalList while the token and
            // callback use ResponseUserAsset.
            val future = enqueue(
                Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getUserMedalList", parameters, type),
                object : MethodCallback<ITResponse<ResponseUserAsset>> {
                    override fun onSuccess(result: ITResponse<ResponseUserAsset>) {
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }

                    override fun onError(error: Exception) {
                        val errorResponse = ITResponse<ResponseUserAsset>()
                        errorResponse.code = if (error is ITException) error.code else -1
                        errorResponse.msg = error.message
                        if (continuation.isActive) {
                            continuation.resume(errorResponse)
                        }
                    }
                }
            )
            continuation.invokeOnCancellation { future.cancel() }
        }

    /**
     * Callback form of getUserMedalList. It shares the same path and type pairing as the suspend
     * form.
     */
    override fun getUserMedalList(
        request: RequestUserAsset,
        callback: MethodCallback<ITResponse<ResponseUserAsset?>>
    ): Future {
        val parameters = mutableMapOf<String, Any?>()
        parameters["request"] = request
        val type =
            object : TypeToken<ITResponse<ResponseUserAsset>>() {}.type
        return enqueue(
            Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/getUserMedalList", parameters, type),
            callback
        )
    }

    /**
     * Interact-gift list in suspend form. It resumes with either the server's response or a
     * locally built error response.
     */
    override suspend fun interactGiftList(request: RequestInteractGiftList) =
        suspendCancellableCoroutine<ITResponse<ResponseInteractGiftList>> { continuation ->
            val parameters = mutableMapOf<String, Any?>()
            parameters["request"] = request
            val type =
                object : TypeToken<ITResponse<ResponseInteractGiftList>>() {}.type
            val future = enqueue(
                Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/interactGiftList", parameters, type),
                object : MethodCallback<ITResponse<ResponseInteractGiftList>> {
                    override fun onSuccess(result: ITResponse<ResponseInteractGiftList>) {
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }

                    override fun onError(error: Exception) {
                        val errorResponse = ITResponse<ResponseInteractGiftList>()
                        errorResponse.code = if (error is ITException) error.code else -1
                        errorResponse.msg = error.message
                        if (continuation.isActive) {
                            continuation.resume(errorResponse)
                        }
                    }
                }
            )
            // Cancels the interact-gift request when the awaiting coroutine is cancelled.
            continuation.invokeOnCancellation { future.cancel() }
        }

    /**
     * Callback form of interactGiftList. The caller's callback receives raw exceptions on error.
     */
    override fun interactGiftList(
        request: RequestInteractGiftList,
        callback: MethodCallback<ITResponse<ResponseInteractGiftList?>>
    ): Future {
        val parameters = mutableMapOf<String, Any?>()
        parameters["request"] = request
        val type =
            object : TypeToken<ITResponse<ResponseInteractGiftList>>() {}.type
        return enqueue(
            Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/interactGiftList", parameters, type),
            callback
        )
    }

    /**
     * Manual card receipt in suspend form. Because failures resume rather than throw, a cancelled
     * or failed call must be told apart by code, or by the coroutine's cancellation.
     */
    override suspend fun manualReceiveCard(request: ManualReceiveCardRequest) =
        suspendCancellableCoroutine<ITResponse<ManualReceiveCardResponse>> { continuation ->
            val parameters = mutableMapOf<String, Any?>()
            parameters["request"] = request
            val type =
                object : TypeToken<ITResponse<ManualReceiveCardResponse>>() {}.type
            val future = enqueue(
                Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/manualReceiveCard", parameters, type),
                object : MethodCallback<ITResponse<ManualReceiveCardResponse>> {
                    override fun onSuccess(result: ITResponse<ManualReceiveCardResponse>) {
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }

                    override fun onError(error: Exception) {
                        val errorResponse = ITResponse<ManualReceiveCardResponse>()
                        // The error response's code is -1 unless the transport raised an
                        // ITException.
                        errorResponse.code = if (error is ITException) error.code else -1
                        errorResponse.msg = error.message
                        if (continuation.isActive) {
                            continuation.resume(errorResponse)
                        }
                    }
                }
            )
            continuation.invokeOnCancellation { future.cancel() }
        }

    /**
     * Callback form of manualReceiveCard. The returned Future can be cancelled to drop the
     * request.
     */
    override fun manualReceiveCard(
        request: ManualReceiveCardRequest,
        callback: MethodCallback<ITResponse<ManualReceiveCardResponse?>>
    ): Future {
        val parameters = mutableMapOf<String, Any?>()
        parameters["request"] = request
        val type =
            object : TypeToken<ITResponse<ManualReceiveCardResponse>>() {}.type
        return enqueue(
            Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/manualReceiveCard", parameters, type),
            callback
        )
    }

    /**
     * Gift-return operation in suspend form, the last method pair built with the shared enqueue
     * pattern.
     */
    override suspend fun operateGiftReturn(request: RequestOperateGiftReturn) =
        suspendCancellableCoroutine<ITResponse<ResponseOperateGiftReturn>> { continuation ->
            val parameters = mutableMapOf<String, Any?>()
            parameters["request"] = request
            val type =
                object : TypeToken<ITResponse<ResponseOperateGiftReturn>>() {}.type
            val future = enqueue(
                Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/operateGiftReturn", parameters, type),
                object : MethodCallback<ITResponse<ResponseOperateGiftReturn>> {
                    override fun onSuccess(result: ITResponse<ResponseOperateGiftReturn>) {
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }

                    override fun onError(error: Exception) {
                        val errorResponse = ITResponse<ResponseOperateGiftReturn>()
                        errorResponse.code = if (error is ITException) error.code else -1
                        errorResponse.msg = error.message
                        if (continuation.isActive) {
                            // Resumes only while the continuation is active, so a failure after
                            // cancellation is silently dropped.
                            continuation.resume(errorResponse)
                        }
                    }
                }
            )
            continuation.invokeOnCancellation { future.cancel() }
        }

    /**
     * Callback form of operateGiftReturn. It mirrors the suspend version's path and token.
     */
    override fun operateGiftReturn(
        request: RequestOperateGiftReturn,
        callback: MethodCallback<ITResponse<ResponseOperateGiftReturn?>>
    ): Future {
        val parameters = mutableMapOf<String, Any?>()
        parameters["request"] = request
        val type =
            object : TypeToken<ITResponse<ResponseOperateGiftReturn>>() {}.type
        return enqueue(
            Requester("fm.lizhi.hy.asset.protocol.service.UserAssetService/operateGiftReturn", parameters, type),
            callback
        )
    }

    /**
     * Factory entry points that cache clients per Context through clientMap.
     */
    companion object {
        /**
         * Double-checked creation: an unlocked lookup serves the common case, and the lookup is
         * repeated under the lock so two threads racing on a new Context create only one client.
         * The lock is on the class object, so creation for every Context is serialised.
         */
        private fun getInstance(context: Context?, fragmentManager: FragmentManager): UserAssetServiceClient {
            // The fast path skips locking once a client exists for this key.
            if (clientMap[context] == null) {
                synchronized(UserAssetServiceClient::class.java) {
                    // Re-checks inside the lock, because another thread may have stored a client
                    // between the first check and acquiring the lock.
                    if (clientMap[context] == null) {
                        // The FragmentManager from the first call for a Context is the one kept.
                        // Later calls with the same Context reuse this client even if they pass a
                        // different manager.
                        clientMap[context] = UserAssetServiceClient(fragmentManager)
                    }
                }
            }
            // The cast adapts the map's stored value to this class. The entry for this key was set
            // above if it was missing.
            return clientMap[context] as UserAssetServiceClient
        }

        @JvmStatic
        fun with(fragment: Fragment): UserAssetServiceClient {
            // Keys the cache by the fragment's context and uses its child fragment manager. A
            // detached fragment has a null context, and that null is used as the key as it is. In
            // an activity-hosted fragment the context is the activity, so this and with(activity)
            // share one client, and whichever call comes first decides the FragmentManager.
            return getInstance(fragment.context, fragment.childFragmentManager)
        }

        @JvmStatic
        fun with(fragmentActivity: FragmentActivity): UserAssetServiceClient {
            // Keys the cache by the activity itself and passes its support fragment manager to a
            // newly created client.
            return getInstance(fragmentActivity, fragmentActivity.supportFragmentManager)
        }
    }
}

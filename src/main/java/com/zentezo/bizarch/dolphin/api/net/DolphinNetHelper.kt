/*
 * Points the shared ITClient at the host list for the chosen environment, and runs every IDL call
 * through one pipeline that logs, reports failures and retries once after a token refresh.
 * commonRequest calls the caller's request lambda and logs the response. It then branches on
 * response.code: 0 returns the data and clears the API's failure streak, 401 asks the header
 * provider for a new token and loops, and any other code is logged, reported and thrown as
 * DolphinNetException. Every failure path passes a normalized RequestContext down to
 * reportIDLFailure, which skips reporting for silent contexts.
 */
package com.zentezo.bizarch.dolphin.api.net

import com.zentezo.bizarch.dolphin.api.enums.DolphinEnvironmentType
import com.zentezo.bizarch.dolphin.api.model.DolphinNetException
import com.zentezo.bizarch.dolphin.base.report.DolphinCommonErrorCode
import com.zentezo.bizarch.dolphin.base.report.DolphinCoreErrorCode
import com.zentezo.bizarch.dolphin.base.report.DolphinFaultDomain
import com.zentezo.bizarch.dolphin.base.report.DolphinRoundErrorCode
import com.zentezo.bizarch.dolphin.base.report.DolphinSdkErrorCode
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.base.utils.DolphinTrackStreakReporter
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.ITResponse
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 网络配置辅助工具
 * - 配置 ITClient
 * - 执行公共 IDL 请求流程
 */
internal class DolphinNetHelper {
    /**
     * Holds only constants and stateless functions, so no instance of the class is needed and no
     * mutable state is shared between calls.
     */
    companion object {
        const val TAG = "DolphinNetHelper"
        val PRETEST_HTTP_HOST = "http://proxy-pre.example:4004"
        val TOWER_HTTP_HOST = "http://proxy-tower.example:7004"
        val PROD_HTTP_HOSTS = listOf(
            "https://proxy-prod-1.example",
            "https://proxy-prod-2.example"
        )
        /**
         * A getter rather than a stored value, so each read returns the PROD_HTTP_HOSTS list
         * itself.
         */
        val PRODUCT_HOSTS: List<String>
            get() = PROD_HTTP_HOSTS

        private val DOLPHIN_APP_ID = "YOUR_APP_ID"
        private val TOKEN_REFRESH_WATCHDOG_TIMEOUT = 60_000L.milliseconds

        /**
         * The when is the return value, so it must cover every DolphinEnvironmentType case.
         * PRETEST yields two hosts, TOWER one, and PRODUCT the two production hosts. The
         * environment is logged before it is resolved.
         */
        fun getUrlHosts(envType: DolphinEnvironmentType): List<String> {
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    metadata = mapOf("envType" to envType),
                    message = "resolve IDL hosts"
                )
            )
            return when (envType) {
                DolphinEnvironmentType.PRETEST -> listOf(PRETEST_HTTP_HOST, "https://proxy-pre.example:4005")
                DolphinEnvironmentType.TOWER -> listOf(TOWER_HTTP_HOST)
                DolphinEnvironmentType.PRODUCT -> PRODUCT_HOSTS
            }
        }

        @JvmStatic
        fun configure(envType: DolphinEnvironmentType) {
            val hosts = getUrlHosts(envType)
            ITClient.setURls(DOLPHIN_APP_ID, hosts)
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    metadata = mapOf(
                        "envType" to envType,
                        "urls" to hosts,
                    ),
                    message = "configure ITClient succeeded"
                )
            )
        }

        /**
         * May invoke request more than once: once at the start, and again after a 401 that led to
         * a successful token refresh. Returns non-null data only on code 0, and every other
         * outcome throws. The default context takes bizID from metadata["bizID"] as a string.
         */
        @JvmStatic
        suspend fun <T> commonRequest(
            interfaceName: String,
            traceID: String = "",
            headerProvider: DolphinHeaderProvider?,
            metadata: Map<String, Any?> = emptyMap(),
            logFullResponseData: Boolean = true,
            context: RequestContext = RequestContext(
                interfaceName = interfaceName,
                traceID = traceID,
                bizID = metadata["bizID"]?.toString(),
            ),
            request: suspend () -> ITResponse<T>
        ): T {
            // Allows exactly one refresh per call. For example, on a first 401 the count goes from
            // 1 to 0, the token is refreshed and the loop repeats. A second 401 then finds 0 and
            // goes to skipRefreshedTokenRetry.
            var remainingAuthRetryCount = 1
            // A caller-supplied context may leave fields blank, and these are filled from the
            // other arguments before any logging happens.
            val normalizedContext = normalizeContext(
                interfaceName = interfaceName,
                traceID = traceID,
                metadata = metadata,
                context = context,
            )
            // Leaves only by return or throw; continue is used only by the single 401 retry.
            while (true) {
                // Cancellation from request() is rethrown as is. Any other Throwable is logged and
                // rethrown as DolphinNetException. An
                // existing DolphinNetException keeps its code; anything else gets 0.
                val response = try {
                    request()
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Throwable) {
                    logRequestFailure(normalizedContext, metadata, error)
                    throw DolphinNetException(
                        error.asProjectErrorCode(),
                        error.message ?: "request failed",
                    )
                }

                // Runs for every response, including 401 and failure codes, before the code is
                // examined.
                logResponse(
                    requestContext = normalizedContext,
                    metadata = metadata,
                    response = response,
                    logFullResponseData = logFullResponseData,
                )

                when (response.code) {
                    0 -> {
                        // The streak is cleared before the null-data check, so a code-0 response
                        // with null data clears the streak and then reports an empty-data failure.
                        DolphinTrackStreakReporter.clearApiFailure(
                            api = normalizedContext.interfaceName,
                            bizId = normalizedContext.bizID,
                        )
                        // Code 0 with null data is turned into a DolphinNetException with code -1
                        // by emptyDataException.
                        return response.data ?: throw emptyDataException(normalizedContext, metadata)
                    }

                    401 -> {
                        // Built once so the same text is passed to both the refresh attempt and
                        // the exhaustion report.
                        val responseMessage = response.makeResponseMessage()
                        if (remainingAuthRetryCount > 0) {
                            remainingAuthRetryCount -= 1
                            // Throws DolphinNetException(401) if there is no provider, if the
                            // refresh times out, or if the token is empty, which ends
                            // commonRequest. The metadata records the count after the decrement,
                            // which is 0 on the first retry.
                            refreshToken(
                                requestContext = normalizedContext,
                                headerProvider = headerProvider,
                                metadata = metadata + mapOf("remainingRetryCount" to remainingAuthRetryCount),
                                responseMessage = responseMessage,
                            )
                            // Calls request() again, now that headerProvider.token has been
                            // replaced.
                            continue
                        }

                        throw skipRefreshedTokenRetry(
                            requestContext = normalizedContext,
                            metadata = metadata,
                            response = response,
                            responseMessage = responseMessage,
                        )
                    }

                    else -> {
                        logResponseFailure(normalizedContext, metadata, response)
                        // Keeps the server's code. The message embeds code, msg and data, as in
                        // makeResponseMessage.
                        throw DolphinNetException(response.code, response.makeResponseMessage())
                    }
                }
            }
        }

        /**
         * Values already in context win, and blanks fall back to the arguments. For example, a
         * context traceID of "" with traceID "t1" gives "t1", and a null bizID takes
         * metadata["bizID"] as a string. copy keeps the remaining fields, such as fetchSource and
         * isSilent.
         */
        private fun normalizeContext(
            interfaceName: String,
            traceID: String,
            metadata: Map<String, Any?>,
            context: RequestContext,
        ): RequestContext = context.copy(
            interfaceName = context.interfaceName.ifEmpty { interfaceName },
            traceID = context.traceID.ifEmpty { traceID },
            bizID = context.bizID ?: metadata["bizID"]?.toString(),
        )

        /**
         * Drops absent entries so the log only shows keys that have values. After the filter,
         * requireNotNull cannot fail and only narrows the type to Any.
         */
        private fun contextMetadata(context: RequestContext): Map<String, Any> = mapOf(
            "interfaceName" to context.interfaceName,
            "bizID" to context.bizID,
            "fetchSource" to context.fetchSource,
        ).filterValues { it != null }.mapValues { requireNotNull(it.value) }

        /**
         * Always classifies the failure as NETWORK_UNAVAILABLE, whatever the cause. The raw code
         * is the DolphinNetException code, or 0 for other errors, so a plain IOException logs code
         * "00000".
         */
        private fun logRequestFailure(
            requestContext: RequestContext,
            metadata: Map<String, Any?>,
            error: Throwable,
        ) {
            val rawErrorCode = error.asProjectErrorCode()
            val code = formatProjectCode(rawErrorCode)
            val errorCode = DolphinCommonErrorCode.NETWORK_UNAVAILABLE
            // Silent contexts skip the log here, and reportIDLFailure applies the same check to
            // the report.
            if (!requestContext.isSilent) {
                DLog.logErrorWithCause(
                    TAG,
                    DLog.formatMessage(
                        traceId = requestContext.traceID,
                        metadata = metadata + contextMetadata(requestContext) + mapOf(
                            "code" to code,
                            "error" to error.message,
                            "rawErrorCode" to rawErrorCode,
                            "faultDomain" to DolphinFaultDomain.NETWORK.value,
                            "errorDomain" to errorCode.domain.value,
                            "errorCode" to errorCode.value,
                        ),
                        message = "request IDL failed"
                    ),
                    error
                )
            }
            reportIDLFailure(
                requestContext = requestContext,
                faultDomain = DolphinFaultDomain.NETWORK,
                errorCode = errorCode,
                responseCode = rawErrorCode,
                errorMsg = error.message ?: "request failed",
            )
        }

        private fun logResponse(
            requestContext: RequestContext,
            metadata: Map<String, Any?>,
            response: ITResponse<*>,
            logFullResponseData: Boolean,
        ) {
            // The full payload is logged only for successful responses and only when the caller
            // allows it. Otherwise only presence and the simple class name are logged; for
            // example, a list payload logs dataType "ArrayList", and null data logs hasData false
            // with a null dataType.
            val responseDetails = if (response.code == 0 && logFullResponseData) {
                mapOf("data" to response.data)
            } else {
                mapOf(
                    "hasData" to (response.data != null),
                    "dataType" to response.data?.javaClass?.simpleName,
                )
            }

            // Maps are merged with +, so context keys such as bizID override the same keys in the
            // caller's metadata, and response keys override both.
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    traceId = requestContext.traceID,
                    metadata = metadata + contextMetadata(requestContext) + mapOf(
                        "responseCode" to response.code,
                        "responseMessage" to response.msg,
                        "logFullResponseData" to logFullResponseData,
                    ) + responseDetails,
                    message = "process IDL response"
                )
            )
        }

        private fun logResponseFailure(
            requestContext: RequestContext,
            metadata: Map<String, Any?>,
            response: ITResponse<*>,
        ) {
            val code = formatProjectCode(response.code)
            // The SDK error code depends on the interface name, while the fault domain for
            // server-side failures is always DORE.
            val errorCode = sdkErrorForIDLFailure(requestContext.interfaceName)
            if (!requestContext.isSilent) {
                DLog.logError(
                    TAG,
                    DLog.formatMessage(
                        traceId = requestContext.traceID,
                        metadata = metadata + contextMetadata(requestContext) + mapOf(
                            "code" to code,
                            "responseCode" to response.code,
                            "responseMessage" to response.msg,
                            "faultDomain" to DolphinFaultDomain.DORE.value,
                            "errorDomain" to errorCode.domain.value,
                            "errorCode" to errorCode.value,
                        ),
                        message = "process IDL response failed"
                    )
                )
            }
            reportIDLFailure(
                requestContext = requestContext,
                faultDomain = DolphinFaultDomain.DORE,
                errorCode = errorCode,
                responseCode = response.code,
                errorMsg = response.makeResponseMessage(),
            )
        }

        private fun Throwable.asProjectErrorCode(): Int {
            // Errors not raised as DolphinNetException have no project code, so they map to 0.
            return if (this is DolphinNetException) this.responseCode else 0
        }

        private suspend fun refreshToken(
            requestContext: RequestContext,
            headerProvider: com.zentezo.bizarch.dolphin.api.net.DolphinHeaderProvider?,
            metadata: Map<String, Any?>,
            responseMessage: String,
        ) {
            // Without a provider, no refresh is possible, and the 401 is rethrown at once with no
            // refresh log or report.
            if (headerProvider == null) {
                throw DolphinNetException(401, responseMessage)
            }
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    traceId = requestContext.traceID,
                    metadata = metadata + contextMetadata(requestContext),
                    message = "refresh dolphin token started"
                )
            )
            // Waits up to 60,000 ms for the provider's callback. The block itself yields a
            // non-null String, so null here means the timeout fired.
            val token = withTimeoutOrNull(TOKEN_REFRESH_WATCHDOG_TIMEOUT) {
                suspendCancellableCoroutine<String> { continuation ->
                    val resumed = AtomicBoolean(false)
                    headerProvider.onRefreshToken { providerToken ->
                        if (resumed.compareAndSet(false, true) && continuation.isActive) {
                            runCatching { continuation.resume(providerToken) }
                        }
                    }
                }
            } ?: run {
                logRefreshTokenFailed(requestContext, metadata, reason = "timeout")
                throw DolphinNetException(401, responseMessage)
            }

            // An empty token counts as a failed refresh, so the 401 is rethrown rather than
            // retried with a blank header.
            if (token.isEmpty()) {
                logRefreshTokenFailed(requestContext, metadata, reason = "empty_token")
                throw DolphinNetException(401, responseMessage)
            }

            // Stored on the provider before returning, so the retried request in commonRequest can
            // use it.
            headerProvider.token = token
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    traceId = requestContext.traceID,
                    metadata = metadata + contextMetadata(requestContext),
                    message = "refresh dolphin token succeeded"
                )
            )
        }

        private fun logRefreshTokenFailed(
            requestContext: RequestContext,
            metadata: Map<String, Any?>,
            reason: String,
        ) {
            // Unlike the other failure logs, this one does not check isSilent.
            DLog.logError(
                TAG,
                DLog.formatMessage(
                    traceId = requestContext.traceID,
                    metadata = metadata + contextMetadata(requestContext) + mapOf("reason" to reason),
                    message = "refresh dolphin token failed"
                )
            )
        }

        /**
         * Builds the exception instead of throwing it, and the caller throws it. The error log is
         * written even for silent contexts, but the report is not. The failure is attributed to
         * the HOST domain as TOKEN_EXPIRED.
         */
        private fun skipRefreshedTokenRetry(
            requestContext: RequestContext,
            metadata: Map<String, Any?>,
            response: ITResponse<*>,
            responseMessage: String,
        ): DolphinNetException {
            DLog.logError(
                TAG,
                DLog.formatMessage(
                    traceId = requestContext.traceID,
                    metadata = metadata + contextMetadata(requestContext) + mapOf(
                        "reason" to "retry_exhausted",
                        "responseMessage" to responseMessage,
                    ),
                    message = "refresh dolphin token skipped"
                )
            )
            reportIDLFailure(
                requestContext = requestContext,
                faultDomain = DolphinFaultDomain.HOST,
                errorCode = DolphinCommonErrorCode.TOKEN_EXPIRED,
                responseCode = response.code,
                errorMsg = responseMessage,
            )
            return DolphinNetException(response.code, responseMessage)
        }

        private fun reportIDLFailure(
            requestContext: RequestContext,
            faultDomain: DolphinFaultDomain,
            errorCode: DolphinSdkErrorCode,
            responseCode: Int?,
            errorMsg: String,
        ) {
            // The single silence gate for tracker reports; all four failure paths pass through it.
            if (requestContext.isSilent) return
            // The trace ID is sent as the scene, fetchSource as the detail, and the IDL response
            // code, or -1 for empty data, as httpStatus.
            DolphinTrackStreakReporter.reportApiError(
                api = requestContext.interfaceName,
                scene = requestContext.traceID,
                bizId = requestContext.bizID,
                detail = requestContext.fetchSource,
                faultDomain = faultDomain,
                errorCode = errorCode,
                httpStatus = responseCode,
                errorMsg = errorMsg,
            )
        }

        private fun sdkErrorForIDLFailure(interfaceName: String): DolphinSdkErrorCode {
            // Exact names are checked before the prefix rule. For example, "getSceneStatus" maps
            // to the polling error, "getUser" to IDL_REQUEST_FAILED, and "updateProfile" to
            // WRITE_ACTION_REJECTED.
            return when {
                interfaceName == "getSceneStatus" -> DolphinCoreErrorCode.SCENE_TYPE_QUERY_POLLING_FAILED
                interfaceName == "getRoundSingSnapshot" -> DolphinRoundErrorCode.SNAPSHOT_SYNC_FAILED
                interfaceName.startsWith("get") -> DolphinCommonErrorCode.IDL_REQUEST_FAILED
                else -> DolphinRoundErrorCode.WRITE_ACTION_REJECTED
            }
        }

        private fun emptyDataException(requestContext: RequestContext, metadata: Map<String, Any?>): DolphinNetException {
            // -1 marks a response whose code was 0 but whose data was null. It is logged as
            // "00001" because formatProjectCode drops the sign.
            val exception = DolphinNetException(
                responseCode = -1,
                responseMessage = "empty response data",
            )
            val errorCode = DolphinCommonErrorCode.IDL_RESPONSE_INVALID
            if (!requestContext.isSilent) {
                DLog.logErrorWithCause(
                    TAG,
                    DLog.formatMessage(
                        traceId = requestContext.traceID,
                        metadata = metadata + contextMetadata(requestContext) + mapOf(
                            "code" to formatProjectCode(-1),
                            "responseCode" to -1,
                            "responseMessage" to exception.responseMessage,
                            "faultDomain" to DolphinFaultDomain.DORE.value,
                            "errorDomain" to errorCode.domain.value,
                            "errorCode" to errorCode.value,
                        ),
                        message = "process IDL response failed"
                    ),
                    exception
                )
            }
            reportIDLFailure(
                requestContext = requestContext,
                faultDomain = DolphinFaultDomain.DORE,
                errorCode = errorCode,
                responseCode = -1,
                errorMsg = exception.responseMessage,
            )
            return exception
        }

        private fun ITResponse<*>.makeResponseMessage(): String {
            // For example, code 401, msg "expired" and null data give "code:401, msg:expired,
            // data:null".
            return "code:$code, msg:${msg}, data:$data"
        }

        /**
         * Drops the sign and pads to at least five digits: -1 becomes "00001" and 401 becomes
         * "00401", while longer numbers such as 123456 are kept whole.
         */
        private fun formatProjectCode(code: Int): String = "%05d".format(abs(code))
    }
}

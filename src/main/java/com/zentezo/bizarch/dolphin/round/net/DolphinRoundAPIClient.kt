/*
 * Wraps the round sing service client so the round feature can fetch its score config and session
 * snapshot, and send grab, respond, sing start and end, score and leave requests. configure must
 * run first, because it builds the service client that every request method needs. A call made
 * before configure fails with ClientNotConfigured. Each request method logs and then passes a
 * lambda to commonRequest. commonRequest hands that lambda to DolphinNetHelper.commonRequest
 * together with the shared bizId and clientSource, and reports any failure to listener before
 * rethrowing it. fetchConfig also adds retries with a doubling delay on top of that path, and both
 * fetch methods map their raw responses through DolphinRoundMapper.
 */
package com.zentezo.bizarch.dolphin.round.net

import com.zentezo.bizarch.dolphin.api.model.DolphinNetException
import com.zentezo.bizarch.dolphin.api.net.ApiCall
import com.zentezo.bizarch.dolphin.api.net.DolphinHeaderProvider
import com.zentezo.bizarch.dolphin.api.net.DolphinNetHelper
import com.zentezo.bizarch.dolphin.api.net.RequestContext
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.DolphinRoundEventReporter
import com.zentezo.bizarch.dolphin.round.DolphinRoundMapper
import com.zentezo.bizarch.dolphin.round.hasActiveSession
import com.zentezo.bizarch.dolphin.round.model.DolphinRoundAPIError
import com.zentezo.itnet.lthrift.service.IHeader
import com.zentezo.itnet.lthrift.service.ITResponse
import fm.lizhi.ocean.dolphin.api.DolphinRoundSingAsServiceClient
import fm.lizhi.ocean.dolphin.protocol.request.RequestGetRoundSingConfig
import fm.lizhi.ocean.dolphin.protocol.request.RequestGetRoundSingSnapshot
import fm.lizhi.ocean.dolphin.protocol.request.RequestGrabSing
import fm.lizhi.ocean.dolphin.protocol.request.RequestLeaveScorer
import fm.lizhi.ocean.dolphin.protocol.request.RequestReportSingEnd
import fm.lizhi.ocean.dolphin.protocol.request.RequestReportSingStart
import fm.lizhi.ocean.dolphin.protocol.request.RequestReportSystemScore
import fm.lizhi.ocean.dolphin.protocol.request.RequestRespondSing
import fm.lizhi.ocean.dolphin.protocol.request.RequestSubmitScorerVote
import kotlinx.coroutines.delay
import dolphin.round.model.DolphinRoundScoreConfig
import dolphin.round.model.DolphinRoundSnapshotModel
import kotlin.time.Duration.Companion.milliseconds

internal class DolphinRoundAPIClient {
    /**
     * Stays null until configure runs; getSingClient turns that null into ClientNotConfigured.
     */
    private var singClient: DolphinRoundSingAsServiceClient? = null
    /**
     * Set only when the header passed to configure is an ApiCall; otherwise it stays null and
     * commonRequest forwards null to DolphinNetHelper.
     */
    private var headerProvider: DolphinHeaderProvider? = null
    /**
     * Sent in every request body and in every log line. It is read at call time, so changing it
     * affects the later requests of a client that is already configured.
     */
    var bizId: String = ""
    /**
     * Used as the trace ID both when formatting logs and in each request's context.
     */
    var clientSource: String = ""
    /**
     * Gets one reportNetworkFail call for each failed request that is not a cancellation. When it
     * is null, failures are still thrown but nothing is reported.
     */
    var listener: DolphinRoundEventReporter? = null

    /**
     * Can be called more than once; each call builds a fresh service client and replaces both the
     * client and the header provider.
     */
    fun configure(headerProvider: IHeader) {
        val client = DolphinRoundSingAsServiceClient()
        client.headerProvider(headerProvider)
        this.headerProvider = (headerProvider as? ApiCall)?.headerProvider
        singClient = client
        DLog.logInfo(TAG, formatLog("configure round API client succeeded", mapOf(
            "bizID" to bizId,
            "hasDolphinHeaderProvider" to (this.headerProvider != null),
        )))
    }

    suspend fun fetchConfig(): DolphinRoundScoreConfig {
        DLog.logInfo(TAG, formatLog("fetch round config started", mapOf(
            "bizID" to bizId,
        )))
        // The retry wraps commonRequest, so each failed attempt is reported to listener separately
        // before the next try.
        val response = configRequestWithRetry {
            commonRequest(name = "getRoundSingConfig") {
                it.getRoundSingConfig(RequestGetRoundSingConfig(bizId = bizId))
            }
        }
        DLog.logInfo(TAG, formatLog("fetch round config succeeded", mapOf(
            "bizID" to bizId,
        )))

        // Reached only once an attempt returns a response; if every attempt fails, the last error
        // is thrown and the mapper never runs.
        return DolphinRoundMapper.toSingConfig(response)
    }

    suspend fun fetchSnapshot(
        fetchSource: String = "manual",
        forceRefresh: Boolean = false,
    ): DolphinRoundSnapshotModel {
        DLog.logInfo(TAG, formatLog("fetch round snapshot started", mapOf(
            "bizID" to bizId,
        )))
        // Unlike the other calls, this one passes fetchSource, so a failure report carries it as
        // extra metadata.
        val response = commonRequest(
            name = "getRoundSingSnapshot",
            fetchSource = fetchSource,
            forceRefresh = forceRefresh,
            needAuth = false,
        ) {
            it.getRoundSingSnapshot(RequestGetRoundSingSnapshot(bizId = bizId))
        }
        val snapshot = DolphinRoundMapper.toRoundSnapshot(snapshot = response, bizID = bizId)
        // A snapshot without an active session is still returned; this log line only marks that
        // case.
        if (!snapshot.hasActiveSession()) {
            DLog.logInfo(TAG, formatLog("fetch round snapshot finished without active session", mapOf(
                "bizID" to bizId,
            )))
        }
        DLog.logInfo(TAG, formatLog("fetch round snapshot succeeded", mapOf(
            "bizID" to bizId,
            "sessionID" to snapshot.sessionID,
            "sessionStatus" to snapshot.status,
            "roundID" to snapshot.currentRound.roundID,
            "roundStatus" to snapshot.currentRound.status,
        )))
        return snapshot
    }

    /**
     * Returns nothing: success means no exception was thrown, and a failure surfaces as whatever
     * commonRequest throws.
     */
    suspend fun postGrab(sessionID: Long, roundID: Long) {
        DLog.logInfo(TAG, formatLog("post grab started", mapOf(
            "bizID" to bizId,
            "sessionID" to sessionID,
            "roundID" to roundID,
        )))
        commonRequest(name = "grabSing") {
            it.grabSing(
                RequestGrabSing(
                    bizId = bizId,
                    sessionID = sessionID,
                    roundID = roundID,
                )
            )
        }
        DLog.logInfo(TAG, formatLog("post grab finished", mapOf(
            "bizID" to bizId,
            "sessionID" to sessionID,
            "roundID" to roundID,
        )))
    }

    suspend fun postRespond(sessionID: Long, roundID: Long) {
        DLog.logInfo(TAG, formatLog("post respond started", mapOf(
            "bizID" to bizId,
            "sessionID" to sessionID,
            "roundID" to roundID,
        )))
        commonRequest(name = "respondSing") {
            it.respondSing(
                RequestRespondSing(
                    bizId = bizId,
                    sessionID = sessionID,
                    roundID = roundID,
                )
            )
        }
        DLog.logInfo(TAG, formatLog("post respond finished", mapOf(
            "bizID" to bizId,
            "sessionID" to sessionID,
            "roundID" to roundID,
        )))
    }

    /**
     * Logs only when it starts; unlike postGrab and postRespond, no finished line is written, so
     * an outcome shows up only on the error path.
     */
    suspend fun reportSingStart(sessionID: Long, roundID: Long) {
        DLog.logInfo(TAG, formatLog("report sing start", mapOf(
            "bizID" to bizId,
            "sessionID" to sessionID,
            "roundID" to roundID,
        )))
        commonRequest(name = "reportSingStart") {
            it.reportSingStart(
                RequestReportSingStart(
                    bizId = bizId,
                    sessionID = sessionID,
                    roundID = roundID,
                )
            )
        }
    }

    suspend fun reportSingEnd(sessionID: Long, roundID: Long) {
        DLog.logInfo(TAG, formatLog("report sing end", mapOf(
            "bizID" to bizId,
            "sessionID" to sessionID,
            "roundID" to roundID,
        )))
        commonRequest(name = "reportSingEnd") {
            it.reportSingEnd(
                RequestReportSingEnd(
                    bizId = bizId,
                    sessionID = sessionID,
                    roundID = roundID,
                )
            )
        }
    }

    /**
     * The score is sent exactly as given; no range check happens here.
     */
    suspend fun reportSystemScore(sessionID: Long, roundID: Long, singRecordID: Long, systemScore: Int) {
        DLog.logInfo(TAG, formatLog("report system score", mapOf(
            "bizID" to bizId,
            "sessionID" to sessionID,
            "roundID" to roundID,
            "singRecordID" to singRecordID,
            "systemScore" to systemScore,
        )))
        commonRequest(name = "reportSystemScore") {
            it.reportSystemScore(
                RequestReportSystemScore(
                    bizId = bizId,
                    sessionID = sessionID,
                    roundID = roundID,
                    singRecordID = singRecordID,
                    systemScore = systemScore,
                )
            )
        }
    }

    suspend fun submitScorerVote(sessionID: Long, roundID: Long, singRecordID: Long, score: Int) {
        DLog.logInfo(TAG, formatLog("submit scorer vote", mapOf(
            "bizID" to bizId,
            "sessionID" to sessionID,
            "roundID" to roundID,
            "singRecordID" to singRecordID,
            "score" to score,
        )))
        commonRequest(name = "submitScorerVote") {
            it.submitScorerVote(
                RequestSubmitScorerVote(
                    bizId = bizId,
                    sessionID = sessionID,
                    roundID = roundID,
                    singRecordID = singRecordID,
                    score = score,
                )
            )
        }
    }

    /**
     * Identifies only the session; unlike the other posts, it sends no round ID.
     */
    suspend fun postLeaveScorer(sessionID: Long) {
        DLog.logInfo(TAG, formatLog("post leave scorer", mapOf(
            "bizID" to bizId,
            "sessionID" to sessionID,
        )))
        commonRequest(name = "leaveScorer") {
            it.leaveScorer(
                RequestLeaveScorer(
                    bizId = bizId,
                    sessionID = sessionID,
                )
            )
        }
    }

    /**
     * Called inside commonRequest's try block, so a missing client goes through the same catch
     * branches as a network failure.
     */
    private fun getSingClient(): DolphinRoundSingAsServiceClient {
        return singClient ?: throw DolphinRoundAPIError.ClientNotConfigured()
    }

    /**
     * Every log line from this client carries clientSource as its trace ID and the given map as
     * its metadata.
     */
    private fun formatLog(message: String, params: Map<String, Any?>): String {
        return DLog.formatMessage(traceId = clientSource, message = message, metadata = params)
    }

    // 失败后最多重试 3 次，重试间隔从 2 秒起每次翻倍
    private suspend fun <T : Any?> configRequestWithRetry(request: suspend () -> T): T {
        // retryCount counts retries, not attempts: with a limit of 3, the request runs at most
        // four times.
        var retryCount = 0
        var retryDelayMillis = 2_000L
        while (true) {
            try {
                return request()
            } catch (error: kotlinx.coroutines.CancellationException) {
                throw error
            } catch (error: Exception) {
                // Example: attempt 1 fails, then a 2000 ms wait; attempt 2 fails, then 4000 ms;
                // attempt 3 fails, then 8000 ms; attempt 4 fails and its error is rethrown, after
                // 14 seconds of waiting in all.
                if (retryCount >= 3) {
                    throw error
                }
                retryCount++
                DLog.logWarning(
                    TAG,
                    formatLog(
                        "fetch round config retry scheduled",
                        mapOf(
                            "bizID" to bizId,
                            "retryCount" to retryCount,
                            "retryDelayMillis" to retryDelayMillis,
                            "error" to (error.message ?: ""),
                        )
                    )
                )
                // This wait runs inside the catch block, so cancelling during it throws
                // CancellationException out of the function and no further attempt is made.
                delay(retryDelayMillis.milliseconds)
                retryDelayMillis *= 2
            }
        }
    }

    /**
     * 所有接口调用统一在这里走 DolphinNetHelper.commonRequest：
     * - 附带 bizID 查询参数与请求上下文（name、tag、bizID、fetchSource、forceRefresh）
     * - 取消异常直接向上抛出，不计入错误上报
     * - 其他失败通过 listener 上报后再向上抛出
     */
    private suspend fun <T : Any?> commonRequest(
        name: String,
        fetchSource: String? = null,
        forceRefresh: Boolean = false,
        needAuth: Boolean = true,
        request: suspend (DolphinRoundSingAsServiceClient) -> ITResponse<T>,
    ): T {
        return try {
            val client = getSingClient()
            DolphinNetHelper.commonRequest(
                interfaceName = name,
                traceID = clientSource,
                headerProvider = headerProvider,
                metadata = mapOf("bizID" to bizId),
                context = RequestContext(
                    interfaceName = name,
                    traceID = clientSource,
                    bizID = bizId,
                    fetchSource = fetchSource,
                ),
            ) {
                // The client is resolved once, before the helper runs, so the lambda uses that
                // same instance even if configure replaces singClient in the meantime.
                request(client)
            }
        } catch (error: kotlinx.coroutines.CancellationException) {
            // 取消直接向上抛出，不做上报
            throw error
        } catch (error: DolphinNetException) {
            // 上报网络失败，再转换成 DolphinRoundAPIError 抛出
            listener?.reportNetworkFail(
                operation = toLogName(name = name),
                errorCode = error.responseCode,
                errorMsg = error.responseMessage,
                extra = fetchSource?.let { mapOf("fetchSource" to it) }.orEmpty()
            )
            // Callers get a DolphinRoundAPIError holding the response message and code, not the
            // DolphinNetException itself.
            throw DolphinRoundAPIError.RequestFailed(
                message = error.responseMessage,
                code = error.responseCode,
            )
        } catch (error: Exception) {
            // 兜底处理其他异常：上报通用错误并继续向上层抛出
            listener?.reportNetworkFail(
                operation = toLogName(name = name),
                errorCode = 0,
                errorMsg = error.message ?: "",
                extra = fetchSource?.let { mapOf("fetchSource" to it) }.orEmpty()
            )
            // Errors other than DolphinNetException and cancellation are reported with error code
            // 0 and rethrown unchanged.
            throw error
        }
    }

    /**
     * Maps request names to the operation names used in failure reports. For example, grabSing
     * becomes grab, while reportSingStart, reportSingEnd, reportSystemScore and leaveScorer pass
     * through unchanged.
     */
    private fun toLogName(name: String): String {
        return when (name) {
            "getRoundSingConfig" -> "fetchConfig"
            "getRoundSingSnapshot" -> "fetchSnapshot"
            "grabSing" -> "grab"
            "respondSing" -> "respond"
            "submitScorerVote" -> "submitScore"
            else -> name
        }
    }

    companion object {
        /**
         * Tag for every log line this client writes.
         */
        private const val TAG = "DolphinRoundAPIClient"
    }
}

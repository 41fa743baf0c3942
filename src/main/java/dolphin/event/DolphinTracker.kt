/*
 * Turns Dolphin scene registration, focus, polling, push, IDL request and music playback outcomes
 * into analytics events. Each report method fixes an event id and a reason string, fills the label
 * through DolphinEventParams.buildParams, and hands it to trackEvent. trackEvent logs the event
 * and then posts it through RDSAgent. Success reports pass DolphinCommonErrorCode.SUCCESS with an
 * empty message, while failure reports carry the caller's code. The object holds no mutable state
 * of its own, so its methods have no required call order.
 */
package dolphin.event

import com.zentezo.bizarch.dolphin.base.report.DolphinCommonErrorCode
import com.zentezo.bizarch.dolphin.base.report.DolphinFaultDomain
import com.zentezo.bizarch.dolphin.base.report.DolphinSdkErrorCode
import com.zentezo.bizarch.dolphin.base.report.DolphinVocalErrorCode
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.rds.RDSAgent

object DolphinTracker {

    private const val EVENT_SCENE_REGISTER = "EVENT_RDS_DOLPHIN_SCENE_REGISTER"
    private const val EVENT_SCENE_UNREGISTER = "EVENT_RDS_DOLPHIN_SCENE_UNREGISTER"
    private const val EVENT_SCENE_FOCUS = "EVENT_RDS_DOLPHIN_SCENE_FOCUS"

    /**
     * Success and failure share one event id. They are told apart only by the reason label,
     * polling_success or polling_failed.
     */
    private const val EVENT_SCENE_POLLING_SUCCESS = "EVENT_RDS_DOLPHIN_SCENE_TYPE_QUERY"
    private const val EVENT_SCENE_POLLING_FAILED = "EVENT_RDS_DOLPHIN_SCENE_TYPE_QUERY"

    /**
     * Likewise, one id covers both decode failures and applied pushes, separated by the reason
     * decode_failed or push_applied.
     */
    private const val EVENT_SCENE_PUSH_DECODE_FAILED = "EVENT_RDS_DOLPHIN_SCENE_TYPE_PUSH"
    private const val EVENT_SCENE_PUSH_APPLIED = "EVENT_RDS_DOLPHIN_SCENE_TYPE_PUSH"

    private const val EVENT_POLL_STREAK = "EVENT_RDS_DOLPHIN_SCENE_TYPE_POLL_STREAK"

    private const val EVENT_IDL_REQUEST_FAIL = "EVENT_RDS_DOLPHIN_IDL_REQUEST_FAIL"

    private const val EVENT_MUSIC_PLAY_START = "EVENT_RDS_DOLPHIN_MUSIC_PLAY_START"
    private const val EVENT_MUSIC_PLAY_END = "EVENT_RDS_DOLPHIN_MUSIC_PLAY_END"
    private const val EVENT_MUSIC_PLAY_FAIL = "EVENT_RDS_DOLPHIN_MUSIC_PLAY_FAIL"

    private const val TAG = "DolphinTrack"

    /**
     * Logs before posting, so the event is logged even if posting fails. The trace id is read back
     * under the traceID key, which buildParams writes only for a non-empty traceId, so it is null
     * otherwise.
     */
    fun trackEvent(eventId: String, label: Map<String, Any>) {
        MethodTracer.i(61256)
            // formatMessage receives the event id and the whole label map, so every label key
            // appears in the log line.
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    label["traceID"]?.toString(),
                    "track event",
                    mapOf(
                        "eventID" to eventId,
                        "label" to label
                    )
                )
            )
            // Exceptions from RDSAgent.postEvent are logged and swallowed, so a failed post does
            // not propagate into the caller's flow.
            try {
                RDSAgent.postEvent(eventId, label)
            } catch (e: Exception) {
                DLog.logErrorWithCause(
                    TAG,
                    "track error",
                    e
                )
            }
        MethodTracer.o(61256)
    }

    /**
     * Thin alias of trackEvent with the same behaviour.
     */
    fun reportEvent(eventId: String, label: Map<String, Any>) {
        MethodTracer.i(61223)
            DolphinTracker.trackEvent(eventId, label)
        MethodTracer.o(61223)
    }

    /**
     * Returns second when it is non-empty, otherwise first. The music reports pass songId then
     * segmentId, so a segment id wins. For example, ("s1", "g2") gives "g2", ("s1", "") gives
     * "s1", and ("", "") gives "", which buildParams then drops from the label.
     */
    fun selectNonEmpty(first: String, second: String): String {
        MethodTracer.i(61257)
        val result = if (second.isNotEmpty()) second else first
        MethodTracer.o(61257)
        return result
    }

    /**
     * Does a linear search of the enum for a matching value. Any code with no match is reported as
     * START_PLAY_FAILED, so the label's errorCode then no longer shows the original integer.
     */
    fun toVocalErrorCode(vocalCode: Int): DolphinVocalErrorCode {
        MethodTracer.i(61258)
        val result = DolphinVocalErrorCode.values().find { it.value == vocalCode }
            ?: DolphinVocalErrorCode.START_PLAY_FAILED
        MethodTracer.o(61258)
        return result
    }

    /**
     * 场景注册上报
     */
    fun reportSceneRegister(
        traceId: String? = null,
        bizId: String? = null,
        sceneType: Int,
        errorCode: DolphinSdkErrorCode,
        errorMsg: String,
        reason: String,
        type: String? = null,
        activeBizId: String? = null
    ) {
        // Unlike unregister, register also forwards type. sceneType is required, while the trace
        // and business ids may be omitted.
        MethodTracer.i(61224)
            DolphinTracker.trackEvent(
                EVENT_SCENE_REGISTER,
                DolphinEventParams.buildParams(
                    traceId = traceId,
                    bizId = bizId,
                    sceneType = sceneType,
                    errorCode = errorCode,
                    errorMsg = errorMsg,
                    reason = reason,
                    activeBizId = activeBizId,
                    type = type
                )
            )
        MethodTracer.o(61224)
    }


    /**
     * 场景注销上报
     */
    fun reportSceneUnregister(
        traceId: String? = null,
        bizId: String? = null,
        sceneType: Int,
        errorCode: DolphinSdkErrorCode,
        errorMsg: String,
        reason: String,
        activeBizId: String? = null
    ) {
        // Uses the same label shape as registration but without type. The caller supplies the
        // outcome code, message and reason.
        MethodTracer.i(61226)
            DolphinTracker.trackEvent(
                eventId = DolphinTracker.EVENT_SCENE_UNREGISTER,
                label = DolphinEventParams.buildParams(
                    traceId = traceId,
                    bizId = bizId,
                    sceneType = sceneType,
                    errorCode = errorCode,
                    errorMsg = errorMsg,
                    reason = reason,
                    activeBizId = activeBizId
                )
            )
        MethodTracer.o(61226)
    }

    /**
     * 场景焦点变化上报
     */
    fun reportSceneFocus(
        traceId: String?,
        bizId: String?,
        sceneType: Int,
        activeBizId: String?
    ) {
        // Focus changes are always reported as success with the fixed reason focus_changed.
        // activeBizId is sent as activeBizID whenever it is non-null.
        MethodTracer.i(61228)
            DolphinTracker.trackEvent(
                eventId = EVENT_SCENE_FOCUS,
                label = DolphinEventParams.buildParams(
                    traceId = traceId,
                    bizId = bizId,
                    sceneType = sceneType,
                    errorCode = DolphinCommonErrorCode.SUCCESS,
                    errorMsg = "",
                    reason = "focus_changed",
                    activeBizId = activeBizId
                )
            )
        MethodTracer.o(61228)
    }

    /**
     * QUERY(主动轮询)上报 - 轮询成功
     */
    fun reportPollingSuccess(
        traceId: String?,
        bizId: String,
        sceneType: Int,
        fetchSource: String
    ) {
        // fetchSource is written under both the fetchSource and source keys, so an empty
        // fetchSource removes both.
        MethodTracer.i(61230)
            DolphinTracker.trackEvent(
                eventId = EVENT_SCENE_POLLING_SUCCESS,
                label = DolphinEventParams.buildParams(
                    traceId = traceId,
                    bizId = bizId,
                    sceneType = sceneType,
                    errorCode = DolphinCommonErrorCode.SUCCESS,
                    errorMsg = "",
                    reason = "polling_success",
                    fetchSource = fetchSource,
                    source = fetchSource
                )
            )
        MethodTracer.o(61230)
    }

    /**
     * QUERY(主动轮询)上报 - 轮询失败
     */
    fun reportPollingFailed(
        traceId: String?,
        bizId: String,
        errorCode: DolphinSdkErrorCode,
        errorMsg: String,
        fetchSource: String
    ) {
        // Carries no sceneType key. The error code and message come from the caller, and
        // fetchSource is duplicated as source, as on success.
        MethodTracer.i(61232)
            DolphinTracker.trackEvent(
                eventId = EVENT_SCENE_POLLING_FAILED,
                label = DolphinEventParams.buildParams(
                    traceId = traceId,
                    bizId = bizId,
                    errorCode = errorCode,
                    errorMsg = errorMsg,
                    reason = "polling_failed",
                    fetchSource = fetchSource,
                    source = fetchSource
                )
            )
        MethodTracer.o(61232)
    }

    /**
     * 推送解码失败上报
     */
    fun reportDecodeFailed(
        traceId: String? = null,
        bizId: String? = null,
        errorCode: DolphinSdkErrorCode,
        errorMsg: String,
        fetchSource: String = "push"
    ) {
        // fetchSource defaults to push. Passing an empty string instead omits both fetchSource and
        // source from the label.
        MethodTracer.i(61234)
            DolphinTracker.trackEvent(
                eventId = EVENT_SCENE_PUSH_DECODE_FAILED,
                label = DolphinEventParams.buildParams(
                    traceId = traceId,
                    bizId = bizId,
                    errorCode = errorCode,
                    errorMsg = errorMsg,
                    reason = "decode_failed",
                    fetchSource = fetchSource,
                    source = fetchSource
                )
            )
        MethodTracer.o(61234)
    }

    /**
     * 场景推送生效上报
     */
    fun reportScenePush(
          traceId: String? = null,
          bizId: String,
          sceneType: Int,
          fetchSource: String = "push"
      ) {
        // Applied pushes are sent as success and include sceneType, which the decode-failure
        // report leaves out.
        MethodTracer.i(61236)
            DolphinTracker.trackEvent(
                eventId = EVENT_SCENE_PUSH_APPLIED,
                label = DolphinEventParams.buildParams(
                    traceId = traceId,
                    bizId = bizId,
                    sceneType = sceneType,
                    errorCode = DolphinCommonErrorCode.SUCCESS,
                    errorMsg = "",
                    reason = "push_applied",
                    fetchSource = fetchSource,
                    source = fetchSource
                )
            )
        MethodTracer.o(61236)
    }

    /**
     * 轮询连续失败上报
     */
    fun reportPollStreak(
        traceId: String?,
        bizId: String,
        fetchSource: String,
        errorCode: DolphinSdkErrorCode,
        errorMsg: String,
        consecutiveFailures: Int
    ) {
        // faultDomain is always SDK here. consecutiveFailures is always present because the
        // parameter is a non-null Int, zero included.
        MethodTracer.i(61246)
            DolphinTracker.trackEvent(
                eventId = EVENT_POLL_STREAK,
                label = DolphinEventParams.buildParams(
                    traceId = traceId,
                    bizId = bizId,
                    errorCode = errorCode,
                    errorMsg = errorMsg,
                    reason = "poll_streak",
                    faultDomain = DolphinFaultDomain.SDK,
                    fetchSource = fetchSource,
                    consecutiveFailures = consecutiveFailures,
                    source = fetchSource
                )
            )
        MethodTracer.o(61246)
    }

    /**
     * IDL请求失败
     */
    fun reportIdlRequestFail(
        traceId: String?,
        bizId: String?,
        api: String,
        fetchSource: String?,
        faultDomain: DolphinFaultDomain,
        errorCode: DolphinSdkErrorCode,
        responseCode: Int?,
        errorMsg: String,
        consecutiveFailures: Int
    ) {
        // Unlike the polling reports, fetchSource is not copied to source and may be null.
        // responseCode is added only when non-null, and api is dropped if empty even though it is
        // a required parameter.
        MethodTracer.i(61244)
            DolphinTracker.trackEvent(
                eventId = EVENT_IDL_REQUEST_FAIL,
                label = DolphinEventParams.buildParams(
                    traceId = traceId,
                    bizId = bizId,
                    errorCode = errorCode,
                    errorMsg = errorMsg,
                    reason = "idl_request_fail",
                    faultDomain = faultDomain,
                    responseCode = responseCode,
                    api = api,
                    fetchSource = fetchSource,
                    consecutiveFailures = consecutiveFailures
                )
            )
        MethodTracer.o(61244)
    }

    /**
     * 音乐播放开始
     */
    fun reportMusicPlayStart(
        songId: String,
        segmentId: String,
        roleType: String,
        traceId: String?
    ) {
        // Play events carry no bizID or sceneType. songId and segmentId are each sent as given,
        // and mediaID repeats whichever one selectNonEmpty picks.
        MethodTracer.i(61238)
            DolphinTracker.trackEvent(
                eventId = EVENT_MUSIC_PLAY_START,
                label = DolphinEventParams.buildParams(
                    traceId = traceId,
                    errorCode = DolphinCommonErrorCode.SUCCESS,
                    errorMsg = "",
                    reason = "play_start",
                    songId = songId,
                    segmentId = segmentId,
                    mediaId = DolphinTracker.selectNonEmpty(songId, segmentId),
                    roleType = roleType
                )
            )
        MethodTracer.o(61238)
    }

    /**
     * 音乐播放结束
     */
    fun reportMusicPlayEnd(
        songId: String,
        segmentId: String,
        roleType: String,
        traceId: String?
    ) {
        // Mirrors the start report but uses reason play_end. Both are always reported as success
        // with an empty message.
        MethodTracer.i(61240)
            DolphinTracker.trackEvent(
                eventId = EVENT_MUSIC_PLAY_END,
                label = DolphinEventParams.buildParams(
                    traceId = traceId,
                    errorCode = DolphinCommonErrorCode.SUCCESS,
                    errorMsg = "",
                    reason = "play_end",
                    songId = songId,
                    segmentId = segmentId,
                    mediaId = DolphinTracker.selectNonEmpty(songId, segmentId),
                    roleType = roleType
                )
            )
        MethodTracer.o(61240)
    }

    /**
     * 音乐播放失败
     */
    fun reportMusicPlayFail(
        songId: String,
        segmentId: String,
        roleType: String,
        ktvRoleType: String,
        errorCode: Int,
        errorMsg: String,
        traceId: String?
    ) {
        // The integer code from playback is mapped through toVocalErrorCode before it reaches
        // buildParams, which then derives errorDomain from the mapped code. ktvRoleType is sent
        // only by this report, and only when non-empty.
        MethodTracer.i(61242)
            DolphinTracker.trackEvent(
                eventId = EVENT_MUSIC_PLAY_FAIL,
                label = DolphinEventParams.buildParams(
                    traceId = traceId,
                    errorCode = DolphinTracker.toVocalErrorCode(errorCode),
                    errorMsg = errorMsg,
                    reason = "play_fail",
                    songId = songId,
                    segmentId = segmentId,
                    mediaId = DolphinTracker.selectNonEmpty(songId, segmentId),
                    roleType = roleType,
                    ktvRoleType = ktvRoleType
                )
            )
        MethodTracer.o(61242)
    }
}

/*
 * Sends live interactive channel events to RDSAgent, with one method per channel step: fetching
 * the call channel, joining, the join result and leaving. Each method fills a JSONObject with the
 * current liveId from LivePlayerHelper plus its own arguments, then posts it under its own event
 * name. Enter and exit trace calls bracket every method, and the exit sits in a finally block.
 */
package app.analytics

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import org.json.JSONException
import org.json.JSONObject

/**
 * RDS事件上报
 */
object RdsEventReporter {

    /**
     * 获取频道信息
     *
     * @param channelId 频道ID
     * @param uid 用户ID
     */
    fun reportGetCallChannel(channelId: String, uid: String) {
        MethodTracer.onMethodEnter(12707)
        // The object is created before the try so the finally block can still post it when a put
        // fails; it then carries only the keys added before the failure.
        val eventParams = JSONObject()
        try {
            eventParams.apply {
                // liveId is sent in its toString form rather than as its raw value.
                put("liveId", LivePlayerHelper.instance.liveId.toString())
                put("joinChannelId", channelId)
                put("joinUid", uid)
            }
        } catch (e: JSONException) {
            Logz.e(e)
        } finally {
            // Posting sits in finally, so every call emits exactly one event, and the trace exit
            // runs after it on every path.
            RDSAgent.postEvent("EVENT_SUPPORT_LIVEINTERACTIVE_GET_CALLCHANNEL", eventParams.toString())
            MethodTracer.onMethodExit(12707)
        }
    }

    /**
     * 加入频道
     *
     * @param channelId 加入频道ID
     * @param uid 用户ID
     * @param appKey 加入频道使用的 appKey
     * @param errorCode joinChannel错误码
     */
    fun reportJoinChannel(channelId: String, uid: String, appKey: String, errorCode: String) {
        MethodTracer.onMethodEnter(12708)
        val eventParams = JSONObject()
        try {
            eventParams.apply {
                put("liveId", LivePlayerHelper.instance.liveId.toString())
                put("joinChannelId", channelId)
                put("joinUid", uid)
                put("joinAppKey", appKey)
                put("errorCode", errorCode)
            }
        } catch (e: JSONException) {
            Logz.e(e)
        } finally {
            // Same event shape as reportGetCallChannel, extended with the appKey and the
            // joinChannel error code.
            RDSAgent.postEvent("EVENT_SUPPORT_LIVEINTERACTIVE_JOIN_CHANNEL", eventParams.toString())
            MethodTracer.onMethodExit(12708)
        }
    }

    /**
     * 加入频道结果
     *
     * @param channelId 加入频道ID
     * @param uid 用户ID
     * @param eventType 事件类型
     * @param errorCode joinChannel错误码
     * */
    fun reportJoinResult(channelId: String, uid: String, eventType: String, errorCode: String) {
        MethodTracer.onMethodEnter(12709)
        val eventParams = JSONObject()
        try {
            eventParams.apply {
                put("liveId", LivePlayerHelper.instance.liveId.toString())
                put("joinChannelId", channelId)
                put("joinUid", uid)
                put("eventType", eventType)
                put("errorCode", errorCode)
            }
        } catch (e: JSONException) {
            Logz.e(e)
        } finally {
            // eventType and errorCode are passed through as given, without any checking.
            RDSAgent.postEvent("EVENT_SUPPORT_LIVEINTERACTIVE_JOIN_RESULT", eventParams.toString())
            MethodTracer.onMethodExit(12709)
        }
    }

    /**
     * 离开频道
     *
     * @param channelId 加入频道ID
     * @param uid 用户ID
     * @param errorCode leaveChannel错误码
     */
    fun reportLeaveChannel(channelId: String, uid: String, errorCode: String) {
        MethodTracer.onMethodEnter(12710)
        val eventParams = JSONObject()
        try {
            eventParams.apply {
                put("liveId", LivePlayerHelper.instance.liveId.toString())
                put("joinChannelId", channelId)
                put("joinUid", uid)
                put("errorCode", errorCode)
            }
        } catch (e: JSONException) {
            Logz.e(e)
        } finally {
            // Leave events reuse the joinChannelId and joinUid keys, so they line up with join
            // events for the same channel.
            RDSAgent.postEvent("EVENT_SUPPORT_LIVEINTERACTIVE_LEAVE_CHANNEL", eventParams.toString())
            MethodTracer.onMethodExit(12710)
        }
    }
}

/*
 * Reports IM connection, token, messaging and remote-history events to the analytics agent, with
 * one method per event name defined below. Every payload is tagged "im". The map-based reports use
 * the string "1" and send through quickRds, or through RDSAgent.postEvent with a map and a true
 * flag. The JSON-based reports use the integer 1 and send a serialized JSONObject. The history and
 * JSON reports swallow exceptions, by runCatching or by a catch that logs through Logger2, so a
 * reporting failure there does not reach the caller. The object holds only constant event names.
 */
package reporting

import com.zentezo.hy.basic.ext.quickRds
import com.dorvinia.cylavik.rds.RDSAgent
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.common.Logger2
import io.rong.imlib.model.Message
import org.json.JSONObject

object ImEventReporter {

    /**
     * IM连接事件
     */
    const val imConnectEvent = "EVENT_SUPPORT_IM_CONNECT"

    /**
     * IM发送消息事件
     */
    const val imSendEvent = "EVENT_SUPPORT_IM_SEND"

    /**
     * IM发送消息上报结果
     */
    const val imSendResultEvent = "EVENT_SUPPORT_IM_SEND_RESULT"

    /**
     * 准备开始IM连接
     */
    const val imReadyConnectEvent = "EVENT_SUPPORT_IM_READY_CONNECT"

    /**
     * 获取token事件
     */
    const val imGetTokenEvent = "EVENT_SUPPORT_IM_GET_TOKEN"

    /**
     * 获取token结果事件
     */
    const val imGetTokenResultEvent = "EVENT_SUPPORT_IM_GET_TOKEN_RESULT"

    /**
     * 接收IM 业务消息
     */
    const val imRecvKeyMessageEvent = "EVENT_SUPPORT_IM_RECV_KEY_MESSAGE"

    /**
     * 请求远程历史记录
     */
    const val heiyeRemoteHistoryEvent = "EVENT_HEIYE_SOCIAL_GET_REMOTE_HISTORY"

    /**
     * 请求远程历史记录结果
     */
    const val heiyeRemoteHistoryResultEvent =
        "EVENT_HEIYE_SOCIAL_GET_REMOTE_HISTORY_RESULT"

    /**
     * 请求远程历史记录
     */
    fun requestRemoteHistory(targetUserId: String) {
        // runCatching discards both the result and any exception, so the caller gets no sign of
        // whether the post went through.
        runCatching {
            val event = mutableMapOf<String, Any>()
            event["im"] = "1"
            event["targetUserId"] = targetUserId
            RDSAgent.postEvent(heiyeRemoteHistoryEvent, event, true)
        }
    }

    /**
     * 请求远程历史记录结果上报-失败
     */
    fun reportRemoteHistoryFailure(targetUserId: String, errorCode: Int) {
        // A failure always reports messageSize 0, and a success at the next method reports
        // errorCode 0, so both outcomes send the same set of fields.
        postRemoteHistoryResult(false, targetUserId, errorCode, 0)
    }

    /**
     * 请求远程历史记录结果上报-成功
     */
    fun reportRemoteHistorySuccess(targetUserId: String, size: Int) {
        postRemoteHistoryResult(true, targetUserId, 0, size)
    }

    /**
     * 上报获取token
     */
    fun reportGetToken() {
        quickRds(
            imGetTokenEvent, mapOf(
                "im" to "1"
            )
        )
    }

    /**
     * 上报获取token结果
     */
    fun reportGetTokenResult(token: String, code: Int) {
        // The code is converted to text so every value in the map is a String. The token goes into
        // the payload unchanged.
        quickRds(
            imGetTokenResultEvent, mapOf(
                "im" to "1",
                "token" to token,
                "rCode" to code.toString()
            )
        )
    }

    /**
     * 上报发送IM消息
     */
    fun reportImSend(msgType: Int) {
        // JSONObject.put can throw JSONException, so building and posting share one try block and
        // any error is only logged at debug level.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("im", 1)
            jsonObject.put("msgType", msgType)
            RDSAgent.postEvent(imSendEvent, jsonObject.toString())
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    /**
     * 上报接收到的Im 业务消息
     */
    fun reportRecvKeyMessage(message: Message) {
        // Only these four objectName values are reported, and any other message type matches no
        // branch and sends nothing. Every branch posts the same payload, with type set to the
        // objectName itself.
        when (message.objectName) {
            "PP:UserRelationApply" -> {
                quickRds(
                    imRecvKeyMessageEvent, mapOf(
                        "im" to "1",
                        "messageId" to message.uId,
                        "senderId" to message.senderUserId,
                        "type" to message.objectName
                    )
                )
            }

            "PP:VoiceCallInvite" -> {
                quickRds(
                    imRecvKeyMessageEvent, mapOf(
                        "im" to "1",
                        "messageId" to message.uId,
                        "senderId" to message.senderUserId,
                        "type" to message.objectName
                    )
                )
            }

            "PP:DatePlayOrderMsg" -> {
                quickRds(
                    imRecvKeyMessageEvent, mapOf(
                        "im" to "1",
                        "messageId" to message.uId,
                        "senderId" to message.senderUserId,
                        "type" to message.objectName
                    )
                )
            }
            "PP:ImGift" -> {
                quickRds(
                    imRecvKeyMessageEvent, mapOf(
                        "im" to "1",
                        "messageId" to message.uId,
                        "senderId" to message.senderUserId,
                        "type" to message.objectName
                    )
                )
            }
        }
    }

    /**
     * 上报IM发送消息结果
     */
    fun reportImSendResult(result: Int, errorCode: Int) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("im", 1)
            jsonObject.put("result", result)
            // errorCode is added only when it is nonzero, so result 1 with errorCode 0 sends
            // {"im":1,"result":1} with no errorCode key.
            if (errorCode != 0) {
                jsonObject.put("errorCode", errorCode)
            }
            RDSAgent.postEvent(imSendResultEvent, jsonObject.toString())
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    /**
     * 上报IM连接事件
     */
    fun reportImConnect(errorCode: Int) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("im", 1)
            if (errorCode != 0) {
                jsonObject.put("errorCode", errorCode)
            }
            // The uid is read from the current session each time a report is made, not cached.
            jsonObject.put("userId", SessionManager.getSessionHelper().getUid())
            RDSAgent.postEvent(imConnectEvent, jsonObject.toString())
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    /**
     * 上报准备连接IM，获取token结束，准备连接IM
     */
    fun reportImReadyConnect(token: String) {
        quickRds(
            imReadyConnectEvent, mapOf<String, String>(
                "im" to "1",
                "token" to token
            )
        )
    }

    /**
     * 请求远程历史记录的结果上报
     */
    fun postRemoteHistoryResult(
        success: Boolean,
        userId: String,
        errorCode: Int,
        size: Int
    ) {
        runCatching {
            val result = mutableMapOf<String, Any>()
            result["im"] = "1"
            result["targetUserId"] = userId
            // Success maps to 1 and failure to 2. errorCode and messageSize are always included,
            // even when they are 0.
            result["result"] = if (success) {
                1
            } else {
                2
            }
            result["errorCode"] = errorCode
            result["messageSize"] = size
            RDSAgent.postEvent(heiyeRemoteHistoryResultEvent, result, true)
        }
    }
}

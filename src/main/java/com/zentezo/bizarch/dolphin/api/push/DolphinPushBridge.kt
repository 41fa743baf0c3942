/*
 * Routes push messages from an ITNet push client to one listener, and keeps a topic-to-context
 * registry so that topics recorded before setup are subscribed once the client exists. configure
 * runs once, in the main process only. It registers the observer and subscribes every recorded
 * topic. subscribe and unsubscribe update the registry and forward to the client when one is
 * present. Each incoming message is matched by topic to its trace IDs, decoded through three
 * fallbacks, logged once per trace ID and passed to the listener, whose exceptions are caught and
 * logged.
 */
package com.zentezo.bizarch.dolphin.api.push

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.dorvinia.socket.network.util.ApplicationUtils
import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.base.isMainProcess
import com.zentezo.component.itnet.push.ITNetPush
import com.zentezo.component.itnet.push.model.PushData
import com.zentezo.component.itnet.push.push
import org.json.JSONObject
import push.model.PushModel
import push.radar.RadarPushDecoder
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import kotlin.text.Charsets

internal object DolphinPushBridge {
    private val lock = Any()
    /**
     * Insertion-ordered, so configure subscribes topics in the order they were first recorded.
     * Recording a topic again replaces its context without changing its position.
     */
    private val contextsByTopic = linkedMapOf<String, PushTopicContext>()
    @Volatile
    private var pushClient: ITNetPush? = null
    /**
     * Set once and never cleared, so every later configure call is skipped, whatever appID it
     * passes.
     */
    private var configuredAppID: String? = null

    @Synchronized
    fun configure(appID: String, listener: ((PushModel, String?) -> Unit)?) {
        // Outside the main process nothing is configured and pushClient stays null, so topic calls
        // in that process only log skips.
        if (!isMainProcess(ApplicationUtils.getContext())) {
            return
        }
        if (configuredAppID != null) {
            DLog.logInfo("DolphinPushBridge", DLog.formatMessage(
                message = "configure push bridge skipped",
                metadata = mapOf(
                    "appID" to appID,
                    "configuredAppID" to configuredAppID,
                    "reason" to "already_configured"
                )
            ))
            return
        }
        // The observer ignores its topic argument; handlePush reads the topic from the push data
        // itself.
        val client = ITNet.get(appID).push().apply {
            addPushObserver { topic, data ->
                handlePush(data, listener)
            }
        }
        DLog.logInfo("DolphinPushBridge", DLog.formatMessage(
            message = "register push observer succeeded",
            metadata = mapOf("appID" to appID)
        ))
        // pushClient is published before the registry is copied. A subscribe that read a null
        // client must have recorded its topic before this write, so the copy below includes that
        // topic.
        pushClient = client
        configuredAppID = appID
        // Copies the keys under the lock and calls the client outside it, so client calls never
        // run while the registry lock is held.
        synchronized(lock) { contextsByTopic.keys.toList() }.forEach { topic ->
            client.subscribeTopic(topic)
        }
        DLog.logInfo("DolphinPushBridge", DLog.formatMessage(
            message = "connect push started",
            metadata = mapOf("appID" to appID)
        ))
    }

    /**
     * Records the context first so configure can subscribe the topic later if no client exists
     * yet, then forwards to the client.
     */
    fun subscribe(topic: String, context: PushTopicContext) {
        synchronized(lock) {
            contextsByTopic[topic] = context
        }
        // Logs once per trace ID of the context, or once with a null trace ID when the context has
        // none.
        context.getTraceIds().ifEmpty { listOf<String?>(null) }.forEach { traceID ->
            DLog.logDebug(
                "DolphinPushBridge",
                DLog.formatMessage(traceID, "subscribe push topic", mapOf("topic" to topic))
            )
        }
        subscribeTopic(topic)
    }

    fun unsubscribe(topic: String, context: PushTopicContext) {
        context.getTraceIds().ifEmpty { listOf<String?>(null) }.forEach { traceID ->
            DLog.logDebug(
                "DolphinPushBridge",
                DLog.formatMessage(traceID, "unsubscribe push topic", mapOf("topic" to topic))
            )
        }
        // Unsubscribes on the client before dropping the context, so a message that arrives in
        // between can still find its trace IDs.
        unsubscribeTopic(topic)
        synchronized(lock) {
            contextsByTopic.remove(topic)
        }
    }

    fun subscribeTopic(topic: String) {
        val client = pushClient
        if (client == null) {
            DLog.logDebug("DolphinPushBridge", DLog.formatMessage(
                message = "subscribe push topic skipped",
                metadata = mapOf(
                    "topic" to topic,
                    "reason" to "push_bridge_null"
                )
            ))
            return
        }
        // Until configure() succeeds, the topic is only recorded; configure() subscribes recorded
        // topics on the client.
        client.subscribeTopic(topic)
    }

    fun unsubscribeTopic(topic: String) {
        val client = pushClient
        if (client == null) {
            DLog.logDebug("DolphinPushBridge", DLog.formatMessage(
                message = "unsubscribe push topic skipped",
                metadata = mapOf(
                    "topic" to topic,
                    "reason" to "push_bridge_null"
                )
            ))
            return
        }
        client.unsubscribeTopic(topic)
    }

    /**
     * A null or empty topic maps to no context without taking the lock.
     */
    fun findContext(topic: String?): PushTopicContext? {
        if (topic.isNullOrEmpty()) {
            return null
        }
        return synchronized(lock) {
            contextsByTopic[topic]
        }
    }

    /**
     * Each failure path logs and returns, and the listener runs only when a model is decoded. A
     * message whose topic has no context is still decoded and delivered, and it is logged with a
     * null trace ID.
     */
    fun handlePush(data: PushData?, listener: ((PushModel, String?) -> Unit)?) {
        val topicContext = findContext(data?.data?.topic)
        val traceIDs = topicContext?.getTraceIds().orEmpty()
        val traceIDList = traceIDs.ifEmpty { listOf<String?>(null) }
        val topic = data?.data?.topic
        val tranData = data?.data
        // Missing transport data and a missing payload are logged as errors, while an undecodable
        // payload gets only a debug log.
        if (tranData == null) {
            traceIDList.forEach { traceID ->
                DLog.logError("DolphinPushBridge", DLog.formatMessage(traceID, "handle push data failed", mapOf(
                    "topic" to topic,
                    "reason" to "tran_data_null"
                )))
            }
            return
        }
        val payload = tranData.payload
        if (payload == null) {
            traceIDList.forEach { traceID ->
                DLog.logError("DolphinPushBridge", DLog.formatMessage(traceID, "handle push data failed", mapOf(
                    "topic" to topic,
                    "reason" to "payload_null"
                )))
            }
            return
        }
        val decodeResult = decodePayload(payload)
        if (decodeResult == null) {
            traceIDList.forEach { traceID ->
                DLog.logDebug("DolphinPushBridge", DLog.formatMessage(traceID, "decode push payload failed", mapOf(
                    "topic" to topic,
                    "payloadLength" to payload.size
                )))
            }
            return
        }
        val model = decodeResult.model
        traceIDList.forEach { traceID ->
            DLog.logDebug("DolphinPushBridge", DLog.formatMessage(traceID, "decode push payload succeeded", mapOf(
                "pushTraceID" to model.traceId,
                "topic" to topic,
                "payloadLength" to payload.size,
                "pushType" to model.pushType,
                "bizID" to model.bizId,
                "sceneID" to model.sceneId,
                "dataVersion" to model.dataVersion,
                "decodeSource" to decodeResult.source,
                "hasTransportHeader" to decodeResult.hasTransportHeader
            )))
        }
        // Without a listener the decoded message is only logged.
        val pushListener = listener ?: return
        // Catching Throwable keeps a failing listener from propagating into the push client's
        // observer callback.
        try {
            pushListener(model, topic)
        } catch (throwable: Throwable) {
            traceIDList.forEach { traceID ->
                DLog.logErrorWithCause("DolphinPushBridge", DLog.formatMessage(traceID, "handle push message failed", mapOf(
                    "pushTraceID" to model.traceId,
                    "topic" to topic,
                    "pushType" to model.pushType,
                    "bizID" to model.bizId,
                    "sceneID" to model.sceneId,
                    "dataVersion" to model.dataVersion,
                    "error" to throwable.message
                )), throwable)
            }
        }
    }

    /**
     * Tries the radar decoder on the stripped body, then on the whole payload, then parses the
     * payload as UTF-8 JSON. The first non-null model wins, and source records which step produced
     * it. The JSON step always receives the unstripped payload.
     */
    fun decodePayload(payload: ByteArray): DecodeResult? {
        val body = stripTransportHeader(payload)
        // Reference identity works here because stripTransportHeader returns the same array when
        // it removes nothing.
        val hasTransportHeader = body !== payload
        return RadarPushDecoder.decode(body)?.let {
            DecodeResult(model = it, source = "radar_body", hasTransportHeader = hasTransportHeader)
        } ?: RadarPushDecoder.decode(payload)?.let {
            DecodeResult(model = it, source = "radar_raw", hasTransportHeader = hasTransportHeader)
        } ?: decodeUtf8(payload)?.let(::parseLegacyModel)?.let {
            DecodeResult(model = it, source = "legacy_json", hasTransportHeader = hasTransportHeader)
        }
    }

    // Drops the 9-byte transport header when bytes 7 and 8 are 96 and 0.
    fun stripTransportHeader(payload: ByteArray): ByteArray {
        // A payload shorter than 9 bytes cannot hold the header and is returned unchanged. A
        // 20-byte payload that carries the header becomes an 11-byte copy of bytes 9 to 19.
        if (payload.size < 9) {
            return payload
        }
        // Masking with 0xFF reads each byte as 0 to 255, so the comparisons are unsigned.
        val appId = payload[7].toInt() and 0xFF
        val packetType = payload[8].toInt() and 0xFF
        return if (appId == 96 && packetType == 0) {
            payload.copyOfRange(9, payload.size)
        } else {
            payload
        }
    }

    fun decodeUtf8(payload: ByteArray): String? {
        // REPORT makes invalid UTF-8 throw instead of being replaced, and runCatching turns that
        // into null, which skips the legacy JSON step.
        return runCatching {
            Charsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(payload))
                .toString()
        }.getOrNull()
    }

    fun parseLegacyModel(jsonString: String): PushModel? {
        return runCatching {
            val json = JSONObject(jsonString)
            // optString returns an empty string for missing keys, hence the emptiness checks.
            // sceneID falls back to bizType, then to the sceneID inside contentJson; if none is
            // found, the message is rejected with null.
            val sceneID = json.optString("sceneID").takeIf { it.isNotEmpty() }
                ?: json.optString("bizType").takeIf { it.isNotEmpty() }
                ?: parseSceneId(json)
                ?: return@runCatching null
            // Legacy messages always get pushType 1. A missing dataVersion or maxDelayRequestTime
            // becomes 0 through optLong and optInt.
            PushModel(
                pushType = 1,
                dataVersion = json.optLong("dataVersion"),
                traceId = json.optString("traceID").takeIf { it.isNotEmpty() },
                bizId = json.optString("bizID").takeIf { it.isNotEmpty() } ?: parseBizId(json),
                sceneId = sceneID,
                maxDelayRequestTime = json.optInt("maxDelayRequestTime")
            )
        }.getOrNull()
    }

    data class DecodeResult(
        val model: PushModel,
        val source: String,
        val hasTransportHeader: Boolean
    )

    fun parseSceneId(root: JSONObject): String? {
        /**
         * contentJson holds nested JSON as a string; if that string is not valid JSON, the result
         * is null rather than an exception.
         */
        return root.optString("contentJson").takeIf { it.isNotEmpty() }?.let { raw ->
            runCatching { JSONObject(raw).optString("sceneID").takeIf { it.isNotEmpty() } }.getOrNull()
        }
    }

    fun parseBizId(root: JSONObject): String? {
        // Reads nested JSON from contentJson, or from data when contentJson is empty or absent,
        // and accepts either bizID or bizId inside it.
        val raw = root.optString("contentJson").takeIf { it.isNotEmpty() }
            ?: root.optString("data").takeIf { it.isNotEmpty() }
            ?: return null
        return runCatching {
            val json = JSONObject(raw)
            json.optString("bizID").takeIf { it.isNotEmpty() }
                ?: json.optString("bizId").takeIf { it.isNotEmpty() }
        }.getOrNull()
    }
}

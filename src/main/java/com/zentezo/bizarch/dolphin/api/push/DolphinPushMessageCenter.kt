/*
 * Keeps a token-keyed registry of push listeners grouped by topic and hands each incoming
 * PushModel to the listeners whose topic and bizType fit it. subscribe stores an entry and a
 * per-topic PushTopicContext, and asks DolphinPushBridge to subscribe natively only for the first
 * listener on a topic. unsubscribe removes the entry and asks the bridge to unsubscribe once the
 * topic has no listeners left. dispatchPush filters a snapshot of the entries by source topic and
 * trimmed sceneId, calls each match, and logs once per distinct provider traceID. Both maps are
 * only read or changed while holding lock, while bridge calls and listener callbacks run outside
 * it.
 */
package com.zentezo.bizarch.dolphin.api.push

import push.model.PushModel
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.base.utils.UuidGenerator
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Dolphin 内部 push 消息中心。
 *
 *
 * 作用：
 * 1. 统一管理注册的推送监听器；
 * 2. 负责把推送消息分发到匹配的 listener；
 * 3. 在注册 listener 时持有对应的 [DolphinPushProvider]，
 * 以便在分发错误或打印日志时能够携带对应的 traceId。
 */
internal object DolphinPushMessageCenter {
    /**
     * Callback run synchronously on the thread that calls dispatchPush, for each push whose source
     * topic and sceneId match the entry.
     */
    interface Listener {
        fun onPush(model: PushModel)
    }

    /**
     * One registration. bizType is compared with the push's trimmed sceneId, and pushProvider is
     * used here only to supply a traceID for logs.
     */
    data class ListenerEntry(
        val topic: String,
        val bizType: String,
        val pushProvider: DolphinPushProvider?,
        val listener: Listener
    )

    private val lock = Any()
    /**
     * Keyed by the token that subscribe returns. Insertion order is kept, so matched listeners are
     * called in subscription order.
     */
    private val listenersByToken = linkedMapOf<String, ListenerEntry>()
    /**
     * One context per topic. It is created by the first subscribe on that topic and removed when
     * the last listener on the topic goes.
     */
    private val topicContexts = linkedMapOf<String, PushTopicContext>()

    fun subscribe(topic: String, bizType: String, provider: DolphinPushProvider?, listener: Listener): String {
        MethodTracer.i(61199)
        val token = UuidGenerator.generateId()
        var shouldSubscribeToNative = false
        lateinit var topicContext: PushTopicContext
        var listenerCount: Int
        var topicListenerCount: Int
        synchronized(lock) {
            // Computed before the new entry is added, so it is true only when no other listener
            // holds this topic. For example, of two subscribes to "a", the first gets true and the
            // second gets false.
            shouldSubscribeToNative = listenersByToken.values.none { it.topic == topic }
            val currentContext = topicContexts.getOrPut(topic) { PushTopicContext() }
            currentContext.register(token, provider)
            listenersByToken[token] = ListenerEntry(topic, bizType, provider, listener)
            topicContext = currentContext
            listenerCount = listenersByToken.size
            topicListenerCount = listenersByToken.values.count { it.topic == topic }
        }
        DLog.logInfo(
            "DolphinPushMessageCenter",
            DLog.formatMessage(
                provider?.traceID,
                "subscribe push listener",
                mapOf(
                    "topic" to topic,
                    "bizType" to bizType,
                    "listenerCount" to listenerCount,
                    "topicListenerCount" to topicListenerCount
                )
            )
        )
        /**
         * The native call runs outside the lock, so a second subscribe on the same topic during
         * this call already sees the entry and skips the native call.
         */
        if (shouldSubscribeToNative) {
            try {
                DolphinPushBridge.subscribe(topic, topicContext)
            } catch (e: Exception) {
                // Rolls back every registration on the topic, because listeners that joined while
                // the native call was in progress rely on this subscription, so a failed native
                // subscribe leaves no listener behind. The topic context is dropped as well.
                synchronized(lock) {
                    val topicTokens = listenersByToken.filterValues { it.topic == topic }.keys.toList()
                    topicTokens.forEach {
                        listenersByToken.remove(it)
                        topicContext.unregister(it)
                    }
                    topicContexts.remove(topic)
                }
                DLog.logErrorWithCause(
                    "DolphinPushMessageCenter",
                    DLog.formatMessage(
                        provider?.traceID,
                        "subscribe push listener failed",
                        mapOf(
                            "topic" to topic,
                            "bizType" to bizType,
                            "error" to e.message
                        )
                    ),
                    e
                )
                // Closes the trace before rethrowing, matching the close at the normal return.
                MethodTracer.o(61199)
                // The exception propagates, so the caller receives no token for this registration.
                throw e
            }
        }
        MethodTracer.o(61199)
        return token
    }

    fun unsubscribe(token: String) {
        MethodTracer.i(61200)
        var removedContext: PushTopicContext? = null
        // Holds the removed entry (null if the token was unknown or already removed), the total
        // count and the count left on that topic. A repeated unsubscribe of the same token takes
        // the null branch.
        val (removed, listenerCount, topicListenerCount) = synchronized(lock) {
            val entry = listenersByToken.remove(token)
            if (entry == null) {
                Triple(null, listenersByToken.size, 0)
            } else {
                val count = listenersByToken.values.count { it.topic == entry.topic }
                if (count == 0) {
                    removedContext = topicContexts.remove(entry.topic)
                }
                Triple(entry, listenersByToken.size, count)
            }
        }
        if (removed == null) {
            DLog.logDebug(
                "DolphinPushMessageCenter",
                DLog.formatMessage(
                    null, "unsubscribe push listener skipped",
                    mapOf("reason" to "token_nil")
                )
            )
            MethodTracer.o(61200)
            return
        }
        DLog.logDebug("DolphinPushMessageCenter", DLog.formatMessage(
            removed.pushProvider?.traceID, "unsubscribe push listener",
            mapOf(
                "topic" to removed.topic,
                "bizType" to removed.bizType,
                "listenerCount" to listenerCount,
                "topicListenerCount" to topicListenerCount))
        )
        // Only the call that removed the last listener of a topic got the context back, so only
        // that call unsubscribes natively.
        if (topicListenerCount == 0) {
            val context = removedContext
            context?.let { DolphinPushBridge.unsubscribe(removed.topic, it) }
        }
        // Looked up again because the context may have been dropped above. It is non-null when
        // listeners remain on the topic, or when a new subscribe recreated it, and then the
        // token's registration in it is removed.
        val remainingContext = synchronized(lock) {
            topicContexts[removed.topic]
        }
        remainingContext?.unregister(token)
        MethodTracer.o(61200)
    }

    /**
     * 按 topic 分发推送的入口。
     */
    fun dispatchPush(model: PushModel, sourceTopic: String?) {
        MethodTracer.i(61198)
        // Uses the default requireSourceTopic = true, so a null or empty sourceTopic drops the
        // push.
        dispatch(model, sourceTopic)
        MethodTracer.o(61198)
    }

    /**
     * 只有当监听器的 bizType 与 sceneID 匹配（需要 source topic 时 topic 也须匹配），
     * 才真正派发给监听者。
     */
    private fun dispatch(model: PushModel, sourceTopic: String?, requireSourceTopic: Boolean = true) {
        MethodTracer.i(61201)
        if (requireSourceTopic && sourceTopic.isNullOrEmpty()) {
            DLog.logDebug(
                "DolphinPushMessageCenter",
                DLog.formatMessage(
                    null,
                    "dispatch push skipped",
                    buildLogFields(model, null) + mapOf("reason" to "source_topic_empty")
                )
            )
            MethodTracer.o(61201)
            return
        }
        // Trimmed before comparison, so sceneId " chat " matches bizType "chat", and a blank
        // sceneId counts as empty.
        val sceneId = model.sceneId?.trim()
        if (sceneId.isNullOrEmpty()) {
            // Nothing is delivered for an empty sceneId. The listeners on the source topic are
            // looked up only so the skip can be logged under their trace ids.
            val listenersSnapshot = synchronized(lock) {
                listenersByToken.values.toList()
            }
            val matchedListeners = listenersSnapshot.filter { it.topic == sourceTopic }
            forEachTraceId(matchedListeners) { traceId ->
                DLog.logDebug(
                    "DolphinPushMessageCenter",
                    DLog.formatMessage(
                        traceId,
                        "dispatch push skipped",
                        buildLogFields(model, sourceTopic) + mapOf(
                            "reason" to "scene_id_empty",
                            "bizID" to model.bizId,
                            "listenerCount" to listenersSnapshot.size
                        )
                    )
                )
            }
            MethodTracer.o(61201)
            return
        }
        // Copied under the lock and used outside it, so callbacks may subscribe or unsubscribe
        // without disturbing this iteration. A listener removed meanwhile can still receive this
        // push.
        val listenersSnapshot = synchronized(lock) {
            listenersByToken.values.toList()
        }
        val matchedListeners = listenersSnapshot.filter { entry ->
            (!requireSourceTopic || entry.topic == sourceTopic) && entry.bizType == sceneId
        }
        forEachTraceId(matchedListeners) { traceId ->
            DLog.logDebug(
                "DolphinPushMessageCenter",
                DLog.formatMessage(
                    traceId,
                    "dispatch push",
                    buildLogFields(model, sourceTopic) + mapOf(
                        "bizID" to model.bizId,
                        "sceneID" to sceneId,
                        "dataVersion" to model.dataVersion,
                        "listenerCount" to listenersSnapshot.size,
                        "matchedCount" to matchedListeners.size
                    )
                )
            )
        }
        matchedListeners.forEach {
            // Each callback is isolated: any Throwable is logged with that listener's traceID, and
            // the remaining listeners still run.
            try {
                it.listener.onPush(model)
            } catch (e: Throwable) {
                DLog.logErrorWithCause(
                    "DolphinPushMessageCenter",
                    DLog.formatMessage(
                        it.pushProvider?.traceID,
                        "dispatch push listener failed",
                        buildLogFields(model, sourceTopic) + mapOf(
                            "topic" to it.topic,
                            "bizType" to it.bizType,
                            "bizID" to model.bizId,
                            "sceneID" to sceneId,
                            "dataVersion" to model.dataVersion,
                            "error" to e.message
                        )
                    ),
                    e
                )
            }
        }
        // Logged without a trace id because no matched listener exists to supply one.
        if (matchedListeners.isEmpty()) {
            DLog.logDebug(
                "DolphinPushMessageCenter",
                DLog.formatMessage(
                    null,
                    "dispatch push no match",
                    buildLogFields(model, sourceTopic) + mapOf(
                        "reason" to "no_listener_matched",
                        "bizID" to model.bizId,
                        "sceneID" to sceneId,
                        "dataVersion" to model.dataVersion,
                        "listenerCount" to listenersSnapshot.size
                    )
                )
            )
        }
        MethodTracer.o(61201)
    }

    /**
     * Runs action once per distinct non-empty traceID of the given providers, in sorted order, or
     * once with null when none has one. For example, traceIDs "b", "", "a", "b" plus a null
     * provider give calls for "a" and then "b".
     */
    private fun forEachTraceId(listeners: List<ListenerEntry>, action: (traceId: String?) -> Unit) {
        MethodTracer.i(61203)
        val traceIds = listeners.mapNotNull { it.pushProvider?.traceID?.takeIf { traceId -> traceId.isNotEmpty() } }
            .distinct()
            .sorted()
        if (traceIds.isEmpty()) {
            action(null)
        } else {
            traceIds.forEach(action)
        }
        MethodTracer.o(61203)
    }

    /**
     * Common log fields taken from the model. The topic is passed in separately because it is null
     * in the source_topic_empty case.
     */
    private fun buildLogFields(model: PushModel, topic: String?): Map<String, Any?> {
        MethodTracer.i(61204)
        val map = mapOf("pushTraceID" to model.traceId, "topic" to topic, "bizID" to model.bizId,
            "sceneID" to model.sceneId, "dataVersion" to model.dataVersion, "pushType" to model.pushType)
        MethodTracer.o(61204)
        return map
    }
}

/*
 * Subscribes to round push messages on a topic built from appPlatformId and bizID, drops any
 * PushModel whose bizId differs from bizID, and passes matching ones to onEvent as a
 * DolphinRoundPushEvent. subscribe registers with DolphinPushMessageCenter and keeps the returned
 * token, and unsubscribe releases it. The started flag and subscriptionToken together turn a
 * repeat subscribe into a no-op. They also let an unsubscribe that lands while subscribe is still
 * registering cancel that registration.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.api.push.DolphinPushMessageCenter
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundPushEvent
import push.model.PushModel
import com.zentezo.bizarch.dolphin.api.push.DolphinPushProvider
import live.topic.RomaTopicKeys

class DolphinRoundPushHandler(
    private val bizID: String,
    private val appPlatformId: String,
    private val sceneInstanceID: String,
    private val onEvent: (DolphinRoundPushEvent) -> Unit
) {
    /**
     * Non-null only while a registration is live. unsubscribe uses it to tell whether there is
     * anything to release.
     */
    private var subscriptionToken: String? = null
    /**
     * Set at the start of subscribe, before registering, and cleared first in unsubscribe.
     * subscribe rechecks it after registering to detect a cancel.
     */
    private var started: Boolean = false

    fun subscribe() {
        MethodTracer.i(60488)
        // A second subscribe with no unsubscribe in between is logged and ignored, so each handler
        // holds at most one registration.
        if (started) {
            DLog.logInfo(
                message = DLog.formatMessage(
                    traceId = sceneInstanceID,
                    message = "round push subscribe skipped",
                    metadata = mapOf(
                        "bizID" to bizID,
                        "reason" to "already_started"
                    )
                ),
                tag = LOG_TAG
            )
            MethodTracer.o(60488)
            return
        }
        started = true
        val topic = buildTopic()
        val token = DolphinPushMessageCenter.subscribe(
            topic = topic,
            bizType = DOLPHIN_ROUND_BIZ_TYPE,
            provider = object : DolphinPushProvider {
                // Tags this subscription with the scene instance ID, read on each access.
                override val traceID: String?
                    get() {
                        MethodTracer.i(60492)
                        val id = sceneInstanceID
                        MethodTracer.o(60492)
                        return id
                    }
            },
            listener = object : DolphinPushMessageCenter.Listener {
                // Every push on the topic goes through handlePushModel, which does the bizId
                // filtering.
                override fun onPush(model: PushModel) = onPushMessage(model)
            }
        )
        // 订阅过程中已被取消，立即退订
        if (!started) {
            // The token was not yet stored in subscriptionToken, so the earlier unsubscribe had
            // nothing to release; it is released here instead.
            DolphinPushMessageCenter.unsubscribe(token)
            DLog.logInfo(
                message = DLog.formatMessage(
                    traceId = sceneInstanceID,
                    message = "round push subscribe cancelled",
                    metadata = mapOf(
                        "bizID" to bizID,
                        "topic" to topic
                    )
                ),
                tag = LOG_TAG
            )
            MethodTracer.o(60488)
            return
        }
        subscriptionToken = token
        DLog.logInfo(
            message = DLog.formatMessage(
                traceId = sceneInstanceID,
                message = "round push subscribed",
                metadata = mapOf(
                    "bizID" to bizID,
                    "topic" to topic,
                    "bizType" to DOLPHIN_ROUND_BIZ_TYPE
                )
            ),
            tag = LOG_TAG
        )
        MethodTracer.o(60488)
    }

    fun unsubscribe() {
        MethodTracer.i(60489)
        // Cleared before the token check, so a call made while subscribe is still registering
        // (when no token is stored yet) still makes subscribe back out.
        started = false
        val token = subscriptionToken ?: run {
            DLog.logInfo(
                message = DLog.formatMessage(
                    traceId = sceneInstanceID,
                    message = "round push unsubscribe skipped",
                    metadata = mapOf(
                        "bizID" to bizID,
                        "reason" to "token_nil"
                    )
                ),
                tag = LOG_TAG
            )
            MethodTracer.o(60489)
            return
        }
        // Cleared before releasing, so a repeated unsubscribe takes the token_nil branch instead
        // of releasing the same token twice.
        subscriptionToken = null
        DolphinPushMessageCenter.unsubscribe(token)
        DLog.logInfo(
            message = DLog.formatMessage(
                traceId = sceneInstanceID,
                message = "round push unsubscribed",
                metadata = mapOf(
                    "bizID" to bizID
                )
            ),
            tag = LOG_TAG
        )
        MethodTracer.o(60489)
    }

    private fun onPushMessage(pushModel: PushModel) {
        MethodTracer.i(60493)
        handlePushModel(pushModel)
        MethodTracer.o(60493)
    }

    /**
     * Public, so pushes can also be fed in directly; the listener reaches it through
     * onPushMessage. With bizID "123", a push carrying "456" is logged as a mismatch and dropped,
     * while one carrying "123" is logged and produces an event.
     */
    fun handlePushModel(pushModel: PushModel) {
        MethodTracer.i(60490)
        val pushBizId = pushModel.bizId
        if (pushBizId == null) {
            DLog.logInfo(
                message = DLog.formatMessage(
                    traceId = sceneInstanceID,
                    message = "round push ignored",
                    metadata = mapOf(
                        "pushTraceID" to pushModel.traceId,
                        "bizID" to bizID,
                        "reason" to "biz_id_empty",
                        "sceneID" to pushModel.sceneId,
                        "dataVersion" to pushModel.dataVersion
                    )
                ),
                tag = LOG_TAG
            )
            MethodTracer.o(60490)
            return
        }
        if (pushBizId != bizID) {
            DLog.logInfo(
                message = DLog.formatMessage(
                    traceId = sceneInstanceID,
                    message = "round push ignored",
                    metadata = mapOf(
                        "pushTraceID" to pushModel.traceId,
                        "bizID" to bizID,
                        "pushBizID" to pushBizId,
                        "reason" to "biz_id_mismatch",
                        "sceneID" to pushModel.sceneId,
                        "dataVersion" to pushModel.dataVersion
                    )
                ),
                tag = LOG_TAG
            )
            MethodTracer.o(60490)
            return
        }

        DLog.logInfo(
            message = DLog.formatMessage(
                traceId = sceneInstanceID,
                message = "round push received",
                metadata = mapOf(
                    "pushTraceID" to pushModel.traceId,
                    "bizID" to bizID,
                    "sceneID" to pushModel.sceneId,
                    "dataVersion" to pushModel.dataVersion,
                    "pushType" to pushModel.pushType
                )
            ),
            tag = LOG_TAG
        )

        // The event carries only the matched bizID; sceneId, dataVersion and pushType are logged
        // but not passed on.
        onEvent(
            DolphinRoundPushEvent(
                bizID = pushBizId
            )
        )
        MethodTracer.o(60490)
    }

    /**
     * Passes bizID as liveId. subscribe computes the topic once and uses that value for both
     * registration and logging.
     */
    fun buildTopic(): String {
        MethodTracer.i(60491)
        val result = RomaTopicKeys.buildTopicKey(
            appPlatformId = appPlatformId,
            liveId = bizID
        )
        MethodTracer.o(60491)
        return result
    }

    companion object {
        private const val LOG_TAG = "DolphinRoundPushHandler"
        private const val DOLPHIN_ROUND_BIZ_TYPE = "round_sing_status_change"
    }
}

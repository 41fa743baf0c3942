/*
 * Tracks gift-effect monitoring events and forwards them to StateMachineManager, keyed by a
 * generated task ID. postTask stores an effect ID under a new task ID and posts the create-task
 * event. Later postEvent calls with that task ID look up the stored effect ID and pass it along.
 * Since enabled is false, both entry points return before doing any work.
 */
package walrus.monitor.post

import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.monitor.bean.GiftEvent
import com.zentezo.walrus.monitor.common.UuidGenerator
import com.zentezo.walrus.monitor.statemachine.StateMachineManager

object EventPoster {
    /**
     * Maps each task ID made by postTask to its effect ID. This object never removes entries.
     */
    private val effectIds = HashMap<String, String>()
    private val enabled: Boolean = false

    // 监控开关固定为关闭，传入的值不会生效
    fun setEnabled(enable: Boolean) {
    }

    fun postTask(effectId: String): String? {
        if (!enabled) {
            return null
        }
        // An empty effect ID gets no task, and null is returned.
        if (effectId.isEmpty()) {
            return null
        }
        val taskID = UuidGenerator.generateId()
        // The mapping is stored before posting so that the create-task event below can already
        // look up its effect ID.
        effectIds[taskID] = effectId
        postEvent(GiftEvent.createTaskEvent, taskID)
        return taskID
    }

    // 上报礼物事件，缺少必要参数时只记录错误日志
    fun postEvent(
        event: GiftEvent,
        taskID: String?,
        walrusAnimType: WalrusAnimType? = null,
        reason: Int? = null,
        reasonDetail: String? = null
    ) {
        if (!enabled) {
            return
        }
        val tmpID = taskID
        val tmpType = walrusAnimType
        // A null or empty task ID drops the event without logging anything.
        if (tmpID.isNullOrEmpty()) {
            return
        }
        when (event) {
            GiftEvent.startPlayEvent -> {
                // A missing field is only logged. The event is still forwarded below with a null
                // value.
                if (tmpType == null) {
                    WalrusLogger.logError(
                        "WalrusMonitor", "post event ${event.name} must contain walrusAnimType."
                    )
                }
            }

            GiftEvent.uncompressFailEvent,
            GiftEvent.downloadFailEvent,
            GiftEvent.enterDQFailEvent,
            GiftEvent.enterPQFailEvent,
            GiftEvent.playFailEvent -> {
                if (reason == null) {
                    WalrusLogger.logError(
                        "WalrusMonitor", "post event ${event.name} must contain reason."
                    )
                }
            }

            else -> {}
        }

        // A task ID with no entry in effectIds is forwarded with an empty effect ID.
        StateMachineManager.onGiftEvent(
            event, tmpID, effectIds[tmpID].orEmpty(), tmpType, reason, reasonDetail
        )
    }
}

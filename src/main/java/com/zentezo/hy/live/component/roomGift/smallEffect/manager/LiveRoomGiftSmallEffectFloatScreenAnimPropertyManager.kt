/*
 * Keeps a small in-memory map from task ID to an animation-property JSON string. putJson fills it
 * and getJsonByTaskId reads it back, and both log each access.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.manager

import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectLogUtil
import java.util.Hashtable

object LiveRoomGiftSmallEffectFloatScreenAnimPropertyManager {

    private val hashTableLazy: Lazy<Hashtable<String, String>> = lazy {
        Hashtable<String, String>()
    }

    /**
     * Once the map holds this many entries, the next put clears it entirely rather than evicting
     * one entry. This happens even when the put only updates an existing ID, so a ninth distinct
     * ID leaves one entry.
     */
    private const val MAX_SIZE = 8

    private fun getHashTable(): Hashtable<String, String> {
        return hashTableLazy.value
    }

    fun putJson(taskId: String?, json: String) {
        // Null or blank IDs are dropped without storing anything, so a later get for them returns
        // null.
        if (taskId.isNullOrBlank()) {
            return
        }
        if (getHashTable().size >= MAX_SIZE) {
            getHashTable().clear()
        }
        getHashTable()[taskId] = json
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().logInfoWithArgs(
            "LiveRoomGiftSmallEffectFloatScreenAnimPropertyManager",
            "put",
            "taskId = ${taskId}, size = ${getHashTable().size} json = ${json}"
        )
    }

    fun getJsonByTaskId(taskId: String?): String? {
        // Hashtable 不接受 null 键
        val json = taskId?.let { getHashTable()[it] }
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().logInfoWithArgs(
            "LiveRoomGiftSmallEffectFloatScreenAnimPropertyManager",
            "get",
            "taskId = ${taskId}, json = ${json}"
        )
        return json
    }
}

package com.zentezo.bizarch.dolphin.core.internal

import com.zentezo.bizarch.dolphin.api.enums.DolphinSceneType

/**
 * Last known scene status of each business ID, with the data version it came with, so that a
 * status arriving out of order never overwrites a newer one.
 */
internal class DolphinSceneStatusService {

    private class Status(val sceneType: DolphinSceneType, val dataVersion: Long)

    private val lock = Any()
    private val statuses = HashMap<String, Status>()

    fun sceneType(bizID: String): DolphinSceneType = synchronized(lock) {
        statuses[bizID]?.sceneType ?: DolphinSceneType.UNKNOWN
    }

    /**
     * Stores the status unless an equal or newer data version is already known. Returns true when
     * the stored scene type changed.
     */
    fun update(bizID: String, sceneType: DolphinSceneType, dataVersion: Long): Boolean = synchronized(lock) {
        val current = statuses[bizID]
        if (current != null && current.dataVersion >= dataVersion) {
            return@synchronized false
        }
        statuses[bizID] = Status(sceneType, dataVersion)
        (current?.sceneType ?: DolphinSceneType.UNKNOWN) != sceneType
    }

    fun clear(bizID: String) {
        synchronized(lock) {
            statuses.remove(bizID)
        }
    }
}

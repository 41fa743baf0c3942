package com.zentezo.bizarch.dolphin.core.internal

import android.os.Handler
import android.os.Looper
import com.zentezo.bizarch.dolphin.api.enums.DolphinSceneType
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.core.interfaces.DolphinSceneTypeListener
import push.model.PushModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Scene type of each business ID as the scene status pushes of its room report it (the push type
 * is the scene type's value), and the listeners told when it changes.
 */
internal class DolphinSceneStateManager {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val lock = Any()
    private val listeners = HashMap<String, CopyOnWriteArrayList<DolphinSceneTypeListener>>()
    @Volatile
    private var sceneStatusService: DolphinSceneStatusService? = null
    @Volatile
    private var findSceneInstanceID: (String) -> String = { "" }

    fun configure(sceneStatusService: DolphinSceneStatusService, findSceneInstanceID: (String) -> String) {
        this.sceneStatusService = sceneStatusService
        this.findSceneInstanceID = findSceneInstanceID
    }

    fun getCachedSceneType(bizID: String): DolphinSceneType =
        sceneStatusService?.sceneType(bizID) ?: DolphinSceneType.UNKNOWN

    /** The completion runs later on the main thread with the known scene type. */
    fun getCurrentSceneType(bizID: String, completion: (DolphinSceneType) -> Unit) {
        val sceneType = getCachedSceneType(bizID)
        mainHandler.post { completion(sceneType) }
    }

    fun subscribe(bizID: String, listener: DolphinSceneTypeListener) {
        synchronized(lock) {
            val list = listeners.getOrPut(bizID) { CopyOnWriteArrayList() }
            if (!list.contains(listener)) {
                list.add(listener)
            }
        }
    }

    fun unsubscribe(bizID: String, listener: DolphinSceneTypeListener) {
        synchronized(lock) {
            val list = listeners[bizID] ?: return
            list.remove(listener)
            if (list.isEmpty()) {
                listeners.remove(bizID)
            }
        }
    }

    /** Forgets the room's scene status; its listeners stay subscribed. */
    fun clearRoomState(liveID: String) {
        sceneStatusService?.clear(liveID)
    }

    /**
     * Takes a scene status push of room [liveID]. A push about another business ID is ignored; a
     * change of scene type is told to the room's listeners on the main thread.
     */
    fun handlePushIfNeeded(message: PushModel, liveID: String) {
        val bizID = message.bizId?.takeIf { it.isNotEmpty() } ?: liveID
        if (bizID != liveID) {
            return
        }
        val service = sceneStatusService ?: return
        val sceneType = DolphinSceneType.values().firstOrNull { it.value == message.pushType }
            ?: DolphinSceneType.UNKNOWN
        val changed = service.update(bizID, sceneType, message.dataVersion)
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                findSceneInstanceID(bizID),
                "scene status push",
                mapOf(
                    "bizID" to bizID,
                    "sceneType" to sceneType,
                    "dataVersion" to message.dataVersion,
                    "changed" to changed
                )
            )
        )
        if (!changed) {
            return
        }
        val targets = synchronized(lock) { listeners[bizID]?.toList().orEmpty() }
        mainHandler.post {
            targets.forEach { it.onSceneTypeChanged(bizID, sceneType) }
        }
    }

    companion object {
        private const val TAG = "DolphinSceneStateManager"
    }
}

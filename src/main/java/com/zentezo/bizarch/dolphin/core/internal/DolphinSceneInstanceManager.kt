package com.zentezo.bizarch.dolphin.core.internal

import com.zentezo.bizarch.dolphin.api.enums.DolphinSceneType
import com.zentezo.bizarch.dolphin.api.interfaces.DolphinSceneInstanceDelegate
import com.zentezo.bizarch.dolphin.api.interfaces.DolphinSceneInstanceProtocol
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinSceneRTCBridgeProvider
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback

/**
 * Keeps the scene instances by scene instance ID. The controller of a scene type is created by
 * its class name, so the core does not depend on the scene modules. The most recently registered
 * instance that bridges RTC receives the vocal events, and only while RTC may be used.
 */
internal class DolphinSceneInstanceManager {

    private class Entry(
        val type: DolphinSceneType,
        val bizID: String,
        val instance: DolphinSceneInstanceProtocol
    )

    private val lock = Any()
    private val instances = LinkedHashMap<String, Entry>()
    @Volatile
    private var canUseRTCProvider: () -> Boolean = { false }

    /** What every instance asks: a business is active while an instance for it is registered. */
    private val sceneDelegate = object : DolphinSceneInstanceDelegate {
        override fun isActiveBizId(bizID: String): Boolean = synchronized(lock) {
            instances.values.any { it.bizID == bizID }
        }

        override fun canUseRTC(): Boolean = canUseRTCProvider()
    }

    fun setCanUseRTCProvider(provider: () -> Boolean) {
        canUseRTCProvider = provider
    }

    fun hasInstance(sceneInstanceID: String): Boolean = synchronized(lock) {
        instances.containsKey(sceneInstanceID)
    }

    /**
     * Returns the scene instance ID. An instance of the same type under this ID is kept; one of
     * another type is destroyed and replaced. An unsupported type throws.
     */
    fun register(type: DolphinSceneType, bizID: String, sceneInstanceID: String, uid: Long): String {
        val replaced = synchronized(lock) {
            val existing = instances[sceneInstanceID]
            if (existing != null && existing.type == type) {
                return sceneInstanceID
            }
            instances.remove(sceneInstanceID)
        }
        replaced?.instance?.didDestroy()
        val instance = createInstance(type, bizID, sceneInstanceID)
        instance.setDelegate(sceneDelegate)
        synchronized(lock) {
            instances[sceneInstanceID] = Entry(type, bizID, instance)
        }
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                sceneInstanceID,
                "scene instance created",
                mapOf("bizID" to bizID, "sceneType" to type, "userID" to uid)
            )
        )
        instance.didLoad(bizID)
        return sceneInstanceID
    }

    /** The instance under this ID when it is of [type], else null. */
    fun getInstance(sceneInstanceID: String, type: DolphinSceneType): DolphinSceneInstanceProtocol? =
        synchronized(lock) {
            instances[sceneInstanceID]?.takeIf { it.type == type }?.instance
        }

    fun destroyInstance(sceneInstanceID: String) {
        val entry = synchronized(lock) { instances.remove(sceneInstanceID) } ?: return
        entry.instance.didDestroy()
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                sceneInstanceID,
                "scene instance destroyed",
                mapOf("bizID" to entry.bizID, "sceneType" to entry.type)
            )
        )
    }

    /** The RTC callback of the latest registered instance that bridges RTC; null when RTC may not be used. */
    fun activeRTCCallback(): DolphinVocalPlayCallback? {
        if (!canUseRTCProvider()) {
            return null
        }
        val candidates = synchronized(lock) { instances.values.toList() }
        return candidates.asReversed().firstNotNullOfOrNull {
            (it.instance as? DolphinSceneRTCBridgeProvider)?.rtcCallback
        }
    }

    private fun createInstance(type: DolphinSceneType, bizID: String, sceneInstanceID: String): DolphinSceneInstanceProtocol {
        val className = when (type) {
            DolphinSceneType.ROUND -> ROUND_CONTROLLER_CLASS
            DolphinSceneType.UNKNOWN -> throw IllegalArgumentException("unsupported scene type: $type")
        }
        return Class.forName(className)
            .getConstructor(String::class.java, String::class.java)
            .newInstance(bizID, sceneInstanceID) as DolphinSceneInstanceProtocol
    }

    companion object {
        private const val TAG = "DolphinSceneInstanceManager"
        /** Scene modules live under the SDK's package, one subpackage per scene type. */
        private const val SCENE_PACKAGE = "com.zentezo.bizarch.dolphin"
        private const val ROUND_CONTROLLER_CLASS = "$SCENE_PACKAGE.round.DolphinRoundController"
    }
}

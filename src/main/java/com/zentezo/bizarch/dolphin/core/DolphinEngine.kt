/*
 * Forwards each public call to DolphinManager after first checking that the SDK has been
 * configured. configure is the only call that skips this check, so it must come first. A rejected
 * call logs an error naming the operation and returns a neutral result instead of throwing: an
 * empty string, null, an UNKNOWN completion, or nothing at all.
 */
package com.zentezo.bizarch.dolphin.core

import com.zentezo.bizarch.dolphin.api.enums.DolphinSceneType
import com.zentezo.bizarch.dolphin.api.interfaces.DolphinSceneInstanceProtocol
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.core.config.DolphinConfig
import com.zentezo.bizarch.dolphin.core.interfaces.DolphinSceneTypeListener
import com.zentezo.bizarch.dolphin.core.internal.DolphinManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Dolphin SDK 的入口。
 *
 * 未完成配置时，除配置外的所有操作都会被拒绝。
 */
object DolphinEngine {

    private const val TAG = "DolphinEngine"

    private fun isConfigured(): Boolean {
        MethodTracer.i(59955)
        val result = DolphinManager.isConfigured
        MethodTracer.o(59955)
        return result
    }

    private fun ensureConfigured(operation: String): Boolean {
        MethodTracer.i(59964)
        // The metadata carries the reason and the operation name supplied by the caller, so the
        // log shows which call was dropped.
        if (!isConfigured()) {
            DLog.logError(
                TAG,
                DLog.formatMessage(
                    message = "operation rejected",
                    metadata = mapOf(
                        "reason" to "not_configured",
                        "operation" to operation
                    )
                )
            )
            MethodTracer.o(59964)
            return false
        }
        MethodTracer.o(59964)
        return true
    }

    /**
     * 配置 Dolphin SDK。
     *
     * 配置完成前，其余操作都会被拒绝。
     */
    fun configure(config: DolphinConfig) {
        MethodTracer.i(59954)
        // This call is not gated by ensureConfigured, so it can run while isConfigured is still
        // false.
        DolphinManager.configure(config)
        MethodTracer.o(59954)
    }

    /**
     * 为业务 ID 注册一个场景实例。
     *
     * 返回实例 ID；未配置时返回空字符串。
     */
    fun register(type: DolphinSceneType, bizID: String): String {
        MethodTracer.i(59956)
        if (!ensureConfigured("register")) {
            MethodTracer.o(59956)
            // An empty string here means nothing was registered; callers that pass it on to
            // unregister or getSceneInstance get no instance behind it.
            return ""
        }
        val sceneInstanceID = DolphinManager.register(type, bizID)
        MethodTracer.o(59956)
        return sceneInstanceID
    }

    /**
     * 按实例 ID 注销场景实例。
     */
    fun unregister(sceneInstanceID: String) {
        MethodTracer.i(59957)
        // Unconfigured unregister, subscribe, unsubscribe and live-room calls are dropped with
        // only the log entry, so the caller gets no signal that nothing changed.
        if (!ensureConfigured("unregister")) {
            MethodTracer.o(59957)
            return
        }
        DolphinManager.unregister(sceneInstanceID)
        MethodTracer.o(59957)
    }

    /**
     * 返回实例 ID 对应的场景实例；未配置时返回 null。
     */
    fun <E : DolphinSceneInstanceProtocol> getSceneInstance(sceneInstanceID: String, type: DolphinSceneType): E? {
        MethodTracer.i(59958)
        if (!ensureConfigured("getSceneInstance")) {
            MethodTracer.o(59958)
            return null
        }
        // Because E is erased at runtime, as? checks only against DolphinSceneInstanceProtocol; a
        // wrong E is not caught here and surfaces as a ClassCastException where the caller uses
        // the result.
        val instance = DolphinManager.getInstance(sceneInstanceID, type) as? E
        MethodTracer.o(59958)
        return instance
    }

    /**
     * 订阅指定业务 ID 的场景类型变化通知。
     */
    fun subscribeSceneTypeChangedNotification(bizID: String, listener: DolphinSceneTypeListener) {
        MethodTracer.i(59959)
        if (!ensureConfigured("subscribeSceneTypeChangedNotification")) {
            MethodTracer.o(59959)
            return
        }
        DolphinManager.subscribeSceneTypeChangedNotification(bizID, listener)
        MethodTracer.o(59959)
    }

    /**
     * 取消订阅指定业务 ID 的场景类型变化通知。
     */
    fun unsubscribeSceneTypeChangedNotification(bizID: String, listener: DolphinSceneTypeListener) {
        MethodTracer.i(59960)
        if (!ensureConfigured("unsubscribeSceneTypeChangedNotification")) {
            MethodTracer.o(59960)
            return
        }
        DolphinManager.unsubscribeSceneTypeChangedNotification(bizID, listener)
        MethodTracer.o(59960)
    }

    /**
     * 异步返回业务 ID 当前的场景类型。
     *
     * 未配置时直接回调 [DolphinSceneType.UNKNOWN]。
     */
    fun getCurrentSceneType(bizID: String, completion: (DolphinSceneType) -> Unit) {
        MethodTracer.i(59961)
        if (!ensureConfigured("getCurrentSceneType")) {
            // On this path the completion runs at once on the calling thread, before the method
            // returns; on the configured path, delivery is left to
            // DolphinManager.getCurrentSceneTypeAsync.
            completion(DolphinSceneType.UNKNOWN)
            MethodTracer.o(59961)
            return
        }
        DolphinManager.getCurrentSceneTypeAsync(bizID, completion)
        MethodTracer.o(59961)
    }

    /**
     * 进入直播间。
     */
    fun enterLiveRoom(liveID: String) {
        MethodTracer.i(59962)
        if (!ensureConfigured("enterLiveRoom")) {
            MethodTracer.o(59962)
            return
        }
        DolphinManager.enterLiveRoom(liveID)
        MethodTracer.o(59962)
    }

    /**
     * 退出直播间。
     */
    fun leaveLiveRoom(liveID: String) {
        MethodTracer.i(59963)
        if (!ensureConfigured("leaveLiveRoom")) {
            MethodTracer.o(59963)
            return
        }
        DolphinManager.leaveLiveRoom(liveID)
        MethodTracer.o(59963)
    }
}

/*
 * Registers a Dolphin ROUND scene for one live room at a time, keeps its scene id, controller and
 * room id, and forwards engine mic and kick events to the state object. registerRound fills the
 * three fields, makes this provider the engine state listener, attaches the state object as a
 * round callback and enters the round. unRegisterRound, which exitLiveRoom also calls, reverses
 * those steps and resets the fields. The state object is fetched from stateProvider on every use,
 * and both casts require it to implement DolphinRoundCallback or a ClassCastException is thrown.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.service

import com.zentezo.bizarch.dolphin.api.enums.DolphinSceneType
import com.zentezo.bizarch.dolphin.core.DolphinEngine
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundControllerProtocol
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingSceneContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingStateContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.LiveLanmeBexRoundSingingLogUtil
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager
import com.zentezo.hy.live.service.lanmeBex.engine.caller.BaseLiveEngineCaller

/**
 * 圆桌唱歌链路 provider。
 *
 * 包装 [DolphinEngine] round 生命周期（注册/注销）、管理 roundSceneId/roundController，
 * 桥接 [BaseLiveEngineCaller.LiveEngineStateListener] 麦状态回调到 UI/状态层。
 *
 * 不直接持有 UI（Activity/Fragment），通过 callback 向上通知。
 */
class LiveLanmeBexRoundSingingSceneProvider internal constructor(
    private val stateProvider: () -> LiveLanmeBexRoundSingingStateContract,
    private val micStateCallback: ((Boolean) -> Unit)? = null
) : LiveLanmeBexRoundSingingSceneContract, BaseLiveEngineCaller.LiveEngineStateListener {

    // ━━━ State ━━━

    private var roundSceneId: String? = null
    private var roundController: DolphinRoundControllerProtocol? = null
    /**
     * Zero means no room is held; it only becomes non-zero after a successful registerRound, which
     * rejects ids below 1.
     */
    private var liveId: Long = 0L

    override fun getRoundController(): DolphinRoundControllerProtocol? = roundController

    override fun getRoundSceneId(): String? = roundSceneId

    /**
     * The optional external callback hears the change before the state object is synced.
     */
    override fun onMicStateChange(isEnable: Boolean) {
        micStateCallback?.invoke(isEnable)
        stateProvider().syncMicChanged(isEnable)
    }

    /**
     * A kick is first synced as mic off, then forwarded to the state object.
     */
    override fun onRtcAccountKicked() {
        stateProvider().apply {
            syncMicChanged(false)
            onRtcAccountKicked()
        }
    }

    override fun exitLiveRoom() {
        unRegisterRound()
        LiveLanmeBexRoundSingingLogUtil.main.info("LiveLanmeBexRoundSingingSceneProvider", "exitLiveRoom", "")
    }

    // ━━━ LiveLanmeBexRoundSingingSceneContract ━━━

    override fun registerRound(liveId: Long): String {
        // Every failure path returns an empty string instead of a scene id; a scene still held for
        // another room is released before a new one is registered.
        if (liveId <= 0) {
            LiveLanmeBexRoundSingingLogUtil.main.info(
                "LiveLanmeBexRoundSingingSceneProvider",
                "registerRound",
                "liveID is invalid, liveID=$liveId"
            )
            return ""
        }
        // 同一直播间重入直接复用。
        val sceneId = roundSceneId
        // Reuse needs all three: the same room, a non-blank scene id and a controller. Calling
        // registerRound(100) twice returns the first id without entering again.
        if (this.liveId == liveId && !sceneId.isNullOrBlank() && roundController != null) {
            LiveLanmeBexRoundSingingLogUtil.main.info(
                "LiveLanmeBexRoundSingingSceneProvider",
                "registerRound",
                "round already entered, liveID=$liveId"
            )
            return sceneId
        }

        // Any other held scene, for example one for room 100 when 200 is requested, is left and
        // unregistered first, so a failure below leaves no old scene behind.
        if (roundSceneId != null) {
            unRegisterRound()
        }
        val registeredSceneId = DolphinEngine.register(DolphinSceneType.ROUND, liveId.toString())
        if (registeredSceneId.isEmpty()) {
            LiveLanmeBexRoundSingingLogUtil.main.error(
                "LiveLanmeBexRoundSingingSceneProvider",
                "registerRound",
                "create round controller failed: sceneId is empty, liveID=$liveId"
            )
            return ""
        }

        val controller = DolphinEngine.getSceneInstance(
            registeredSceneId,
            DolphinSceneType.ROUND
        ) as DolphinRoundControllerProtocol?

        if (controller == null) {
            LiveLanmeBexRoundSingingLogUtil.main.error(
                "LiveLanmeBexRoundSingingSceneProvider",
                "registerRound",
                "create round controller failed: controller is null, sceneId=$registeredSceneId"
            )
            // The just-registered scene is released so that no scene stays registered without a
            // stored controller.
            DolphinEngine.unregister(registeredSceneId)
            return ""
        }

        // Fields are stored only once both the scene id and the controller are valid.
        this.liveId = liveId
        this.roundSceneId = registeredSceneId
        this.roundController = controller

        LiveEngineManager.setEngineStateListener(this)
        // The state object is attached before enter(), and unRegisterRound removes it before
        // leave().
        controller.addCallback(stateProvider() as DolphinRoundCallback)
        controller.enter()
        LiveLanmeBexRoundSingingLogUtil.main.info(
            "LiveLanmeBexRoundSingingSceneProvider",
            "registerRound",
            "roundSceneId=$registeredSceneId, liveID=$liveId"
        )

        return registeredSceneId
    }

    override fun unRegisterRound(): String {
        val sceneId = roundSceneId
        if (sceneId != null) {
            roundController?.removeCallback(stateProvider() as DolphinRoundCallback)
            roundController?.leave()
            DolphinEngine.unregister(sceneId)
            LiveLanmeBexRoundSingingLogUtil.main.info(
                "LiveLanmeBexRoundSingingSceneProvider",
                "unRegisterRound",
                "roundSceneId=$sceneId"
            )
        }
        // The listener is cleared even when no scene was held, so calling this with nothing
        // registered still detaches it and returns an empty string.
        LiveEngineManager.clearEngineStateListener()
        val removedSceneId = roundSceneId
        roundSceneId = null
        roundController = null
        liveId = 0L
        return removedSceneId ?: ""
    }

    companion object
}

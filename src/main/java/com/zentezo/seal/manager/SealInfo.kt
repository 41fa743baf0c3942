/*
 * Holds the state of one game session: the inputs used to enter it, the status strings, the
 * service token and every player's status. The call and notification managers are created once in
 * init, and they read the session through SealManager.sealInfo. The status setters only bracket
 * the assignment with tracer calls and do not check the values.
 */
package com.zentezo.seal.manager

import app.seal.params.SealInnerParams
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class SealInfo {
    val callManager: SealCallManager
    val notificationManager: SealNotificationManager

    // 额外数据
    var extraData: Any? = null

    // 进游戏的参数
    var gameParams: SealInnerParams? = null

    // 游戏状态
    var gameStatus: String = "SEAL_GAME_STATUS_IDLE"
        get() {
            return field
        }
        set(value) {
            MethodTracer.i(64349)
            field = value
            MethodTracer.o(64349)
        }

    // 玩家状态
    var playerStatus: String = "SEAL_PLAYER_STATUS_IDLE"
        get() {
            return field
        }
        set(value) {
            MethodTracer.i(64350)
            field = value
            MethodTracer.o(64350)
        }

    // 小游戏服务给的标识
    var gameToken: String? = null

    // 所有玩家的状态
    var allPlayerStatusMap: Map<String, String> = mapOf()
        get() {
            return field
        }
        set(value) {
            MethodTracer.i(64351)
            field = value
            MethodTracer.o(64351)
        }

    init {
        callManager = SealCallManager()
        notificationManager = SealNotificationManager()
    }

    /**
     * extraData and the two managers are left out of the string.
     */
    override fun toString(): String {
        MethodTracer.i(64352)
        val result =
            "SealInfo(gameParams=$gameParams, gameToken=$gameToken, gameStatus=$gameStatus, playerStatus=$playerStatus, allPlayerStatusMap=$allPlayerStatusMap)"
        MethodTracer.o(64352)
        return result
    }
}

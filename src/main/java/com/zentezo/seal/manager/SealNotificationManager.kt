/*
 * Delivers game callbacks to the host app and closes the cost timers that SealCallManager opens.
 * Events pass through dispatchGameCallBack. It hands the method name, the original channel and a
 * parameter map to the notificationDelegate in the current session's gameParams.
 * reportPlayerStatus turns a new player status into an end time for the matching timer.
 */
package com.zentezo.seal.manager

import android.text.TextUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.seal.SealManager
import com.zentezo.seal.report.SealTracker

class SealNotificationManager {

    companion object

    /**
     * 小游戏回调，SDK给到提供方，当小游戏有信息触达时，SDK会回调给提供方
     * @param methodName 事件名
     * @param args 参数列表，格式为：Pair<String, Any>，key为string类型，value为any类型
     */
    fun dispatchGameCallBack(
        methodName: String?,
        vararg args: Pair<String, Any>
    ) {
        MethodTracer.i(64354)
        // Pairs are copied into the map in order, so a repeated key keeps its last value.
        val params = mutableMapOf<String, Any>()
        for (pair in args) {
            params[pair.first] = pair.second
        }
        // With no session, no gameParams or no delegate, the event is dropped without notice.
        if (SealManager.sealInfo != null) {
            SealManager.sealInfo?.gameParams?.notificationDelegate?.onGameCallBack(
                methodName,
                SealManager.sealInfo?.gameParams?.originChannel,
                params
            )
        }
        MethodTracer.o(64354)
    }

    /**
     * 通知游戏事件
     * @param methodName 事件名
     * @param params 参数列表，格式为：Pair<String, Any>，key为string类型，value为any类型
     */
    fun notifyGameEvent(
        methodName: String,
        vararg params: Pair<String, Any>
    ) {
        MethodTracer.i(64353)
        dispatchGameCallBack(methodName, *params)
        MethodTracer.o(64353)
    }

    /**
     * 小游戏上报玩家状态
     */
    fun reportPlayerStatus(playerStatus: String) {
        MethodTracer.i(64355)
        // Each known status closes one timer, e.g. READY ends the PREPARE_GAME_COST timer started
        // by prepare(); unknown statuses map to an empty name and record nothing.
        val eventName = when (playerStatus) {
            "SEAL_PLAYER_STATUS_IDLE" -> {
                "EVENT_SUPPORT_SEAL_FUNC_KICK_OUT_COST"
            }

            "SEAL_PLAYER_STATUS_READY" -> {
                "EVENT_SUPPORT_SEAL_FUNC_PREPARE_GAME_COST"
            }

            "SEAL_PLAYER_STATUS_JOINED" -> {
                "EVENT_SUPPORT_SEAL_FUNC_JOIN_GAME_COST"
            }

            "SEAL_PLAYER_STATUS_PLAYING" -> {
                "EVENT_SUPPORT_SEAL_FUNC_START_GAME_COST"
            }

            else -> {
                ""
            }
        }
        if (!TextUtils.isEmpty(eventName)) {
            SealTracker.addOrUpdateTimeList(
                arrayOf(eventName),
                endTime = System.currentTimeMillis()
            )
        }
        MethodTracer.o(64355)
    }
}

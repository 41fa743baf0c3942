/*
 * Forwards the host app's game commands to the call protocol of the current assistant provider,
 * and reports each command. Every command looks the protocol up again through getCallProtocol.
 * With no provider, the protocol call is skipped but the report is still sent. The start, stop,
 * join, prepare, set-host and kick-out commands first record a start time in SealTracker under a
 * cost event name. SealNotificationManager.reportPlayerStatus later records the end time for
 * several of those names when the player status changes.
 */
package com.zentezo.seal.manager

import android.text.TextUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.seal.SealManager
import com.zentezo.seal.extensions.logI
import com.zentezo.seal.extensions.toJsonOrEmpty
import com.zentezo.seal.protocol.SealCallProtocol
import com.zentezo.seal.report.SealRdsUtils
import com.zentezo.seal.report.SealTracker

open class SealCallManager {

    companion object {}

    /**
     * The protocol is looked up again on every call, so a provider set or removed later takes
     * effect; the result is null when there is no provider or the provider has no protocol.
     */
    open fun getCallProtocol(): SealCallProtocol? {
        MethodTracer.i(64327)
        val result = SealManager.findAssistantProvider()?.callProtocol
        MethodTracer.o(64327)
        return result
    }

    /**
     * 启动小游戏
     * @param extendParams 扩展参数
     */
    open fun startGame(extendParams: String? = null) {
        MethodTracer.i(64328)
        SealTracker.addOrUpdateTimeList(
            arrayOf("EVENT_SUPPORT_SEAL_FUNC_START_GAME_COST"),
            startTime = System.currentTimeMillis()
        )
        // Saved before the protocol call; silently skipped when sealInfo or its gameParams is
        // null.
        SealManager.sealInfo?.gameParams?.innerGameConfig = extendParams
        getCallProtocol()?.startGame(extendParams)
        // The report is sent after the call even when no protocol exists, so a report does not
        // prove the game was started.
        SealRdsUtils.reportCall("startGame", "extendParams:$extendParams")
        MethodTracer.o(64328)
    }

    /**
     * 结束小游戏
     */
    fun stopGame() {
        MethodTracer.i(64332)
        SealTracker.addOrUpdateTimeList(
            arrayOf("EVENT_SUPPORT_SEAL_FUNC_END_GAME_COST"),
            startTime = System.currentTimeMillis()
        )
        getCallProtocol()?.stopGame()
        SealRdsUtils.reportCall("stopGame")
        MethodTracer.o(64332)
    }

    /**
     * 加入小游戏
     * @param options 加入游戏的参数
     */
    fun joinGame(options: Map<String, Any>) {
        MethodTracer.i(64333)
        SealTracker.addOrUpdateTimeList(
            arrayOf("EVENT_SUPPORT_SEAL_FUNC_JOIN_GAME_COST"),
            startTime = System.currentTimeMillis()
        )
        getCallProtocol()?.joinGame(options)
        SealRdsUtils.reportCall(
            "joinGame",
            "options:${options.toJsonOrEmpty()}"
        )
        MethodTracer.o(64333)
    }

    /**
     * 取消加入小游戏
     */
    fun cancelJoinGame() {
        MethodTracer.i(64334)
        // No cost timer is started for cancel actions, unlike joinGame and prepare.
        getCallProtocol()?.cancelJoinGame()
        SealRdsUtils.reportCall("cancelJoinGame")
        MethodTracer.o(64334)
    }

    /**
     * 小游戏准备
     */
    fun prepare() {
        MethodTracer.i(64336)
        SealTracker.addOrUpdateTimeList(
            arrayOf("EVENT_SUPPORT_SEAL_FUNC_PREPARE_GAME_COST"),
            startTime = System.currentTimeMillis()
        )
        getCallProtocol()?.prepare()
        SealRdsUtils.reportCall("prepare")
        MethodTracer.o(64336)
    }

    /**
     * 小游戏取消准备
     */
    fun cancelPrepare() {
        MethodTracer.i(64337)
        getCallProtocol()?.cancelPrepare()
        SealRdsUtils.reportCall("cancelPrepare")
        MethodTracer.o(64337)
    }

    /**
     * 设置房主
     */
    fun setHost(
        userId: String,
        isOwner: Boolean
    ) {
        MethodTracer.i(64338)
        // An empty userId is rejected only for the "sud" channel; other channels pass it to the
        // protocol unchanged.
        if (SealManager.sealInfo?.gameParams?.channel == "sud" &&
            TextUtils.isEmpty(userId)
        ) {
            "SealCallManager".logI(msg = "userId 不能为空")
            // The tracer exit is recorded before the early return, so enter and exit calls stay
            // paired.
            MethodTracer.o(64338)
            return
        }
        SealTracker.addOrUpdateTimeList(
            arrayOf("EVENT_SUPPORT_SEAL_FUNC_SET_HOST_COST"),
            startTime = System.currentTimeMillis()
        )
        getCallProtocol()?.setHost(userId, isOwner)
        SealRdsUtils.reportCall(
            "setHost",
            "userId:$userId，isOwner:$isOwner"
        )
        MethodTracer.o(64338)
    }

    /**
     * 踢出游戏
     */
    fun kickOut(userId: String) {
        MethodTracer.i(64339)
        // Unlike setHost, an empty userId is rejected for every channel, and no timer or report is
        // recorded.
        if (TextUtils.isEmpty(userId)) {
            "SealCallManager".logI(msg = "userId 不能为空")
            MethodTracer.o(64339)
            return
        }
        SealTracker.addOrUpdateTimeList(
            arrayOf("EVENT_SUPPORT_SEAL_FUNC_KICK_OUT_COST"),
            startTime = System.currentTimeMillis()
        )
        getCallProtocol()?.kickOut(userId)
        SealRdsUtils.reportCall("kickOut", "userId:$userId")
        MethodTracer.o(64339)
    }

    /**
     * 小游戏MethodCall方法
     *
     * @param methodName 方法名
     * @param params 如果调用不需要参数的方法可不传
     */
    fun invokeMethod(methodName: String, vararg params: Any?): Any? {
        MethodTracer.i(64340)
        // The report is sent before the call, unlike the other commands, and the name gets a
        // prefix, e.g. "getScore" is reported as "invoke-getScore".
        SealRdsUtils.reportCall("invoke-$methodName")
        // Returns null both when no protocol exists and when the method itself yields null; params
        // are spread back into a vararg.
        val result = getCallProtocol()?.invokeMethodByName(methodName, *params)
        MethodTracer.o(64340)
        return result
    }

    /**
     * 小游戏音效、音乐开关设置
     */
    fun setSoundEffect(
        type: String,
        isOn: Boolean,
        completion: (response: Any?) -> Unit
    ) {
        MethodTracer.i(64341)
        // If no protocol exists, this method never invokes completion.
        getCallProtocol()?.setSoundEffect(type, isOn, completion)
        // 小游戏音效、音乐开关设置
        SealRdsUtils.reportCall(
            "setSoundEffect",
            "type:$type, isOn:$isOn"
        )
        MethodTracer.o(64341)
    }
}

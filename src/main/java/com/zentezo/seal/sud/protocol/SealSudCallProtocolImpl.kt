/*
 * Turns the host's game-control calls into calls on a game processor taken from
 * sealContext.sealInfo.extraData. Each method looks the processor up again through
 * getGameProcessor, so if there is none, or it is not an ISudFSTAPP, the call does nothing and
 * invokeMethodByName returns null. Most methods send a fixed label and a JSON payload through
 * notifyStateChange. They pass the onFailure helper as the listener, which logs failures and
 * ignores successes. setSoundEffect and two branches of invokeMethodByName forward results to
 * callbacks given by the caller instead.
 */
package com.zentezo.seal.sud.protocol

import com.zentezo.seal.SealContext
import com.zentezo.seal.callback.ISealCallback
import com.zentezo.seal.extensions.logE
import com.zentezo.seal.extensions.toJsonOrEmpty
import com.zentezo.seal.protocol.SealCallProtocol
import java.nio.ByteBuffer
import tech.renlefen.gip.core.ISudFSTAPP
import tech.renlefen.gip.core.ISudListenerNotifyStateChange

/**
 * 游戏调度处理，依赖tech.sud.gip.core.ISudFSTAPP
 */
class SealSudCallProtocolImpl(private val sealContext: SealContext) : SealCallProtocol() {

    companion object {
        /**
         * Log tag shared by every logE call in this class.
         */
        private const val TAG = "SudMGP_Call"
    }

    /**
     * Options are copied first and "isIn" is put afterwards, so a caller's own "isIn" is
     * overwritten. For example, {"isIn": false, "seat": 1} is sent as {"seat": 1, "isIn": true}.
     */
    override fun joinGame(options: Map<String, Any>) {
        // 执行进入游戏操作
        getGameProcessor()?.notifyStateChange(
            "app_common_self_in",
            HashMap<String, Any?>().apply {
                putAll(options)
                put("isIn", true)
            }.toJsonOrEmpty(),
            onFailure {
                logE(TAG, "joinGame error --> $it")
            }
        )
    }

    /**
     * Only "bgMusic" and "actionEffect" send anything. With any other type, or with no processor,
     * nothing is sent and completion is never called.
     */
    override fun setSoundEffect(
        type: String,
        isOn: Boolean,
        completion: (String) -> Unit
    ) {
        getGameProcessor()?.apply {
            when (type) {
                "bgMusic" -> notifyStateChange(
                    "app_common_open_bg_music",
                    mapOf("isOpen" to isOn).toJsonOrEmpty(),
                    object : ISudListenerNotifyStateChange {
                        // Both failure branches pass only the message to completion, so the caller
                        // cannot tell it apart from a success response by its type.
                        override fun onFailure(code: Int, message: String) {
                            logE(TAG, "setSoundEffect error --> $code $message")
                            completion.invoke(message)
                        }

                        // Completion receives the success result, or the failure message on
                        // failure.
                        override fun onSuccess(response: String) {
                            completion.invoke(response)
                        }
                    }
                )
                "actionEffect" -> notifyStateChange(
                    "app_common_open_sound",
                    mapOf("isOpen" to isOn).toJsonOrEmpty(),
                    object : ISudListenerNotifyStateChange {
                        override fun onFailure(code: Int, message: String) {
                            logE(TAG, "setSoundEffect error --> $code $message")
                            completion.invoke(message)
                        }

                        override fun onSuccess(response: String) {
                            completion.invoke(response)
                        }
                    }
                )
            }
        }
    }

    /**
     * Calls the processor's pause method directly, with no state-change label or JSON payload.
     */
    override fun pauseGame() {
        getGameProcessor()?.pauseMG()
    }

    override fun continueGame() {
        getGameProcessor()?.playMG()
    }

    /**
     * Sends a literal empty JSON object rather than a serialized map.
     */
    override fun stopGame() {
        getGameProcessor()?.notifyStateChange(
            "app_common_self_end",
            "{}",
            onFailure {
                logE(TAG, "stopGame error --> $it")
            }
        )
    }

    /**
     * A null extendParams becomes "", so "reportGameInfoExtras" is always present. For example,
     * null gives {"isPlaying": true, "reportGameInfoExtras": ""}.
     */
    override fun startGame(extendParams: String?) {
        // 执行开始游戏操作
        getGameProcessor()?.notifyStateChange(
            "app_common_self_playing",
            mapOf("isPlaying" to true, "reportGameInfoExtras" to (extendParams ?: ""))
                .toJsonOrEmpty(),
            onFailure {
                logE(TAG, "startGame error --> $it")
            }
        )
    }

    /**
     * Uses the same label as startGame; only the isPlaying flag differs, here false.
     */
    override fun exitGame() {
        getGameProcessor()?.notifyStateChange(
            "app_common_self_playing",
            mapOf("isPlaying" to false).toJsonOrEmpty(),
            onFailure {
                logE(TAG, "exitGame error --> $it")
            }
        )
    }

    /**
     * The payload holds only the userId, under "curCaptainUID".
     */
    override fun setHost(userId: String, isOwner: Boolean) {
        // 设置主持人
        getGameProcessor()?.notifyStateChange(
            "app_common_self_captain",
            mapOf("curCaptainUID" to userId).toJsonOrEmpty(),
            onFailure {
                logE(TAG, "setHost error --> $it")
            }
        )
    }

    /**
     * Uses the same label as joinGame with isIn false, and sends none of the join options.
     */
    override fun cancelJoinGame() {
        getGameProcessor()?.notifyStateChange(
            "app_common_self_in",
            mapOf("isIn" to false).toJsonOrEmpty(),
            onFailure {
                logE(TAG, "cancelJoinGame error --> $it")
            }
        )
    }

    /**
     * Shares its label with prepare; the two differ only in the isReady value.
     */
    override fun cancelPrepare() {
        getGameProcessor()?.notifyStateChange(
            "app_common_self_ready",
            mapOf("isReady" to false).toJsonOrEmpty(),
            onFailure {
                logE(TAG, "cancelPrepare error --> $it")
            }
        )
    }

    override fun prepare() {
        getGameProcessor()?.notifyStateChange(
            "app_common_self_ready",
            mapOf("isReady" to true).toJsonOrEmpty(),
            onFailure {
                logE(TAG, "prepare error --> $it")
            }
        )
    }

    /**
     * Sends the target userId as "kickedUID" in the payload.
     */
    override fun kickOut(userId: String) {
        getGameProcessor()?.notifyStateChange(
            "app_common_self_kick",
            mapOf("kickedUID" to userId).toJsonOrEmpty(),
            onFailure {
                logE(TAG, "kickOut error --> $it")
            }
        )
    }

    /**
     * Dispatches by name, reading params by position. Only destroyMG, getGameState, getGameView
     * and getPlayerState set a result. Other names, unknown names, a missing processor and any
     * thrown error all return null.
     */
    override fun invokeMethodByName(methodName: String, vararg params: Any?): Any? {
        var result: Any? = null
        getGameProcessor()?.let { gp ->
            try {
                // A missing param raises an index exception and a wrong type raises a
                // ClassCastException. The catch below logs either one, and result stays null
                // because each assignment is the last step of its branch.
                when (methodName) {
                    "pauseMG" -> {
                        gp.pauseMG()
                    }
                    "playMG" -> {
                        gp.playMG()
                    }
                    "stopMG" -> {
                        gp.stopMG()
                    }
                    "destroyMG" -> {
                        result = gp.destroyMG()
                    }
                    "startMG" -> {
                        gp.startMG()
                    }
                    "getGameState" -> {
                        // params[0] is the game id; extra params are ignored.
                        val gameId = params[0] as String?
                        result = gp.getGameState(gameId)
                    }
                    "getGameView" -> {
                        result = gp.gameView
                    }
                    "notifyStateChange" -> {
                        // Expects params in the order label, data, callback. The callback receives
                        // ("onFailure", code, message) or ("onSuccess", response), and a null
                        // callback drops the result.
                        val label = params[0] as String?
                        val data = params[1] as String?
                        val cb = params[2] as ISealCallback.ICommonCallback?
                        gp.notifyStateChange(
                            label, data,
                            object : ISudListenerNotifyStateChange {
                                override fun onFailure(code: Int, message: String) {
                                    cb?.onCallback("onFailure", code, message)
                                }

                                override fun onSuccess(response: String) {
                                    cb?.onCallback("onSuccess", response)
                                }
                            }
                        )
                    }
                    "getPlayerState" -> {
                        result = gp.getPlayerState(
                            params[0] as String?,
                            params[1] as String?
                        )
                    }
                    "updateCode" -> {
                        // Expects params in the order session id, callback, and reports results in
                        // the same two callback shapes as notifyStateChange.
                        val currentSessionId = params[0] as String?
                        val cb = params[1] as ISealCallback.ICommonCallback?
                        gp.updateCode(
                            currentSessionId,
                            object : ISudListenerNotifyStateChange {
                                override fun onFailure(code: Int, message: String) {
                                    cb?.onCallback("onFailure", code, message)
                                }

                                override fun onSuccess(response: String) {
                                    cb?.onCallback("onSuccess", response)
                                }
                            }
                        )
                    }
                    "pushAudio" -> {
                        val pcmBuffer = params[0] as ByteBuffer?
                        val count = params[1] as Int? ?: -1
                        gp.pushAudio(pcmBuffer, count)
                    }
                }
            } catch (e: Throwable) {
                // Catches Throwable, so Errors are logged and swallowed as well as exceptions.
                logE(TAG, e)
            }
        }
        return result
    }

    /**
     * Wraps a message handler as a state-change listener. block must be crossinline because it is
     * called from inside the anonymous object, not directly in the inlined body. The error code is
     * dropped, and the message is passed on even when null.
     */
    private inline fun onFailure(crossinline block: (String?) -> Unit): ISudListenerNotifyStateChange {
        return object : ISudListenerNotifyStateChange {
            override fun onFailure(code: Int, message: String?) {
                block(message)
            }

            override fun onSuccess(response: String?) {
                // ignore
            }

        }
    }

    private fun getGameProcessor(): ISudFSTAPP? {
        // The safe cast yields null when sealInfo is null or extraData holds another type. Because
        // it is read on every call, the processor in use always follows the current extraData.
        return (sealContext.sealInfo?.extraData as? ISudFSTAPP)
    }

}

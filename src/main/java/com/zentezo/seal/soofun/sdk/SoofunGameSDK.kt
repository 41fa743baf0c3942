/*
 * Connects a game view with a host delegate in both directions. Outgoing calls wrap their
 * parameters into JSON and pass them to the JS-call methods of a weakly held SoofunGameView.
 * Incoming JSON from dispatchParams, and status codes from postMessage, are queued on a
 * main-thread Handler that decodes them and calls the matching delegate method. setGameView and
 * setDelegate must run first: with no view the send methods do nothing, and with no delegate the
 * handler declines every message. release clears both references, detaches and destroys the view,
 * and drops queued messages.
 */
package com.zentezo.seal.soofun.sdk

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.google.gson.JsonParser
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.seal.extensions.fromJsonOrNull
import com.zentezo.seal.extensions.gson
import com.zentezo.seal.extensions.toJsonOrEmpty
import com.zentezo.seal.report.SealRdsUtils
import com.zentezo.seal.soofun.sdk.bean.GameKickInfo
import com.zentezo.seal.soofun.sdk.bean.GameParamsCaller
import com.zentezo.seal.soofun.sdk.bean.GameParamsParser
import com.zentezo.seal.soofun.sdk.bean.GameRoleInfo
import com.zentezo.seal.soofun.sdk.bean.GameSeatInfo
import java.lang.ref.WeakReference

object SoofunGameSDK {

    /**
     * Held weakly so this singleton does not keep the view alive; every sender re-reads get() and
     * silently skips the call if the view has been collected.
     */
    private var gameView: WeakReference<SoofunGameView>? = null

    private var delegate: SoofunGameNotificationDelegate? = null

    /**
     *  分发消息
     */
    val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper(), Handler.Callback {
            // Returning false with no delegate hands the message to the Handler's own
            // handleMessage, which is empty for a plain Handler, so the message is lost rather
            // than retried.
            val action = delegate ?: return@Callback false
            val paramsParser = it.obj as? GameParamsParser
            // postMessage always puts a String or null in obj, so a failed cast to
            // GameParamsParser marks an internal status code; codes other than -100 to -103 are
            // consumed without any call.
            if (paramsParser == null) {
                // Internal status messages posted through postMessage
                when (it.what) {
                    -100 -> {
                        val params = it.obj as? String
                        action.onGameLoaded(params)
                    }
                    -101 -> {
                        action.onGameDestroyed()
                    }
                    -102 -> {
                        val params = it.obj as? String
                        action.onGameRecharge(params)
                    }
                    -103 -> {
                        val params = it.obj as? String
                        action.onGameFailure(params)
                    }
                    else -> {
                    }
                }
                return@Callback true
            }
            // dispatchParams sets what to this same type, so branching on either value gives the
            // same result.
            when (paramsParser.getType()) {
                7 -> {
                    val userId = paramsParser.getPrimitive("userId")?.asString
                    action.onGameUsrClick(userId)
                }
                31 -> {
                    val userId = paramsParser.getPrimitive("userId")?.asString
                    action.onGamePreStart(userId)
                }
                16 -> {
                    val params = paramsParser.getParams()
                    // fromJsonOrNull takes its target type from the parameter type of the delegate
                    // method being called.
                    action.onGameSeatChanged(fromJsonOrNull(params))
                }
                15 -> {
                    val params = paramsParser.getParams()
                    action.onGameOptSeat(fromJsonOrNull(params))
                }
                17 -> {
                    val params = paramsParser.getParams()
                    action.onGameOptKick(fromJsonOrNull(params))
                }
                13 -> {
                    val params = paramsParser.getParams()
                    action.onGameStarted(params?.toString())
                }
                14 -> {
                    val params = paramsParser.getParams()
                    action.onGameEnd(params?.toString())
                }
                41 -> {
                    val params = paramsParser.getParams()
                    val state = paramsParser.getPrimitive("state")?.asInt
                    // Type 41 reports a settlement only when state is exactly 0; any other state,
                    // including a missing one (null), is passed on as a generic action change with
                    // type 41.
                    if (state == 0) {
                        action.onGameSettled(params?.toString())
                    } else {
                        action.onGameActionChanged(paramsParser.getType(), params?.toString())
                    }
                }
                39 -> {
                    val params = paramsParser.getParams()
                    action.onRebornAuth(fromJsonOrNull(params))
                }
                42 -> {
                    val params = paramsParser.getParams()
                    action.onGamePlayingStateChange(fromJsonOrNull(params))
                }
                3001 -> {
                    val params = paramsParser.getParams()
                    action.onGameRTCControl(fromJsonOrNull(params))
                }
                else -> {
                    action.onGameActionChanged(
                        paramsParser.getType(),
                        paramsParser.getParams()?.toString()
                    )
                }
            }
            return@Callback true
        })
    }

    fun setGameView(gameView: SoofunGameView) {
        this.gameView = WeakReference(gameView)
    }

    fun setDelegate(delegate: SoofunGameNotificationDelegate) {
        this.delegate = delegate
    }

    fun sendSeatChange(optUid: String, seat: Int) {
        gameView?.get()?.doActionUpdateJsCall(
            GameParamsCaller(
                4,
                GameSeatInfo().apply {
                    // sendSeatChange and sendSeatOptOne both send action type 4 and differ only in
                    // optType (0 versus 1) and in whether a seat is set.
                    this.optType = 0
                    this.userId = optUid
                    this.seat = seat
                }
            ).toJsonOrEmpty()
        )
    }

    fun sendSeatOptOne(optUid: String) {
        gameView?.get()?.doActionUpdateJsCall(
            GameParamsCaller(
                4,
                GameSeatInfo().apply {
                    this.optType = 1
                    this.userId = optUid
                }
            ).toJsonOrEmpty()
        )
    }

    fun sendKickUser(optUid: String, userId: String) {
        gameView?.get()?.doActionUpdateJsCall(
            GameParamsCaller(
                6,
                GameKickInfo().apply {
                    this.optUserId = optUid
                    this.userId = userId
                }
            ).toJsonOrEmpty()
        )
    }

    fun sendRoleChange(userId: String, isPlayer: Boolean) {
        gameView?.get()?.doActionUpdateJsCall(
            GameParamsCaller(
                5,
                GameRoleInfo().apply {
                    // The role is 2 for a player and 0 otherwise, so isPlayer = false sends role
                    // 0.
                    this.role = if (isPlayer) 2 else 0
                    this.userId = userId
                }
            ).toJsonOrEmpty()
        )
    }

    fun sendSeStatus(open: Boolean) {
        // For example, open = true sends a map holding seStatus = 1 to the sound channel.
        gameView?.get()?.doSoundUpdateJsCall(
            mapOf("seStatus" to (if (open) 1 else 0)).toJsonOrEmpty()
        )
    }

    fun sendBgmStatus(open: Boolean) {
        gameView?.get()?.doSoundUpdateJsCall(
            mapOf("bgmStatus" to (if (open) 1 else 0)).toJsonOrEmpty()
        )
    }

    fun dispatchParams(params: String) {
        // Input that fails to parse is dropped without any report; obj carries the parser itself,
        // so the handler takes its typed branch.
        fromJsonOrNull<GameParamsParser>(params)?.let {
            mainHandler.sendMessage(mainHandler.obtainMessage(it.getType(), it))
        }
    }

    fun postMessage(type: Int, params: String?) {
        // Meant for the negative status codes, with the string carried in obj; for example, type
        // -103 with text "x" reaches onGameFailure("x").
        mainHandler.sendMessage(mainHandler.obtainMessage(type, params))
    }

    fun sendUserIdToJs(userId: String) {
        gameView?.get()?.doWalletUpdateJsCall(
            mapOf("userId" to userId).toJsonOrEmpty()
        )
    }

    fun gameActionUpdate(gso: Int, params: String) {
        try {
            // JsonParser().parse throws on malformed params; the catch reports the params, code
            // 410003 and the exception as an event instead of letting the error reach the caller.
            gameView?.get()?.doActionUpdateJsCall(
                GameParamsCaller(gso, JsonParser().parse(params)).toJsonOrEmpty()
            )
        } catch (e: Throwable) {
            SealRdsUtils.postEvent("EVENT_SEAL_GAME_WEB_CALL_JS_FAILED") {
                with(SealRdsUtils) { putExceptionError(
                    params,
                    410003,
                    e
                ) }
            }
        }
    }

    fun sendUserInfo(uid: String) {
        // Uses action type 2018 with a bare map of userId instead of a dedicated bean.
        gameView?.get()?.doActionUpdateJsCall(
            GameParamsCaller(
                2018,
                mapOf("userId" to uid)
            ).toJsonOrEmpty()
        )
    }

    fun release() {
        // The delegate is cleared first, so any message handled after this point returns false and
        // is dropped.
        delegate = null
        val gameView = gameView?.get()
        if (gameView != null) {
            // The field is cleared before destroy so that later send calls find no view.
            this.gameView = null
            (gameView.parent as? ViewGroup)?.removeView(gameView)
            gameView.destroy()
        }
        // A null token removes every pending callback and message on this handler, so nothing
        // queued before release is delivered.
        mainHandler.removeCallbacksAndMessages(null)
    }
}

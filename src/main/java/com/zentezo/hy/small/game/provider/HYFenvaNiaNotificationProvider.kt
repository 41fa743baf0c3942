/*
 * Receives game SDK notifications through an adapter object and forwards them to a business-layer
 * contract that is held only by a weak reference. Most callbacks log their arguments first. Some
 * then drop events that lack a key value, and the rest call the contract only if it is still set
 * and alive. Game callbacks other than "onGameDestroyed" go to a channel strategy chosen by
 * channel name. The pre-operation hooks report a button type to the contract and then drive the
 * inner manager, which still runs when no contract is set.
 */
package com.zentezo.hy.small.game.provider

import com.zentezo.hy.small.game.adapter.HYFenvaNiaNotificationAdapter
import com.zentezo.hy.small.game.contract.HYFenvaNiaNotificationContract
import com.zentezo.hy.small.game.define.HYFenvaNiaOperateButtonType
import com.zentezo.hy.small.game.factory.HYFenvaNiaChannelCustomizationStrategyFactory
import com.zentezo.hy.small.game.manager.HYFenvaNiaInnerManager
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.seal.protocol.SealNotificationProtocol
import app.text.JsonUtils2 as JsonUtils
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Provider角色：sdk回调给业务层
 */

class HYFenvaNiaNotificationProvider {

    /**
     * Weak, so this provider does not keep the contract alive. It is null until
     * setContractReference is called, and get() returns null once the contract is collected; in
     * both cases every forwarding call below does nothing.
     */
    private var contractReference: WeakReference<HYFenvaNiaNotificationContract>? = null

    /**
     * Replaces any earlier contract, so all later callbacks go to the newest one.
     */
    fun setContractReference(contract: HYFenvaNiaNotificationContract) {
        contractReference = WeakReference(contract)
    }

    /**
     * This object is what gets handed to the SDK; callbacks not overridden here keep the adapter
     * base behaviour.
     */
    val notificationAdapter: SealNotificationProtocol = object : HYFenvaNiaNotificationAdapter() {

        override fun onGameStateChange(gameStatus: String?, dataJson: String?) {
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                "HYFenvaNiaNotificationProvider",
                "onGameStateChange",
                "gameStatus = $gameStatus, dataJson = $dataJson, mGameNotificationContract = $contractReference"
            )
            // Events with a null status are logged but not forwarded; a null dataJson is passed
            // through unchanged.
            if (gameStatus == null) {
                return
            }
            contractReference?.get()?.onGameStateChange(gameStatus, dataJson)
        }

        override fun onPlayerStateChange(userId: String?, playerStatus: String?, dataJson: String?) {
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                "HYFenvaNiaNotificationProvider",
                "onPlayerStateChange",
                "userId = $userId, playerStatus = $playerStatus, dataJson = $dataJson"
            )
            // Events with no user id are dropped; playerStatus and dataJson may still be null when
            // forwarded.
            if (userId == null) {
                return
            }
            contractReference?.get()?.onPlayerStateChange(userId, playerStatus, dataJson)
        }

        override fun onGameCallBack(methodName: String?, channel: String?, results: Map<String, Any?>?) {
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                "HYFenvaNiaNotificationProvider",
                "onGameCallBack",
                "methodName = $methodName, channel = $channel, results = ${JsonUtils.toJson(results)}"
            )
            // Destruction is handled here for every channel, before any channel strategy sees it,
            // and its results are not passed on.
            if (methodName == "onGameDestroyed") {
                contractReference?.get()?.onDestroyGame()
                return
            }
            /* 判断是不是渠道的独特回调 */
            val channelCustomizeProvider = HYFenvaNiaChannelCustomizationStrategyFactory.getProvider(channel)
            // The strategy receives the contract even when it is unset or collected (null), so it
            // must cope with a missing contract itself.
            channelCustomizeProvider.onGameCallBack(methodName, channel, results, contractReference?.get())
            return
        }

        override fun onClickEvent(clickEventName: String, result: Map<String, Any>) {
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                "HYFenvaNiaNotificationProvider",
                "onClickEvent",
                "clickEventName = $clickEventName, result = $result"
            )
            // Event names not listed here are ignored.
            when (clickEventName) {
                "EVENT_REPLAY_CLICK" -> {
                    contractReference?.get()?.onGameReplayClickEvent(result)
                }
                "EVENT_KEEP_OBSERVE_CLICK" -> {
                    contractReference?.get()?.onGameKeepObserveClickEvent(result)
                }
                "EVENT_AVATAR_CLICK" -> {
                    // The uid must arrive as a String; a missing or non-string value skips the
                    // callback.
                    val uid = result["uid"] as? String
                    // Swallows a NumberFormatException from toLong and anything the handler
                    // throws: "12345" becomes 12345L, while "abc" produces no callback.
                    runCatching {
                        uid?.let {
                            contractReference?.get()?.onGamePlayerAvatarClickEvent(it.toLong())
                        }
                    }
                }
            }
        }

        // Forwarded without logging, unlike the other callbacks.
        override fun onGameSettled(channel: String, dataJson: String?) {
            contractReference?.get()?.onGameSettled(channel, dataJson)
        }

        override fun invokeServerTarget(
            eventName: String,
            channel: String,
            env: Int,
            appId: String,
            gameId: String,
            dataJson: String,
            completion: (ITResponse<String>) -> Unit
        ) {
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                "HYFenvaNiaNotificationProvider",
                "invokeServerTarget",
                "eventName = $eventName, channel = $channel, env = $env, appId = $appId, gameId = $gameId" +
                        ", dataJson = $dataJson"
            )
            // The completion is handed over as is; when no contract is available it is not invoked
            // here.
            contractReference?.get()?.invokeServerTarget(eventName, channel, env, appId, gameId, dataJson, completion)
        }

        // Reports the click before asking the manager to join. The seat goes in as JSON, so seat 2
        // becomes {"seatIndex":2}.
        override fun onPreOptJoinGame(uid: String, seatIndex: Int, invokeBlock: Function0<Unit>) {
            contractReference?.get()?.onOperateButtonClickReport(HYFenvaNiaOperateButtonType.USER_IN)
            HYFenvaNiaInnerManager.get().joinGame(JSONObject().apply {
                put("seatIndex", seatIndex)
            }.toString())
        }

        override fun onPreOptCancelJoinGame(uid: String, seatIndex: Int, invokeBlock: Function0<Unit>) {
            contractReference?.get()?.onOperateButtonClickReport(HYFenvaNiaOperateButtonType.USER_OUT)
            HYFenvaNiaInnerManager.get().exitGame()
        }

        override fun onPreOptStartGame(uid: String, invokeBlock: Function0<Unit>) {
            contractReference?.get()?.onOperateButtonClickReport(HYFenvaNiaOperateButtonType.GAME_START)
            HYFenvaNiaInnerManager.get().startGame()
        }

        override fun onPreOptKickUser(uid: String, invokeBlock: Function0<Unit>) {
            // Unlike the other pre-operation hooks, no button report is sent before kicking.
            HYFenvaNiaInnerManager.get().kickUser(uid)
        }
    }

    companion object
}

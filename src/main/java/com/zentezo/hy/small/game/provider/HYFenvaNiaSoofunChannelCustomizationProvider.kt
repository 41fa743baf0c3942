/*
 * Channel strategy that tells the SDK layer which operate types it handles, that it needs no
 * custom operate view, and that it wants the loading view. It also turns channel-specific game
 * callbacks into contract calls. A recharge callback only shows a toast. A game-action callback is
 * parsed for its type and dataJson, then dispatched as ready-finish, snake revive, ready-state
 * click report or button exposure report. The contract may be null, and every call to it is
 * null-safe.
 */
package com.zentezo.hy.small.game.provider

import com.zentezo.hy.small.game.R
import com.zentezo.hy.small.game.bean.HYFenvaNiaSnakeAdventureReviveBean
import com.zentezo.hy.small.game.contract.HYFenvaNiaChannelCustomizationContract
import com.zentezo.hy.small.game.contract.HYFenvaNiaNotificationContract
import com.zentezo.hy.small.game.define.HYFenvaNiaOperateButtonType
import com.zentezo.spider.toast.manager.toastShort
import org.json.JSONObject

class HYFenvaNiaSoofunChannelCustomizationProvider : HYFenvaNiaChannelCustomizationContract {

    /**
     * 上报准备状态
     */
    fun reportReadyState(json: JSONObject?, gameNotificationContract: HYFenvaNiaNotificationContract?) {
        // A null json reports nothing.
        json?.let {
            // optInt returns 0 for a missing or non-numeric state, which matches no branch; 1 is
            // reported as a USER_READY click.
            val optEventType = when (it.optInt("state")) {
                1 -> HYFenvaNiaOperateButtonType.USER_READY
                2 -> HYFenvaNiaOperateButtonType.USER_CANCEL_READY
                else -> null
            }

            optEventType?.let { operateType ->
                gameNotificationContract?.onOperateButtonClickReport(operateType)
            }
        }
    }

    /**
     * 上报按钮状态
     */
    fun reportButtonStates(json: JSONObject?, gameNotificationContract: HYFenvaNiaNotificationContract?) {
        json?.let {
            // Each entry of buttonState becomes one exposure report. For example, [0,3,7] reports
            // USER_IN and GAME_START, while 7 is skipped.
            it.optJSONArray("buttonState")?.also { buttons ->
                for (i in 0 until buttons.length()) {
                    // optInt yields 0 for a non-numeric entry, so such an entry is reported as
                    // USER_IN.
                    buttons.optInt(i).let { button ->
                        val optEventType = when (button) {
                            0 -> HYFenvaNiaOperateButtonType.USER_IN
                            1 -> HYFenvaNiaOperateButtonType.USER_OUT
                            in 2..3 -> HYFenvaNiaOperateButtonType.GAME_START
                            4 -> HYFenvaNiaOperateButtonType.USER_READY
                            5 -> HYFenvaNiaOperateButtonType.USER_CANCEL_READY
                            else -> null
                        }
                        optEventType?.let { operateType ->
                            gameNotificationContract?.onOperateButtonExposureReport(operateType)
                        }
                    }
                }
            }
        }
    }

    /**
     * 返回当前渠道需要处理的sdk的通用通知类型
     */
    override fun gameSDKInvokeOperateTypeList(): List<Int> {
        // A fresh list with the fixed codes 1, 3, 4 and 5 is built on every call.
        return mutableListOf<Int>().apply {
            add(1)
            add(3)
            add(4)
            add(5)
        }
    }

    /**
     * 是否支持自定义操作View
     */
    override fun isSupportCustomOperateView(): Boolean {
        return false
    }

    /**
     * 渠道callBack逻辑处理
     */
    override fun onGameCallBack(
        methodName: String?,
        channel: String?,
        results: Map<String, Any?>?,
        gameNotificationContract: HYFenvaNiaNotificationContract?
    ) {
        // A recharge callback only shows a toast; its results are ignored.
        if ("onSoofunGameRecharge" == methodName) {
            toastShort(R.string.hy_small_game_recharge_tips)
            return
        }

        // Any method other than the game-action one ends here.
        if (!"onSoofunGameSendGameAction".equals(methodName)) {
            return
        }
        // Swallows a JSONException from a malformed dataJson and anything a handler throws, so
        // such an event is dropped silently.
        runCatching {
            // The type must be a boxed Int; a Long such as 20L casts to null and matches no
            // branch.
            val type = results?.get("type") as? Int
            val dataJson = results?.get("dataJson") as? String
            val json = if (dataJson != null) {
                JSONObject(dataJson)
            } else {
                null
            }
            // Types other than 20, 37, 38 and 40 are ignored.
            when (type) {
                /* 准备阶段完成 */
                20 -> {
                    gameNotificationContract?.onGameReadyFinish()
                }

                /*贪吃蛇冒险复活事件处理*/
                37 -> {
                    // With no json, state and failedType are -1 and msg is null. If json exists
                    // but a key is missing, the values are 0 and an empty string instead.
                    gameNotificationContract?.onSnakeAdventureReviveEvent(
                        HYFenvaNiaSnakeAdventureReviveBean(
                            (json?.optInt("state") ?: -1),
                            (json?.optInt("failedType") ?: -1),
                            json?.optString("msg")
                        )
                    )
                }

                /* 上报准备状态 */
                38 -> {
                    reportReadyState(json, gameNotificationContract)
                }

                /* 上报按钮状态 */
                40 -> {
                    reportButtonStates(json, gameNotificationContract)
                }
            }
        }
    }

    /**
     * 是否需要显示加载旋转动画界面
     */
    override fun needShowLoadingView(): Boolean {
        return true
    }

    companion object
}

/*
 * Routes game-side callbacks to a notification listener, but only when the type is
 * "onGameStateChange" or "onPlayerStateChange". Within those, the "state" entry of the param map
 * is compared by equality against the companion constants, and each match forwards the "dataJson"
 * entry in its own way. Most matches pass the raw string straight through. The player-position and
 * player-turn cases first parse it as JSON in helper methods, and those helpers swallow any parse
 * failure without notifying. The class holds no state, and its other three overrides return fixed
 * answers.
 */
package com.zentezo.hy.small.game.provider

import android.graphics.RectF
import com.zentezo.hy.small.game.contract.HYFenvaNiaChannelCustomizationContract
import com.zentezo.hy.small.game.contract.HYFenvaNiaNotificationContract
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil
import org.json.JSONObject

/**
 * Sud渠道配置提供者
 */
class HYFenvaNiaSudChannelCustomizationProvider : HYFenvaNiaChannelCustomizationContract {
    /**
     * 是否支持自定义操作视图
     */
    override fun isSupportCustomOperateView(): Boolean {
        // Constant answer: this channel always reports support for a custom operate view.
        return true
    }

    /**
     * 是否需要展示加载框
     */
    override fun needShowLoadingView(): Boolean {
        // Constant answer: no loading view is requested for this channel.
        return false
    }

    /**
     * 游戏SDK的运营位操作列表
     */
    override fun gameSDKInvokeOperateTypeList(): List<Int> {
        // No operate types are handed to the game SDK, so callers iterating this list do nothing.
        return emptyList()
    }

    /**
     * 处理游戏回调事件
     *
     * 此方法是处理游戏各种回调事件的核心入口，负责根据不同的事件类型和状态参数，分发到不同的处理逻辑
     *
     * @param type 事件类型，用于区分不同的回调事件，如游戏状态变化、玩家状态变化等
     * @param key 回调键值，此处未使用
     * @param param 参数映射，携带着游戏事件的详细信息，如状态、数据等
     * @param listener 通知合约，用于触发相应的游戏操作或状态更新
     */
    override fun onGameCallBack(
        type: String?,
        key: String?,
        param: Map<String, Any?>?,
        listener: HYFenvaNiaNotificationContract?
    ) {
        // 检查回调事件类型是否为游戏状态变化或玩家状态变化
        if (type == "onGameStateChange" || type == "onPlayerStateChange") {
            // 根据参数中的状态键，区分不同的回调事件类型，并进行相应的处理
            when (param?.get("state")) {
                // 处理游戏玩家图标位置变化事件
                GAME_STATE_PLAYER_ICON_POSITION -> {
                    // The as? cast turns a missing or non-String value into null, and
                    // handlePlayerPosition then returns without notifying.
                    handlePlayerPosition(param?.get("dataJson") as? String, listener)
                }

                // 处理激活关键字命中事件
                GMAE_STATE_KEYWORD_HIT -> {
                    // The string is forwarded unparsed, so the listener receives null when
                    // dataJson is absent.
                    handleKeywordHit(param?.get("dataJson") as? String, listener)
                }

                // 处理玩家轮次状态变化事件
                GAME_STATE_NEED_PLAYER_STATE -> {
                    // A null dataJson makes handlePlayerTurn return early, so the listener is not
                    // called.
                    handlePlayerTurn(param?.get("dataJson") as? String, listener)
                }

                // 处理公共消息发布事件，直接透传到回调合约中处理
                GAME_STATE_PUBLIC_MESSAGE -> {
                    // Passed through unparsed; null reaches the listener if dataJson is missing or
                    // not a String.
                    listener?.onGamePublishMessage(param?.get("dataJson") as? String)
                }

                // 处理游戏规则变化事件，直接透传到回调合约中处理
                GAME_STATE_RULE -> {
                    listener?.onGameRuleChange(param?.get("dataJson") as? String)
                }

                // Unlike the other cases, this one reads userId from the top level of param rather
                // than from inside dataJson.
                GAME_STATE_PLAYER_PLAYING -> {
                    // 获取 userId 和 dataJson
                    val userId = param?.get("userId") as? String
                    val dataJson = param?.get("dataJson") as? String

                    // 调用 listener?.onGameParseRoundId 处理回调
                    listener?.onGameParseRoundId(userId, dataJson)
                }

                // 处理弹窗事件
                GAME_STATE_ALERT -> {
                    // Alert payload is forwarded unparsed, null included.
                    listener?.onGameAlertDialog(param?.get("dataJson") as? String)
                }

                // 处理加载游戏UI结果事件
                GAME_ON_GAME_LOAD_CONFIG_UI_RESULT -> {
                    // Only logged, no listener call; the template prints "null" when dataJson is
                    // absent.
                    HYFenvaNiaLogUtil.getLogProvider().log("HYFenvaNiaSudChannelCustomizationProvider", "onGameCallBack", "ui_custom_config_result data=${param?.get("dataJson")}")
                }

                // 处理游戏UI自定义配置事件
                GAME_ON_GAME_UI_CUSTOM_CONFIG -> {
                    HYFenvaNiaLogUtil.getLogProvider().log("HYFenvaNiaSudChannelCustomizationProvider", "onGameCallBack", "收到 ui_custom_config")
                    // The listener gets no payload here; any dataJson in param is ignored.
                    listener?.onGameCustomUIConfig()
                }

                // 处理空座位点击事件
                GAME_ON_SELF_CLICK_JOIN_BTN -> {
                    // Empty-seat click payload is forwarded unparsed.
                    listener?.onGameEmptySeatClickEvent(param?.get("dataJson") as? String)
                }
                // 默认情况不处理
                else -> {

                }
            }
        }
    }

    /**
     * 处理玩家位置信息
     * 该函数主要用于解析和处理游戏中玩家位置的JSON数据
     * 它通过监听器将位置变化通知给游戏内的其他组件
     *
     * @param dataJson 包含玩家位置信息的JSON字符串
     * @param listener 用于通知玩家位置变化的监听器
     */
    fun handlePlayerPosition(
        dataJson: String?,
        listener: HYFenvaNiaNotificationContract?
    ) {
        // 尝试解析JSON数据，捕获可能的异常
        try {
            // 如果dataJson为空，则不处理
            if (dataJson.isNullOrEmpty()) return

            // 解析JSON对象
            val json = JSONObject(dataJson)

            // 提取用户ID，如果不存在或为空则不处理
            val userId = json.optString("uid")
            // With org.json, optString gives "" for a missing key, so this check drops payloads
            // with no uid.
            if (userId.isNullOrEmpty()) return

            // 提取位置对象，如果不存在则不处理
            val positionObj = json.optJSONObject("position") ?: return

            // 提取位置信息坐标和尺寸
            val x = positionObj.getDouble("x")
            // getDouble throws on a missing or non-numeric field; the catch below absorbs it and
            // no position is reported.
            val y = positionObj.getDouble("y")
            val width = positionObj.getDouble("width")
            val height = positionObj.getDouble("height")

            // 计算位置矩形的边界
            val left = x - width * 0.5
            // x and y are treated as the centre: with x=100, y=200, width=40, height=60, the rect
            // becomes left 80, top 170, right 120, bottom 230.
            val top = y - height * 0.5

            // 创建并设置位置矩形对象
            val rectF = RectF()
            rectF.left = left.toFloat()
            // Right and bottom are built from the already-converted float edge plus the double
            // size, then narrowed back to float.
            rectF.right = (rectF.left + width).toFloat()
            rectF.top = top.toFloat()
            rectF.bottom = (rectF.top + height).toFloat()

            // 通知监听器玩家位置已更改
            listener?.onPlayerPositionChange(userId, rectF)
        } catch (_: Throwable) {

        }
    }

    /**
     * 处理激活关键字命中事件
     *
     * 当游戏中的关键字被激活时，触发此函数进行处理。它通过调用一个监听器来通知相关的游戏逻辑。
     *
     * @param dataJson 激活关键字的详细数据，以JSON格式传入
     * @param listener 游戏通知监听器，用于接收和处理游戏事件
     */
    fun handleKeywordHit(
        dataJson: String?,
        listener: HYFenvaNiaNotificationContract?
    ) {

        // No parsing or null check happens here; the listener gets dataJson exactly as received.
        listener?.onGameKeywordCallback(dataJson)
    }

    /**
     * 处理玩家回合状态变化事件
     * 该方法接收玩家的回合状态数据和一个监听器，用于在游戏中跟踪玩家的回合控制
     *
     * @param dataJson 包含玩家回合状态信息的JSON字符串如果为空，则方法不会执行任何操作
     * @param listener 一个监听器，用于通知游戏状态的变化如果为空，则方法不会执行任何操作
     */
    fun handlePlayerTurn(
        dataJson: String?,
        listener: HYFenvaNiaNotificationContract?
    ) {
        // Malformed JSON throws from the JSONObject constructor, and the empty catch means no turn
        // callback is made.
        try {
            // 初始化变量，用于存储解析后的JSON数据
            var uid: String
            // Both vars are assigned inside apply, whose block runs exactly once in place, so they
            // are initialised before the listener call. Missing keys still notify, with uid "" and
            // false, unlike the position handler, which drops an empty uid.
            var self_turn: Boolean

            // 尝试解析dataJson字符串为JSONObject
            JSONObject(dataJson ?: return).apply {
                // 从JSONObject中提取用户ID，如果不存在则默认为空字符串
                uid = optString("uid", "")
                // 从JSONObject中提取回合状态，如果不存在则默认为false
                self_turn = optBoolean("isTurn", false)
            }

            // 如果监听器不为空，则通知游戏玩家回合状态变化
            listener?.onGamePlayerTurn(uid, self_turn)
        } catch (e: Throwable) {

        }
    }

    // 定义一系列常量，用于表示游戏状态
    companion object {
        /**
         * 游戏状态：玩家图标位置
         * 此变量保存了一个字符串，代表游戏中玩家图标的位置状态
         */
        private const val GAME_STATE_PLAYER_ICON_POSITION = "mg_common_game_player_icon_position"

        /**
         * 游戏状态：玩家轮次状态
         * 此变量保存了一个字符串，代表游戏中玩家轮次的状态
         */
        private const val GAME_STATE_NEED_PLAYER_STATE = "mg_common_self_turn_status"

        // 游戏状态：激活关键字
        private const val GMAE_STATE_KEYWORD_HIT = "mg_common_key_word_to_hit"

        // 游戏状态：公共消息
        private const val GAME_STATE_PUBLIC_MESSAGE = "mg_common_public_message"

        /**
         * 游戏状态：游戏规则
         */
        private const val GAME_STATE_RULE = "mg_common_game_rule"
        // 游戏状态：玩家游戏中
        private const val GAME_STATE_PLAYER_PLAYING = "mg_common_player_playing"

        private const val GAME_STATE_ALERT = "mg_common_alert"

        /**
         * Each constant must equal the "state" value exactly for its branch in onGameCallBack to
         * run; an unmatched state falls into the empty else branch.
         */
        private const val GAME_ON_GAME_LOAD_CONFIG_UI_RESULT = "mg_common_game_load_config_ui_result"
        private const val GAME_ON_GAME_UI_CUSTOM_CONFIG = "mg_common_game_ui_custom_config"
        private const val GAME_ON_SELF_CLICK_JOIN_BTN = "mg_common_self_click_join_btn"
    }
}

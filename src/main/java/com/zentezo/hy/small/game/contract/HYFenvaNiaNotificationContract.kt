/*
 * Callbacks that report game events to the host: settlement, game and player state changes, seat
 * and avatar taps, player positions and turns, and operate-button clicks and exposures. It also
 * carries server requests. Many events pass the game's payload as a nullable JSON string for the
 * implementor to parse. invokeServerTarget is the only method that returns data, through its
 * required completion.
 */
package com.zentezo.hy.small.game.contract

import android.graphics.RectF
import com.zentezo.hy.small.game.bean.HYFenvaNiaSnakeAdventureReviveBean
import com.zentezo.hy.small.game.define.HYFenvaNiaOperateButtonType
import com.zentezo.itnet.lthrift.service.ITResponse

interface HYFenvaNiaNotificationContract {

    fun onGameParseRoundId(userId: String?, dataJson: String?)

    // 游戏结算
    fun onGameSettled(channel: String, dataJson: String?)

    // 可通知中间层更改当前用户的游戏状态
    fun onGameStateChange(status: String, dataJson: String?)

    // 游戏准备完毕
    fun onGameReadyFinish()

    fun onDestroyGame()

    fun onGameAlertDialog(dataJson: String?)

    /**
     * The optional callback receives a Boolean result from the implementor; passing null means no
     * result is delivered.
     */
    fun onGameComebackToLobby(callback: ((Boolean) -> Unit)?)

    fun onOperateButtonClickReport(type: HYFenvaNiaOperateButtonType)

    fun onOperateButtonExposureReport(type: HYFenvaNiaOperateButtonType)

    /**
     * Unlike the status in onGameStateChange, playerStatus here is nullable and tied to a specific
     * userId.
     */
    fun onPlayerStateChange(userId: String, playerStatus: String?, dataJson: String?)

    fun onGameEmptySeatClickEvent(dataJson: String?)

    /**
     * rectF gives the rectangle reported for the player identified by userId.
     */
    fun onPlayerPositionChange(userId: String, rectF: RectF)

    fun onGamePlayerTurn(userId: String, isTurn: Boolean)

    // 点击玩家头像
    fun onGamePlayerAvatarClickEvent(targetUserId: Long)

    // 贪吃蛇大冒险复活事件
    fun onSnakeAdventureReviveEvent(data: HYFenvaNiaSnakeAdventureReviveBean)

    fun onGameCustomUIConfig()

    // 点击"我想围观"按钮的回调
    fun onGameKeepObserveClickEvent(result: Map<String, Any?>)

    // 点击"再来一局"按钮的回调
    fun onGameReplayClickEvent(result: Map<String, Any?>)

    fun onGameKeywordCallback(dataJson: String?)

    fun onGameRuleChange(dataJson: String?)

    fun onGamePublishMessage(dataJson: String?)

    // 调用对应接口
    fun invokeServerTarget(eventName: String,
                           channel: String,
                           env: Int,
                           appId: String,
                           gameId: String,
                           dataJson: String,
                           completion: ((ITResponse<String>) -> Unit))

}

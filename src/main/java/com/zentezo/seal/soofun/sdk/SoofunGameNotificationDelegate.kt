package com.zentezo.seal.soofun.sdk

import com.zentezo.seal.soofun.sdk.bean.GameKickInfo
import com.zentezo.seal.soofun.sdk.bean.GamePlayingStateList
import com.zentezo.seal.soofun.sdk.bean.GameRTCControlInfo
import com.zentezo.seal.soofun.sdk.bean.GameRebornAuthInfo
import com.zentezo.seal.soofun.sdk.bean.GameSeatInfo
import com.zentezo.seal.soofun.sdk.bean.GameSeatList

/**
 * What the web game tells the app, as SoofunGameSDK dispatches it on the main thread: its own
 * status messages (loaded, destroyed, recharge, failure) and the game actions it sends.
 */
interface SoofunGameNotificationDelegate {
    fun onGameLoaded(data: String?)
    fun onGameDestroyed()
    fun onGameRecharge(data: String?)
    fun onGameFailure(data: String?)
    fun onGameUsrClick(uid: String?)
    fun onGamePreStart(uid: String?)
    fun onGameSeatChanged(data: GameSeatList?)
    fun onGameOptSeat(data: GameSeatInfo?)
    fun onGameOptKick(data: GameKickInfo?)
    fun onGameStarted(data: String?)
    fun onGameEnd(data: String?)
    fun onGameSettled(data: String?)
    fun onGameActionChanged(type: Int, key: String?)
    fun onRebornAuth(rebornAuthInfo: GameRebornAuthInfo?)
    fun onGamePlayingStateChange(data: GamePlayingStateList?)
    fun onGameRTCControl(data: GameRTCControlInfo?)
}

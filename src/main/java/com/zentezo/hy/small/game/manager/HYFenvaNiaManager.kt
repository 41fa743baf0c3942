/*
 * Gives the app one shared entry point that passes listener registration, messages, game data,
 * sound, reset and exit on to HYFenvaNiaInnerManager. It also turns the inner manager's raw load,
 * SDK and player fields into yes/no queries. The only state held here is the middle-config
 * provider; both register...2 methods add their providers to it, keyed by game id.
 * isCurrentPlayerInPlaying is the only query that reads SealManager instead of the inner manager.
 */
package com.zentezo.hy.small.game.manager

import android.content.Context
import android.graphics.RectF
import com.zentezo.hy.small.game.bean.HYFenvaNiaData
import com.zentezo.hy.small.game.bean.HYFenvaNiaMessageInfo
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener
import com.zentezo.hy.small.game.contract.HYFenvaNiaMiddleConfigContract
import com.zentezo.hy.small.game.network.model.HYFenvaNiaAuditStatusBizModel
import com.zentezo.hy.small.game.provider.HYFenvaNiaMiddleConfigProvider
import com.zentezo.hy.small.game.service.contract.HYFenvaNiaConfigContract
import com.zentezo.hy.small.game.service.contract.HYFenvaNiaOperateContract
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil
import com.zentezo.seal.SealManager

/**
 * 单例管理器，面向接口的管理器
 */
class HYFenvaNiaManager {

    companion object {
        private const val TAG = "HYFenvaNiaManager"

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to get() still share
         * one instance.
         */
        private val instance: HYFenvaNiaManager by lazy {
            HYFenvaNiaManager()
        }

        fun get(): HYFenvaNiaManager {
            return instance
        }
    }

    /**
     * Created on the first getMiddleConfig call or provider registration and then reused, so
     * registrations made through either path land in the same provider.
     */
    private val mGameMiddleConfigProvider: HYFenvaNiaMiddleConfigContract by lazy {
        HYFenvaNiaMiddleConfigProvider()
    }

    // 注册游戏监听
    fun addPlayerStatusListener(listener: HYFenvaNiaPlayerStatusListener) {
        HYFenvaNiaInnerManager.get().addPlayerStatusListener(listener)
    }

    // 注册游戏监听
    fun addStatusListener(listener: HYFenvaNiaStatusListener) {
        HYFenvaNiaInnerManager.get().addGameStatusListener(listener)
    }

    fun dispatchMessage(message: HYFenvaNiaMessageInfo) {
        HYFenvaNiaInnerManager.get().checkMessageHit(message)
    }

    /**
     * Returns loadStatus, the same field that isGameLoading compares with 1 and that
     * isGameStatusOk reads as the player state.
     */
    fun getPlayerState(): Int {
        return HYFenvaNiaInnerManager.get().loadStatus
    }

    fun isGameReady(): Boolean {
        return HYFenvaNiaInnerManager.get().userIn
    }

    /**
     * Returns sdkLoadStatus; isGameStatusOk reads it up to four times in a single call.
     */
    fun getGameState(): Int {
        return HYFenvaNiaInnerManager.get().sdkLoadStatus
    }

    fun getMiddleConfig(): HYFenvaNiaMiddleConfigContract {
        return mGameMiddleConfigProvider
    }

    fun getGameSet(): Set<String> {
        return HYFenvaNiaInnerManager.get().playerIdSet
    }

    fun getGameMap(): Map<String, RectF> {
        return HYFenvaNiaInnerManager.get().playerPosition
    }

    fun getCurrentGameData(): HYFenvaNiaData? {
        return HYFenvaNiaInnerManager.get().gameData
    }

    fun exitGame() {
        HYFenvaNiaInnerManager.get().exitGame()
    }

    fun init(context: Context) {
        HYFenvaNiaInnerManager.get().initSdk(context = context)
    }

    /**
     * 当前玩家状态是否为游戏中
     */
    fun isCurrentPlayerInPlaying(): Boolean {
        // Read from SealManager rather than the inner manager, so this answer can differ from
        // isGameActive.
        val currentPlayerStatus =
            SealManager.sealInfoProvider.currentPlayerStatus
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            TAG,
            "isCurrentPlayerInPlaying",
            "currentPlayerStatus = $currentPlayerStatus"
        )
        // This is an exact, case-sensitive string match, so any other value, null included, gives
        // false.
        return currentPlayerStatus == "SEAL_PLAYER_STATUS_PLAYING"
    }

    /**
     * 当前游戏数据的类型是否为 1
     */
    fun isFenvaNiaType(): Boolean {
        // When gameData is null, let yields null and null == true is false; otherwise the result
        // is true only for gameType 1.
        return HYFenvaNiaInnerManager.get().gameData?.let { data ->
            1 == data.gameType
        } == true
    }

    fun isInGame(): Boolean {
        // Both checks must pass, and the SDK-initialized check runs first; userIn is read only
        // when that check is true.
        return isInnerManagerReady() && isGameReady()
    }

    fun isGameVisible(): Boolean {
        return HYFenvaNiaInnerManager.get().isGameIdle()
    }

    fun isGameActive(): Boolean {
        return HYFenvaNiaInnerManager.get().isGamePlaying()
    }

    /**
     * 游戏是否加载完毕
     */
    fun isGameLoaded(): Boolean {
        return HYFenvaNiaInnerManager.get().isGameLoaded()
    }

    /**
     * 游戏是否加载中（加载状态 1）
     */
    fun isGameLoading(): Boolean {
        return HYFenvaNiaInnerManager.get().loadStatus == 1
    }

    // 游戏状态为 0 或 3，或游戏状态为 2 且玩家状态为 0 或 3
    fun isGameStatusOk(): Boolean {
        // && binds tighter than ||, so this is true for game state 0 or 3 whatever the player
        // state. For game state 2 it is true only with player state 0 or 3. For example, game 2
        // with player 1 gives false, and game 1 gives false.
        return getGameState() == 0
                || getGameState() == 3
                || getGameState() == 2 && getPlayerState() == 0
                || getGameState() == 2 && getPlayerState() == 3
    }

    fun isInnerManagerReady(): Boolean {
        return HYFenvaNiaInnerManager.get().isSdkInitialized()
    }

    fun handleAuditStatus(result: HYFenvaNiaAuditStatusBizModel?) {
        HYFenvaNiaInnerManager.get().handleAuditResult(result)
    }

    fun registerGameConfigProvider2(gameId: Int, provider: HYFenvaNiaConfigContract) {
        getMiddleConfig().registerGameConfigProvider(gameId, provider)
    }

    fun registerGameOperateProvider2(gameId: Int, provider: HYFenvaNiaOperateContract) {
        getMiddleConfig().registerGameOperateProvider(gameId, provider)
    }

    fun setGameFlag(boolean: Boolean) {
        // The flag is passed straight through to setSoundEnabled.
        HYFenvaNiaInnerManager.get().setSoundEnabled(boolean)
    }

    fun setGameData(data: HYFenvaNiaData) {
        HYFenvaNiaInnerManager.get().gameData = data
    }

    fun resetGame() {
        // Resetting is done by calling userEscape with both arguments fixed at 1.
        HYFenvaNiaInnerManager.get().userEscape(1, 1)
    }
}

/*
 * Opens the operation page for a room mini-game. dispatch asks LiveMiniGamePollManager for the
 * game's current status. Inside the completion callback, it first checks
 * LiveGameStartPreCheckManager, then passes the returned bean to the handler for the requested
 * game type. Each handler opens its activity in mode 0 when the game has not started or is in an
 * abnormal state. While the game runs, it opens mode 1 only for the game controller and shows the
 * "game playing" toast to anyone else. A single shared instance is created lazily in the companion
 * object, and every method wraps its work in a numbered MethodTracer d/e pair.
 */
package com.zentezo.hy.live.component.roomOperation.manager

import com.zentezo.hy.live.component.roomOperation.ui.activity.LiveGrabCrownGameOperationActivity
import com.zentezo.hy.live.component.roomOperation.ui.activity.LiveLandMineGameOperationActivity
import com.zentezo.hy.live.service.roomOperation.bean.LiveMiniGameBean
import com.zentezo.hy.live.service.roomOperation.manager.LiveMiniGamePollManager
import com.zentezo.spider.toast.manager.showToast
import com.dorvinia.cylavik.livebusiness.R
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.jvm.JvmStatic

/**
 * 调转至小游戏页面
 */
class LiveMiniGameEntranceManager private constructor() {

    fun dispatch(liveId: Long, gameType: Int) {
        MethodTracer.d(78069)
        // 拉取游戏信息
        LiveMiniGamePollManager.getInstance().fetchGameStatus(liveId, completion = { liveMiniGameBean ->
            MethodTracer.d(102584)
            val canStartGame = LiveGameStartPreCheckManager.instance.canStartGame(gameType)
            if (!canStartGame) {
                // A failed pre-check stops the dispatch here. The toast is shown and e(102584) is
                // called before the labelled return, so the tracer pair in the callback stays
                // closed.
                showGamePlayingToast()
                MethodTracer.e(102584)
                return@fetchGameStatus
            }
            // 1: 扫雷, 2: 抢皇冠
            when (gameType) {
                1 -> {
                    landMine(liveMiniGameBean)
                }
                2 -> {
                    grabCrown(liveMiniGameBean)
                }
            }
            MethodTracer.e(102584)
        })
        MethodTracer.e(78069)
    }

    /**
     * 判断当前是否是游戏的主播
     */
    fun isGameController(gameStartUserId: Long): Boolean {
        MethodTracer.d(78070)
        // True only when the session user exists with a positive id and either started this game
        // or owns the room (the player's channelId); a zero or negative user id never counts.
        val result = SessionManager.getInstance() != null && SessionManager.getInstance().getUserId() > 0 && (gameStartUserId == SessionManager.getInstance().getUserId() ||
                LivePlayerHelper.getInstance().channelId == SessionManager.getInstance().getUserId())
        MethodTracer.e(78070)
        return result
    }

    /**
     * 扫雷
     */
    private fun landMine(liveMiniGameBean: LiveMiniGameBean?) {
        MethodTracer.d(78071)
        // A null bean does nothing, and so does a status outside 0, 1 and 2. For example, status 1
        // with a user who is neither the starter nor the channel owner gets only the toast.
        if (liveMiniGameBean != null) {
            val gameStatus = liveMiniGameBean.gameStatus
            if (gameStatus == 0
                    || gameStatus == 2) { //未开始or异常状态
                LiveLandMineGameOperationActivity.start(AppContextHolder.getContext(), 0)
            } else if (gameStatus == 1) { // 进行中
                if (isGameController(liveMiniGameBean.gameStartUserId)) { //是主播
                    LiveLandMineGameOperationActivity.start(AppContextHolder.getContext(), 1)
                } else {
                    showGamePlayingToast()
                }
            }
        }
        MethodTracer.e(78071)
    }

    /**
     * 抢皇冠
     */
    private fun grabCrown(liveMiniGameBean: LiveMiniGameBean?) {
        MethodTracer.d(78072)
        // This uses the same decision on gameStatus as landMine, with only the activity differing.
        // Change both together when status handling changes.
        if (liveMiniGameBean != null) {
            val gameStatus = liveMiniGameBean.gameStatus
            if (gameStatus == 0
                    || gameStatus == 2) { //未开始or异常状态
                LiveGrabCrownGameOperationActivity.start(AppContextHolder.getContext(), 0)
            } else if (gameStatus == 1) { // 进行中
                if (isGameController(liveMiniGameBean.gameStartUserId)) { //是主播
                    LiveGrabCrownGameOperationActivity.start(AppContextHolder.getContext(), 1)
                } else {
                    showGamePlayingToast()
                }
            }
        }
        MethodTracer.e(78072)
    }

    private fun showGamePlayingToast() {
        MethodTracer.d(78073)
        showToast(R.string.live_mini_game_toast_game_playing_in_room)
        MethodTracer.e(78073)
    }

    companion object {

        /**
         * By default, lazy initialises under a lock, so concurrent first calls to get() still
         * share a single manager.
         */
        private val instance: LiveMiniGameEntranceManager by lazy {
            MethodTracer.d(97507)
            val manager = LiveMiniGameEntranceManager()
            MethodTracer.e(97507)
            return@lazy manager
        }

        @JvmStatic
        fun get(): LiveMiniGameEntranceManager {
            MethodTracer.d(100844)
            val manager = instance
            MethodTracer.e(100844)
            return manager
        }
    }
}

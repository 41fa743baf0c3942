/*
 * Decides whether a live game of a given type may start by asking a fixed list of start checks
 * whether a different game type is already playing. A single lazily built instance holds the four
 * checks, which are created on first use and kept for its whole life.
 */
package com.zentezo.hy.live.component.roomOperation.manager

import com.zentezo.hy.live.component.roomOperation.contract.LiveIGameStartCheckContract
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.core.live.feature.game.check.impl.LiveInteractGameStartCheck
import app.core.live.feature.game.check.impl.LiveOtherGameStartCheck
import app.core.live.feature.game.check.impl.LivePkGameStartCheck
import app.core.live.feature.game.check.impl.LiveQcGameStartCheck
import kotlin.jvm.JvmStatic

typealias GameCheckDatas = ArrayList<LiveIGameStartCheckContract>

/**
 *
 * 直播游戏互斥检测管理
 *
 */
class LiveGameStartPreCheckManager private constructor() {

    // 单例
    companion object {

        private val instanceLazy = lazy {
            LiveGameStartPreCheckManager()
        }
        @JvmStatic
        val instance by instanceLazy

    }


    private val gamePreCheckListLazy = lazy {
        GameCheckDatas().apply {
            add(LivePkGameStartCheck())
            add(LiveInteractGameStartCheck())
            add(LiveQcGameStartCheck())
            add(LiveOtherGameStartCheck())
        }
    }

    private val gamePreCheckList by gamePreCheckListLazy

    /**
     * 可否开始游戏预检
     */
    fun startGamePreCheck(curGameType: Int): Boolean {
        MethodTracer.d(110089)
        // Checks run in list order and stop at the first conflict. A check whose gameType equals
        // curGameType is skipped even while playing, so the same type may start again. For
        // example, if the PK check is playing and curGameType is the PK type, the result is true
        // unless another check is also playing.
        gamePreCheckList.forEach {
            if (curGameType != it.gameType() && it.isPlaying()) {
                // Ends the trace before the early return, so every d call is paired with an e
                // call.
                MethodTracer.e(110089)
                return false
            }
        }
        MethodTracer.e(110089)
        return true
    }

}

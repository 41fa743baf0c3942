/*
 * Sets up the American 8-ball game with a 1.45 aspect ratio and a bottom offset from 40.getDp().
 * On each room event it reads mode_ex from the JSON payload and writes the maximum player count
 * into the game config from HYFenvaNiaInnerManager. Game messages are ignored.
 */
package com.zentezo.hy.small.game.useCase.biz

import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.small.game.manager.HYFenvaNiaInnerManager
import com.zentezo.hy.small.game.useCase.biz.base.HYFenvaNiaBasicOperateBaseUseCase
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * 美式八球
 */
class HYFenvaNiaBasicOperateAmerican8BallUseCase constructor(viewModelScope: CoroutineScope) :
    HYFenvaNiaBasicOperateBaseUseCase(viewModelScope) {

    override val aspectRatio: Float
        get() = 1.45f

    override fun getBottomOffset(): Int =
        40.getDp()

    /**
     * The base handling runs first. runCatching swallows any JSON parse error, so a malformed
     * payload skips both the player-count update and the receiver call.
     */
    override fun onRoomEvent(eventListener: String?, receiver: (() -> Unit)?) {
        super.onRoomEvent(eventListener, receiver)
        runCatching {
            eventListener?.let {
                val json = JSONObject(eventListener)
                // mode_ex 决定最大游戏人数：1 -> 2 人，2 -> 4 人
                val gameType = json.optInt("mode_ex")
                // Any other mode_ex value leaves gameMaxPlayNum unchanged. That includes 0, which
                // optInt returns when the key is absent.
                when (gameType) {
                    1 -> {
                        HYFenvaNiaInnerManager.get().getGameConfig()?.run {
                            gameMaxPlayNum = 2
                        }
                    }
                    2 -> {
                        HYFenvaNiaInnerManager.get().getGameConfig()?.run {
                            gameMaxPlayNum = 4
                        }
                    }
                }
                // This runs even when getGameConfig() returns null, but only for a non-null
                // payload that parses.
                receiver?.invoke()
            }
        }
    }

    override fun onGameMessageReceived(message: String?, receiver: ((String) -> Unit)?) {

    }


    companion object
}

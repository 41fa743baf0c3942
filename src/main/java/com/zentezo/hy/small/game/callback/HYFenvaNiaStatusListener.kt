/*
 * Single callback that reports the current game's status as a raw string.
 */
package com.zentezo.hy.small.game.callback

interface HYFenvaNiaStatusListener {

    /**
     * 当前游戏的状态改变了
     */
    fun onFenvaNiaStatusChanged(status: String)


}

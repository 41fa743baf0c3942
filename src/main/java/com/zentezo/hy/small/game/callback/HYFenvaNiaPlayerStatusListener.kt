/*
 * Callbacks for the current player's transitions: ready, playing, seated, leaving the seat and
 * escaping a round. Also covers a raw status string, game settlement and a comment text.
 */
package com.zentezo.hy.small.game.callback

interface HYFenvaNiaPlayerStatusListener {

    /**
     * 准备
     */
    fun onCurrentPlayerReady()

    /**
     * 游戏中（进入某个游戏）
     */
    fun onCurrentPlayerPlaying()

    /**
     * 用户入座
     */
    fun onCurrentPlayerUserIn()

    /**
     * 用户离座
     */
    fun onCurrentPlayerUserOut()

    /**
     * 逃跑（弃局）
     */
    fun onCurrentPlayerEscape()

    /**
     * 当前 Player 的状态改变了
     */
    fun onCurrentPlayerStatusChanged(playerStatus: String)

    /**
     * 游戏结算
     */
    fun onGameSettled()

    /**
     * 通知点评
     */
    fun onGameComment(content: String)

}

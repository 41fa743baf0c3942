package com.zentezo.hy.small.game.callback

/**
 * 游戏各种状态观察回调
 */
interface HYSmallPlayerGameStatusListener {

    /**
     * 主持人解散游戏.
     */
    fun onGameEscape()

    /**
     * 进入游戏.
     */
    fun onJoinGame()

    /**
     * 游戏中.
     */
    fun onPlayingGame()

    /**
     * 游戏小结.
     */
    fun onGameComment(comment: String)

    /**
     * 开屏or结算界面.
     */
    fun onGameShowSettlementDialog()

    /**
     * 离开游戏.
     */
    fun onLeaveGame()

    /**
     * 我的状态需要更新.
     */
    fun onNotifyMyStatusChanged(operateKey: String)
}

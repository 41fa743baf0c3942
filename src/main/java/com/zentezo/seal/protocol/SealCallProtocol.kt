package com.zentezo.seal.protocol

/**
 * 业务对接— 从业务方，调用到游戏 的接口
 */
abstract class SealCallProtocol {
    /**
     * 退出互动游戏
     * 全员退出房间，由接入方调用
     */
    abstract fun exitGame()

    /**
     * 准备
     */
    abstract fun prepare()

    /**
     * 取消准备
     */
    abstract fun cancelPrepare()

    /**
     * 主持人踢人
     */
    open fun kickOut(userId: String) {
    }

    /**
     * 设置主持人
     */
    open fun setHost(
        userId: String,
        isOwner: Boolean,
    ) {
    }

    /**
     * 设置音效
     */
    open fun setSoundEffect(
        type: String,
        isOn: Boolean,
        completion: (result: String) -> Unit,
    ) {
    }

    /**
     * 继续游戏，由接入方收到游戏界面的继续游戏点击后
     */
    abstract fun continueGame()

    /**
     * 暂停游戏，由接入方调用
     */
    abstract fun pauseGame()

    /**
     * 停止游戏 -回合结束，由接入方调用
     */
    abstract fun stopGame()

    /**
     * 开始游戏
     */
    abstract fun startGame(extendParams: String? = null)

    /**
     * 取消玩家加入游戏队列
     */
    abstract fun cancelJoinGame()

    /**
     * 玩家加入游戏队列
     */
    abstract fun joinGame(options: Map<String, Any>)

    /**
     * 方便接入方在需要时可以直接调用游戏方法，传入方法名和参数即可
     * methodName：方法名称， params：方法参数
     */
    abstract fun invokeMethodByName(
        methodName: String,
        vararg params: Any?,
    ): Any?
}

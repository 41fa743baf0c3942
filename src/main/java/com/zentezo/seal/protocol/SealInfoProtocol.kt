package com.zentezo.seal.protocol

/**
 * 1. 没创建游戏之前就调用，可能会面临游戏还没创建，无法拿到 正确的状态
 * 2. 仅仅是得到一个业务状态数据，没有调用生命周期
 * 因此，只对接入方提供状态获取
 */
interface SealInfoProtocol {

    /**
     * 当前游戏状态
     */
    val gameStatus: String

    /**
     * 当前玩家个人的状态
     */
    val currentPlayerStatus: String

    /**
     * 所有队列玩家状态
     * userId: 玩家状态
     */
    val allPlayerStatusMap: Map<String, String>
}

package com.zentezo.seal.protocol

import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * 业务方交互— 游戏主动调用接入方出发的事件
 * 游戏用以向接入方提供
 */
interface SealNotificationProtocol {

    /**
     * 游戏状态改变的回调
     * @param gameStatus
     * @param dataJson
     */
    fun onGameStateChange(gameStatus: String?, dataJson: String? = null)

    /**
     * 玩家状态变化
     * @param playerStatus
     * @param dataJson
     */
    fun onPlayerStateChange(userId: String?, playerStatus: String?, dataJson: String? = null)

    /**
     * 主动请求服务端数据
     */
    fun invokeServerTarget(
        eventName: String,
        channel: String,
        env: Int,
        appId: String,
        gameId: String,
        dataJson: String,
        completion: (ITResponse<String>) -> Unit
    )

    /**
     * 通用调用接入方定义事件
     */
    fun onClickEvent(clickEventName: String, result: Map<String, Any>)

    /**
     * 游戏界面里面触发了结算的时候回调
     */
    fun onGameSettled(channel: String, dataJson: String?)

    /**
     * 游戏主动回调接入方的方法
     * @param methodName 方法路由名称
     * @param channel 方法路由渠道
     * @param results 回调参数
     */
    fun onGameCallBack(methodName: String?, channel: String?, results: Map<String, Any?>?)

    /**
     * These three RTC methods have no default body, so every implementer must supply them. The
     * onPreOpt hooks below are different: by default they run invokeBlock at once, and an override
     * that never calls invokeBlock stops that action.
     */
    fun onGamePullAllOtherRTC(pull: Boolean): Boolean

    /**
     * uid is nullable here, so an implementation must accept a null uid.
     */
    fun onGamePullOtherRTC(uid: String?, pull: Boolean): Boolean

    fun onGamePushSelfRTC(push: Boolean): Boolean

    // 【游戏中的点击事件前置回调】

    /**
     * 游戏点击开始游戏的通用回调
     * @param uid String
     * @param invokeBlock Function0<Unit> //回调点击
     */
    fun onPreOptStartGame(uid: String, invokeBlock: () -> Unit) {
        // 点击开始游戏
        invokeBlock.invoke()
    }

    /**
     * 玩家加入游戏
     * @param uid String
     * @param seatIndex Int 被操作的游戏 index 位置
     * @param invokeBlock Function0<Unit>
     */
    fun onPreOptJoinGame(uid: String, seatIndex: Int, invokeBlock: () -> Unit) {
        //加入游戏
        invokeBlock.invoke()
    }

    /**
     * 取消加入游戏
     * @param uid String
     * @param seatIndex Int 被操作的游戏 index 位置
     * @param invokeBlock Function0<Unit>
     */
    fun onPreOptCancelJoinGame(uid: String, seatIndex: Int, invokeBlock: () -> Unit) {
        //取消加入游戏
        invokeBlock.invoke()
    }

    /**
     * 主持人踢人
     * @param uid String
     * @param invokeBlock Function0<Unit>
     */
    fun onPreOptKickUser(uid: String, invokeBlock: () -> Unit) {
        // 主持人踢人
        invokeBlock.invoke()
    }

}

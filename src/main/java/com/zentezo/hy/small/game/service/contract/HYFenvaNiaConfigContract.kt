package com.zentezo.hy.small.game.service.contract

import com.zentezo.hy.small.game.network.model.HYFenvaNiaConfigBizModel
import com.zentezo.hy.small.game.network.model.HYFenvaNiaTokenBizModel

/**
 * Seal游戏配置相关服务
 *
 */
interface HYFenvaNiaConfigContract {

    /**
     * 直播间中平台直播间加密用户名称获取，默认返回空字符串
     */
    fun getLiveRoomNjUserName(): String = ""

    /**
     * 加载游戏配置
     *
     * @param sceneType 游戏场景类型
     * @param gameId 游戏id
     * @param channel 渠道
     * @param callback 结果回调：数据列表
     * @param errorCallback 错误回调：错误信息
     */
    fun loadGameConfig(
        sceneType: Int,
        gameId: String,
        channel: String,
        callback: ((result: List<HYFenvaNiaConfigBizModel>) -> Unit)?,
        errorCallback: ((error: String) -> Unit)?,
    )

    /**
     * 加载小游戏皮肤
     *
     * @param targetUserList 目标用户列表
     * @param sceneType 游戏场景类型
     * @param gameId 游戏id
     * @param liveId 直播间id
     * @param channel 渠道
     * @param callback 结果回调：数据
     */
    fun loadFenvaNiaSkinInfo(
        targetUserList: List<Long>,
        sceneType: Int,
        gameId: String,
        liveId: Long,
        channel: String,
        callback: ((result: String?) -> Unit)?,
    )

    /**
     * 获取Seal Token
     *
     * @param callback 结果回调：数据
     * @param errorCallback 错误回调：错误信息
     */
    fun getSealToken(
        callback: ((result: HYFenvaNiaTokenBizModel) -> Unit)?,
        errorCallback: ((error: String) -> Unit)?
    )
}

package com.zentezo.hy.small.game.network.contract

import com.zentezo.hy.small.game.network.model.HYFenvaNiaConfigBizModel
import com.zentezo.hy.small.game.network.model.HYFenvaNiaTokenBizModel

/**
 * All callbacks are nullable, so a caller may pass null to ignore a result. loadFenvaNiaSkinInfo
 * has no error callback and delivers its data as a raw String.
 */
interface HYFenvaNiaConfigNetWorkContract {

    /**
     * 功能描述：拉取小游戏配置数据
     * @param sceneType 场景类型
     * @param callback 回调
     */
    fun loadFenvaNiaConfig(
        sceneType: Int,
        gameId: String,
        channel: String,
        callback: ((List<HYFenvaNiaConfigBizModel>) -> Unit)?,
        errorCallback: ((String) -> Unit)?
    )

    fun getSealToken(callback: ((HYFenvaNiaTokenBizModel) -> Unit)?, errorCallback: ((String) -> Unit)?)

    /**
     * 功能描述：获取皮肤数据相关配置
     * @param targetUserList 目标用户列表
     * @param sceneType 场景类型
     * @param gameId 游戏ID
     * @param liveId 直播间ID
     * @param callback 回调
     */
    fun loadFenvaNiaSkinInfo(
        targetUserList: List<Long>,
        sceneType: Int,
        gameId: String,
        liveId: Long,
        channel: String,
        callback: ((String?) -> Unit)?
    )
}

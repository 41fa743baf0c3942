package com.zentezo.hy.small.game.network.contract

import com.zentezo.hy.small.game.network.model.HYFenvaNiaPlayerInfoBizModel

/**
 * The nullable callback receives the mapped player models for the given user IDs.
 */
interface HYFenvaNiaGetPlayerInfoNetWorkContract {

    /**
     * 功能描述：获取目标玩家信息
     * @param userList 用户ID
     * @param callback 回调
     */
    fun getTargetPlayerInfo(userList: List<Long>, callback: ((List<HYFenvaNiaPlayerInfoBizModel>) -> Unit)?)
}

/*
 * Wraps a player-info network service behind a lazily created instance that is reused, and
 * forwards player lookups to it by user id. Results reach the caller only through the success
 * callback.
 */
package com.zentezo.hy.small.game.repository

import com.zentezo.hy.small.game.network.HYFenvaNiaGetPlayerInfoNetWorkService
import com.zentezo.hy.small.game.network.contract.HYFenvaNiaGetPlayerInfoNetWorkContract
import com.zentezo.hy.small.game.network.model.HYFenvaNiaPlayerInfoBizModel

/**
 * 小游戏获取玩家信息仓库类。
 *
 * 该类主要负责与玩家信息网络服务进行交互，提供获取玩家信息的方法。
 */
class HYFenvaNiaGetPlayerInfoRepository {

    /**
     * 玩家信息网络服务，首次使用时创建
     */
    private val getPlayerInfoNetworkService: Lazy<HYFenvaNiaGetPlayerInfoNetWorkContract> =
        lazy { HYFenvaNiaGetPlayerInfoNetWorkService() }

    /**
     * 获取玩家信息网络服务实例
     *
     * @return HYFenvaNiaGetPlayerInfoNetWorkContract 实例，用于进行网络交互
     */
    fun getPlayerInfoNetworkService(): HYFenvaNiaGetPlayerInfoNetWorkContract {
        // The Lazy delegate builds the service on the first call. Later calls on the same
        // repository return that same instance.
        return getPlayerInfoNetworkService.value
    }

    /**
     * 加载玩家信息
     *
     * 该方法用于从服务端获取指定用户列表的玩家信息
     *
     * @param userList 目标用户ID列表，用于标识需要获取信息的用户
     * @param onSuccess 成功回调，当获取到玩家信息列表时返回数据
     */
    fun loadPlayerInfo(
        userList: List<Long>,
        onSuccess: ((playerInfoList: List<HYFenvaNiaPlayerInfoBizModel>) -> Unit)?
    ) {
        // The signature takes no failure callback, so a failed lookup gives the caller nothing
        // back through this method.
        getPlayerInfoNetworkService().getTargetPlayerInfo(userList, onSuccess)
    }

    companion object
}

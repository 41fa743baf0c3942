package com.zentezo.hy.small.game.repository

import com.zentezo.hy.small.game.network.HYFenvaNiaConfigNetWorkService
import com.zentezo.hy.small.game.network.contract.HYFenvaNiaConfigNetWorkContract
import com.zentezo.hy.small.game.network.model.HYFenvaNiaConfigBizModel
import com.zentezo.hy.small.game.network.model.HYFenvaNiaTokenBizModel

/**
 * 游戏配置仓库类。
 * 负责与网络服务交互，获取游戏配置信息。
 */
class HYFenvaNiaConfigRepository {

    /**
     * 游戏配置网络服务，首次使用时创建
     */
    private val gameConfigNetworkService: Lazy<HYFenvaNiaConfigNetWorkContract> =
        lazy { HYFenvaNiaConfigNetWorkService() }

    /**
     * 获取游戏配置网络服务实例
     *
     * @return HYFenvaNiaConfigNetWorkContract 实例，用于进行游戏配置网络请求
     */
    fun getGameConfigNetworkService(): HYFenvaNiaConfigNetWorkContract {
        // The service is created on the first call and reused for the life of this repository.
        // Kotlin's default lazy initialises it only once across threads.
        return gameConfigNetworkService.value
    }

    /**
     * 获取SDK相关的令牌
     *
     * @param onSuccess 成功回调，携带返回的sealToken
     * @param onFail 失败回调，当请求失败时调用
     */
    fun fetchSealToken(onSuccess: ((sealToken: HYFenvaNiaTokenBizModel) -> Unit)?, onFail: ((errorMsg: String) -> Unit)?) {
        // Both callbacks are forwarded unchanged and may be null. When they run is decided by the
        // network service.
        getGameConfigNetworkService().getSealToken(onSuccess, onFail)
    }

    /**
     * 加载游戏配置
     *
     * 此函数用于从服务器加载游戏配置信息。
     *
     * @param gameType 游戏类型，用于标识请求的游戏种类。
     * @param gameId 游戏ID。
     * @param channel 游戏渠道。
     * @param onSuccess 成功回调，当配置加载成功时调用。
     * @param onFail 失败回调，当配置加载失败时调用。
     */
    fun loadGameConfig(
        gameType: Int,
        gameId: String,
        channel: String,
        onSuccess: ((List<HYFenvaNiaConfigBizModel>) -> Unit)?,
        onFail: ((errorMsg: String) -> Unit)?
    ) {
        // gameType, gameId and channel are passed through without checks.
        getGameConfigNetworkService().loadFenvaNiaConfig(gameType, gameId, channel, onSuccess, onFail)
    }

    /**
     * 加载游戏皮肤信息。
     *
     * 此函数用于从服务器获取特定游戏的皮肤信息。
     *
     * @param targetUserList 目标用户列表，用于确定需要获取皮肤信息的用户。
     * @param gameType 游戏类型，用于标识不同的游戏。
     * @param gameId 游戏ID。
     * @param roomId 房间ID。
     * @param channel 游戏渠道。
     * @param onSuccess 成功回调，当成功获取皮肤信息后被调用。
     */
    fun loadGameSkinInfo(
        targetUserList: List<Long>,
        gameType: Int,
        gameId: String,
        roomId: Long,
        channel: String,
        onSuccess: ((String?) -> Unit)?
    ) {
        // This method takes no failure callback, so a failed skin request is never reported to the
        // caller.
        getGameConfigNetworkService().loadFenvaNiaSkinInfo(targetUserList, gameType, gameId, roomId, channel, onSuccess)
    }

    companion object
}

/*
 * Implements the small-game config contract by passing each call, with its callbacks, unchanged to
 * a repository. Token fetching, config loading and skin info loading all report results only
 * through the callbacks the repository invokes. The skin call accepts no success callback.
 */
package com.zentezo.hy.small.game.service

import com.zentezo.hy.small.game.network.model.HYFenvaNiaConfigBizModel
import com.zentezo.hy.small.game.network.model.HYFenvaNiaTokenBizModel
import com.zentezo.hy.small.game.repository.HYFenvaNiaConfigRepository
import com.zentezo.hy.small.game.service.contract.HYFenvaNiaConfigContract

/**
 * 小游戏配置Provider
 */
class HYFenvaNiaConfigProvider : HYFenvaNiaConfigContract {

    /**
     * Created on the first call to any contract method; every later call on this provider reuses
     * the same repository instance.
     */
    private val mRepository by lazy { HYFenvaNiaConfigRepository() }

    override fun getSealToken(
        onSuccess: ((HYFenvaNiaTokenBizModel) -> Unit)?,
        onFailure: ((String) -> Unit)?
    ) {
        mRepository.fetchSealToken(onSuccess, onFailure)
    }

    override fun loadGameConfig(
        type: Int,
        gameId: String,
        channel: String,
        onSuccess: ((List<HYFenvaNiaConfigBizModel>) -> Unit)?,
        onFailure: ((String) -> Unit)?
    ) {
        mRepository.loadGameConfig(type, gameId, channel, onSuccess, onFailure)
    }

    override fun loadFenvaNiaSkinInfo(
        targetUserList: List<Long>,
        type: Int,
        gameId: String,
        sceneId: Long,
        channel: String,
        onFailure: ((String?) -> Unit)?
    ) {
        // Only the failure callback is passed on here.
        mRepository.loadGameSkinInfo(targetUserList, type, gameId, sceneId, channel, onFailure)
    }

    companion object
}

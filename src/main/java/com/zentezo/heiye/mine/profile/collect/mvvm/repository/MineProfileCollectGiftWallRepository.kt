/*
 * Passes gift wall queries and gift return operations for a user on to
 * MineProfileCollectGiftWallNetworkService. The service is created lazily on first use, and all
 * three suspend calls reach it through networkService().
 */
package com.zentezo.heiye.mine.profile.collect.mvvm.repository

import base.BaseViewModel2 as ConversationManager
import com.zentezo.heiye.mine.profile.collect.network.MineProfileCollectGiftWallNetworkService
import com.zentezo.heiye.mine.profile.collect.network.contract.MineProfileCollectGiftWallNetworkContract

class MineProfileCollectGiftWallRepository : ConversationManager() {

    companion object {
        const val pageSize = 8
    }

    private val networkServiceLazy = lazy {
        MineProfileCollectGiftWallNetworkService()
    }

    suspend fun fetchGiftWallInfo(userId: Long) = networkService()
        .fetchGiftWallInfo(userId)

    suspend fun fetchGiftWallList(
        userId: Long,
        page: Int,
    ) = networkService()
        .fetchGiftWallList(
            targetUserId = userId,
            size = page,
        )

    suspend fun fetchOperateGiftRerun(
        userId: Long,
        operate: Int,
    ) = networkService()
        .fetchOperateGiftRerun(
            giftId = userId,
            operate = operate,
        )

    /**
     * Returns the single instance held by networkServiceLazy, so every fetch call in this
     * repository goes through the same service object.
     */
    fun networkService(): MineProfileCollectGiftWallNetworkContract = networkServiceLazy.value
}

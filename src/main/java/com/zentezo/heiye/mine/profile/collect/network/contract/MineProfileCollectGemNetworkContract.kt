/*
 * Declares two ways to fetch a target user's gem type list: a suspending call that may return
 * null, and a form taking a nullable callback.
 */
package com.zentezo.heiye.mine.profile.collect.network.contract

import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectGemTypeListBizModel

interface MineProfileCollectGemNetworkContract {
    suspend fun fetchMineGemTypeListAsync(targetUserId: Long): MineProfileCollectGemTypeListBizModel?

    fun fetchMineGemTypeListAsync(targetUserId: Long, callback: ((MineProfileCollectGemTypeListBizModel) -> Unit)?)
}

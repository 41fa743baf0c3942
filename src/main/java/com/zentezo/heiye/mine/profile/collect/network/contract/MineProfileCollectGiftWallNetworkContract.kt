/*
 * Declares suspending calls for a user's gift wall: its header info and its item list, both keyed
 * by the target user id, plus an operate call on one gift that returns that gift's state.
 */
package com.zentezo.heiye.mine.profile.collect.network.contract

import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectGiftWallInfoBizModel
import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectGiftWallItemBizModel
import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectionGiftWallGiftStateBizModel

interface MineProfileCollectGiftWallNetworkContract {
    suspend fun fetchOperateGiftRerun(giftId: Long, operate: Int): MineProfileCollectionGiftWallGiftStateBizModel?

    suspend fun fetchGiftWallInfo(targetUserId: Long): MineProfileCollectGiftWallInfoBizModel?

    suspend fun fetchGiftWallList(targetUserId: Long, size: Int): MutableList<MineProfileCollectGiftWallItemBizModel>
}

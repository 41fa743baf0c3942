/*
 * Contract for a gift wall model whose request methods take a user id and return nothing. The
 * results arrive through the two LiveData getters instead of as return values.
 */
package com.zentezo.heiye.mine.mvvm.component

import androidx.lifecycle.LiveData
import com.zentezo.heiye.mine.bean.WallGift
import com.zentezo.hy.common.bean.CommonUserGiftWallEntrance

interface IGiftWallComponent {

    interface IGiftWallModel {

        fun getRequestGetWallEntranceInfo(): LiveData<CommonUserGiftWallEntrance>

        fun getRequestGetWallGiftListResult(): LiveData<List<WallGift>>

        //拉取用户礼物墙入口信息
        fun requestGiftWallEntranceInfo(userId: Long)

        // 拉取礼物墙列表
        fun requestGiftWallList(userId: Long, page: Int)
    }
}

package com.zentezo.heiye.user.mvvm.component

import androidx.lifecycle.LiveData
import com.zentezo.heiye.user.bean.WallGift
import com.zentezo.hy.common.bean.CommonUserGiftWallEntrance

interface IGiftWallComponent {

    /**
     * Requests return nothing; results are observed through the LiveData getters. The entrance is
     * null when its request failed.
     */
    interface IGiftWallModel {

        fun getRequestGetWallEntranceInfo(): LiveData<CommonUserGiftWallEntrance?>

        fun getRequestGetWallGiftListResult(): LiveData<List<WallGift>>

        fun requestGiftWallEntranceInfo(userId: Long)

        fun requestGiftWallList(userId: Long, size: Int)
    }
}

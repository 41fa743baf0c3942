/*
 * Contract for the gift wall entrance model: a LiveData that delivers results and a call that
 * starts a fetch for one user.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.zentezo.hy.common.bean.CommonUserGiftWallEntrance

/**
 * 直播间-礼物墙入口实体接口
 */
interface LiveIGiftWallEntranceComponent {

    interface IGiftWallEntranceModel {
        fun getRequestGetWallEntranceInfo(): MutableLiveData<CommonUserGiftWallEntrance>
        fun requestGiftWallEntranceInfo(userId: Long)
    }
}

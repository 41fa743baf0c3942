/*
 * IPresenter starts the jump to a guest's live room and the fetch of recommended guests. IView
 * receives the jump's pre-data or the failure that stopped it.
 */
package com.zentezo.heiye.home.livehome.mvp.contract

import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPJumpLive

/**
 * 首页上有伴 item：点击 guest 直接进入其所在直播间
 */
interface LiveHomeAccompanyContract {

    interface IView {
        fun onGetJumpLiveWithGuestPreData(data: ResponsePPJumpLive)
        fun onGetJumpLiveWithGuestPreDataFail(throwable: Throwable)
    }

    interface IPresenter {
        fun jumpLiveWithGuest(liveId: Long, targetGuestUid: Long)
        fun fetchRecommendGuests()
    }
}

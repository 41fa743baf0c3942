/*
 * Implements LiveUseParcelContract.IView for parcel gifts; bag-list requests, bag errors, use
 * results and init callbacks all have empty bodies.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.useCase

import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveUseParcelContract
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveUseParcelProductPresenter
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem

class LiveRoomGiftSendGiftParcelGiftUseCase : LiveUseParcelContract.IView {

    /**
     * Created lazily with a null argument, at most once per instance, on first access.
     */
    private val mLiveUseParcelPresenter by lazy { LiveUseParcelProductPresenter(null) }

    override fun getBagItemList(isNeedRefresh: Boolean) {

    }

    override fun onErrorBag(errorCode: Int, message: String?) {

    }

    override fun useParcelProductSuccess(itembag: ResponseUseLiveParcelItem) {

    }

    override fun useParcelProductFailed(rescode: Int, errMsg: String?) {

    }

    override fun sendGiftOverOnInit() {

    }


    companion object
}

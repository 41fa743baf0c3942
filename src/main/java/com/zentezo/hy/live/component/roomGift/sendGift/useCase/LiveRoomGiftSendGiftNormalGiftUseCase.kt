/*
 * Implements LiveSendGiftContract.IView for normal gifts. Every callback, from send results and
 * errors to wallet updates and gift list requests, has an empty body and returns without effect.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.useCase

import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.basic.temp.user.bean.Wallet
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveSendGiftContract
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveSendGiftPresenter
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPSendGift
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveGiveGift

class LiveRoomGiftSendGiftNormalGiftUseCase : LiveSendGiftContract.IView {

    /**
     * Built lazily on first access with a null argument; as a lazy delegate, the presenter is
     * created at most once per use-case instance.
     */
    private val mNormalGiftSendGiftPresenter by lazy { LiveSendGiftPresenter(null) }

    override fun reLoadGiftBean(giftId: Long) {

    }

    override fun showSendGiftError(code: Int, errMsg: String?) {

    }


    override fun sendGiftSucceeded(giftId: Long, count: Int, item: ResponseLiveGiveGift.LiveGivingGiftItem) {

    }

    /**
     * The receiver list and message are accepted but not read by this body.
     */
    override fun sendGift(
        giftId: Long,
        count: Int,
        receiver: MutableList<LiveUser>,
        message: String
    ) {

    }

    override fun sendGiftFailed(response: ResponsePPSendGift) {

    }

    override fun getGiftBeenList(
        currentPostion: Int,
        isRefresh: Boolean
    ) {

    }

    override fun updateWallet(wallet: Wallet?) {

    }

    override fun onErrorGiftBeenList(error: Int, message: String?) {

    }


    override fun sendGiftOverOnInit() {

    }


    companion object

}

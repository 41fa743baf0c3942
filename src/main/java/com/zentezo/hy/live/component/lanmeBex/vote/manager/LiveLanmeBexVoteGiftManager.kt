/*
 * Sends a vote as a gift and reports how the send ended to the vote service. A gift product must
 * be set first. `sendVoteGift` sends that product to the room now playing. Each of the three
 * callback outcomes then reports back with the vote count and the vote id.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.manager

import app.gift.send.GiftResult
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftWalletBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.lanvoTix.LiveLanmeBexVoteLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteGiftProductBizModel
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 投票服务-礼物管理
 *
 */
class LiveLanmeBexVoteGiftManager {

    private var presenter: LiveGiftShowPresenter? = null

    /**
     * Stays null until `setGiftProduct` is called, and while null `sendVoteGift` only logs.
     */
    private var giftProduct: LiveLanmeBexVoteGiftProductBizModel? = null

    fun setPresenter(presenter: LiveGiftShowPresenter) {
        MethodTracer.i(10513);
        this.presenter = presenter
        MethodTracer.o(10513);
    }

    fun getGiftProduct(): LiveLanmeBexVoteGiftProductBizModel? {
        return this.giftProduct
    }

    fun setGiftProduct(product: LiveLanmeBexVoteGiftProductBizModel?) {
        this.giftProduct = product
    }

    /**
     * 送出票数
     */
    fun sendVoteGift(voteCount: Long){
        MethodTracer.i(10514);
        // Copied to a local value so that the null check still holds while the send is built.
        val product = giftProduct
        if (product != null) {
            // Sent with group 0, addressed by the liveId of the room playing now.
            LiveRoomGiftSendGiftEntryManager.get().sendSingleGift(
                liveId = LivePlayerHelper.getInstance().liveId,
                receiverIds = mutableListOf(voteCount),
                productId = product.id,
                price = product.value,
                groupId = 0,
                callback = object : LiveRoomGiftSendGiftEntryManager.SendGiftCallback {

                    // A lack of balance is reported with code 1 and failure.
                    override fun onBalanceLack(wallet: LiveRoomGiftSendGiftWalletBizModel) {
                        MethodTracer.i(10511);
                        // The vote id is read when the callback runs, so if the vote info changed
                        // after sending, the report carries the newer id.
                        LiveLanmeBexVoteLanvoTixService.get().reportVoteSendGiftResultBack(LiveLanmeBexVoteDataManager.get().voteId, voteCount, 1, false)
                        MethodTracer.o(10511);
                    }


                    override fun onFailure(response: GiftResult.Failure) {
                        MethodTracer.i(10512);
                        // The server code is passed through, and it counts as success only when
                        // that code is 0.
                        LiveLanmeBexVoteLanvoTixService.get().reportVoteSendGiftResultBack(LiveLanmeBexVoteDataManager.get().voteId, voteCount, response.code, response.code == 0)
                        MethodTracer.o(10512);
                    }

                    override fun onSuccess(response: GiftResult.Success) {
                        MethodTracer.i(10510);
                        // Success is always reported as code 0 with a true flag.
                        LiveLanmeBexVoteLanvoTixService.get().reportVoteSendGiftResultBack(LiveLanmeBexVoteDataManager.get().voteId, voteCount, 0, true)
                        MethodTracer.o(10510);
                    }

                })
        } else {
            // Nothing is sent and nothing is reported in this case.
            Logz.tag("LiveLanmeBexVoteGiftManager").i("mVoteGiftProduct must be setup")
        }
        MethodTracer.o(10514);
    }

    companion object
}

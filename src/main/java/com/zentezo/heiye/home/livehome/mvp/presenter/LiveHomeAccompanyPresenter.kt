/*
 * Asks the model for the data needed before jumping into a live room with a given guest, then
 * reports the outcome to the view. The request passes through ioToMain before subscribing; errors
 * reach the view as a failure, and non-null results reach it as data.
 */
package com.zentezo.heiye.home.livehome.mvp.presenter

import app.common.net.rx.observer.base.ApiObserver
import com.zentezo.heiye.home.livehome.mvp.contract.LiveHomeAccompanyContract
import com.zentezo.heiye.home.livehome.mvp.model.LiveHomeAccompanyModel
import com.zentezo.hy.basic.ext.ioToMain
import com.zentezo.hy.basic.mvp.presenter.BasePresenter
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPJumpLive

// item 上有伴 - 点击guest 直接跳转直播间
class LiveHomeAccompanyPresenter (val view: LiveHomeAccompanyContract.IView):BasePresenter(),
    LiveHomeAccompanyContract.IPresenter {

    /**
     * Built lazily on first use; onDestroy also reads it, so it gets created there even if no
     * request was made.
     */
    private val mModel by lazy { LiveHomeAccompanyModel() }

    /**
     * 获取跳转直播间的前置数据
     */
    override fun jumpLiveWithGuest(liveId: Long, targetGuestUid: Long) {
        mModel.fetchJumpLiveWithGuestPreData(liveId, targetGuestUid)
            .ioToMain()
            .subscribe(object : ApiObserver<ResponsePPJumpLive>(this){
                override fun onError(throwable: Throwable) {
                    // Base error handling runs first, then the view is told of the failure.
                    super.onError(throwable)
                    view.onGetJumpLiveWithGuestPreDataFail(throwable)
                }

                override fun onSuccess(data: ResponsePPJumpLive?) {
                    // A null result triggers neither view callback, so the view gets no answer in
                    // that case.
                    data?.let { view.onGetJumpLiveWithGuestPreData(it) }
                }
            })
    }

    override fun fetchRecommendGuests() {

    }

    override fun onDestroy() {
        super.onDestroy()
        mModel.onDestroy()
    }
}

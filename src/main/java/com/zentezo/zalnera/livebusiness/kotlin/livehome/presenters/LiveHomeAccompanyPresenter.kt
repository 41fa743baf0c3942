/*
 * Loads the data needed to jump into a live room with a chosen guest and hands the result to the
 * view. The model supplies an observable, applySchedulers is applied, and a PresenterObserver
 * bound to this presenter delivers either the response or the error to the view's callbacks.
 */
package com.zentezo.zalnera.livebusiness.kotlin.livehome.presenters

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.livehome.components.LiveHomeAccompanyComponent
import com.zentezo.zalnera.livebusiness.kotlin.livehome.models.LiveHomeAccompanyModel
import com.zalnera.base.ext.applySchedulers
import com.zentezo.hy.basic.mvp.presenter.BasePresenter
import com.dorvinia.cylavik.common.base.mvp.PresenterObserver

class LiveHomeAccompanyPresenter(val view: LiveHomeAccompanyComponent.IView) : BasePresenter(), LiveHomeAccompanyComponent.IPresenter {

    override fun onDestroy() {
        super.onDestroy()
        mModel.onDestroy()
    }

    override fun fetchRecommendGuests() {

    }

    /**
     * Returns nothing; the outcome reaches the view only through its success or failure callback.
     */
    override fun jumpLiveWithGuest(liveId: Long, targetGuestUid: Long) {
        mModel.fetchJumpLiveWithGuestPreData(liveId, targetGuestUid)
                .applySchedulers()
                .subscribe(object : PresenterObserver<ZalneRaBusiness.ResponsePPJumpLive>(this) {

                    override fun onSuccess(t: ZalneRaBusiness.ResponsePPJumpLive?) {
                        // A null response reaches neither view callback.
                        t?.let {
                            view.onGetJumpLiveWithGuestPreData(t)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        // The base observer's error handling runs before the view is told.
                        super.onError(throwable)
                        view.onGetJumpLiveWithGuestPreDataFail(throwable)
                    }
                })
    }

    /**
     * Built on first access, which may be the call in onDestroy.
     */
    private val mModel: LiveHomeAccompanyModel by lazy { LiveHomeAccompanyModel() }
}

/*
 * Turns the callback-style clear-charm request into a call on an MVP presenter. The wrapper
 * registers itself as the presenter's view and stores the caller's callback before starting the
 * request. The stored callback runs when the presenter reports success through
 * onClearCharmSuccess.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play.LiveClearCharmPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIClearCharmPresenter

class LiveClearCharmPresenterWrapper(pageSource: LivePageSource) :
    LivePageWrapper(pageSource),
    LiveIClearCharmPresenter,
    LiveIClearCharmContract.IView {

    private val callbackHolderLazy = lazy {
        ClearCharmCallbackHolder()
    }
    private val presenterLazy = lazy {
        LiveClearCharmPresenter().apply {
            setView(this@LiveClearCharmPresenterWrapper)
        }
    }

    private val callbackHolder by callbackHolderLazy
    private val presenter by presenterLazy

    override fun fetchLiveFunModeClearCharm(liveId: Long, callback: Function0<Unit>) {
        // Only one callback is kept, so a second request made before the first succeeds replaces
        // it, and any later success runs the newest callback.
        callbackHolder.callback = callback
        presenter.fetchLiveFunModeClearCharm(liveId)
    }

    override fun onClearCharmSuccess() {
        callbackHolder.callback?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    inner class ClearCharmCallbackHolder {
        var callback: Function0<Unit>? = null
    }
}

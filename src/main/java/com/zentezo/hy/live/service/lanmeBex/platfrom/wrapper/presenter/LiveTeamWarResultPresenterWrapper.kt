/*
 * Adapts the team war result presenter to a listener-based page API: a fetch stores the listener,
 * then asks a lazily created presenter that answers through onUpdateWinInfo, with this wrapper as
 * its view. onDestroy also tears down the presenter.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.lanmeBex.bean.LiveTeamWarResultUserBean
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveITeamWarResultContract
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play.LiveTeamWarResultPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveITeamWarResultPresenter

/**
 * 组队派对结果
 */
class LiveTeamWarResultPresenterWrapper(pageSource: LivePageSource) :
    LivePageWrapper(pageSource),
    LiveITeamWarResultPresenter,
    LiveITeamWarResultContract.IView {

    private val presenter by lazy {
        LiveTeamWarResultPresenter().apply {
            setAttachedView(this@LiveTeamWarResultPresenterWrapper)
        }
    }

    private val callbackHolder by lazy { CallbackHolder() }

    override fun fetchLiveFunModeTeamWarResult(liveId: Long, listener: ((Int, List<LiveTeamWarResultUserBean>) -> Unit)?) {
        // Only one listener is held, so a later fetch replaces it, and any result still pending
        // then reaches the newer listener.
        callbackHolder.callback = listener
        presenter.fetchLiveFunModeTeamWarResult(liveId)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onUpdateWinInfo(groupId: Int, results: List<LiveTeamWarResultUserBean>?) {
        // A null result list is dropped without calling the listener.
        results?.let {
            callbackHolder.callback?.invoke(groupId, it)
        }
    }

    inner class CallbackHolder {
        var callback: ((Int, List<LiveTeamWarResultUserBean>) -> Unit)? = null
    }
}

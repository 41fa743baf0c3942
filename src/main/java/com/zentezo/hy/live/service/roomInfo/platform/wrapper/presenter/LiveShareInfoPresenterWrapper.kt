/*
 * Turns the MVP share-info presenter into a callback-style API. fetchShareInfo saves the callback
 * and asks the presenter for the room's share info. The presenter, which holds this wrapper as its
 * view, answers through callBackLiveShareInfo, and that method forwards the bean to the saved
 * callback.
 */
package com.zentezo.hy.live.service.roomInfo.platform.wrapper.presenter

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean
import com.zentezo.hy.live.service.roomInfo.mvp.contract.LiveShareInfoContract
import com.zentezo.hy.live.service.roomInfo.mvp.presenter.LiveShareInfoPresenter
import com.zentezo.hy.live.service.roomInfo.platform.contract.presenter.LiveIShareInfoPresenter

/**
 *  获取 获取分享直播间信息
 */
class LiveShareInfoPresenterWrapper(pageSource: LivePageSource) :
    LivePageWrapper(pageSource),
    LiveIShareInfoPresenter,
    LiveShareInfoContract.IView {

    private val callbackWrapper by lazy { CallbackHolder() }
    private val liveShareInfoPresenter: LiveShareInfoContract.IPresenter by lazy {
        LiveShareInfoPresenter().also {
            it.setView(this)
        }
    }

    override fun callBackLiveShareInfo(bean: LiveShareInfoBean?) {
        // A null bean is not passed on; a null callback drops it.
        bean?.let { callbackWrapper.callback?.invoke(it) }
    }

    /**
     * 直播间信息获取
     */
    override fun fetchShareInfo(roomId: Long, callback: ((LiveShareInfoBean) -> Unit)?) {
        // The cast widens the callback so that it accepts null, and it is not checked at runtime.
        // callBackLiveShareInfo only ever passes a non-null bean, so the caller's non-null
        // parameter still holds. A later call replaces the saved callback.
        callbackWrapper.callback = callback as ((LiveShareInfoBean?) -> Unit)?
        liveShareInfoPresenter.requestShareInfo(roomId)
    }

    /**
     * Destroying the presenter reads the lazy property, so a presenter that was never used is
     * created here first.
     */
    override fun onDestroy() {
        super.onDestroy()
        liveShareInfoPresenter.onDestroy()
    }

    class CallbackHolder {
        var callback: ((LiveShareInfoBean?) -> Unit)? = null
    }

}

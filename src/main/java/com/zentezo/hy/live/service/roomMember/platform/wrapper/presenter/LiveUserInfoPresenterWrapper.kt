/*
 * Adapts a single-callback API to LiveUserInfoPresenter: the request stores the caller's lambda
 * and starts the fetch, and onUpdateUserData later invokes that lambda.
 */
package com.zentezo.hy.live.service.roomMember.platform.wrapper.presenter

import com.zentezo.hy.live.service.roomMember.mvp.contract.LiveUserInfoContract
import com.zentezo.hy.live.service.roomMember.mvp.presenter.LiveUserInfoPresenter
import com.zentezo.hy.live.service.roomMember.platform.contract.presenter.LiveIUserInfoPresenter

/**
 * **description** : 用户信息 Presenter Wrapper 类
 **/
class LiveUserInfoPresenterWrapper : LiveIUserInfoPresenter, LiveUserInfoContract.IView {

    private val presenterLazy = lazy { LiveUserInfoPresenter(this) }

    private val callBackLazy = lazy { InnerCallBack() }

    private val presenter by presenterLazy

    private val innerCallBack by callBackLazy

    inner class InnerCallBack {
        var callback: (() -> Unit)? = null
    }

    /**
     * Only one callback slot exists, so a second request replaces the first caller's lambda, and
     * every later update runs the newest one.
     */
    override fun fetchLiveUserInfoAndSaveCache(liveId: Long, userId: Long, userIds: MutableList<Long>, callback: (() -> Unit)?) {
        innerCallBack.callback = callback
        presenter.requestLiveUserInfo(liveId, userId, userIds)
    }

    override fun onUpdateUserData() {
        innerCallBack.callback?.invoke()
    }
}

package com.zentezo.hy.live.service.roomMember.platform.wrapper.presenter

import com.zentezo.hy.live.service.roomMember.mvp.presenter.LiveInputPresenter
import com.zentezo.hy.live.service.roomMember.platform.contract.presenter.LiveIInputPresenter

/**
 * **description** : 输入框 Presenter Wrapper 类: warms the live user cache with the logged-in
 * user's info in the given room.
 **/
class LiveInputPresenterWrapper : LiveIInputPresenter {

    private val presenter by lazy { LiveInputPresenter() }

    override fun fetchMyLiveUserInfoSaveCache(liveId: Long) {
        presenter.fetchLiveUserInfoSaveCache(liveId)
    }
}

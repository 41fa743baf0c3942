/*
 * Adapts the MVP follow-list presenter to the callback-style LiveIFollowUserListPresenter
 * contract. The wrapper acts as the presenter's view, stores the caller's callback, and starts a
 * refresh or a load-more; onUpdateListData then forwards each list update to the stored callback.
 */
package com.zentezo.hy.live.service.roomMember.platform.wrapper.presenter

import com.zentezo.hy.live.service.roomMember.bean.response.LiveMyFollowUserListResponse
import com.zentezo.hy.live.service.roomMember.mvp.contract.LiveFollowUserListContract
import com.zentezo.hy.live.service.roomMember.mvp.presenter.LiveFollowUserListPresenter
import com.zentezo.hy.live.service.roomMember.platform.contract.presenter.LiveIFollowUserListPresenter

class LiveFollowUserListPresenterWrapper : LiveIFollowUserListPresenter,
    LiveFollowUserListContract.IView {

    private val presenter by lazy {
        LiveFollowUserListPresenter(this)
    }
    private val innerCallBackWrapper by lazy {
        InnerCallBackWrapper()
    }

    inner class InnerCallBackWrapper {
        var callback: ((Boolean, LiveMyFollowUserListResponse?) -> Unit)? = null
    }

    /**
     * 请求我的关注用户列表
     *
     * @param isRefresh 是否为刷新
     */
    override fun fetchMyFollowUserList(
        isRefresh: Boolean, callback: ((Boolean, LiveMyFollowUserListResponse?) -> Unit)?
    ) {
        // Replaces any earlier callback, so every later result, even one for an older request,
        // goes only to the latest callback.
        innerCallBackWrapper.callback = callback
        if (isRefresh) {
            presenter.toRefresh()
        } else {
            presenter.toLoadMore()
        }
    }

    override fun onUpdateListData(isRefresh: Boolean, response: LiveMyFollowUserListResponse) {
        // Forwards the isRefresh given by the presenter, not the flag passed to
        // fetchMyFollowUserList.
        innerCallBackWrapper.callback?.invoke(isRefresh, response)
    }
}

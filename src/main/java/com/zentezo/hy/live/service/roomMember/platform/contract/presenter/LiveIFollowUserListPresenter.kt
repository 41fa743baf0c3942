/*
 * Loads the follow user list page by page, and the callback's Boolean repeats whether the page was
 * a refresh.
 */
package com.zentezo.hy.live.service.roomMember.platform.contract.presenter

import com.zentezo.hy.live.service.roomMember.bean.response.LiveMyFollowUserListResponse

interface LiveIFollowUserListPresenter {
    /**
     * 请求我的关注用户列表
     *
     * @param isRefresh 是否为刷新
     */
    fun fetchMyFollowUserList(isRefresh: Boolean, callback: ((Boolean, LiveMyFollowUserListResponse?) -> Unit)?)
}

/*
 * Exposes the invite-user dialog's data requests through the LiveIInviteUserViewModel contract.
 * Each call is forwarded, with its callback unchanged, to a LiveInviteUserViewModel that the base
 * wrapper's getViewModel supplies on first use. Every method is a null-safe pass-through: when no
 * view model is returned, the request is skipped and the callback never runs.
 */
package com.zentezo.hy.live.service.roomMember.platform.wrapper.vm

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LiveViewModelWrapper
import com.zentezo.hy.live.service.roomMember.bean.LiveInviteUserItemBean
import com.zentezo.hy.live.service.roomMember.mvvm.vm.LiveInviteUserViewModel
import com.zentezo.hy.live.service.roomMember.platform.contract.vm.LiveIInviteUserViewModel

/**
 *  description:邀请用户-viewModel
 */
class LiveInviteUserViewModelWrapper(livePageSource: LivePageSource): LiveViewModelWrapper(livePageSource),LiveIInviteUserViewModel{

    /**
     * Resolved once on first access and cached, so every later call reaches the same instance, or
     * the same null.
     */
    private val viewModelLazy = lazy {
        return@lazy getViewModel(LiveInviteUserViewModel::class.java)
    }

    /**
     * Nullable because getViewModel may yield null, which is why each method below uses a safe
     * call.
     */
    private val viewModel: LiveInviteUserViewModel?
        get() = viewModelLazy.value

    /**
     * 邀请用户弹窗-最近会话
     * @param action
     */
    override fun fetchLiveRecentlyConv(action: ((List<LiveInviteUserItemBean>?) -> Unit)?) {
        viewModel?.requestRecentlyConv(action)
    }

    /**
     * 邀请用户弹窗-获取管理控制粉丝列表
     */
    override fun fetchLiveUserFansList(reset: Boolean, action: ((Boolean, List<LiveInviteUserItemBean>?, Boolean) -> Unit)?) {
        viewModel?.requestUserFansList(reset,action)
    }


    /**
     * 邀请用户弹窗-获取管理控制关注列表
     * @param action
     */
    override fun fetchLiveCustomManageList(action: ((Boolean, List<LiveInviteUserItemBean>?) -> Unit)?) {
        viewModel?.requestCustomManageList(action)
    }

    /**
     * 获取邀请用户列表
     * @param liveId
     * @param userId
     * @param msgSource
     * @param action
     */
    override fun fetchLiveUserListInviteRoom(liveId: Long, userId: Long, msgSource: String, action: ((Boolean) -> Unit)?) {
        // Only the arguments are relayed; the view model method it reaches is named differently
        // from this wrapper's.
        viewModel?.requestPPUserListInviteRoom(liveId, userId, msgSource, action)
    }

    /**
     * 获取通信录列表
     * @param isRefresh
     * @param liveId
     * @param action
     */
    override fun fetchLiveFriendList(isRefresh: Boolean, liveId: Long, action: ((Triple<Boolean, List<LiveInviteUserItemBean>, Boolean>) -> Unit)?){
        // The callback takes one Triple rather than separate arguments, unlike the other list
        // requests here.
        viewModel?.requestFriendList(isRefresh, liveId, action)
    }

    /**
     * 搜索用户
     * @param keyWord
     * @param action
     */
    override fun fetchLiveSearchUserList(keyWord: String, action: ((List<LiveInviteUserItemBean>?) -> Unit)?) {
        viewModel?.requestSearchUserList(keyWord, action)
    }
}

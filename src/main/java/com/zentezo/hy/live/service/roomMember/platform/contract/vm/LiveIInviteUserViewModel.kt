/*
 * Supplies the user lists shown when inviting someone into a room, namely custom managers, recent
 * conversations, search results, friends and fans, all as LiveInviteUserItemBean items, plus the
 * invite request itself.
 */
package com.zentezo.hy.live.service.roomMember.platform.contract.vm

import com.zentezo.hy.live.service.roomMember.bean.LiveInviteUserItemBean

interface LiveIInviteUserViewModel {
    /**
     * 邀请自定义列表
     * 房管的自定义列表
     */
    fun fetchLiveCustomManageList(callback: ((Boolean, List<LiveInviteUserItemBean>?) -> Unit)?)

    /**
     * Takes no arguments and gives only a nullable item list, without refresh or more-data flags.
     */
    fun fetchLiveRecentlyConv(callback: ((List<LiveInviteUserItemBean>?) -> Unit)?)

    /**
     * 搜索关键词
     */
    fun fetchLiveSearchUserList(keyWord: String, callback: ((List<LiveInviteUserItemBean>?) -> Unit)?)

    /**
     * 好友列表
     */
    fun fetchLiveFriendList(isRefresh: Boolean, targetUserId: Long, callback: ((Triple<Boolean, List<LiveInviteUserItemBean>, Boolean>) -> Unit)?)

    /**
     * 粉丝列表
     */
    fun fetchLiveUserFansList(isRefresh: Boolean, callback: ((Boolean, List<LiveInviteUserItemBean>?, Boolean) -> Unit)?)

    /**
     * 邀请用户
     */
    fun fetchLiveUserListInviteRoom(liveId: Long, targetUserId: Long, msgSource: String, callback: ((Boolean) -> Unit)?)
}

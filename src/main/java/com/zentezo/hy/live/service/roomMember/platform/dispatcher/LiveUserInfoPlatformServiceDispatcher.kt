/*
 * Routes each user-info platform request for one page to one of six wrappers, and does no work of
 * its own. The dispatcher hands requests out by kind. Invite, friend, fan, search and
 * recent-conversation lists go to the invite-user view-model wrapper, and song lists go to the
 * song-list view-model wrapper. Card actions such as follow, kick, ban, manager, target info and
 * auth cards go to the user-card presenter wrapper, and followed-user lists go to the follow-list
 * presenter wrapper. The two cache-saving fetches go to the user-info and input presenter
 * wrappers. Every argument and callback is passed through unchanged, and on destroy the provider
 * drops the contract registered for this page source.
 */
package com.zentezo.hy.live.service.roomMember.platform.dispatcher

import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.basic.temp.user.bean.UserRole
import com.zentezo.hy.live.component.common.bean.UserStatus
import com.zentezo.hy.live.service.lanmeBex.bean.LiveEntertainmentAuthCard
import com.zentezo.hy.live.service.roomMember.bean.LiveInviteUserItemBean
import com.zentezo.hy.live.service.roomMember.bean.response.LiveMyFollowUserListResponse
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixSong
import com.zentezo.zalnera.ZalneRaBusiness
import android.content.Context
import com.zentezo.hy.live.component.common.base.LiveBasePlatformService2
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService
import com.zentezo.hy.live.service.roomMember.platform.wrapper.presenter.LiveFollowUserListPresenterWrapper
import com.zentezo.hy.live.service.roomMember.platform.wrapper.presenter.LiveInputPresenterWrapper
import com.zentezo.hy.live.service.roomMember.platform.wrapper.presenter.LiveUserCardPresenterWrapper
import com.zentezo.hy.live.service.roomMember.platform.wrapper.presenter.LiveUserInfoPresenterWrapper
import com.zentezo.hy.live.service.roomMember.platform.wrapper.vm.LiveInviteUserViewModelWrapper
import com.zentezo.hy.live.service.roomMember.platform.wrapper.vm.LiveUserSongListViewModelWrapper
import live.userinfo.platform.UserInfoPlatformServiceProvider

/**
 * The page source goes both to the base service and to the view-model wrappers, so all of them
 * refer to the same page.
 */
class LiveUserInfoPlatformServiceDispatcher(pageSource: LivePageSource) :
    LiveBasePlatformService2(pageSource), LiveIUserInfoPlatformService {


    /**
     * Each wrapper is built by `lazy` on its first use and then reused for every later call from
     * this dispatcher. A page that never asks for, say, song lists never creates that wrapper.
     */
    private val mLiveInviteUserViewModelWrapper : LiveInviteUserViewModelWrapper by lazy {
        LiveInviteUserViewModelWrapper(pageSource)
    }

    /**
     * Like the invite wrapper, this one is built with the page source; the four presenter wrappers
     * below take no constructor arguments.
     */
    private val mLiveUserSongListViewModelWrapper : LiveUserSongListViewModelWrapper by lazy {
        LiveUserSongListViewModelWrapper(pageSource)
    }

    private val mLiveFollowUserListPresenterWrapper : LiveFollowUserListPresenterWrapper by lazy {
        LiveFollowUserListPresenterWrapper()
    }

    private val mLiveInputPresenterWrapper : LiveInputPresenterWrapper by lazy {
        LiveInputPresenterWrapper()
    }

    private val mLiveUserInfoPresenterWrapper : LiveUserInfoPresenterWrapper by lazy {
        LiveUserInfoPresenterWrapper()
    }

    /**
     * Its type is inferred from the initializer; it serves more interface methods than any other
     * wrapper here.
     */
    private val mLiveUserCardPresenterWrapper by lazy {
        LiveUserCardPresenterWrapper()
    }

    /**
     * These getters only read the lazy fields, so the first getter call is what constructs the
     * wrapper.
     */
    private fun getInviteUserViewModelWrapper() = mLiveInviteUserViewModelWrapper

    private fun getUserSongListViewModelWrapper() = mLiveUserSongListViewModelWrapper

    private fun getFollowUserListPresenterWrapper() = mLiveFollowUserListPresenterWrapper

    private fun getInputPresenterWrapper() = mLiveInputPresenterWrapper

    private fun getUserInfoPresenterWrapper() = mLiveUserInfoPresenterWrapper

    private fun getUserCardPresenterWrapper() = mLiveUserCardPresenterWrapper

    /**
     * The list in the callback is nullable, so a receiver must handle null as well as an empty
     * list.
     */
    override fun fetchLiveCustomManageList(callback: ((Boolean, List<LiveInviteUserItemBean>?) -> Unit)?) {
        getInviteUserViewModelWrapper().fetchLiveCustomManageList(callback)
    }

    override fun fetchLiveEntertainmentAuthCards(userId: Long, callback: ((List<LiveEntertainmentAuthCard>) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveEntertainmentAuthCards(userId, callback)
    }

    override fun fetchLiveFollowUser(userId: Long, operation: Int, callback: (( success: Boolean, targetUserId: Long, userRelationStatus: Int ) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveFollowUser(userId, operation, callback)
    }

    /**
     * The friend list comes back as one Triple, whereas the fans list below delivers its three
     * values as separate callback parameters.
     */
    override fun fetchLiveFriendList(isRefresh: Boolean, targetUserId: Long, callback: ((Triple<Boolean, List<LiveInviteUserItemBean>, Boolean>) -> Unit)?) {
        getInviteUserViewModelWrapper().fetchLiveFriendList(isRefresh, targetUserId, callback)
    }

    /**
     * Kick, unkick and manager setting all share the same callback shape of a role plus a Boolean.
     */
    override fun fetchLiveKickUser(liveId: Long, userId: Long, callback: ((UserRole, Boolean) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveKickUser(liveId, userId, callback)
    }

    override fun fetchLiveRecentlyConv(callback: ((List<LiveInviteUserItemBean>?) -> Unit)?) {
        getInviteUserViewModelWrapper().fetchLiveRecentlyConv(callback)
    }

    override fun fetchLiveSearchUserList(keyWord: String, callback: ((List<LiveInviteUserItemBean>?) -> Unit)?) {
        getInviteUserViewModelWrapper().fetchLiveSearchUserList(keyWord, callback)
    }

    override fun fetchLiveSettingManager(liveId: Long, userId: Long, callback: ((UserRole, Boolean) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveSettingManager(liveId, userId, callback)
    }

    override fun fetchLiveUnKickUser(liveId: Long, userId: Long, callback: ((UserRole, Boolean) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveUnKickUser(liveId, userId, callback)
    }

    /**
     * This ban fetch and setUserBan below take a radioId where most card calls take a liveId, and
     * both report status, role and a Long.
     */
    override fun fetchLiveUserBan(radioId: Long, userId: Long, callback: ((UserStatus, UserRole, Long) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveUserBan(radioId, userId, callback)
    }

    override fun fetchLiveUserFansList(isRefresh: Boolean, callback: ((Boolean, List<LiveInviteUserItemBean>?, Boolean) -> Unit)?) {
        getInviteUserViewModelWrapper().fetchLiveUserFansList(isRefresh, callback)
    }

    override fun fetchLiveUserInfo(liveId: Long, userId: Long, callback: ((LiveUser) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveUserInfo(liveId, userId, callback)
    }

    /**
     * userIds is handed on as the same MutableList reference, not a copy, so any change the
     * wrapper makes is visible to the caller. The callback takes no arguments, so completion is
     * the only signal it gives.
     */
    override fun fetchLiveUserInfoAndSaveCache(liveId: Long, userId: Long, userIds: MutableList<Long>, callback: (() -> Unit)?) {
        getUserInfoPresenterWrapper().fetchLiveUserInfoAndSaveCache(liveId, userId, userIds, callback)
    }

    /**
     * msgSource is forwarded as given; this dispatcher does not check it.
     */
    override fun fetchLiveUserListInviteRoom(liveId: Long, targetUserId: Long, msgSource: String, callback: ((Boolean) -> Unit)?) {
        getInviteUserViewModelWrapper().fetchLiveUserListInviteRoom(liveId, targetUserId, msgSource, callback)
    }

    override fun fetchLiveUserPlus(userId: Long, callback: (( success: Boolean, targetId: Long, targetInfo: ZalneRaBusiness.structCloseFriendRelation? ) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveUserPlus(userId, callback)
    }

    /**
     * Both the list and its elements are nullable, so a receiver has to handle a null list and
     * null songs.
     */
    override fun fetchLiveUserSongList(uid: Long, callback: ((List<MelnoRixSong?>?) -> Unit)?) {
        getUserSongListViewModelWrapper().fetchLiveUserSongList(uid, callback)
    }

    /**
     * The callback returns both user ids next to the response, so a receiver can match a reply to
     * its request.
     */
    override fun fetchLiveUserTarget(radioId: Long, fromUserId: Long, targetUserId: Long, callback: (( operateUserId: Long, targetUserId: Long, response: ZalneRaBusiness.ResponsePPUserTargetInfo?, operationUserRole: UserRole, userStatus: UserStatus, ) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveUserTarget(radioId, fromUserId, targetUserId, callback)
    }

    override fun fetchMyFollowUserList(isRefresh: Boolean, callback: ((Boolean, LiveMyFollowUserListResponse?) -> Unit)?) {
        getFollowUserListPresenterWrapper().fetchMyFollowUserList(isRefresh, callback)
    }

    /**
     * There is no callback, so a caller cannot learn from here when the cache save ends or whether
     * it worked.
     */
    override fun fetchMyLiveUserInfoSaveCache(liveId: Long) {
        getInputPresenterWrapper().fetchMyLiveUserInfoSaveCache(liveId)
    }

    /**
     * This call requires a non-null Context, while setUserKick below accepts a null one.
     */
    override fun setUserBan(context: Context, radioId: Long, userId: Long, callback: ((UserStatus, UserRole, Long) -> Unit)?) {
        getUserCardPresenterWrapper().setUserBan(context, radioId, userId, callback)
    }

    override fun setUserKick(context: Context?, liveId: Long, userId: Long, callback: ((UserRole, Boolean) -> Unit)?) {
        getUserCardPresenterWrapper().setUserKick(context, liveId, userId, callback)
    }

    override fun setUserManagerData(context: Context, liveId: Long, userId: Long, callback: ((UserRole, Boolean) -> Unit)?) {
        getUserCardPresenterWrapper().setUserManagerData(context, liveId, userId, callback)
    }

    /**
     * The base teardown runs first, then the contract is removed by the page source the base class
     * holds. After that, the provider no longer maps that source to this service.
     */
    override fun onDestroy() {
        super.onDestroy()
        UserInfoPlatformServiceProvider.removeContract(getPageSource())
    }
}

package com.zentezo.hy.live.service.roomMember.platform.dispatcher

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
 * Routes each LiveIUserInfoPlatformService call to one of six wrappers without changing any
 * argument. Nullable callbacks are passed on as they are, and this class never checks them.
 */
class LiveUserInfoPlatformServiceDispatcher(pageSource: LivePageSource) :
    LiveBasePlatformService2(pageSource), LiveIUserInfoPlatformService {


    /**
     * Each wrapper is built on first use through Kotlin's default synchronized `lazy`, so a page
     * that only asks for a song list never creates the invite or card wrappers. Only the two
     * view-model wrappers receive the page source.
     */
    private val mLiveInviteUserViewModelWrapper : LiveInviteUserViewModelWrapper by lazy {
        LiveInviteUserViewModelWrapper(pageSource)
    }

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

    private val mLiveUserCardPresenterWrapper by lazy {
        LiveUserCardPresenterWrapper()
    }

    /**
     * All calls go through these getters, so switching a method to another wrapper means changing
     * only its getter call.
     */
    private fun getInviteUserViewModelWrapper() = mLiveInviteUserViewModelWrapper

    private fun getUserSongListViewModelWrapper() = mLiveUserSongListViewModelWrapper

    private fun getFollowUserListPresenterWrapper() = mLiveFollowUserListPresenterWrapper

    private fun getInputPresenterWrapper() = mLiveInputPresenterWrapper

    private fun getUserInfoPresenterWrapper() = mLiveUserInfoPresenterWrapper

    private fun getUserCardPresenterWrapper() = mLiveUserCardPresenterWrapper

    /**
     * The custom manage list is served by the invite view-model wrapper, not the user card wrapper
     * that handles the other manager actions.
     */
    override fun fetchLiveCustomManageList(callback: ((isSuccess: Boolean, list: ArrayList<out Any>) -> Unit)?) {
        getInviteUserViewModelWrapper().fetchLiveCustomManageList(callback)
    }

    override fun fetchLiveEntertainmentAuthCards(userId: Long, callback: ((usersAuthCards: List<LiveIUserCard>?) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveEntertainmentAuthCards(userId, callback)
    }

    override fun fetchLiveFollowUser(userId: Long, followType: Int, callback: ((isSuccess: Boolean, isFollow: Boolean, identure: LiveIdentityBean?) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveFollowUser(userId, followType, callback)
    }

    override fun fetchLiveFriendList(isRefresh: Boolean, userId: Long, callback: ((LiveIXInviteUserModel) -> Unit)?) {
        getInviteUserViewModelWrapper().fetchLiveFriendList(isRefresh, userId, callback)
    }

    override fun fetchLiveKickUser(roomId: Long, userId: Long, callback: ((isSuccess: Boolean, msg: String?) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveKickUser(roomId, userId, callback)
    }

    override fun fetchLiveRecentlyConv(callback: ((result: LiveIXInviteUserModel) -> Unit)?) {
        getInviteUserViewModelWrapper().fetchLiveRecentlyConv(callback)
    }

    override fun fetchLiveSearchUserList(keyWord: String, callback: ((result: LiveIXInviteUserModel) -> Unit)?) {
        getInviteUserViewModelWrapper().fetchLiveSearchUserList(keyWord, callback)
    }

    override fun fetchLiveSettingManager(roomId: Long, userId: Long, callback: ((isSuccess: Boolean, msg: String?) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveSettingManager(roomId, userId, callback)
    }

    override fun fetchLiveUnKickUser(roomId: Long, userId: Long, callback: ((isSuccess: Boolean, msg: String?) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveUnKickUser(roomId, userId, callback)
    }

    override fun fetchLiveUserBan(roomId: Long, userId: Long, callback: ((isSuccess: Boolean, rcode: Int, msg: String?) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveUserBan(roomId, userId, callback)
    }

    override fun fetchLiveUserFansList(isRefresh: Boolean, callback: ((isSuccess: Boolean, isFollow: Boolean, list: ArrayList<out Any?>) -> Unit)?) {
        getInviteUserViewModelWrapper().fetchLiveUserFansList(isRefresh, callback)
    }

    /**
     * Plain user info comes from the user card wrapper. The cache-saving variant below goes to the
     * user info presenter wrapper instead.
     */
    override fun fetchLiveUserInfo(roomId: Long, userId: Long, callback: ((LiveIUserInfoModel?) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveUserInfo(roomId, userId, callback)
    }

    override fun fetchLiveUserInfoAndSaveCache(roomId: Long, userId: Long, userIds: List<Long>, callback: (() -> Unit)?) {
        getUserInfoPresenterWrapper().fetchLiveUserInfoAndSaveCache(roomId, userId, userIds, callback)
    }

    override fun fetchLiveUserListInviteRoom(roomId: Long, userId: Long, msgSource: String, callback: ((LiveIXInviteUserModel) -> Unit)?) {
        getInviteUserViewModelWrapper().fetchLiveUserListInviteRoom(roomId, userId, msgSource, callback)
    }

    override fun fetchLiveUserPlus(userId: Long, callback: ((success: Boolean, isFullScreen: Boolean, vipCardEffectPath: String?) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveUserPlus(userId, callback)
    }

    override fun fetchLiveUserSongList(userId: Long, callback: ((songListStr: String?) -> Unit)?) {
        getUserSongListViewModelWrapper().fetchLiveUserSongList(userId, callback)
    }

    override fun fetchLiveUserTarget(roomId: Long, userId: Long, targetUserId: Long, callback: ((success: Boolean, isBan: Boolean, isManager: Boolean, isPlus: Boolean, isKick: Boolean) -> Unit)?) {
        getUserCardPresenterWrapper().fetchLiveUserTarget(roomId, userId, targetUserId, callback)
    }

    override fun fetchMyFollowUserList(isRefresh: Boolean, callback: ((isSuccess: Boolean, list: ArrayList<out Any?>) -> Unit)?) {
        getFollowUserListPresenterWrapper().fetchMyFollowUserList(isRefresh, callback)
    }

    /**
     * Served by the input presenter wrapper. There is no callback, so the caller cannot see
     * whether it finished.
     */
    override fun fetchMyLiveUserInfoSaveCache(userId: Long) {
        getInputPresenterWrapper().fetchMyLiveUserInfoSaveCache(userId)
    }

    override fun setUserBan(context: Context, roomId: Long, userId: Long, callback: ((isSuccess: Boolean, rcode: Int, msg: String?) -> Unit)?) {
        getUserCardPresenterWrapper().setUserBan(context, roomId, userId, callback)
    }

    /**
     * Only this setter accepts a null Context, and it is forwarded unchanged.
     */
    override fun setUserKick(context: Context?, roomId: Long, userId: Long, callback: ((isSuccess: Boolean, msg: String?) -> Unit)?) {
        getUserCardPresenterWrapper().setUserKick(context, roomId, userId, callback)
    }

    override fun setUserManagerData(context: Context, roomId: Long, userId: Long, callback: ((isSuccess: Boolean, msg: String?) -> Unit)?) {
        getUserCardPresenterWrapper().setUserManagerData(context, roomId, userId, callback)
    }

    /**
     * Calls the base teardown first, then removes `cache` from the provider's shared instance so
     * the provider no longer holds it once this dispatcher is destroyed. The lazy wrappers are not
     * touched here, so teardown never forces one into existence.
     */
    override fun onDestroy() {
        super.onDestroy()
        UserInfoPlatformServiceProvider.remove(cache)
    }
}

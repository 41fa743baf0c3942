/*
 * Bridges a callback-style user card API onto the MVP presenter. Each request method stores the
 * caller's lambda in a slot of InnerCallBack, then asks LiveUserCardPresenter to do the work. The
 * presenter answers through the LiveUserCardContract.IView methods here, which forward to the
 * stored lambdas. Each slot keeps only the most recent lambda and is never cleared. A repeat
 * request before its answer therefore replaces the earlier callback, and later answers reach
 * whatever lambda was stored last.
 */
package com.zentezo.hy.live.service.roomMember.platform.wrapper.presenter

import com.zentezo.hy.live.service.lanmeBex.bean.LiveEntertainmentAuthCard
import android.content.Context
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.basic.temp.user.bean.UserRole
import com.zentezo.hy.live.component.common.bean.UserStatus
import com.zentezo.hy.live.service.roomMember.mvp.contract.LiveUserCardContract
import com.zentezo.hy.live.service.roomMember.mvp.presenter.LiveUserCardPresenter
import com.zentezo.hy.live.service.roomMember.platform.contract.presenter.LiveIUserCardPresenter
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserTargetInfo
import com.zentezo.zalnera.ZalneRaBusiness.structCloseFriendRelation

/**
 * **description** : 用户卡片包装类
 **/
class LiveUserCardPresenterWrapper : LiveIUserCardPresenter, LiveUserCardContract.IView {

    /**
     * Created on first access with this wrapper as its view, so constructing the wrapper builds no
     * presenter until a request is made.
     */
    private val presenterLazy = lazy { LiveUserCardPresenter(this) }

    private val callBackLazy = lazy { InnerCallBack() }

    private val presenter by presenterLazy

    private val innerCallBack by callBackLazy

    /**
     * Holds one nullable lambda per kind of answer. All slots start null, and a view method whose
     * slot is still null drops the result through the safe call.
     */
    inner class InnerCallBack {
        var settingManagerCallback: ((UserRole, Boolean) -> Unit)? = null
        var userInfoCallback: ((LiveUser) -> Unit)? = null
        var userBanCallback: ((UserStatus, UserRole, Long) -> Unit)? = null
        var userTargetCallback: ((Long, Long, ResponsePPUserTargetInfo?, UserRole, UserStatus) -> Unit)? = null
        var followUserCallback: ((Boolean, Long, Int) -> Unit)? = null
        var userPlusCallback: ((Boolean, Long, structCloseFriendRelation?) -> Unit)? = null
        var kickUserCallback: ((UserRole, Boolean) -> Unit)? = null
        var unKickUserCallback: ((UserRole, Boolean) -> Unit)? = null

        // card callback
        var playerCardCallback: ((List<LiveEntertainmentAuthCard>) -> Unit)? = null

        /**
         * Slots for the set* actions, kept apart from the fetch slots so that one presenter answer
         * can reach both a fetch caller and an action caller.
         */
        var setUserBanCallback: ((UserStatus, UserRole, Long) -> Unit)? = null
        var setUserKickCallback: ((UserRole, Boolean) -> Unit)? = null
        var setManagerCallback: ((UserRole, Boolean) -> Unit)? = null
    }

    /**
     * The slot must be set before the presenter call, because if the presenter answers
     * synchronously the render method would otherwise find the old or null callback.
     */
    override fun fetchLiveEntertainmentAuthCards(liveId: Long, callback: ((List<LiveEntertainmentAuthCard>) -> Unit)?) {
        innerCallBack.playerCardCallback = callback
        presenter.fetchLiveEntertainmentAuthCards(liveId)
    }

    override fun fetchLiveFollowUser(userId: Long, type: Int, callback: ((Boolean, Long, Int) -> Unit)?) {
        innerCallBack.followUserCallback = callback
        presenter.fetchLiveFollowUser(userId, type)
    }

    override fun fetchLiveKickUser(liveId: Long, userId: Long, callback: ((UserRole, Boolean) -> Unit)?) {
        innerCallBack.kickUserCallback = callback
        presenter.fetchLiveKickUser(liveId, userId)
    }

    override fun fetchLiveSettingManager(liveId: Long, userId: Long, callback: ((UserRole, Boolean) -> Unit)?) {
        innerCallBack.settingManagerCallback = callback
        presenter.fetchLiveSettingManager(liveId, userId)
    }

    override fun fetchLiveUnKickUser(liveId: Long, userId: Long, callback: ((UserRole, Boolean) -> Unit)?) {
        innerCallBack.unKickUserCallback = callback
        presenter.fetchLiveUnKickUser(liveId, userId)
    }

    override fun fetchLiveUserBan(liveId: Long, userId: Long, callback: ((UserStatus, UserRole, Long) -> Unit)?) {
        innerCallBack.userBanCallback = callback
        presenter.fetchLiveUserBan(liveId, userId)
    }

    override fun fetchLiveUserInfo(liveId: Long, userId: Long, callback: ((LiveUser) -> Unit)?) {
        innerCallBack.userInfoCallback = callback
        presenter.fetchLiveUserInfo(liveId, userId)
    }

    override fun fetchLiveUserPlus(userId: Long, callback: ((Boolean, Long, structCloseFriendRelation?) -> Unit)?) {
        innerCallBack.userPlusCallback = callback
        presenter.fetchLiveUserPlus(userId)
    }

    override fun fetchLiveUserTarget(liveId: Long, userId: Long, targetId: Long, callback: ((Long, Long, ResponsePPUserTargetInfo?, UserRole, UserStatus) -> Unit)?) {
        innerCallBack.userTargetCallback = callback
        presenter.fetchLiveUserTarget(liveId, userId, targetId)
    }

    /**
     * Fans out to both manager slots. After fetchLiveSettingManager and setUserManagerData have
     * both been called, one manager result invokes both lambdas with the same role and flag.
     */
    override fun refreshLocalManagerRole(role: UserRole, isManager: Boolean) {
        innerCallBack.settingManagerCallback?.invoke(role, isManager)
        innerCallBack.setManagerCallback?.invoke(role, isManager)
    }

    /**
     * Same fan-out for ban state, reaching both the fetchLiveUserBan and setUserBan callbacks with
     * identical status, role and user id.
     */
    override fun renderBtnBanned(status: UserStatus, role: UserRole, userId: Long) {
        innerCallBack.userBanCallback?.invoke(status, role, userId)
        innerCallBack.setUserBanCallback?.invoke(status, role, userId)
    }

    override fun renderFollowSuccess(isFollowed: Boolean, userId: Long, type: Int) {
        innerCallBack.followUserCallback?.invoke(isFollowed, userId, type)
    }

    /**
     * One kick status answer goes to three slots, so the kick, unkick and toggle callers cannot
     * tell which request produced it. For example, a later setUserKick result also re-invokes a
     * lambda left by an earlier fetchLiveKickUser.
     */
    override fun renderKickStatus(role: UserRole, isKicked: Boolean) {
        innerCallBack.kickUserCallback?.invoke(role, isKicked)
        innerCallBack.unKickUserCallback?.invoke(role, isKicked)
        innerCallBack.setUserKickCallback?.invoke(role, isKicked)
    }

    override fun renderPlayerCard(cards: List<LiveEntertainmentAuthCard>) {
        innerCallBack.playerCardCallback?.invoke(cards)
    }

    override fun renderUserInfoTarget(liveId: Long, userId: Long, info: ResponsePPUserTargetInfo?, role: UserRole, status: UserStatus) {
        innerCallBack.userTargetCallback?.invoke(liveId, userId, info, role, status)
    }

    override fun renderUserPlus(isPlus: Boolean, userId: Long, relation: structCloseFriendRelation?) {
        innerCallBack.userPlusCallback?.invoke(isPlus, userId, relation)
    }

    override fun renderViewByLiveUser(user: LiveUser) {
        innerCallBack.userInfoCallback?.invoke(user)
    }

    /**
     * The context is passed through to the presenter's banUser, and the result arrives via
     * renderBtnBanned.
     */
    override fun setUserBan(context: Context, liveId: Long, userId: Long, callback: ((UserStatus, UserRole, Long) -> Unit)?) {
        innerCallBack.setUserBanCallback = callback
        presenter.banUser(context, liveId, userId)
    }

    /**
     * Unlike setUserBan and setUserManagerData, the context here may be null and is handed to
     * toggleKick unchanged.
     */
    override fun setUserKick(context: Context?, liveId: Long, userId: Long, callback: ((UserRole, Boolean) -> Unit)?) {
        innerCallBack.setUserKickCallback = callback
        presenter.toggleKick(context, liveId, userId)
    }

    override fun setUserManagerData(context: Context, liveId: Long, userId: Long, callback: ((UserRole, Boolean) -> Unit)?) {
        innerCallBack.setManagerCallback = callback
        presenter.setManager(context, liveId, userId)
    }
}

/*
 * Loads the user lists shown in the invite-friend dialog and hands each result to a network-style
 * callback as a MineInviteFriendMainUserInfoBizModel. Fan users come from the network service page
 * by page. A performanceId cursor kept in the use case links refresh and load-more calls, so both
 * share that state. Recommended users come from the same service with a source of 1 or 2. Recent
 * chat partners are read from the IM service through RxDB. Fan and recent-chat results get online
 * status from PPUserOnlineStatusManager before they are delivered.
 */
package com.zentezo.heiye.mine.inviteFriend.main.mvvm.usecase

import com.zentezo.heiye.mine.inviteFriend.main.network.MineInviteFriendMainNetWorkService
import com.zentezo.heiye.mine.inviteFriend.main.network.model.MineInviteFriendMainFanBizModel
import com.zentezo.heiye.mine.inviteFriend.main.network.model.MineInviteFriendMainRecommendUserBizModel
import com.zentezo.heiye.mine.inviteFriend.main.network.model.MineInviteFriendMainUserInfoBizModel
import com.zentezo.heiye.mine.inviteFriend.main.utils.MinInviteFriendMainLogUtil
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.router.ModuleServiceUtil.SocialService
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.common.common.user.bean.UserStatusBean
import com.zentezo.hy.common.common.user.manager.PPUserOnlineStatusManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import app.session.SessionUserChecker

/**
 * 邀请好友弹框业务逻辑用例
 */
class MineInviteFriendMainListUseCase {
    companion object {
        const val defaultSize: Int = 8
    }

    /**
     * Paging cursor taken from the last successful fan-list response and sent with the next
     * request. Empty means start from the first page. It is overwritten on every successful fan
     * response.
     */
    private var performanceId: String = ""

    private val mMineInviteFriendMainNetWorkService by lazy {
        MineInviteFriendMainNetWorkService()
    }

    /**
     * 获取我的粉丝列表
     */
    fun getFanUserList(
        isRefresh: Boolean,
        block: CommonArchitectureNetworkCallbackContract<MineInviteFriendMainUserInfoBizModel>
    ) {
        // Without a logged-in session the method only logs and returns, so block receives neither
        // onSuccess nor onFailure.
        if (!SessionUserChecker.isSessionLoggedIn()) {
            MinInviteFriendMainLogUtil.getInviteFriendLog().info(
                "MineInviteFriendMainListUseCase",
                "getFanUserList",
                "no session"
            )
            return
        }
        // A refresh drops the cursor so the request starts from the first page. Otherwise the
        // saved cursor continues after the previous page.
        if (isRefresh) {
            performanceId = ""
        }

        MinInviteFriendMainLogUtil.getInviteFriendLog().info(
            "MineInviteFriendMainListUseCase",
            "getFanUserList",
            "pid=%s",
            performanceId
        )
        mMineInviteFriendMainNetWorkService.requestFanUserList(
            SessionUserChecker.currentUserId(),
            2,
            20,
            performanceId,
            object : CommonArchitectureNetworkCallbackContract<MineInviteFriendMainFanBizModel> {
                override fun onSuccess(data: MineInviteFriendMainFanBizModel?) {
                    fun onFanUsersLoaded(fanBiz: MineInviteFriendMainFanBizModel?) {
                        // The cursor from this response replaces the saved one, ready for the next
                        // non-refresh call.
                        performanceId = fanBiz?.performanceId.string()
                        val bizModel =
                            MineInviteFriendMainUserInfoBizModel.from(fanBiz, isRefresh)
                        val uids = ArrayList<Long>()
                        for (info in bizModel.users) {
                            uids.add(info.userId)
                        }
                        MinInviteFriendMainLogUtil.getInviteFriendLog().info(
                            "MineInviteFriendMainListUseCase",
                            "getFanUserList",
                            "获取用户数量 size=%d",
                            uids.size
                        )
                        // With no users there is nothing to look up, so block gets the model at
                        // once without a status request.
                        if (uids.size <= 0) {
                            block.onSuccess(bizModel)
                            return
                        }
                        // The status lookup answers through a callback, and block.onSuccess runs
                        // only inside it, after statuses arrive.
                        PPUserOnlineStatusManager.requestStatuses(uids, true) { userStatusBeans ->
                            MinInviteFriendMainLogUtil.getInviteFriendLog().info(
                                "MineInviteFriendMainListUseCase",
                                "getFanUserList",
                                "查询用户在线状态数量 size=%d",
                                userStatusBeans.size
                            )
                            // Indexing statuses by userId gives each user a direct lookup, and a
                            // duplicate userId keeps the last status. For example, statuses for
                            // users 5 and 7 set onlineStatus on users 5 and 7. A user 9 without a
                            // status keeps its existing value.
                            val userOnlineStatusMap = HashMap<Long, UserStatusBean>()
                            for (userStatusBean in userStatusBeans) {
                                userOnlineStatusMap[userStatusBean.userId] = userStatusBean
                            }
                            for (userInfoBean in bizModel.users) {
                                // Users with id 0 are skipped and keep their current onlineStatus.
                                if (userInfoBean.userId != 0L) {
                                    if (userOnlineStatusMap.containsKey(userInfoBean.userId)) {
                                        val userStatusBean =
                                            userOnlineStatusMap[userInfoBean.userId]
                                        if (userStatusBean != null) {
                                            userInfoBean.onlineStatus = userStatusBean.isOnLine()
                                        }
                                    }
                                }
                            }

                            block.onSuccess(bizModel)
                        }
                    }
                    onFanUsersLoaded(data)
                }

                // Request failures are passed on unchanged. The status lookup above has no failure
                // path here.
                override fun onFailure(code: Int, message: String?) {
                    block.onFailure(code, message)
                }
            })
    }

    /***
     * 获取最近聊天列表
     */
    fun getRecentChatList(block: CommonArchitectureNetworkCallbackContract<MineInviteFriendMainUserInfoBizModel>) {
        // Conversation ids are used as user ids for the status request. The model is built from
        // the returned status beans, not from the id list. Unlike the other loaders, this one
        // checks no session.
        queryRecentConversationIds { userIds: List<Long> ->
            MinInviteFriendMainLogUtil.getInviteFriendLog().info(
                "MineInviteFriendMainListUseCase",
                "getRecentChatList",
                "getRecentlyConvUserIds size=%s",
                userIds.size
            )
            // An empty id list, such as the one sent after a database failure, still goes through
            // requestStatuses.
            PPUserOnlineStatusManager.requestStatuses(userIds.toMutableList(), true) { userStatusBeans ->
                block.onSuccess(MineInviteFriendMainUserInfoBizModel.from(userStatusBeans))
            }
        }
    }

    /**
     * 查询最近聊天会话Id
     */
    private fun queryRecentConversationIds(function: (List<Long>) -> Unit) {
        // The listener reads the ids in getData and passes them to function from onSucceed, or
        // passes an empty list from onFail.
        RxDB.load(RecentConversationIdsListener(function))
    }

    /**
     * 获取邀请好友列表 source=1
     */
    fun getInviteRecommendListSource1(callbackContract: CommonArchitectureNetworkCallbackContract<MineInviteFriendMainUserInfoBizModel>) {
        getInviteRecommendList(1,callbackContract)
    }

    /**
     * 获取邀请好友列表 source=2
     */
    fun getInviteRecommendListSource2(callbackContract: CommonArchitectureNetworkCallbackContract<MineInviteFriendMainUserInfoBizModel>) {
        getInviteRecommendList(2,callbackContract)
    }

    /*
    获取邀请好友列表
     */
    private fun getInviteRecommendList(
        source: Int,
        contract: CommonArchitectureNetworkCallbackContract<MineInviteFriendMainUserInfoBizModel>,
    ) {
        // As in getFanUserList, a missing session only logs, here with the source, and the
        // contract is never called.
        if (!SessionUserChecker.isSessionLoggedIn()) {
            MinInviteFriendMainLogUtil.getInviteFriendLog().info(
                "MineInviteFriendMainListUseCase",
                "getInviteRecommendList",
                "no session" +
                        ",source =%s",
                source
            )
            return
        }

        // InviteRecommendCallback maps the response into the shared user-info model before it
        // reaches contract.
        mMineInviteFriendMainNetWorkService.requestInviteRecommendList(
            SessionUserChecker.currentUserId(),
            source,
            InviteRecommendCallback(contract)
        )

    }


    /**
     * Adapter that turns the recommend response into MineInviteFriendMainUserInfoBizModel and
     * forwards failures unchanged. Both source variants reach callers through the same callback
     * type.
     */
    private class InviteRecommendCallback(
        private val contract: CommonArchitectureNetworkCallbackContract<MineInviteFriendMainUserInfoBizModel>,
    ) :
        CommonArchitectureNetworkCallbackContract<MineInviteFriendMainRecommendUserBizModel> {
        override fun onSuccess(data: MineInviteFriendMainRecommendUserBizModel?) {
            fun onRecommendSuccess(recommendBiz: MineInviteFriendMainRecommendUserBizModel?) {
                contract.onSuccess(
                    MineInviteFriendMainUserInfoBizModel.from(recommendBiz)
                )
            }
            onRecommendSuccess(data)
        }

        override fun onFailure(code: Int, message: String?) {
            contract.onFailure(code, message)
        }
    }

    /***
     * 最近会话id 查询回调
     */
    private class RecentConversationIdsListener(
        private val function: (List<Long>) -> Unit
    ) : RxDB.RxGetDBDataListener<Any> {

        /**
         * Returns the id list as Any to fit the listener's generic type, and onSucceed casts it
         * back.
         */
        override fun getData(): Any {
            return loadRecentConversationIds()
        }

        private fun loadRecentConversationIds(): ArrayList<Long> {
            val recentlyConv =
                SocialService.socialModuleIMService.getRecentlyConv(30, true)
            val allIds = ArrayList<Long>()
            // A null conversation list throws NullPointerException here, inside getData. Each
            // conversation's id becomes one entry, in the order returned.
            for (conversation in recentlyConv!!) {
                allIds.add(conversation.id)
            }
            return allIds
        }

        override fun onSucceed(result: Any?) {
            // The cast relies on getData returning an ArrayList<Long>.
            notifyUserIds(result as ArrayList<Long>)
        }

        private fun notifyUserIds(userIdList: ArrayList<Long>) {
            function.invoke(userIdList)
        }

        override fun onFail() {
            // On failure the caller still gets a call, with an empty list, so getRecentChatList
            // always goes on to the status request.
            function.invoke(ArrayList())
        }
    }
}

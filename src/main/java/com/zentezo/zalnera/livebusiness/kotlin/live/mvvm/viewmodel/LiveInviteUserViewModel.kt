package com.zentezo.zalnera.livebusiness.kotlin.live.mvvm.viewmodel

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.live.service.roomMember.bean.LiveInviteUserItemBean
import com.zalnera.common.biz.PPCommonBiz
import com.zalnera.common.manager.PPUserOnlineStatusManager
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import kotlinx.coroutines.Deferred

class LiveInviteUserViewModel : BaseV2ViewModel() {

    /**
     * Paging cursor for the fans list. It is stored from each successful response and sent with
     * the next request, and it is cleared when a refresh starts.
     */
    private var mFansPerformanceId = ""

    fun requestCustomManageList(onResult: (success: Boolean, list: MutableList<LiveInviteUserItemBean>?) -> Unit) {
        request(PPCommonBiz.requestCustomManageList(), {
            // The server prompt is shown whether or not rcode reports success.
            if (it.hasPrompt()) {
                PromptUtil.getInstance().toast(it.prompt)
            }
            // Success needs rcode present and equal to 0. Anything else passes null to the caller.
            if (it.hasRcode() && it.rcode == 0) {
                val followList = mutableListOf<LiveInviteUserItemBean>()
                it.itemsList.forEach { item ->
                    followList.add(LiveInviteUserItemBean(item))
                }
                onResult(true, followList)
            } else {
                onResult(false, null)
            }
        }, {
            onResult(false, null)
        })
    }

    /**
     * 请求粉丝列表（关注我的用户）
     */
    fun requestUserFansList(
        isRefresh: Boolean,
        onResult: (success: Boolean, list: MutableList<LiveInviteUserItemBean>?, isLastPage: Boolean) -> Unit
    ) {
        request(requestPPRelatedUserList(isRefresh), {
            if (it.hasPrompt()) {
                PromptUtil.getInstance().toast(it.prompt)
            }
            if (it.hasRcode() && it.rcode == 0) {

                // Left unchanged when the response carries no id, so the next page reuses the
                // previous cursor.
                if (it.hasPerformanceId()) {
                    mFansPerformanceId = it.performanceId
                }
                val fansList = mutableListOf<LiveInviteUserItemBean>()
                it.usersList.forEach { item ->
                    fansList.add(LiveInviteUserItemBean(item))
                }
                onResult(true, fansList, it.isLastpage)
            } else {
                // Failures report the last page so callers stop asking for more.
                onResult(false, null, true)
            }
        }, {
            onResult(false, null, true)
        })
    }

    fun requestRecentlyConv(onResult: (list: MutableList<LiveInviteUserItemBean>?) -> Unit) {
        // The storage read runs off the main thread. The result is switched back to the main
        // thread below.
        TaskExecutor.instance.execute(Runnable {
            // Takes at most 30 recent conversations, and their ids are sent for online status.
            val list = AppRouter.services.conversationStorage.getRecentlyConv(30)
            val ids = mutableListOf<Long>()
            list.forEach {
                ids.add(it.id)
            }
            PPUserOnlineStatusManager.requestUsersOnlineStatus(ids, true, {
                val itemList = mutableListOf<LiveInviteUserItemBean>()
                it.forEach { item ->
                    itemList.add(LiveInviteUserItemBean(item))
                }
                // deliver the result back on the main thread
                TaskExecutor.instance.runOnMainThread(Runnable {
                    onResult(itemList)
                })
            })
        })
    }

    private fun requestPPRelatedUserList(isRefresh: Boolean): Deferred<ZalneRaBusiness.ResponsePPRelatedUserList.Builder> {
        val tabType = 2
        // Page size for each request.
        val limit  = 20
        val userId = LzSession.getSession().userId
        if (isRefresh) {
            // Cleared before the request is built. Otherwise a refresh would continue from the
            // previous response's cursor.
            mFansPerformanceId = ""
        }
        return PPCommonBiz.requestPPRelatedUserList(userId, tabType, limit, mFansPerformanceId)
    }

    fun requestPPUserListInviteRoom(
        liveId: Long,
        targetUserId: Long,
        msgSource: String,
        onResult: (success: Boolean) -> Unit
    ) {
        request(PPCommonBiz.requestPPUserListInviteRoom(liveId, targetUserId, msgSource), {
            if (it.hasPrompt()) {
                PromptUtil.getInstance().toast(it.prompt)
            }
            if (it.hasRcode() && it.rcode == 0) {
                onResult(true)
            } else {
                onResult(false)
            }
        }, {
            onResult(false)
        })
    }

}

/*
 * Fetches several lists of users (custom managed, friends, fans, recent conversations, search
 * results) and sends a room invite request carrying a live id and a target user. Each network
 * method builds a deferred request from ZalneRaUserRequests and hands it to the inherited fetch
 * together with two handlers. The response handler shows any prompt the response carries and maps
 * its items into LiveInviteUserItemBean before calling the caller's onResult. Friends, fans and
 * search each keep their own paging token in a field. A refresh flag or a keyword change clears
 * that token, and a response advances it, so repeated calls page forward.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.common.user.manager.PPUserOnlineStatusManager
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.service.roomMember.bean.LiveInviteUserItemBean
import com.zentezo.hy.live.service.roomMember.mvvm.repository.ZalneRaUserRequests
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import kotlinx.coroutines.Deferred

/**
 * The three paging fields are per instance, so paging positions survive between calls on the same
 * view model but are not shared between the friend, fan and search lists.
 */
class LiveInviteUserViewModel : BaseV2ViewModel() {
    companion object {
        /**
         * Reads recent conversations twice: first to collect ids for the status request, then
         * again inside the status callback. The second read keeps only conversations whose id
         * matches a returned status, in conversation order. Example: conversations A, B, C with
         * statuses returned for C and A give users [A, C].
         */
        private fun loadRecentlyConv(onResult: ((List<LiveInviteUserItemBean>) -> Unit)?) {
            MethodTracer.i(11842)
            val conversations =
                ModuleServiceUtil.SocialService.imService.getRecentlyConv(30, false)
            val list = arrayListOf<Long>()
            conversations!!.forEach {
                list.add(it.id)
            }
            //加载聊过天的用户，根据在线状态重新加载
            PPUserOnlineStatusManager.requestStatuses(
                list,
                true,
                { statuses ->
                    // The list is only delivered when the status request returns statuses.
                    // Otherwise onResult is never called, so callers must not wait on it.
                    if (statuses.isNotEmpty()) {
                        // The second read and the mapping run inside a TaskExecutor task, and
                        // onResult is called from inside that task rather than from the status
                        // callback itself.
                        TaskExecutor.execute {
                            val recentConversations =
                                ModuleServiceUtil.SocialService.imService.getRecentlyConv(30, false)
                            val users = arrayListOf<LiveInviteUserItemBean>()
                            recentConversations?.forEach { conversation ->
                                statuses.firstOrNull { it.userId == conversation.id }?.let {
                                    users.add(LiveInviteUserItemBean(it))
                                }
                            }
                            onResult?.invoke(users)
                        }
                    }
                }
            )
            MethodTracer.o(11842)
        }
    }

    //粉丝列表的分页翻页信息
    private var fansPerformanceId = ""

    //好友翻页信息
    private var friendPerformanceId = ""

    //查询列表翻页信息
    private var searchCursor = ""

    //当前查询关键字
    private var searchKeyWord = ""

    /**
     * The Triple has the same shape as requestFriendList's result: refresh flag, items, last-page
     * flag.
     */
    var userListLiveData =
        MutableLiveData<Triple<Boolean, List<LiveInviteUserItemBean>, Boolean>>()
        set(value) {
            MethodTracer.i(11828)
            field = value
            MethodTracer.o(11828)
        }

    /**
     * Clears fansPerformanceId on a refresh before the request is built, so the request starts
     * without a token. A later call sends whatever token requestUserFansList stored from the
     * previous response.
     */
    private fun createFansRequest(isRefresh: Boolean): Deferred<ZalneRaBusiness.ResponsePPRelatedUserList.Builder> {
        MethodTracer.i(11833)
        val vuid = SessionManager.getSessionHelper().getSessionUid()
        if (isRefresh) {
            fansPerformanceId = ""
        }
        val fetchRequest = ZalneRaUserRequests.fetchRelatedUserListWithPaging(
            vuid,
            2,
            20,
            fansPerformanceId
        )
        MethodTracer.o(11833)
        return fetchRequest
    }

    /**
     * 获取私密用户列表
     */
    fun requestCustomManageList(onResult: ((Boolean, List<LiveInviteUserItemBean>?) -> Unit)? = null) {
        MethodTracer.i(11829)
        fetch(
            ZalneRaUserRequests.fetchCustomManageList(),
            {
                MethodTracer.i(11795)
                if (it.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(it.prompt)
                }
                // Success needs the rcode to be present and equal to 0. A missing rcode counts as
                // failure and yields (false, null), the same as the other handler passed to fetch.
                if (it.hasRcode() && it.rcode == 0) {
                    val list = mutableListOf<LiveInviteUserItemBean>()
                    it.itemsList.forEach {
                        list.add(LiveInviteUserItemBean(it))
                    }
                    onResult?.invoke(true, list)
                } else {
                    onResult?.invoke(false, null)
                }
                MethodTracer.o(11795)
            },
            {
                onResult?.invoke(false, null)
            }
        )
        MethodTracer.o(11829)
    }


    /**
     * 请求好友列表
     */
    fun requestFriendList(
        isRefresh: Boolean,
        targetUserId: Long,
        onResult: ((Triple<Boolean, List<LiveInviteUserItemBean>, Boolean>) -> Unit)? = null
    ) {
        MethodTracer.i(11838)
        // The reset must happen before fetchRelatedUserList is built below, because the token is
        // read at construction time.
        if (isRefresh) {
            friendPerformanceId = ""
        }
        fetch(
            ZalneRaUserRequests.fetchRelatedUserList(
                targetUserId,
                performanceId = friendPerformanceId
            ),
            {
                MethodTracer.i(11801)
                if (it.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(it.prompt)
                }
                if (it.hasRcode() && it.rcode == 0) {
                    // The token only moves on rcode 0 with a performanceId present. Otherwise the
                    // next call sends the same token again.
                    if (it.hasPerformanceId()) {
                        friendPerformanceId = it.performanceId
                    }
                    val list = mutableListOf<LiveInviteUserItemBean>()
                    it.usersList.forEach { userPlus ->
                        list.add(LiveInviteUserItemBean(userPlus))
                    }
                    // isRefresh is echoed back unchanged, paired with the page items and the
                    // server's isLastpage flag. A non-zero rcode and the second handler both
                    // invoke nothing.
                    onResult?.invoke(Triple(isRefresh, list, it.isLastpage))
                }
                MethodTracer.o(11801)
            },
            {
            }
        )
        MethodTracer.o(11838)
    }

    /**
     * 邀请用户进入直播间
     */
    fun requestPPUserListInviteRoom(
        liveId: Long,
        targetUserId: Long,
        msgSource: String,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        MethodTracer.i(11836)
        fetch(
            ZalneRaUserRequests.fetchInviteRoomUserList(
                liveId,
                targetUserId,
                msgSource
            ),
            {
                if (it.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(it.prompt)
                }
                // Reports true only when an rcode is present and equals 0. The prompt is shown
                // regardless of the outcome.
                onResult?.invoke(it.hasRcode() && it.rcode == 0)
            },
            {
                onResult?.invoke(false)
            }
        )
        MethodTracer.o(11836)
    }

    fun requestRecentlyConv(onResult: ((List<LiveInviteUserItemBean>) -> Unit)? = null) {
        MethodTracer.i(11834)
        // The whole load, including the first conversation read and the status request, starts on
        // TaskExecutor instead of the calling thread.
        TaskExecutor.execute {
            loadRecentlyConv(onResult)
        }
        MethodTracer.o(11834)
    }

    //搜索用户
    fun requestSearchUserList(
        keyWord: String,
        onResult: ((List<LiveInviteUserItemBean>) -> Unit)? = null
    ) {
        MethodTracer.i(11840)
        // A new keyword restarts paging, and the same keyword continues from searchCursor.
        // Example: searching "a" stores cursor c1, and searching "a" again sends c1. Searching "b"
        // then sends an empty cursor.
        if (keyWord != searchKeyWord) {
            searchKeyWord = keyWord
            searchCursor = ""
        }
        fetch(
            ZalneRaUserRequests.searchUsers(
                keyWord,
                searchCursor
            ),
            {
                MethodTracer.i(11816)
                if (it.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(it.prompt)
                }
                // The cursor is stored before the rcode check, so it advances even when the
                // response is not a success. It is cleared when the keyword changes.
                if (it.hasCursor() && keyWord == searchKeyWord) {
                    searchCursor = it.cursor
                }
                // Only a present rcode of 0 delivers a list. Any other response, and the second
                // handler, call nothing back.
                if (it.hasRcode() && it.rcode == 0) {
                    val list = mutableListOf<LiveInviteUserItemBean>()
                    it.usersList.forEach { userPlus ->
                        list.add(LiveInviteUserItemBean(userPlus))
                    }
                    onResult?.invoke(list)
                }
                MethodTracer.o(11816)
            },
            {
            }
        )
        MethodTracer.o(11840)
    }

    /**
     * 请求粉丝列表
     */
    fun requestUserFansList(
        isRefresh: Boolean,
        onResult: ((Boolean, List<LiveInviteUserItemBean>?, Boolean) -> Unit)? = null
    ) {
        MethodTracer.i(11831)
        // createFansRequest runs during this call, so any refresh reset of fansPerformanceId
        // happens before fetch starts.
        fetch(
            createFansRequest(isRefresh),
            {
                MethodTracer.i(11822)
                if (it.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(it.prompt)
                }
                if (it.hasRcode() && it.rcode == 0) {
                    if (it.hasPerformanceId()) {
                        // The stored token is sent by the next non-refresh call. It stays
                        // unchanged when the response has none, so that call repeats the same
                        // page.
                        fansPerformanceId = it.performanceId
                    }
                    val list = mutableListOf<LiveInviteUserItemBean>()
                    it.usersList.forEach { userPlus ->
                        list.add(LiveInviteUserItemBean(userPlus))
                    }
                    onResult?.invoke(true, list, it.isLastpage)
                } else {
                    // Both failure paths report the last-page flag as true with a null list,
                    // unlike requestFriendList, which stays silent.
                    onResult?.invoke(false, null, true)
                }
                MethodTracer.o(11822)
            },
            {
                onResult?.invoke(false, null, true)
            }
        )
        MethodTracer.o(11831)
    }

}

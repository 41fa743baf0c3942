/*
 * Backs a paged message list and a follow button: requestRefreshMessage clears the performanceId
 * cursor and fetches with refreshType, and each response stores the server's performanceId so the
 * next requestLoadMoreMessage call (loadMoreType) continues from it. Results are posted to
 * LiveData fields created once and returned by every call, so an observer sees later responses on
 * the same object. Responses show any prompt first, then publish data only when rcode is 0.
 * fetchFollowUser maps its flag to an operation code and publishes the returned user relation.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.hy.common.mvvm.model.ListResult

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.component.TrendMessageListComponent
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.respository.TrendMessageListRespository
import com.zalnera.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.hy.basic.temp.social.bean.PPMessage
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.dorvinia.cylavik.lzlogan.Logz

class TrendCommentListViewModel : BaseViewModel<TrendMessageListRespository>(),
    TrendMessageListComponent.IViewModel {
    /**
     * Request codes passed to the repository: 1 and 2 select refresh or load-more paging, and 1
     * and 2 select follow or unfollow.
     */
    private val refreshType = 1
    private val loadMoreType = 2
    private val followOperation = 1
    private val unfollowOperation = 2
    /**
     * Paging cursor shared by refresh and load-more; whichever response callback runs last sets
     * it.
     */
    private var performanceId = ""
    private var refreshMessageResult = MutableLiveData<ListResult<PPMessage>>()
    private var loadMoreMessageResult = MutableLiveData<ListResult<PPMessage>>()
    private var fetchFollowUserResult = MutableLiveData<Int>()

    /**
     * 是否完成了首次加载
     */
    var fetchRequestPPGetMessageListResult = MutableLiveData<Boolean>()

    /**
     * Returns fetchFollowUserResult at once; it changes later only if rcode is 0 and userRelation
     * is present, e.g. follow=false sends operation 2.
     */
    override fun fetchFollowUser(follow: Boolean, userId: Long): LiveData<Int> {
        mRepository?.requestPPFollowUser(
            if (follow) followOperation else unfollowOperation,
            userId,
            object :
                NetResultCallback<ZalneRaBusiness.ResponsePPFollowUser>() {
                override fun onSuccess(rsp: ZalneRaBusiness.ResponsePPFollowUser) {
                    if (rsp.hasPrompt()) {
                        //关注和取消关注报错提示
                        PromptUtil.getInstance().showPrompt(rsp.prompt)
                    }
                    if (rsp.hasRcode() && rsp.rcode == 0) {
                        if (rsp.hasUserRelation()) {
                            fetchFollowUserResult.value = rsp.userRelation
                        }
                    }
                }
            })
        return fetchFollowUserResult
    }

    override fun requestLoadMoreMessage(type: Int): LiveData<ListResult<PPMessage>> {
        mRepository?.fetchRequestPPGetMessageList(type, loadMoreType, performanceId,
            object : NetResultCallback<ZalneRaBusiness.ResponsePPGetMessageList>() {
                override fun onSuccess(rsp: ZalneRaBusiness.ResponsePPGetMessageList) {
                    if (rsp.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(rsp.prompt)
                    }
                    // The cursor is updated before the rcode check, so even a response with a
                    // nonzero rcode moves it.
                    if (rsp.hasPerformanceId()) {
                        performanceId = rsp.performanceId
                    }
                    if (rsp.hasRcode() && rsp.rcode == 0) {
                        val list = mutableListOf<PPMessage>()
                        // A missing isLastPage field is reported as false in the posted
                        // ListResult.
                        val isLastPage = if (rsp.hasIsLastPage()) {
                            rsp.isLastPage
                        } else {
                            false
                        }
                        list.addAll(PPMessage.from(rsp.messagesList))
                        loadMoreMessageResult.value = ListResult(isLastPage, list)
                    }
                }
            })
        return loadMoreMessageResult
    }

    override fun requestRefreshMessage(type: Int): LiveData<ListResult<PPMessage>> {
        // Cleared before the request so a refresh never sends the cursor left by earlier load-more
        // calls.
        performanceId = ""
        mRepository?.fetchRequestPPGetMessageList(type, refreshType, performanceId,
            object : NetResultCallback<ZalneRaBusiness.ResponsePPGetMessageList>() {
                override fun onSuccess(rsp: ZalneRaBusiness.ResponsePPGetMessageList) {
                    if (rsp.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(rsp.prompt)
                    }
                    if (rsp.hasPerformanceId()) {
                        performanceId = rsp.performanceId
                    }
                    if (rsp.hasRcode() && rsp.rcode == 0) {
                        val list = mutableListOf<PPMessage>()
                        val isLastPage = if (rsp.hasIsLastPage()) {
                            rsp.isLastPage
                        } else {
                            false
                        }
                        list.addAll(PPMessage.from(rsp.messagesList))
                        refreshMessageResult.value = ListResult(isLastPage, list)
                    }
                    // Set true for any response that reaches onSuccess, including a nonzero rcode,
                    // so it marks the request as answered rather than as having data.
                    fetchRequestPPGetMessageListResult.value = true
                }

                // On failure no list is posted; only the completion flag turns false, and the
                // error is logged after the base handling.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    fetchRequestPPGetMessageListResult.value = false
                    Logz.Companion.e(e)
                }
            })
        return refreshMessageResult
    }

    /**
     * Builds a new repository on each call.
     */
    override fun getRespository(): TrendMessageListRespository {
        return TrendMessageListRespository()
    }
}

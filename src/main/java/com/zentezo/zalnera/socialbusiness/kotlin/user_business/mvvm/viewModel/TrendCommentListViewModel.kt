/*
 * Fetches a paged list of trend comment messages and sends follow or unfollow requests, publishing
 * each result through LiveData. A refresh clears the performanceId cursor and asks for refreshType
 * 1. A load-more sends the cursor it holds and asks for refreshType 2. Both requests store any
 * cursor the server returns, so a refresh must come before load-more calls for paging to start
 * from the first page. Refresh and load-more pages go to separate LiveData, and a refresh also
 * reports whether the call completed.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.hy.basic.temp.social.bean.PPMessage
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.model.ListResult
import com.zentezo.hy.common.mvvm.v2.viewmodel.fetchData
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.interf.TrendMessageListComponent
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.repository.TrendMessageListRepository
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 动态评论列表viewModel
 */
class TrendCommentListViewModel : BaseViewModel<TrendMessageListRepository>(), TrendMessageListComponent.IViewModel {

    fun createRepository(): TrendMessageListRepository {
        return TrendMessageListRepository()
    }

    /**
     * Each call builds a new TrendMessageListRepository through createRepository.
     */
    override fun getRepository(): TrendMessageListRepository {
        return createRepository()
    }

    companion object {}

    private val _requestRefreshMessageResult = MutableLiveData<ListResult<PPMessage>>()
    val requestRefreshMessageResult: LiveData<ListResult<PPMessage>>
        get() = _requestRefreshMessageResult
    private val _requestLoadMoreMessageResult = MutableLiveData<ListResult<PPMessage>>()
    val requestLoadMoreMessageResult: LiveData<ListResult<PPMessage>>
        get() = _requestLoadMoreMessageResult

    /**
     * Holds the userRelation value from the server, and is set only when rcode is 0 and the field
     * is present.
     */
    private val _fetchFollowUserResult = MutableLiveData<Int>()
    val fetchFollowUserResult: LiveData<Int>
        get() = _fetchFollowUserResult

    // Paging cursor returned by the server; reset on refresh
    private var performanceId: String = ""

    override fun fetchFollowUser(follow: Boolean, userId: Long) {
        // For example, follow = true sends 1 and follow = false sends 2.
        val followOpr = if (follow) 1 else 2
        fetchData(
            block = {
                repo?.requestPPFollowUser(followOpr, userId)
            },
            success = { result ->
                if (result?.hasPrompt() == true) {
                    // The prompt is shown before rcode is checked, so it appears for failed
                    // responses too.
                    PromptUtil.getInstance().showPromptSimple(result.prompt)
                }
                if (result?.hasRcode() == true && result.rcode == 0) {
                    if (result.hasUserRelation()) {
                        _fetchFollowUserResult.value = result.userRelation
                    }
                }
            }
        )
    }

    /**
     * Set only by requestRefreshMessage: true when its success callback runs, even if rcode is not
     * 0, and false when the error callback runs.
     */
    var fetchRequestPPGetMessageListResult = MutableLiveData<Boolean>()

    override fun requestLoadMoreMessage(type: Int) {
        fetchData(
            block = {
                repo?.fetchRequestPPGetMessageList(
                    type = type,
                    refreshType = 2,
                    performanceId = this.performanceId
                )
            },
            success = { result ->
                if (result?.hasPrompt() == true) {
                    PromptUtil.getInstance().showPromptSimple(result.prompt)
                }
                if (result?.hasPerformanceId() == true) {
                    // The cursor is stored before rcode is checked, so a non-zero response that
                    // carries a performanceId still moves it.
                    this.performanceId = result.performanceId
                }
                if (result?.hasRcode() == true && result.rcode == 0) {
                    val messages = mutableListOf<PPMessage>()
                    // A missing isLastPage flag counts as false, so the list is not treated as
                    // finished.
                    val lastPage = if (result.hasIsLastPage()) result.isLastPage else false
                    messages.addAll(PPMessage.from(result.messagesList))
                    _requestLoadMoreMessageResult.value = ListResult(lastPage, messages)
                }
            }
        )
    }

    override fun requestRefreshMessage(type: Int) {
        // The cursor is cleared before the request block runs, so the block sends an empty
        // performanceId and the server returns the first page.
        performanceId = ""
        fetchData(
            block = {
                repo?.fetchRequestPPGetMessageList(type = type, refreshType = 1, performanceId = this.performanceId)
            },
            success = { result ->
                if (result?.hasPrompt() == true) {
                    PromptUtil.getInstance().showPromptSimple(result.prompt)
                }
                if (result?.hasPerformanceId() == true) {
                    this.performanceId = result.performanceId
                }
                if (result?.hasRcode() == true && result.rcode == 0) {
                    val messages = mutableListOf<PPMessage>()
                    val lastPage = if (result.hasIsLastPage()) result.isLastPage else false
                    messages.addAll(PPMessage.from(result.messagesList))
                    _requestRefreshMessageResult.value = ListResult(lastPage, messages)
                }
                fetchRequestPPGetMessageListResult.value = true
            },
            error = {
                fetchRequestPPGetMessageListResult.value = false
                Logz.e(it.errMessage)
            }
        )
    }

}

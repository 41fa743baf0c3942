/*
 * Backs a paged list of trend messages and a follow or unfollow action, sending each request
 * through fetchData to a lazily built TrendMessageListRepository and publishing results through
 * LiveData. Refresh clears the paging cursor performanceId and asks with 1, while load-more asks
 * with 2 and the cursor kept from the latest response. Each response's prompt, when present, is
 * shown before its rcode is checked, and a list is posted as ListResult only when rcode is 0.
 * Refresh also reports completion or failure through a separate Boolean LiveData, and calling it
 * first gives load-more a cursor to continue from.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.social.bean.PPMessage
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.model.ListResult
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.fetchData
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.interf.TrendMessageListComponent
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.repository.TrendMessageListRepository
import com.dorvinia.cylavik.lzlogan.Logz

class SocialChatTrendFanListViewModel : BaseV2ViewModel(),TrendMessageListComponent.IViewModel {

    companion object {}

    private val repositoryLazy: Lazy<TrendMessageListRepository> = lazy { TrendMessageListRepository() }

    /**
     * The repository is built on first access and reused afterwards; the MethodTracer i and o
     * calls bracket the access with the same id, as in every method here.
     */
    private val mRepository: TrendMessageListRepository
        get() {
            val repository: TrendMessageListRepository
            MethodTracer.i(20911)
            repository = repositoryLazy.value
            MethodTracer.o(20911)
            return repository
        }
    //刷新
    private val _requestRefreshMessageResult: MutableLiveData<ListResult<PPMessage>> = MutableLiveData()
    val requestRefreshMessageResult: LiveData<ListResult<PPMessage>>
        get() = _requestRefreshMessageResult
    //加载更多
    private val _requestLoadMoreMessageResult: MutableLiveData<ListResult<PPMessage>> = MutableLiveData()
    val requestLoadMoreMessageResult: LiveData<ListResult<PPMessage>>
        get() = _requestLoadMoreMessageResult
    //关注返回
    private val _fetchFollowUserResult: MutableLiveData<Pair<Long, Int>> = MutableLiveData()
    val fetchFollowUserResult: LiveData<Pair<Long, Int>>
        get() = _fetchFollowUserResult
    //分页会用
    private var performanceId: String = ""

    /**
     * 刷新结果
     */
    var fetchRequestPPGetMessageListResult: MutableLiveData<Boolean> = MutableLiveData()

    override fun fetchFollowUser(follow: Boolean, userId: Long) {
        MethodTracer.i(20915)
        // Example: follow = true sends 1, follow = false sends 2.
        val followOpr = if (follow) 1 else 2
        fetchData(
            block = {
                mRepository.requestPPFollowUser(
                    followOpr,
                    userId
                )
            },
            success = {
                it?.let {
                    if (it.hasPrompt()) {
                        PromptUtil.getInstance().showPromptSimple(it.prompt)
                    }
                    // The prompt above is shown even when rcode is non-zero, but a relation is
                    // posted only on rcode 0.
                    if (it.hasRcode() && it.rcode == 0) {
                        // A successful response without userRelation posts nothing, so observers
                        // keep their previous value.
                        if (!it.hasUserRelation()) return@let
                        _fetchFollowUserResult.value = Pair(userId, it.userRelation)
                    }
                }
            }
        )
        MethodTracer.o(20915)
    }

    /**
     * 需要加载更多
     */
    override fun requestLoadMoreMessage(type: Int) {
        MethodTracer.i(20913)
        fetchData(
            block = { mRepository.fetchRequestPPGetMessageList(type,2,performanceId) },
            success = {
                it?.let {
                    if (it.hasPrompt()) {
                        PromptUtil.getInstance().showPromptSimple(it.prompt)
                    }
                    // The cursor is taken before the rcode check, so a response with non-zero
                    // rcode that carries a performanceId still moves it.
                    if (it.hasPerformanceId()) {
                        performanceId = it.performanceId
                    }
                    if (it.hasRcode() && it.rcode == 0) {
                        val moreDataList = arrayListOf<PPMessage>()
                        // A missing isLastPage counts as false, so the list keeps offering more
                        // pages.
                        val isLastPage = if (it.hasIsLastPage()) {
                            it.isLastPage
                        } else {
                            false
                        }

                        val messagesList = it.messagesList
                        moreDataList.addAll(PPMessage.from(messagesList))
                        _requestLoadMoreMessageResult.value =
                            ListResult(isLastPage, moreDataList)
                    }
                }
            }
        )
        MethodTracer.o(20913)
    }


    /**
     * 需要下拉刷新
     */
    override fun requestRefreshMessage(type: Int) {
        MethodTracer.i(20914)
        // Cleared before fetchData so that the first-page request sends an empty cursor instead of
        // one left from earlier paging.
        performanceId = ""
        fetchData(
            block = {
                mRepository.fetchRequestPPGetMessageList(type,1,performanceId)
            },
            success = {
                it?.let {
                    if (it.hasPrompt()) {
                        PromptUtil.getInstance().showPromptSimple(it.prompt)
                    }
                    if (it.hasPerformanceId()) {
                        performanceId = it.performanceId
                    }
                    if (it.hasRcode() && it.rcode == 0) {
                        val moreDataList = arrayListOf<PPMessage>()
                        val isLastPage = if (it.hasIsLastPage()) {
                            it.isLastPage
                        } else {
                            false
                        }

                        val messagesList = it.messagesList
                        moreDataList.addAll(PPMessage.from(messagesList))
                        _requestRefreshMessageResult.value =
                            ListResult(isLastPage, moreDataList)
                    }
                }
                fetchRequestPPGetMessageListResult.value = true
            },
            error = {
                fetchRequestPPGetMessageListResult.value = false
                Logz.e(it.errMessage)
            }
        )
        MethodTracer.o(20914)
    }
}

/*
 * Connects the trend detail screen to two use cases. Refresh and load-more requests go through the
 * detail use case, and their callbacks publish either a new UI state or a failure pair. Delete and
 * like requests publish their results the same way. Each stream is created lazily and exposed only
 * as read-only LiveData. Callbacks assign value directly, so they must arrive on the main thread.
 */
package com.zentezo.heiye.square.trend.detail.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailUiState
import com.zentezo.heiye.square.trend.detail.useCase.SquareTrendDetailUseCase
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState
import com.zentezo.heiye.square.trend.feed.useCase.SquareTrendFeedUseCase
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class SquareTrendDetailViewModel : BaseV2ViewModel() {
    companion object {}

    private val mSquareTrendDetailUseCase by lazy { SquareTrendDetailUseCase() }

    private val mSquareTrendFeedUseCase by lazy { SquareTrendFeedUseCase() }

    /**
     * Success from both refresh and loadMore lands here, so each result replaces the whole detail
     * state rather than adding to it.
     */
    private val mSquareTrendDetailUiStateLiveData: MutableLiveData<SquareTrendDetailUiState> by lazy { MutableLiveData() }

    val squareTrendDetailUiStateLiveData: LiveData<SquareTrendDetailUiState>
        get() = mSquareTrendDetailUiStateLiveData

    /**
     * 获取评论列表失败：first 标识是否为刷新（获取第一页）
     */
    private val mFetchSquareTrendDetailFailureMutableLiveData: MutableLiveData<Pair<Boolean, Int>> by lazy { MutableLiveData() }

    /**
     * The second value is the Int the use case passes on failure. For example, a failed loadMore
     * emits Pair(false, code).
     */
    val fetchSquareTrendDetailFailureLiveData: LiveData<Pair<Boolean, Int>>
        get() = mFetchSquareTrendDetailFailureMutableLiveData

    /**
     * 删除评论之后的结果
     */
    private val mDeleteCommentResultMutableLiveData: MutableLiveData<Pair<Int, Boolean>> by lazy { MutableLiveData() }

    /**
     * Both values come straight from the use case callback: the position it reports and its
     * Boolean flag.
     */
    val deleteCommentResultLiveData: LiveData<Pair<Int, Boolean>>
        get() = mDeleteCommentResultMutableLiveData

    private val mSquareTrendLikeLiveData: MutableLiveData<SquareTrendFeedCardItemUiState> by lazy { MutableLiveData() }

    val squareTrendLikeLiveData: LiveData<SquareTrendFeedCardItemUiState>
        get() = mSquareTrendLikeLiveData

    /**
     * 上拉获取趋势下评论列表数据
     */
    fun loadMore(trendId: Long) {
        // Only the trend ID is sent here, with no comment target.
        mSquareTrendDetailUseCase.fetchTrendDetailByTrendId(trendId, {
            mSquareTrendDetailUiStateLiveData.value = it
        }, {
            mFetchSquareTrendDetailFailureMutableLiveData.value = Pair(false, it)
        })
    }

    /**
     * 刷新趋势下评论列表数据, 获取第一页数据
     */
    fun refresh(trendId: Long, targetCommentID: Long) {
        // Failures are tagged true so observers can tell a first-page error from a load-more
        // error.
        mSquareTrendDetailUseCase.fetchTrendDetailWithComment(trendId, targetCommentID, {
            mSquareTrendDetailUiStateLiveData.value = it
        }, {
            mFetchSquareTrendDetailFailureMutableLiveData.value = Pair(true, it)
        })
    }

    fun fetchDeleteTrend(trendId: Long, commentId: Long, position: Int, isOperateTrend: Boolean) {
        mSquareTrendDetailUseCase.fetchDeleteTrend(trendId, commentId, position, isOperateTrend) { pos, isFirst ->
            mDeleteCommentResultMutableLiveData.value = Pair(pos, isFirst)
        }
    }

    /**
     *  点赞操作
     * @param trendId     动态的ID
     * @param operateType 点赞操作类型
     */
    fun fetchSquareTrendLike(trendId: Long, operateType: Int, data: SquareTrendFeedCardItemUiState) {
        // Observers receive the item the use case returns.
        mSquareTrendFeedUseCase.fetchSquareTrendLike2(trendId, operateType, data) {
            mSquareTrendLikeLiveData.value = it
        }
    }
}

/*
 * Sends like requests through a lazily created feed use case and posts each callback result to a
 * like LiveData that observers read through a read-only getter.
 */
package com.zentezo.heiye.square.trend.detail.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState
import com.zentezo.heiye.square.trend.feed.useCase.SquareTrendFeedUseCase
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class SquareTrendDetailPreviewViewModel : BaseV2ViewModel() {

   /**
    * Neither the LiveData nor the use case exists until its getter is first read.
    */
   private val  likeLiveDataLazy = lazy { MutableLiveData<SquareTrendFeedCardItemUiState>() }
   private val feedUseCaseLazy = lazy { SquareTrendFeedUseCase() }

    val feedUseCase: SquareTrendFeedUseCase
        get() = feedUseCaseLazy.value

    private val likeLiveData: MutableLiveData<SquareTrendFeedCardItemUiState>
        get() = likeLiveDataLazy.value

    /**
     * 点赞
     */
    fun fetchSquareTrendLike(trendId: Long, operateType: Int, data: SquareTrendFeedCardItemUiState) {
        // Uses setValue, so the callback must run on the main thread.
        feedUseCase.fetchSquareTrendLike2(trendId, operateType, data) {
            likeLiveData.value = it
        }
    }

    /**
     * The LiveData is returned under its read-only type, so observers cannot post values.
     */
    fun getSquareTrendLikeLiveData():LiveData<SquareTrendFeedCardItemUiState>{
        return likeLiveData
    }

    companion object

}

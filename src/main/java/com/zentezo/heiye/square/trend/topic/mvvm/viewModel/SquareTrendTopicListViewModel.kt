/*
 * Holds the topic list for a screen. getTopicList asks the use case to load topics for a source,
 * and the result is published through read-only LiveData.
 */
package com.zentezo.heiye.square.trend.topic.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.heiye.square.trend.topic.network.model.SquareTrendTopicMainItemBizModel
import com.zentezo.heiye.square.trend.topic.useCase.SquareTrendTopicListUseCase
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class SquareTrendTopicListViewModel : BaseV2ViewModel() {

    // 使用Lazy委托初始化用例变量
    private val topicListUseCaseLazy by lazy { SquareTrendTopicListUseCase() }

    // 提供对 UseCase 的访问
    private fun getTopicListUseCase() : SquareTrendTopicListUseCase = topicListUseCaseLazy

    /**
     * Written with value, so the use case callback must run on the main thread.
     */
    private val topicListLiveData = MutableLiveData<List<SquareTrendTopicMainItemBizModel>>()

    val mTopicListLiveData:LiveData<List<SquareTrendTopicMainItemBizModel>>
        get() = topicListLiveData

    /**
     * Each call replaces the published list with whatever the use case returns.
     */
    fun getTopicList(source: Int) {
        getTopicListUseCase().loadTopicList(source) { topicList ->
            topicListLiveData.value = topicList
        }
    }


    companion object

}

/*
 * Loads one page of trending topics through a lazily created network service and hands the list to
 * an optional listener. loadTopicList wraps the listener in a TopicListCallback before issuing the
 * request, and that callback is where every result ends up.
 */
package com.zentezo.heiye.square.trend.topic.useCase

import com.zentezo.heiye.square.trend.topic.network.SquareTrendTopicNetworkService
import com.zentezo.heiye.square.trend.topic.network.model.SquareTrendTopicMainItemBizModel as TopicListBean
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract

class SquareTrendTopicListUseCase {

    /**
     * The service is built on the first getNetworkService call and then reused by this use case
     * instance.
     */
    private val mNetworkService: Lazy<SquareTrendTopicNetworkService> = lazy {
        SquareTrendTopicNetworkService()
    }

    companion object

    fun getNetworkService(): SquareTrendTopicNetworkService {
        return mNetworkService.value
    }

    /**
     * 加载热门话题列表，结果通过回调返回
     * @param page 页码
     */
    fun loadTopicList(page: Int, onResult: ((List<TopicListBean>) -> Unit)?) {
        val callback = TopicListCallback(onResult)
        getNetworkService().getTopicList(page, callback)
    }

    class TopicListCallback(private val onResult: ((List<TopicListBean>) -> Unit)?) :
        CommonArchitectureNetworkCallbackContract<List<TopicListBean?>> {

        override fun onSuccess(data: List<TopicListBean?>?) {
            onListLoaded(data as List<TopicListBean>?)
        }

        fun onListLoaded(list: List<TopicListBean>?) {
            // A null response becomes an empty list, so the listener never receives null.
            onResult?.invoke(list.orEmpty())
        }

        override fun onFailure(errorCode: Int, errorMessage: String?) {
            // The error code and message are dropped, so the listener cannot tell a failure from
            // an empty page.
            onResult?.invoke(emptyList())
        }
    }
}

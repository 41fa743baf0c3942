package com.zentezo.heiye.square.trend.message.useCase

import com.zentezo.heiye.square.trend.message.network.SquareTrendMessageNetworkService
import com.zentezo.heiye.square.trend.message.network.model.SquareTrendMessageListBizModel
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract

/**
 * Loads trend message pages, keeping the page cursor (performanceID) between calls.
 */
class SquareTrendMessageListUseCase {

    private val mNetworkService: Lazy<SquareTrendMessageNetworkService> = lazy {
        SquareTrendMessageNetworkService()
    }

    /**
     * The cursor of the last page loaded; a refresh starts again from the first page.
     */
    private var performanceID: String = ""

    /**
     * A failed request reaches the caller as null.
     */
    fun loadMessages(isRefresh: Boolean, messageType: Int, onResult: (SquareTrendMessageListBizModel?) -> Unit) {
        if (isRefresh) {
            performanceID = ""
        }
        mNetworkService.value.getTrendMessageList(performanceID, messageType,
            object : CommonArchitectureNetworkCallbackContract<SquareTrendMessageListBizModel> {
                override fun onSuccess(data: SquareTrendMessageListBizModel?) {
                    data?.performanceID?.let { performanceID = it }
                    onResult.invoke(data)
                }

                override fun onFailure(code: Int, reason: String?) {
                    onResult.invoke(null)
                }
            })
    }

    fun markAllRead(onResult: (Boolean) -> Unit) {
        mNetworkService.value.markAllMessageRead(ResultCallback(onResult))
    }

    fun markRead(messageType: Int, onResult: (Boolean) -> Unit) {
        mNetworkService.value.markMessageRead(messageType, ResultCallback(onResult))
    }

    /**
     * A failure reaches the caller as false.
     */
    class ResultCallback(private val onResult: (Boolean) -> Unit) :
        CommonArchitectureNetworkCallbackContract<Boolean> {

        override fun onSuccess(data: Boolean?) {
            onResult.invoke(data == true)
        }

        override fun onFailure(code: Int, reason: String?) {
            onResult.invoke(false)
        }
    }
}

/*
 * Wraps the publish network service so that callers receive one nullable result through a lambda,
 * both for publishing a trend and for sending a comment. Each call builds a new callback object
 * that holds the caller's lambda, and the service later calls onSuccess or onFailure on that
 * object. On success the model goes to the lambda unchanged. Any failure becomes a null argument,
 * so the error code and message never reach the caller. A null lambda makes both outcomes silent.
 */
package com.zentezo.heiye.square.trend.publish.useCase

import com.zentezo.heiye.square.trend.publish.bean.SquareTrendPublishSceneRequest
import com.zentezo.heiye.square.trend.publish.bean.SquareTrendPublishSendCommentSceneRequest
import com.zentezo.heiye.square.trend.publish.network.SquareTrendPublishNetworkService
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishMainBizModel
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishSendCommentBizModel
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract

class SquareTrendPublishMainUseCase {

    /**
     * One service instance is created per use case and shared by both calls.
     */
    private val networkService = SquareTrendPublishNetworkService()

    fun publishTrend(bean: SquareTrendPublishSceneRequest, function: ((SquareTrendPublishMainBizModel?) -> Unit)?) {
        networkService.publishTrend(bean, PublishTrendCallback(function))
    }

    fun sendComment(bean: SquareTrendPublishSendCommentSceneRequest, function: ((SquareTrendPublishSendCommentBizModel?) -> Unit)?) {
        networkService.sendComment(bean, SendCommentCallback(function))
    }

    // Failures are reported to the callback as a null result
    private class PublishTrendCallback(private val callback: ((SquareTrendPublishMainBizModel?) -> Unit)?) :
        CommonArchitectureNetworkCallbackContract<SquareTrendPublishMainBizModel> {
        override fun onSuccess(data: SquareTrendPublishMainBizModel?) {
            handleResult(data as SquareTrendPublishMainBizModel?)
        }

        private fun handleResult(model: SquareTrendPublishMainBizModel?) {
            callback?.invoke(model)
        }

        /**
         * The code and message are dropped, so a null result can come either from a failure or
         * from a success whose data was null.
         */
        override fun onFailure(code: Int, message: String?) {
            callback?.invoke(null)
        }
    }

    /**
     * Works the same way as PublishTrendCallback, but for the comment result type.
     */
    private class SendCommentCallback(private val callback: ((SquareTrendPublishSendCommentBizModel?) -> Unit)?) :
        CommonArchitectureNetworkCallbackContract<SquareTrendPublishSendCommentBizModel> {
        override fun onSuccess(data: SquareTrendPublishSendCommentBizModel?) {
            handleResult(data as SquareTrendPublishSendCommentBizModel?)
        }

        private fun handleResult(model: SquareTrendPublishSendCommentBizModel?) {
            callback?.invoke(model)
        }

        override fun onFailure(code: Int, message: String?) {
            callback?.invoke(null)
        }
    }

    companion object
}

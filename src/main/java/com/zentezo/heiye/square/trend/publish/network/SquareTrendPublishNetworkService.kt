/*
 * Sends the publish screen's network requests and turns each reply into the model that the
 * caller's callback expects. The follow list and user search build protobuf requests with a
 * standard head and run them as PBRxTask streams. Each built reply goes to a CallbackObserver
 * subclass tied to the caller's DisposableGroup. Publishing and commenting go through the shared
 * socialServiceClient with an IDL callback that forwards success or failure. Every path calls
 * onSuccess or onFailure through a nullable callback, so a null callback still sends the request
 * but drops its result.
 */
package com.zentezo.heiye.square.trend.publish.network

import app.disposable.DisposableGroup
import app.factory.ServiceFactory
import app.rx.util.CallbackObserver
import app.session2.RequestHeaderBuilder
import app.text.JsonUtils2
import com.zentezo.heiye.square.trend.main.util.SquareTrendMainLogUtil
import com.zentezo.heiye.square.trend.publish.bean.SquareTrendPublishSceneRequest
import com.zentezo.heiye.square.trend.publish.bean.SquareTrendPublishSendCommentSceneRequest
import com.zentezo.heiye.square.trend.publish.network.contract.SquareTrendPublishNetworkContract
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishFollowBizModel
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishMainBizModel
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishSendCommentBizModel
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishSearchUserBean
import com.zentezo.heiye.square.trend.publish.util.SquareTrendPublishLogUtil
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import schedulers.IoSchedulers
import fm.lizhi.hy.social.protocol.service.PublishTrendResponse
import fm.lizhi.hy.social.protocol.service.SocialServiceClient
import scheduler.SchedulerProvider

class SquareTrendPublishNetworkService : SquareTrendPublishNetworkContract {

    /**
     * One client, made with withConfig() when the service is constructed, serves both publishTrend
     * and sendComment.
     */
    private val socialServiceClient = SocialServiceClient().withConfig()

    /**
     * The request sets needPrivate and needTags to false and trendId to an empty string, and the
     * reply's liveTrendUsers list becomes the follow models.
     */
    override fun getFollowList(spiderRxLifeManager: DisposableGroup, mCallback: CommonArchitectureNetworkCallbackContract<List<SquareTrendPublishFollowBizModel>>?) {
        val requestBuilder = ZalneRaBusiness.RequestPPGetLiveTrend.newBuilder()
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        requestBuilder.needPrivate = false
        requestBuilder.needTags = false
        requestBuilder.trendId = ""
        val responseBuilder = ZalneRaBusiness.ResponsePPGetLiveTrend.newBuilder()
        val pbRxTask = PBRxTask(requestBuilder, responseBuilder)
        // setOP(12663) sets the operation this task is sent as, paired with the
        // ResponsePPGetLiveTrend builder handed to the task.
        pbRxTask.setOP(12663)
        // The stream emits the filled response builder, so it is built into a message before
        // ServiceFactory.create() is applied and the subscriber receives it.
        pbRxTask.observe()
            .map { pbResp: ZalneRaBusiness.ResponsePPGetLiveTrend.Builder -> pbResp.build() }
            .compose(ServiceFactory.create())
            .subscribe(FollowListSubscriber(spiderRxLifeManager, mCallback))
    }


    /**
     * Binds the follow-list subscription to spiderRxLifeManager through CallbackObserver and
     * reports the outcome to mCallback.
     */
    class FollowListSubscriber(spiderRxLifeManager: DisposableGroup, private val mCallback: CommonArchitectureNetworkCallbackContract<List<SquareTrendPublishFollowBizModel>>?) : CallbackObserver<ZalneRaBusiness.ResponsePPGetLiveTrend>(spiderRxLifeManager) {

        override fun onError(throwable: Throwable) {
            // super.onError runs first so the base observer's handling happens before the failure
            // reaches mCallback, and a null message becomes an empty reason.
            super.onError(throwable)
            mCallback?.onFailure(reason = throwable.message ?: "")
        }

        override fun onNext(response: ZalneRaBusiness.ResponsePPGetLiveTrend) {
            handleTrendResponse(response)
        }

        private fun handleTrendResponse(response: ZalneRaBusiness.ResponsePPGetLiveTrend) {
            // A prompt in the reply is shown whatever the rcode is, so a reply that is treated as
            // a failure can still show text to the user.
            response.takeIf { it.hasPrompt() }?.let {
                PromptUtil.getInstance().showPromptSimple(it.prompt)
            }
            // Success needs rcode to be present and equal to 0, so a missing rcode or, for
            // example, rcode 1 both end in onFailure with the fixed reason.
            if (response.hasRcode() && response.rcode == 0) {
                // Each live trend user maps to one follow model in server order, and an empty list
                // still gives an empty success.
                mCallback?.onSuccess(response.liveTrendUsersList?.map { liveTrendUser ->
                    SquareTrendPublishFollowBizModel.from(liveTrendUser)
                })
            } else {
                mCallback?.onFailure(reason = "rcode is not 0")
            }
        }


    }


    override fun publishTrend(request: SquareTrendPublishSceneRequest, mCallback: CommonArchitectureNetworkCallbackContract<SquareTrendPublishMainBizModel>?) {
        val publishTrendRequest = request.toPublishTrendRequest()
        // The converted request is logged as JSON before sending, so the log holds exactly what is
        // passed to publishTrend.
        SquareTrendPublishLogUtil.getLogProvider().info(TAG, "publishTrend", "request = ${JsonUtils2.toJson(publishTrendRequest)}")
        socialServiceClient.publishTrend(publishTrendRequest, PublishTrendCallback(mCallback))
    }

    /**
     * Maps the IDL outcome straight through: a result becomes SquareTrendPublishMainBizModel, and
     * a failure forwards the code and message unchanged.
     */
    class PublishTrendCallback(private val mCallback: CommonArchitectureNetworkCallbackContract<SquareTrendPublishMainBizModel>?) : CommonIDLMethodCallback<PublishTrendResponse> {
        override fun onResultSuccess(result: PublishTrendResponse) {
            handlePublishResponse(result)
        }

        override fun onResultFail(code: Int, msg: String) {
            mCallback?.onFailure(code, msg)
        }

        private fun handlePublishResponse(publishTrendResponse: PublishTrendResponse) {
            mCallback?.onSuccess(SquareTrendPublishMainBizModel.from(publishTrendResponse))
        }

    }

    /**
     * cursor is sent as lastId and keyword as queryString, and type is fixed at 2 for every
     * search.
     */
    override fun searchUserByKeyword(spiderRxLifeManager: DisposableGroup, keyword: String, cursor: String, mCallback: CommonArchitectureNetworkCallbackContract<SquareTrendPublishSearchUserBean>?) {
        val requestBuilder = ZalneRaBusiness.RequestPPSearch.newBuilder()
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        requestBuilder.type = 2
        requestBuilder.lastId = cursor
        requestBuilder.queryString = keyword
        val responseBuilder = ZalneRaBusiness.ResponsePPSearch.newBuilder()
        val pbRxTask = PBRxTask(requestBuilder, responseBuilder)
        pbRxTask.setOP(12344)
        // Unlike the follow list, this stream picks its threads explicitly: the request runs on
        // the IO scheduler, and the subscriber's callbacks arrive on the main thread, where the
        // prompt and mCallback are used.
        pbRxTask.observe()
            .map { builder: ZalneRaBusiness.ResponsePPSearch.Builder -> builder.build() }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(SearchUserSubscriber(spiderRxLifeManager, mCallback))
    }

    /**
     * Binds the search subscription to spiderRxLifeManager and turns a successful reply into a
     * SquareTrendPublishSearchUserBean for mCallback.
     */
    class SearchUserSubscriber(spiderRxLifeManager: DisposableGroup, private val mCallback: CommonArchitectureNetworkCallbackContract<SquareTrendPublishSearchUserBean>?) : CallbackObserver<ZalneRaBusiness.ResponsePPSearch>(spiderRxLifeManager) {

        override fun onNext(response: ZalneRaBusiness.ResponsePPSearch) {
            handleSearchResponse(response)
        }

        private fun handleSearchResponse(response: ZalneRaBusiness.ResponsePPSearch) {
            // As with the follow list, any prompt is shown before rcode is checked.
            response.takeIf {
                it.hasPrompt()
            }?.let {
                PromptUtil.getInstance().showPromptSimple(it.prompt)
            }
            // Only a present rcode equal to 0 builds the search bean, and any other case is logged
            // under TAG with the method name.
            if (response.hasRcode() && response.rcode == 0) {
                mCallback?.onSuccess(SquareTrendPublishSearchUserBean.from(response))
            } else {
                SquareTrendMainLogUtil.getMainLogProvider().error(TAG, "searchUserByKeyword", "rcode is not 0")
            }
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            // Search errors are logged after the base handling and then passed to mCallback as a
            // failure.
            SquareTrendMainLogUtil.getMainLogProvider().error(TAG, "searchUserByKeyword", "error = ${throwable.message}")
            mCallback?.onFailure(reason = throwable.message ?: "")
        }
    }

    /**
     * Comments reuse the publishTrend call: the comment scene request converts to the same publish
     * request type, and SendCommentCallback maps the reply instead.
     */
    override fun sendComment(request: SquareTrendPublishSendCommentSceneRequest, mCallback: CommonArchitectureNetworkCallbackContract<SquareTrendPublishSendCommentBizModel>?) {
        val publishTrendRequest = request.toPublishTrendRequest()
        // Logged under the sendComment label so comment requests can be told apart from trend
        // publishes in the log.
        SquareTrendPublishLogUtil.getLogProvider().info(TAG, "sendComment", "request = ${JsonUtils2.toJson(publishTrendRequest)}")
        socialServiceClient.publishTrend(publishTrendRequest, SendCommentCallback(mCallback))
    }

    /**
     * Same shape as PublishTrendCallback, but it builds SquareTrendPublishSendCommentBizModel from
     * the shared PublishTrendResponse.
     */
    class SendCommentCallback(private val mCallback: CommonArchitectureNetworkCallbackContract<SquareTrendPublishSendCommentBizModel>?) : CommonIDLMethodCallback<PublishTrendResponse> {

        override fun onResultSuccess(result: PublishTrendResponse) {
            handleCommentResponse(result)
        }

        override fun onResultFail(code: Int, msg: String) {
            mCallback?.onFailure(code, msg)
        }

        private fun handleCommentResponse(publishTrendResponse: PublishTrendResponse) {
            mCallback?.onSuccess(SquareTrendPublishSendCommentBizModel.from(publishTrendResponse))
        }
    }

    companion object {
        /**
         * The log tag shared by the search subscriber and by the publish and comment request
         * logging.
         */
        private const val TAG = "SquareTrendPublishNetworkService"
    }


}

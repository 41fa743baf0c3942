/*
 * Sends the trend-detail, like and delete requests of the contract through one lazily built
 * SocialServiceClient and turns each reply into a callback. Each public method builds its protocol
 * request from the arguments, hands it to the client with a new callback object, and returns at
 * once, so results arrive later through that object. GetTrendDetailCallback passes a reply with
 * code 0 to callback as a SquareTrendDetailBizModel and sends every other outcome to error.
 * LikeTrendCallback and DeleteTrendCallback call back only when the code is 0.
 */
package com.zentezo.heiye.square.trend.detail.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.trend.detail.network.contract.SquareTrendDetailNetworkContract
import com.zentezo.heiye.square.trend.detail.network.model.SquareTrendDetailBizModel
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedLikeBizModel
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.social.protocol.service.DeleteTrendRequest
import fm.lizhi.hy.social.protocol.service.DeleteTrendResponse
import fm.lizhi.hy.social.protocol.service.GetTrendDetailRequest
import fm.lizhi.hy.social.protocol.service.GetTrendDetailResponse
import fm.lizhi.hy.social.protocol.service.LikeTrendRequest
import fm.lizhi.hy.social.protocol.service.LikeTrendResponse
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

class SquareTrendDetailNetworkService : SquareTrendDetailNetworkContract {

    companion object {}

    /**
     * The client is built on first access and then shared by every request this instance sends;
     * Kotlin's default lazy is synchronized, so concurrent first calls still get a single client.
     */
    private val mSocialServiceClient by lazy {
        MethodTracer.i(35990)
        SocialServiceClient().withConfig()
            .also { MethodTracer.o(35990) }
    }


    /**
     * All three requests get the client here, so they use the same lazily created instance.
     */
    fun getSocialServiceClient(): SocialServiceClient {
        MethodTracer.i(35992)
        return mSocialServiceClient.also { MethodTracer.o(35992) }
    }

    /**
     * 请求接口:社区:帖子详情页面
     */
    override fun getTrendDetail(
        trendId: Long,
        commentId: Long,
        targetCommentID: Long,
        performanceID: String?,
        callback: ((SquareTrendDetailBizModel) -> Unit)?,
        error: ((Int) -> Unit)?
    ) {
        MethodTracer.i(35993)
        val request =
            GetTrendDetailRequest(trendId, commentId, targetCommentID, performanceID)
        // Returns before the reply arrives; GetTrendDetailCallback later invokes callback or
        // error, and either may be null, in which case that outcome is dropped.
        getSocialServiceClient().getTrendDetail(request, GetTrendDetailCallback(callback, error))
        MethodTracer.o(35993)
    }


    /**
     * 请求接口:社区:点赞操作
     */
    override fun fetchSquareTrendLike(
        trendId: Long,
        commentId: Long,
        operateType: Int,
        callback: ((SquareTrendFeedLikeBizModel) -> Unit)?
    ) {
        MethodTracer.i(35994)
        val request = LikeTrendRequest(trendId, commentId, operateType)
        // Only a reply with code 0 reaches callback; this method has no error parameter.
        getSocialServiceClient().likeTrend(request, LikeTrendCallback(callback))
        MethodTracer.o(35994)
    }


    /**
     * Adapts a LikeTrendResponse to the caller's lambda and holds no other state, so each request
     * gets its own instance.
     */
    class LikeTrendCallback(val callback: ((SquareTrendFeedLikeBizModel) -> Unit)?) :
        CommonIDLMethodCallback<LikeTrendResponse> {

        override fun onResultFail(code: Int, msg: String) {
            MethodTracer.i(35979)

            MethodTracer.o(35979)
        }

        override fun onResultSuccess(result: LikeTrendResponse) {
            MethodTracer.i(35978)
            // A null code matches no branch, so it produces no callback, the same as any non-zero
            // code.
            when (result.code) {
                0 -> {
                    callback?.invoke(SquareTrendFeedLikeBizModel.from(result))
                }
            }
            MethodTracer.o(35978)
        }

    }

    /**
     * Holds both lambdas of one getTrendDetail call; transport failures and non-zero result codes
     * both go to error, never to callback.
     */
    class GetTrendDetailCallback(
        val callback: ((SquareTrendDetailBizModel) -> Unit)?,
        val error: ((Int) -> Unit)?
    ) : CommonIDLMethodCallback<GetTrendDetailResponse> {

        override fun onResultFail(code: Int, msg: String) {
            MethodTracer.i(35985)
            // The transport failure code is forwarded unchanged; msg is not passed on.
            error?.invoke(code)
            MethodTracer.o(35985)
        }

        override fun onResultSuccess(result: GetTrendDetailResponse) {
            MethodTracer.i(35984)
            // Example: code 0 builds the model and calls callback; code 5 calls error(5); a
            // missing code falls to else and calls error(-1) through the elvis.
            when (result.code) {
                0 -> {
                    callback?.invoke(SquareTrendDetailBizModel.from(result))
                }
                else -> {
                    error?.invoke(result.code ?: -1)
                }
            }
            MethodTracer.o(35984)
        }

    }

    /**
     * 请求接口:社区:删除发布
     */
    override fun fetchDeleteTrend(
        trendID: Long,
        commentID: Long,
        callback: (() -> Unit)?
    ) {
        MethodTracer.i(35995)
        val request = DeleteTrendRequest(trendID, commentID)
        // Returns at once; callback takes no arguments and runs only for a reply with code 0.
        getSocialServiceClient().deleteTrend(request, DeleteTrendCallback(callback))
        MethodTracer.o(35995)
    }

    class DeleteTrendCallback(val callback: (() -> Unit)?) :
        CommonIDLMethodCallback<DeleteTrendResponse> {

        override fun onResultFail(code: Int, msg: String) {
            MethodTracer.i(35973)

            MethodTracer.o(35973)
        }

        override fun onResultSuccess(result: DeleteTrendResponse) {
            MethodTracer.i(35972)
            // Any code other than 0, null included, ends without calling callback.
            when (result.code) {
                0 -> {
                    callback?.invoke()
                }
            }

            MethodTracer.o(35972)
        }

    }


}

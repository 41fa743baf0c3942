/*
 * Sends three heartbeat-match requests through one lazily built social service client: fetching an
 * anchor list page, matching against a user, and operating a card. Each request's callback logs
 * the response, shows any server prompt found in the response data, and then, for the list and
 * match calls, turns the protobuf data into a biz model for the caller's optional callback.
 * Non-zero codes and exceptions become default-constructed models, so callers get a model rather
 * than an error. The card call has no callback and only logs and shows prompts.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.contract.AccompanyHeartbeatMatchMainNetworkContract
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.model.AccompanyHeartbeatMatchMainMatchResultBizModel
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.model.AccompanyHeartbeatMatchMainRecommendListBizModel
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.dorvinia.cylavik.lzlogan.Logz
import fm.lizhi.hy.social.protocol.service.RequestGetHeartBeatMatchAnchorList
import fm.lizhi.hy.social.protocol.service.RequestMatchHeartBeatMatchAnchor
import fm.lizhi.hy.social.protocol.service.RequestOperateHeartBeatMatchCard
import fm.lizhi.hy.social.protocol.service.ResponseGetHeartBeatMatchAnchorList
import fm.lizhi.hy.social.protocol.service.ResponseMatchHeartBeatMatchAnchor
import fm.lizhi.hy.social.protocol.service.ResponseOperateHeartBeatMatchCard
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

class AccompanyHeartbeatMatchMainNetworkService : AccompanyHeartbeatMatchMainNetworkContract {
    /**
     * Created on first access through withConfig, then reused by every request this instance
     * sends.
     */
    private val mSocialServiceClient by lazy { SocialServiceClient().withConfig() }

    /**
     * Returns the same lazy instance, so any caller using it shares the one client.
     */
    fun getSocialServiceClient() = mSocialServiceClient

    override fun getAnchorList(
        index: Int,
        function: ((AccompanyHeartbeatMatchMainRecommendListBizModel) -> Unit)?
    ) {
        // The index goes straight into the request. A null callback still sends the request, and
        // its response is still logged and any prompt shown.
        getSocialServiceClient().getHeartBeatMatchAnchorList(RequestGetHeartBeatMatchAnchorList(index), object : MethodCallback<ITResponse<ResponseGetHeartBeatMatchAnchorList>> {
            override fun onSuccess(response: ITResponse<ResponseGetHeartBeatMatchAnchorList>) {
                Logz.tag(TAG).i("getHeartBeatMatchAnchor code: ${response?.code} msg: ${response?.msg}")
                // The prompt is shown before the code is checked, so a server message appears
                // whatever the code is.
                response?.data?.prompt?.let { PromptUtil.getInstance().showPromptFromProto(it) }
                if (response?.code == 0) {
                    val data = response.data
                    // With code 0 but null data, neither branch invokes the callback, so the
                    // caller receives nothing in that case.
                    if (data != null) {
                        function?.invoke(AccompanyHeartbeatMatchMainRecommendListBizModel.from(data))
                    }
                } else {
                    // A non-zero code yields an empty default model, not null, which the caller
                    // must treat as an empty list.
                    function?.invoke(AccompanyHeartbeatMatchMainRecommendListBizModel())
                }
            }

            override fun onError(error: Exception) {
                // Errors still reach the caller, as an empty list model.
                Logz.tag(TAG).e("getHeartBeatMatchAnchor $error")
                function?.invoke(AccompanyHeartbeatMatchMainRecommendListBizModel())
            }
        })
    }

    /**
     * targetAvatar is not sent to the server; it only goes into the result model together with
     * userId.
     */
    override fun matchAnchor(userId: Long, targetAvatar: String, function: ((AccompanyHeartbeatMatchMainMatchResultBizModel?) -> Unit)?) {
        getSocialServiceClient().matchHeartBeatMatchAnchor(RequestMatchHeartBeatMatchAnchor(userId), object : MethodCallback<ITResponse<ResponseMatchHeartBeatMatchAnchor>> {
            override fun onSuccess(response: ITResponse<ResponseMatchHeartBeatMatchAnchor>) {
                // Two codes are logged: the outer response code and the business code inside data.
                Logz.tag(TAG).i("matchHeartBeatMatchAnchor code: ${response?.code} code:${response?.data?.code} msg: ${response?.msg}")
                response?.data?.prompt?.let { PromptUtil.getInstance().showPromptFromProto(it) }
                if (response?.code == 0) {
                    val data = response.data
                    // As in getAnchorList, code 0 with null data invokes no callback.
                    if (data != null) {
                        // Success needs both codes to be 0. For example, response code 0 with
                        // data.code 1 gives the empty result model, and so does a null data.code.
                        if (data.code != null && data.code == 0) {
                            function?.invoke(AccompanyHeartbeatMatchMainMatchResultBizModel.from(data, targetAvatar, userId))
                        } else {
                            function?.invoke(AccompanyHeartbeatMatchMainMatchResultBizModel())
                        }
                    }
                } else {
                    function?.invoke(AccompanyHeartbeatMatchMainMatchResultBizModel())
                }
            }

            override fun onError(error: Exception) {
                Logz.tag(TAG).e("operateHeartBeatMatchCard $error")
                // As in getAnchorList, errors still reach the caller, as an empty result model.
                function?.invoke(AccompanyHeartbeatMatchMainMatchResultBizModel())
            }
        })
    }

    /**
     * Has no callback, so the outcome shows only in the log and in any server prompt.
     */
    override fun operateCard(cardType: Int, cardId: Long) {
        getSocialServiceClient().operateHeartBeatMatchCard(RequestOperateHeartBeatMatchCard(cardType, cardId), object : MethodCallback<ITResponse<ResponseOperateHeartBeatMatchCard>> {
            override fun onSuccess(response: ITResponse<ResponseOperateHeartBeatMatchCard>) {
                Logz.tag(TAG).i("operateHeartBeatMatchCard code: ${response?.code} msg: ${response?.msg}")
                response?.data?.prompt?.let { PromptUtil.getInstance().showPromptFromProto(it) }
            }

            // The exception is only logged and the caller is not told.
            override fun onError(error: Exception) {
                Logz.tag(TAG).e("operateHeartBeatMatchCard $error")
            }
        })
    }

    companion object {
        private const val TAG = "AccompanyHeartbeatMatchMainNetworkService"
    }
}

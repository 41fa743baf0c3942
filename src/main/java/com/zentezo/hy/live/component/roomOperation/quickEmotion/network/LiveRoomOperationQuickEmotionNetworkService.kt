/*
 * Serves the quick-emotion network contract through two service clients: a live client for the
 * emotion list and a social client for fun-play configs and clicks. Each client is built lazily on
 * first use and then reused by this instance. The list fetch is callback-based: a private callback
 * maps the response into biz models and reports to the caller's contract. The two suspend
 * functions run parse() on each response, then turn it into a model or a status.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.network

import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallContract
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.common.idl.parse
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomOperation.quickEmotion.network.contract.LiveRoomOperationQuickEmotionNetworkContract
import com.zentezo.hy.live.component.roomOperation.quickEmotion.network.model.LiveRoomOperationQuickEmotionFunPlayConfigListBizModel
import com.zentezo.hy.live.component.roomOperation.quickEmotion.network.model.LiveRoomOperationQuickEmotionBizModel
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequstGetQuickEmotionList
import fm.lizhi.hy.live.protocol.service.ResponseGetQuickEmotionList
import fm.lizhi.hy.social.protocol.service.ReqeustFetchFunPlayConfigList
import fm.lizhi.hy.social.protocol.service.RequestClickedFunPlay
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

/**
 * 直播场用户行为模块-常用emotion网络请求实现
 */
class LiveRoomOperationQuickEmotionNetworkService : LiveRoomOperationQuickEmotionNetworkContract {

    companion object {}

    /**
     * Kotlin's default lazy is synchronized, so the client is built once even if the first
     * requests arrive on different threads.
     */
    private val liveServiceClientLazy = lazy {
        LiveServiceClient().withConfig()
    }

    private val socialServiceClientLazy = lazy {
        SocialServiceClient().withConfig()
    }

    private fun getLiveServiceClient() = liveServiceClientLazy.value

    private fun getSocialServiceClient() = socialServiceClientLazy.value

    override fun fetchQuickEmotionList(liveId: Long, call: CommonArchitectureNetworkCallContract<List<LiveRoomOperationQuickEmotionBizModel>>) {
        // 获取常用Emotion列表
        getLiveServiceClient().getQuickEmotionList(RequstGetQuickEmotionList(liveId),
            QuickEmotionListCallback(call))
    }

    override suspend fun getFunPlayConfigList(liveId: Long): LiveRoomOperationQuickEmotionFunPlayConfigListBizModel {
        val funPlayFetchResponse = getSocialServiceClient().getFunPlayConfigList(ReqeustFetchFunPlayConfigList(liveId,1))
        // Logs the response and checks its prompt field
        funPlayFetchResponse.parse()
        // Only code 0 maps the returned data; any other code gives an empty default model, so
        // callers get a value instead of an exception.
        if (funPlayFetchResponse.code == 0) {
            return LiveRoomOperationQuickEmotionFunPlayConfigListBizModel.from(funPlayFetchResponse.data)
        }
        return LiveRoomOperationQuickEmotionFunPlayConfigListBizModel()
    }

    override suspend fun gotoFunPlay(liveId: Long, funPlayId: Int): IdlStatus {
        val gotoFunPlayResponse = getSocialServiceClient().gotoFunPlay(RequestClickedFunPlay(liveId, funPlayId))
        gotoFunPlayResponse.parse()
        // The code and message are returned whatever their value, so the caller decides what
        // counts as success.
        return IdlStatus(gotoFunPlayResponse.code, gotoFunPlayResponse.msg)
    }

    private class QuickEmotionListCallback(private val contract: CommonArchitectureNetworkCallContract<List<LiveRoomOperationQuickEmotionBizModel>>) :
        CommonIDLMethodCallback<ResponseGetQuickEmotionList> {

        /**
         * A failure reports null data together with the server's code and message.
         */
        override fun onResultFail(code: Int, msg: String) {
            contract.onResult(false, null, code, msg)
        }

        override fun onResultSuccess(result: ResponseGetQuickEmotionList) {
            handleQuickEmotionList(result)
        }

        private fun handleQuickEmotionList(result: ResponseGetQuickEmotionList) {
            // A null list stays null and is still reported as a success, while an empty list maps
            // to an empty list.
            val quickEmotionBizModelList = result.quickEmotionList?.map {
                LiveRoomOperationQuickEmotionBizModel.from(it)
            }
            contract.onResult(true, quickEmotionBizModelList)
        }
    }
}

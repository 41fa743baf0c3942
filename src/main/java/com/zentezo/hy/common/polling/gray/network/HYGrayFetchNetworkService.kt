/*
 * Fetches gray configuration from the live service and returns it to the caller as a list of
 * business models. fetchGrayInfoData sends an empty RequestGrayConfig through a LiveService client
 * that is created lazily. A GrayConfigCallback carries the caller's two optional callbacks to the
 * response. On a successful result, each returned entry is converted with HYGrayInfoBizModel.from
 * and passed to onSuccess. On a result failure, the code and message go to onFail.
 */
package com.zentezo.hy.common.polling.gray.network

import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.polling.gray.network.contract.HYGrayDataNetworkContract
import com.zentezo.hy.common.polling.gray.network.model.HYGrayInfoBizModel
import com.zentezo.itnet.lthrift.service.ITResponse
import fm.lizhi.hy.live.protocol.service.LiveService
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGrayConfig
import fm.lizhi.hy.live.protocol.service.ResponseGrayConfig

/**
 *  灰度信息网络层逻辑处理类
 */
class HYGrayFetchNetworkService : HYGrayDataNetworkContract {

    /**
     * The client is built on the first call to getLiveService and reused for every later fetch.
     */
    private val serviceClient: Lazy<LiveService> = lazy {
        LiveServiceClient().withConfig()
    }

    private fun getLiveService(): LiveService {
        return serviceClient.value
    }

    /** 拉取服务端灰度信息数据 */
    override fun fetchGrayInfoData(
        onSuccess: ((List<HYGrayInfoBizModel>) -> Unit)?,
        onFail: ((code: Int, msg: String) -> Unit)?
    ) {
        getLiveService().grayConfig(RequestGrayConfig(), GrayConfigCallback(onSuccess, onFail))
    }

    /** 灰度信息网络回调 */
    private class GrayConfigCallback(
        private val onSuccess: ((List<HYGrayInfoBizModel>) -> Unit)?,
        private val onFail: ((code: Int, msg: String) -> Unit)?,
    ) : CommonIDLMethodCallback<ResponseGrayConfig> {
        /**
         * This only defers to the interface's default handling.
         */
        override fun onSuccess(response: ITResponse<ResponseGrayConfig>) {
            super.onSuccess(response)
        }

        override fun onError(e: Exception) {
            super.onError(e)
        }

        override fun onResultSuccess(result: ResponseGrayConfig) {
            handleGrayConfig(result)
        }

        /**
         * The code and message are forwarded unchanged, and nothing happens if onFail is null.
         */
        override fun onResultFail(code: Int, msg: String) {
            onFail?.invoke(code, msg)
        }

        /** 提取灰度信息业务模型列表 */
        private fun handleGrayConfig(responseGrayConfig: ResponseGrayConfig) {
            // onSuccess always receives a list, which is empty when grayList is null. For example,
            // two GrayInfo entries produce two models in the same order.
            onSuccess?.invoke(
                mutableListOf<HYGrayInfoBizModel>()
                    .apply {
                        responseGrayConfig.grayList?.also {
                            for (item in it) {
                                add(HYGrayInfoBizModel.from(item))
                            }
                        }
                    }
            )
        }
    }
}

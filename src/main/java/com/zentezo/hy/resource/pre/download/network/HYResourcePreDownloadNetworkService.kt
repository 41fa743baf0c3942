/*
 * Fetches the gift-effect pre-download list from the user asset service and hands the caller biz
 * models built from each returned entry. getEffectPreDownloadList sends the stored performanceId.
 * PreDownloadConfigCallback then writes the returned id back into the service, maps effectInfoList
 * and reports success, or passes on the failure code and message.
 */
package com.zentezo.hy.resource.pre.download.network

import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.resource.pre.download.network.contract.HYResourcePreDownloadNetworkContract
import com.zentezo.hy.resource.pre.download.network.model.HYResourcePreDownloadGiftEffectSceneEffectConfigBizModel

import fm.lizhi.hy.asset.protocol.service.RequestGetResourcePreDownloadConfig
import fm.lizhi.hy.asset.protocol.service.ResponseGetResourcePreDownloadConfig
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient

class HYResourcePreDownloadNetworkService : HYResourcePreDownloadNetworkContract {
    /**
     * Built on first access through userAssetServiceClient, so the client and its withConfig setup
     * are created once per service instance.
     */
    private val userAssetServiceClientLazy = lazy {
        UserAssetServiceClient().withConfig()
    }

    // Sent with each request and replaced by the one the server returns
    private var performanceId: String = ""

    private val userAssetServiceClient: UserAssetServiceClient
        get() {
            return userAssetServiceClientLazy.value
        }

    /**
     * Sends the id left by the last successful response, or the initial value before any response.
     */
    override fun getEffectPreDownloadList(callback: CommonArchitectureNetworkCallbackContract<List<HYResourcePreDownloadGiftEffectSceneEffectConfigBizModel>>?) {
        userAssetServiceClient.getResourcePreDownloadConfig(
            RequestGetResourcePreDownloadConfig(
                performanceId
            ), PreDownloadConfigCallback(callback, this)
        )
    }

    class PreDownloadConfigCallback(
        private val contract: CommonArchitectureNetworkCallbackContract<List<HYResourcePreDownloadGiftEffectSceneEffectConfigBizModel>>?,
        private val service: HYResourcePreDownloadNetworkService
    ) :
        CommonIDLMethodCallback<ResponseGetResourcePreDownloadConfig?> {
        override fun onResultSuccess(result: ResponseGetResourcePreDownloadConfig?) {
            // A null result is dropped, so the caller gets neither onSuccess nor onFailure.
            result?.let { onConfigResponse(it) }
        }

        override fun onResultFail(code: Int, msg: String) {
            contract?.onFailure(code, msg)
        }

        private fun onConfigResponse(result: ResponseGetResourcePreDownloadConfig) {
            // Stored before onSuccess runs, so a request made inside that callback already sends
            // the new id.
            service.performanceId = result.performanceId.orEmpty()
            // A null effectInfoList reaches onSuccess as null, not as an empty list.
            contract?.onSuccess(result.effectInfoList?.map {
                HYResourcePreDownloadGiftEffectSceneEffectConfigBizModel.from(it)
            })
        }
    }

    companion object
}

/*
 * Asks the basic service whether the income page should be shown and hands the answer to the
 * caller as a Boolean. One lazily built client is reused, and ShowIncomeCallback turns each reply
 * into that Boolean.
 */
package com.zentezo.heiye.mine.home.main.network

import com.zentezo.heiye.mine.home.main.network.contract.MineHomeMainNetworkContract
import com.zentezo.heiye.mine.R
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.spider.toast.manager.showToast

import fm.lizhi.hy.basic.protocol.service.BasicServiceClient
import fm.lizhi.hy.basic.protocol.service.RequestIsShowIncomePage
import fm.lizhi.hy.basic.protocol.service.ResponseIsShowIncomePage

class MineHomeMainNetworkService : MineHomeMainNetworkContract {

    /**
     * Built on the first fetch and reused by every fetch after it.
     */
    private val basicServiceClientLazy: BasicServiceClient by lazy {
        BasicServiceClient().withConfig()
    }

    private fun getBasicServiceClient(): BasicServiceClient {
        return basicServiceClientLazy
    }

    class ShowIncomeCallback(val callback: (status: Boolean) -> Unit) :
        MethodCallback<ITResponse<ResponseIsShowIncomePage>> {
        override fun onSuccess(response: ITResponse<ResponseIsShowIncomePage>) {
            // On a non-zero code or null data the callback is never called, so the caller gets no
            // answer at all.
            if (response != null && response.code == 0) {
                response.data?.let { data ->
                    // a missing flag counts as "not shown"
                    callback(data.isShow ?: false)
                }
            }
        }

        override fun onError(e: Exception) {
            // The error path only shows a toast and does not call the callback either.
            showToast(R.string.user_network_error_and_please_retry)
        }
    }

    override fun fetchUserStatus(callback: (status: Boolean) -> Unit) {
        getBasicServiceClient().isShowIncomePage(RequestIsShowIncomePage(), ShowIncomeCallback(callback))
    }
}

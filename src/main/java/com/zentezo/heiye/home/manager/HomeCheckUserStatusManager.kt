/*
 * Asks a remote service whether the income page should be shown and passes the answer to a Boolean
 * callback. fetchUserStatus sends an empty request through a lazily built client, and
 * ShowIncomePageCallback turns the reply into true or false. A single shared manager is exposed
 * through the companion object.
 */
package com.zentezo.heiye.home.manager

import com.zentezo.heiye.home.R
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.spider.toast.manager.showToast
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.basic.protocol.service.BasicServiceClient
import fm.lizhi.hy.basic.protocol.service.RequestIsShowIncomePage
import fm.lizhi.hy.basic.protocol.service.ResponseIsShowIncomePage

class HomeCheckUserStatusManager {

    class ShowIncomePageCallback(val result: (Boolean) -> Unit) : MethodCallback<ITResponse<ResponseIsShowIncomePage>> {
        override fun onError(e: Exception) {
            // On error a toast is shown and the callback is never invoked.
            showToast(R.string.home_network_error_and_please_retry)
        }

        override fun onSuccess(response: ITResponse<ResponseIsShowIncomePage>) {

            // Only code 0 reaches the callback; any other code, or null data, leaves the caller
            // with no answer.
            if (response?.code == 0) {
                response.data?.let {
                    // A null isShow counts as false.
                    result(it.isShow ?: false)
                }
            }
        }

    }

    private val basicServiceClient by lazy {
        BasicServiceClient().withConfig()
    }

    fun fetchUserStatus(callback: (Boolean) -> Unit) {
        basicServiceClient.isShowIncomePage(RequestIsShowIncomePage(), ShowIncomePageCallback(callback))
    }

    companion object {

        @JvmStatic
        val instance by lazy {
            HomeCheckUserStatusManager()
        }
    }
}

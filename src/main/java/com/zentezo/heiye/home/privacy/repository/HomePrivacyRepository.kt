package com.zentezo.heiye.home.privacy.repository

import com.zentezo.heiye.home.privacy.bean.HomePrivacyUpdateAlertBean
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.Future
import fm.lizhi.hy.basic.protocol.service.BasicServiceClient
import fm.lizhi.hy.basic.protocol.service.ResponseHomePageAlert
import home.privacy.PrivacyAlertConverter

/**
 * 首页隐私协议更新数据: asks the server for the home page alert and hands its privacy part on.
 */
class HomePrivacyRepository {

    /**
     * Configured once on first use and reused for every later request of this repository.
     */
    private val basicServiceClient: BasicServiceClient by lazy {
        BasicServiceClient().withConfig()
    }

    /**
     * The request in flight, cancelled by release().
     */
    private var requestFuture: Future? = null

    /**
     * onSuccess gets the privacy alert of a successful reply (code 0) that has one; any other
     * reply, or a failed request, goes to onFail with the reason.
     */
    fun requestPrivacyUpdateData(
        onSuccess: (HomePrivacyUpdateAlertBean) -> Unit,
        onFail: (String) -> Unit
    ) {
        requestFuture = basicServiceClient.getHomePageAlert(object : MethodCallback<ITResponse<ResponseHomePageAlert>> {
            override fun onSuccess(result: ITResponse<ResponseHomePageAlert>) {
                val alert = result.takeIf { it.code == 0 }?.data?.privacyAlertInfo
                if (alert != null) {
                    onSuccess(PrivacyAlertConverter.INSTANCE.toBean(alert))
                } else {
                    onFail("no privacy alert, code = ${result.code}")
                }
            }

            override fun onError(e: Exception) {
                onFail(e.message ?: "request failed")
            }
        })
    }

    /**
     * Cancels the request in flight, so its reply reaches no caller that has gone.
     */
    fun release() {
        requestFuture?.cancel()
        requestFuture = null
    }
}

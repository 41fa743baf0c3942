/*
 * Fetches one live room's count-down tool details through the live service client and passes them
 * to a caller as a business model. fetchData builds a request from the room and tool ids and hands
 * it a new CountDownInfoCallback, which wraps the caller's optional lambda. On a successful
 * result, the callback logs the response as JSON. It then converts the detail info with
 * LiveLanmeBexCountDownToolDetailInfoBizModel.from before invoking the lambda. On a failed result
 * it only logs the code and message, so the lambda is not called.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.network

import app.text.JsonUtils2
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.lanmeBex.countDownTool.network.contract.LiveLanmeBexCountDownToolNetworkContract
import com.zentezo.hy.live.component.lanmeBex.countDownTool.network.model.LiveLanmeBexCountDownToolDetailInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.countDownTool.utils.LiveLanmeBexCountDownToolLogUtil
import com.zentezo.itnet.lthrift.service.ITResponse
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetLiveCountDownInfo
import fm.lizhi.hy.live.protocol.service.ResponseGetLiveCountDownInfo

class LiveLanmeBexCountDownToolNetworkService : LiveLanmeBexCountDownToolNetworkContract {

    /**
     * One instance is made per request and holds that request's lambda, which may be null.
     */
    class CountDownInfoCallback(
        private val callback: (
            (LiveLanmeBexCountDownToolDetailInfoBizModel) -> Unit
        )?
    ) : CommonIDLMethodCallback<ResponseGetLiveCountDownInfo> {

        fun onInfoReceived(
            result: ResponseGetLiveCountDownInfo,
        ) {
            LiveLanmeBexCountDownToolLogUtil.getLogProvider().e(
                TAG,
                "onResultSuccess",
                "result = ${JsonUtils2.toJson(result)}"
            )
            // A null lambda lets callers fire the request without handling the result, while the
            // response is still logged.
            if (callback != null) {
                callback.invoke(LiveLanmeBexCountDownToolDetailInfoBizModel.from(result.countDownDetailInfo))
            }
        }

        /**
         * 当错误返回时，外部直接错误走这里了
         */
        override fun onError(e: java.lang.Exception) {
            super.onError(e)
        }

        /**
         * Failures end here with a log line, and the caller's lambda is never invoked on this
         * path.
         */
        override fun onResultFail(code: Int, msg: String) {

            LiveLanmeBexCountDownToolLogUtil.getLogProvider().e(
                TAG,
                "onResultFail",
                "code = ${code}, msg = ${msg}"
            )
        }

        override fun onResultSuccess(result: ResponseGetLiveCountDownInfo) {

            onInfoReceived(
                result!!,
            )
        }

        override fun onSuccess(response: ITResponse<ResponseGetLiveCountDownInfo>) {

            super.onSuccess(response)
        }
    }

    companion object {
        private const val TAG = "LiveLanmeBexCountDownToolNetworkService"
    }

    /**
     * Lazy, so the client is created and configured with withConfig on the first fetchData call
     * and then reused for every later request.
     */
    private val mLiveService: LiveServiceClient by lazy { LiveServiceClient().withConfig() }

    override fun fetchData(
        detailId: Long,
        liveId: Long,
        callback: ((LiveLanmeBexCountDownToolDetailInfoBizModel) -> Unit)?
    ) {
        // The request takes liveId first and detailId second, the reverse of fetchData's parameter
        // order.
        mLiveService.getLiveCountDownInfo(
            RequestGetLiveCountDownInfo(liveId, detailId),
            CountDownInfoCallback(callback),
        )
    }
}

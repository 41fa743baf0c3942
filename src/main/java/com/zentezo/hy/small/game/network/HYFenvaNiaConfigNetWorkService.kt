/*
 * Fetches a seal token, per-game config and per-user skin info through one lazily built
 * LiveServiceClient, each as an asynchronous call. Every request gets its own callback object,
 * which logs the outcome and converts the protocol response into what the caller asked for: a
 * token model, a list of config models, or the raw UI config string. The caller's lambdas are
 * nullable, so a request can be sent with no one listening. Nothing is returned directly.
 */
package com.zentezo.hy.small.game.network

import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.small.game.network.contract.HYFenvaNiaConfigNetWorkContract
import com.zentezo.hy.small.game.network.model.HYFenvaNiaConfigBizModel
import com.zentezo.hy.small.game.network.model.HYFenvaNiaTokenBizModel
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetFenvaNiaConfig
import fm.lizhi.hy.live.protocol.service.RequestGetFenvaNiaSkinInfo
import fm.lizhi.hy.live.protocol.service.ResponseGetSealToken
import fm.lizhi.hy.live.protocol.service.ResponseGetFenvaNiaConfig
import fm.lizhi.hy.live.protocol.service.ResponseGetFenvaNiaSkinInfo

class HYFenvaNiaConfigNetWorkService : HYFenvaNiaConfigNetWorkContract {

    companion object {
        private const val TAG = "HYFenvaNiaConfigNetWorkService"
    }

    /**
     * On success it logs the response code and sealAppId at debug level, then maps the response
     * through HYFenvaNiaTokenBizModel.from. On failure it logs the code and message, then passes
     * only the message on.
     */
    private class SealTokenCallback(
        private val successCallback: ((HYFenvaNiaTokenBizModel) -> Unit)?,
        private val failCallback: ((String) -> Unit)?,
    ) : CommonIDLMethodCallback<ResponseGetSealToken> {

        override fun onResultFail(code: Int, msg: String) {
            HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(TAG, "getSealToken", "onResultFail code = $code, msg = $msg")

            failCallback?.invoke(msg)
        }

        override fun onResultSuccess(result: ResponseGetSealToken) {
            HYFenvaNiaLogUtil.getLogProvider().logDebugWithArgs(
                TAG,
                "getSealToken",
                "onResultSuccess code = ${result.code}, sealAppId = ${result.sealAppId}"
            )

            successCallback?.invoke(HYFenvaNiaTokenBizModel.from(result))
        }

    }

    private class FenvaNiaConfigCallback(
        private val successCallback: ((List<HYFenvaNiaConfigBizModel>) -> Unit)?,
        private val failCallback: ((String) -> Unit)?,
    ) : CommonIDLMethodCallback<ResponseGetFenvaNiaConfig> {

        override fun onResultFail(code: Int, msg: String) {
            // The caller's fail lambda runs before the error is logged, so an exception thrown
            // from it skips the log entry.
            failCallback?.invoke(msg)

            HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(TAG, "loadFenvaNiaConfig", "onResultFail code = $code, msg = $msg")
        }

        override fun onResultSuccess(result: ResponseGetFenvaNiaConfig) {
            HYFenvaNiaLogUtil.getLogProvider().logDebugWithArgs(TAG, "loadFenvaNiaConfig", "onResultSuccess code = ${result.code}")

            // A null configInfo yields an empty list, so success is still reported, with zero
            // entries; otherwise each entry is mapped in its original order.
            val configList = arrayListOf<HYFenvaNiaConfigBizModel>()
            result.configInfo?.forEach {
                configList.add(
                    HYFenvaNiaConfigBizModel.from(it)
                )
            }

            successCallback?.invoke(configList)
        }

    }

    /**
     * Takes no fail lambda, so a failed request is only logged and the caller is never called
     * back.
     */
    private class FenvaNiaSkinInfoCallback(private val successCallback: ((String?) -> Unit)?) :
        CommonIDLMethodCallback<ResponseGetFenvaNiaSkinInfo> {

        override fun onResultFail(code: Int, msg: String) {
            HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(TAG, "loadFenvaNiaSkinInfo", "onResultFail code = $code, msg = $msg")
        }

        override fun onResultSuccess(result: ResponseGetFenvaNiaSkinInfo) {
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                TAG,
                "loadFenvaNiaSkinInfo",
                "onResultSuccess gameUICustomConfig = ${result.gameUICustomConfig}"
            )

            // The full gameUICustomConfig is logged at info level and passed on unchanged, null
            // included.
            successCallback?.invoke(result.gameUICustomConfig)
        }

    }

    /**
     * Built on the first request and then shared by all three calls; withConfig is applied once,
     * at creation.
     */
    private val mLiveServiceClient: LiveServiceClient by lazy {
        LiveServiceClient().withConfig()
    }

    override fun getSealToken(
        successCallback: ((HYFenvaNiaTokenBizModel) -> Unit)?,
        failCallback: ((String) -> Unit)?
    ) {
        mLiveServiceClient.getSealToken(
            SealTokenCallback(successCallback, failCallback)
        )
    }

    override fun loadFenvaNiaConfig(
        gameType: Int,
        gameId: String,
        channel: String,
        successCallback: ((List<HYFenvaNiaConfigBizModel>) -> Unit)?,
        failCallback: ((String) -> Unit)?
    ) {
        // The request is built as gameId, channel, gameType, which is not the order of this
        // method's own parameters.
        mLiveServiceClient.getFenvaNiaConfig(
            RequestGetFenvaNiaConfig(
                gameId,
                channel,
                gameType
            ),
            FenvaNiaConfigCallback(successCallback, failCallback)
        )
    }

    override fun loadFenvaNiaSkinInfo(
        targetUserList: List<Long>,
        gameType: Int,
        gameId: String,
        liveId: Long,
        channel: String,
        successCallback: ((String?) -> Unit)?
    ) {
        // The request is built as gameId, channel, gameType, liveId, targetUserList, unlike this
        // method's parameter order. The whole user list goes out in one request.
        mLiveServiceClient.getFenvaNiaSkinInfo(
            RequestGetFenvaNiaSkinInfo(
                gameId,
                channel,
                gameType,
                liveId,
                targetUserList
            ),
            FenvaNiaSkinInfoCallback(successCallback)
        )
    }
}

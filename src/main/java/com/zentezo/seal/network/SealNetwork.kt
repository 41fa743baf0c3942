/*
 * Sends game requests through lazily built service clients and passes every response through
 * commonRequest. On first use, clientConfig attaches SealManager's header provider to each client,
 * if one is set, and, when reporting is enabled, a logging interceptor. commonRequest maps the
 * response code to the caller's success or error callback. On code 1001 it waits for a new token
 * from the header provider and re-sends the request once. The public wrappers differ only in the
 * client call they make and the error code they report.
 */
package com.zentezo.seal.network

import com.zentezo.itnet.lthrift.ClientConfig
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.ITInterceptor
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.RequestInfo
import com.zentezo.seal.SealManager
import com.zentezo.seal.extensions.logD
import com.zentezo.seal.extensions.logE
import com.zentezo.seal.extensions.toJsonString
import com.zentezo.seal.utils.SealErrorException
import fm.ocean.seal.protocol.request.RequestGetGameDetail
import fm.ocean.seal.protocol.request.RequestGetGameToken
import fm.ocean.seal.protocol.request.RequestGetSDKConfig
import fm.ocean.seal.protocol.request.RequestRefreshGameToken
import fm.ocean.seal.protocol.request.RequestRelationGameRound
import fm.ocean.seal.protocol.response.ResponseGetGameDetail
import fm.ocean.seal.protocol.response.ResponseGetGameToken
import fm.ocean.seal.protocol.response.ResponseGetSDKConfig
import fm.ocean.seal.protocol.response.ResponseRefreshGameToken
import fm.ocean.seal.protocol.response.ResponseRelationGameRound
import fm.ocean.seal.protocol.service.GameChannelServiceClient
import fm.ocean.seal.protocol.service.GameConfigServiceClient
import fm.ocean.seal.protocol.service.GameProxyServiceClient
import fm.ocean.seal.protocol.service.GameServiceClient
import fm.ocean.seal.protocol.service.SealTokenServiceClient
import app.seal.log.SealLogger

object SealNetwork {

    /**
     * Built only on first use, and each hook rechecks isReportEnabled, so turning reporting off
     * later silences logging even on clients already holding this interceptor.
     */
    private val mLogInterceptors by lazy {
        object : ITInterceptor {
            override fun <T> onDecode(traceID: String, path: String?, result: ITResponse<T>?) {
                if (SealLogger.instance.isReportEnabled) {
                    logD("SealNetwork", "onDecode# path = $path, result = ${result?.toJsonString()}")
                }
            }

            override fun onPrepare(traceID: String, path: String?, request: RequestInfo?) {
                if (SealLogger.instance.isReportEnabled) {
                    logD("SealNetwork", "onPrepare# path = $path, params = ${request?.params}")
                }
            }
        }
    }

    /**
     * Runs once per client at its first lazy access, so a header provider or reporting flag set
     * afterwards never reaches that client; with no header provider, setConfig is not called at
     * all.
     */
    private val clientConfig: (ITClient) -> Unit = {
        SealManager.headerProvider?.let { headerProvider ->
            it.setConfig(
                ClientConfig.Builder()
                    .withHeader(headerProvider)
                    .withInterceptor(if (SealLogger.instance.isReportEnabled) mLogInterceptors else null)
                    .build()
            )
        }
    }

    /**
     * Clients are created and configured only when first read, so SealManager.headerProvider has
     * to be set before the first request for headers to be attached.
     */
    private val gameConfigServiceClient: GameConfigServiceClient by lazy {
        GameConfigServiceClient().apply { clientConfig(this) }
    }

    internal val gameProxyServiceClient: GameProxyServiceClient by lazy {
        GameProxyServiceClient().apply { clientConfig(this) }
    }

    internal val gameServiceClient: GameServiceClient by lazy {
        GameServiceClient().apply { clientConfig(this) }
    }

    internal val sealTokenServiceClient: SealTokenServiceClient by lazy {
        SealTokenServiceClient().apply { clientConfig(this) }
    }

    internal val gameChannelServiceClient: GameChannelServiceClient by lazy {
        GameChannelServiceClient().apply { clientConfig(this) }
    }

    /**
     * code is the caller's own error code given to onError on every failure, not the server's; a
     * failed getGameDetail always reports 110002, while the server code and message end up in the
     * exception text.
     */
    fun <T> commonRequest(
        request: (callback: MethodCallback<ITResponse<T>>) -> Unit,
        onSuccess: ((ITResponse<T>) -> Unit)? = null,
        onError: ((code: Int, err: Exception) -> Unit)? = null,
        code: Int = -1,
    ) {
        // Shared by the callback across re-sends, so each commonRequest call gets at most one
        // retry after 1001.
        var retryCount = 1
        request.invoke(object : MethodCallback<ITResponse<T>> {
            override fun onSuccess(result: ITResponse<T>) {
                result?.let {
                    val successCallback = onSuccess
                    val errorCode = code
                    val errorCallback = onError

                    val msg =
                        "code:${it.code}, msg:${it.msg}, data:${it.data}"
                    logD("SealNetwork", msg)
                    when (it.code) {
                        // Only code 0 counts as success; a null callback is skipped silently.
                        0 -> successCallback?.invoke(it)
                        // 1001: refresh the token and retry the request
                        1001 -> {
                            refreshToken(msg, errorCode)
                        }
                        else -> errorCallback?.invoke(errorCode, SealErrorException(msg))
                    }
                }
            }

            override fun onError(err: Exception) {
                logE("SealNetwork", "errorCode:${code}", err)
                // Failures reported by the client bypass the code switch; a null exception is
                // replaced by one whose message is the caller's code.
                onError?.invoke(code, err ?: Exception(code.toString()))
            }

            private fun refreshToken(errorMessage: String, errorCode: Int) {
                // Nothing happens until the header provider delivers a token through this
                // callback; with no header provider, neither onSuccess nor onError is ever called.
                SealManager.headerProvider?.setCallback { token ->
                    if (!token.isNullOrEmpty() && retryCount > 0) {
                        SealManager.headerProvider?.token = token
                        retryCount--
                        request.invoke(this)
                    } else {
                        onError?.invoke(errorCode, Exception(errorMessage))
                    }
                }
            }
        })
    }

    /**
     * Each wrapper pins one error code for all its failures and hands commonRequest a lambda it
     * may call twice.
     */
    fun getGameDetail(
        request: RequestGetGameDetail,
        onSuccess: ((ITResponse<ResponseGetGameDetail>) -> Unit)?,
        onError: ((code: Int, err: Exception) -> Unit)?
    ) = commonRequest({ gameServiceClient.getGameDetail(request, it) }, onSuccess, onError, 110002)


    fun getGameToken(
        request: RequestGetGameToken,
        onSuccess: ((ITResponse<ResponseGetGameToken>) -> Unit)?,
        onError: ((code: Int, err: Exception) -> Unit)?
    ) = commonRequest(
        { gameConfigServiceClient.getGameTokenV2(request, it) },
        onSuccess,
        onError,
        110007
    )

    fun getInitSDKConfig(
        request: RequestGetSDKConfig,
        onSuccess: ((ITResponse<ResponseGetSDKConfig>) -> Unit)?,
        onError: ((code: Int, err: Exception) -> Unit)?
    ) = commonRequest(
        { gameConfigServiceClient.getInitSDKConfigV2(request, it) },
        onSuccess,
        onError,
        100003
    )

    fun refreshGameToken(
        request: RequestRefreshGameToken,
        onSuccess: ((ITResponse<ResponseRefreshGameToken>) -> Unit)?,
        onError: ((code: Int, err: Exception) -> Unit)?
    ) = commonRequest(
        { gameConfigServiceClient.refreshGameTokenV2(request, it) },
        onSuccess,
        onError,
        110009
    )

    /**
     * No code is passed, so failures report the default -1.
     */
    fun relationGameRound(
        request: RequestRelationGameRound,
        onSuccess: ((ITResponse<ResponseRelationGameRound>) -> Unit)?,
        onError: ((code: Int, err: Exception) -> Unit)?
    ) = commonRequest({ gameServiceClient.relationGameRound(request, it) }, onSuccess, onError)

}

package com.zentezo.walrus.resource.manager

import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.bean.WalrusEffectRequest
import com.zentezo.walrus.download.bean.WalrusEffectResult
import com.zentezo.walrus.download.bean.WalrusFontRequest
import com.zentezo.walrus.download.bean.WalrusFontResult
import com.zentezo.walrus.download.bean.WalrusResourcePriority
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.download.bean.WalrusResourceResult
import com.zentezo.walrus.resource.callback.WalrusFontEffectListener
import com.zentezo.walrus.resource.callback.WalrusResourceListener
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

/**
 * 封装Font和Effect所要求的业务逻辑
 *
 */
class FontEffectManager {
    private val tag = "WalrusFontEffectManager"

    /**
     * 所有请求都结束后回调结果
     */
    private fun notifyResult(
        leftRequestCount: Int,
        fontEffectListener: WalrusFontEffectListener,
        fontResult: WalrusFontResult?,
        effectResult: WalrusEffectResult?,
        errorSb: StringBuffer,
    ) {
        // onResult fires only when the count reaches exactly 0. Each of the two slots lowers it
        // once, so one call delivers one result.
        if (leftRequestCount == 0) {
            fontEffectListener.onResult(fontResult, effectResult, errorSb.toString())
        }
    }

    /**
     * 获取特效/字体业务相关的资源
     *
     * @param effectRequest 特效下载请求
     * @param fontRequest 字体下载请求
     * @param priority 优先级
     * @param fontEffectListener 特效/字体回调
     */
    fun download(
        effectRequest: WalrusEffectRequest?,
        fontRequest: WalrusFontRequest?,
        priority: WalrusResourcePriority,
        fontEffectListener: WalrusFontEffectListener
    ) {
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger,
            tag,
            "download $effectRequest $fontRequest priority:$priority $fontEffectListener"
        )
        // With both requests null no download starts, and the listener gets two null results with
        // this message.
        if (effectRequest == null && fontRequest == null) {
            fontEffectListener.onResult(
                null,
                null,
                "request is all empty",
            )
            return
        }
        // Typed as the base result and cast to font or effect when passed on. A slot that failed
        // or was null stays null.
        var fontResult: WalrusResourceResult? = null
        var effectResult: WalrusResourceResult? = null
        // One slot per possible request, effect then font. A null slot counts down at once; a
        // non-null one counts down in onSuccess or onFail.
        var leftRequestCount = 2
        val errorSb = StringBuffer()
        // Notes for null requests go first, so they stay in the message even when the other
        // request succeeds.
        if (effectRequest == null) {
            errorSb.append("effectRequest is null.")
        }
        if (fontRequest == null) {
            errorSb.append("fontRequest is null.")
        }
        listOf(effectRequest, fontRequest).forEach { request ->
            if (request != null) {
                // The Boolean result is not checked. When downloadResource returns false, no
                // callback runs and onResult is not delivered.
                WalrusResourceManager.downloadResource(
                    request,
                    priority,
                    object : WalrusResourceListener {
                        override fun onSuccess(result: WalrusResourceResult) {
                            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "$request onSuccess $result")
                            leftRequestCount--
                            if (result is WalrusFontResult) {
                                fontResult = result
                            } else if (result is WalrusEffectResult) {
                                effectResult = result
                            } else {
                                WalrusLogger.e(
                                    tag,
                                    "error result type result:$result,request:${request}."
                                )
                            }
                            notifyResult(
                                leftRequestCount,
                                fontEffectListener,
                                fontResult as WalrusFontResult?,
                                effectResult as WalrusEffectResult?,
                                errorSb
                            )
                        }

                        // This parameter shadows the outer request; the error text follows the
                        // failing request's type.
                        override fun onFail(request: WalrusResourceRequest) {
                            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "$request onFail")
                            leftRequestCount--
                            if (request is WalrusFontRequest) {
                                // Texts join in the order failures arrive, e.g. "effect http
                                // request fail.font http request fail.".
                                errorSb.append("font http request fail.")
                            } else if (request is WalrusEffectRequest) {
                                errorSb.append("effect http request fail.")
                            }
                            notifyResult(
                                leftRequestCount,
                                fontEffectListener,
                                fontResult as WalrusFontResult?,
                                effectResult as WalrusEffectResult?,
                                errorSb
                            )
                        }
                    }
                )
            } else {
                leftRequestCount--
                PrivacyMethodProcessor.logWalrusMessage(
                    WalrusLogger,
                    tag,
                    "request has null object, effect:${effectRequest}, font:${fontRequest}"
                )
                notifyResult(
                    leftRequestCount,
                    fontEffectListener,
                    fontResult as WalrusFontResult?,
                    effectResult as WalrusEffectResult?,
                    errorSb
                )
            }
        }
    }
}

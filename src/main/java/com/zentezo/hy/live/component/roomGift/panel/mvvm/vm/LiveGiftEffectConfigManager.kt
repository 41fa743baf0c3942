/*
 * Fetches a gift effect and its font from the remote asset service and passes the reply to the
 * resource managers, which start the file downloads. Callers use the shared instance.
 * fetchEffectInfo sends the request through the lazily built client, and an EffectInfoCallback
 * holding the requested ids handles the reply. Each outcome is reported to BasicRdsEffectManager.
 */
package com.zentezo.hy.live.component.roomGift.panel.mvvm.vm

import base.lib.net.itnet.CommonHeaderProvider
import base.lib.net.itnet.ServiceInterceptor
import app.text.JsonUtils2
import base.live.common.font.FontDownloader
import base.live.common.gift.effect.res.manager.LiveGiftEffectResManager
import base.live.common.gift.effect.res.manager.LiveGiftFontResManager
import logging.LiveLogger
import com.zentezo.hy.base.effect.manager.BasicRdsEffectManager
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zalnera.loach.download.bean.AnimEffect
import com.dorvinia.cylavik.common.base.models.bean.live.LiveWebAnimEffect
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import fm.lizhi.hy.asset.protocol.service.RequestGetLiveEffectInfo
import fm.lizhi.hy.asset.protocol.service.ResponseGetLiveEffectInfo
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient

class LiveGiftEffectConfigManager {


    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one
         * manager.
         */
        private val instanceLazy = lazy { LiveGiftEffectConfigManager() }
        @JvmStatic
        val instance by instanceLazy
    }

    /**
     * Built on the first fetch, with the interceptor and common headers attached once for every
     * later request.
     */
    private val userAssetServiceClientLazy = lazy {
        UserAssetServiceClient().apply {
            interceptors(ServiceInterceptor())
            headerProvider(CommonHeaderProvider.create())
        }
    }
    private val userAssetServiceClient by userAssetServiceClientLazy

    fun fetchEffectInfo(effectId:Long,fontId:String?){
        // Returns only when both ids are absent. effectId 0 with fontId null or "  " sends
        // nothing, but effectId 0 with fontId "12" still sends a request.
        if (effectId == 0L && fontId.isNullOrBlank()) return
        // A fontId that is not a plain integer string is sent as null, so the effect request
        // still goes out.
        userAssetServiceClient.getLiveEffectInfo(RequestGetLiveEffectInfo(effectId, fontId?.toLongOrNull()),
            EffectInfoCallback(effectId,fontId)
        )
    }

    /**
     * Keeps the requested ids, because the logs and failure reports use them rather than the ids
     * carried in the reply.
     */
    class EffectInfoCallback(private val effectId: Long, private val fontId: String?) : MethodCallback<ITResponse<ResponseGetLiveEffectInfo>> {

        private fun handleResponse(result: ITResponse<ResponseGetLiveEffectInfo>?) {
            // Any prompt in the reply is shown whatever the result code is.
            result?.data?.let {
                it.prompt?.let {
                    PromptUtil.getInstance().handlePrompt(it)
                }
            }

            // Code 0 is the only success; any other code, or a null result, goes to the failure
            // report below.
            if (result?.code == 0) {
                BasicRdsEffectManager.instance.onRequestCallback(effectId, true)
                LiveLogger.log("获取指定配置成功 effectId = $effectId, fontId = $fontId, data = %s", JsonUtils2.toJson(result.data))
                result.data?.effectInfo?.let { effectInfo ->
                    var earliestEffectId = effectId
                    // The download starts inside apply, before replaceEffect receives the object;
                    // a missing effect id in the reply becomes 0.
                    LiveGiftEffectResManager.instance.replaceEffect(AnimEffect().apply {
                        this.effectId = effectInfo.effectId ?: 0
                        this.url = effectInfo.url
                        this.md5 = effectInfo.md5
                        LiveWebAnimEffect.downloadEffect(this@apply)
                        LiveLogger.log("effectId = $earliestEffectId , 开始下载文件")
                    }, 0)
                }
                result.data?.fontInfo?.let { fontInfo ->
                    var earlyFontId = fontId
                    LiveGiftFontResManager.instance.replaceFontEffect(AnimEffect().apply {
                        // Inside apply, effectId names the AnimEffect field, so the reply's font
                        // id is stored there and passed to FontDownloader below.
                        effectId = fontInfo.fontId ?: 0L
                        this.url = fontInfo.url
                        this.md5 = fontInfo.md5
                        FontDownloader.download(effectId, url, md5)
                        LiveLogger.log("fontId = $earlyFontId , 开始下载文件")
                    }, 0)
                }
            } else {
                BasicRdsEffectManager.instance.onRequestCallback(effectId, false, "rCode = ${result?.code} msg = ${result?.msg}")
            }
        }

        override fun onSuccess(result: ITResponse<ResponseGetLiveEffectInfo>) {
            handleResponse(result)
        }

        override fun onError(e: Exception) {
            // Transport failures report the exception message under the requested effect id.
            BasicRdsEffectManager.instance.onRequestCallback(effectId, false, e?.message)
        }
    }
}

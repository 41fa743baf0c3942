/*
 * Asks the user asset service for a live effect package, a font, or both, and hands the returned
 * URLs and checksums to the animation and font effect managers. fetchEffectInfo checks its input,
 * reports a start to two tracing contracts, and sends the request with an EffectInfoCallback that
 * carries the ids and trace key. The callback reports the outcome to the RDS, trace and basic RDS
 * reporters. Only when the response code is zero does it register the effect and font entries. The
 * manager itself is a lazily created singleton.
 */
package com.zentezo.hy.live.component.roomGift.effect.manager

import app.shared.common.core.effect.manager.AnimEffectManager
import app.shared.common.core.effect.manager.FontEffectManager
import app.shared.common.core.font.FontInfoStore
import app.shared.common.core.utils.json.JsonUtils2
import app.shared.common.network.service.ServiceHeaderProvider
import app.shared.common.network.service.ServiceInterceptor
import com.zentezo.hy.basic.effect.manager.BasicRdsEffectManager
import com.zentezo.hy.basic.effect.manager.BasicTraceEffectManager
import com.zalnera.loach.download.bean.AnimEffect
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.live.component.roomGift.effect.bean.LiveEffectRdsBasicInfo
import com.zentezo.hy.live.component.roomGift.effect.rds.manager.LiveRdsEffectManager
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.asset.protocol.service.RequestGetLiveEffectInfo
import fm.lizhi.hy.asset.protocol.service.ResponseGetLiveEffectInfo
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient

class LiveGiftEffectConfigManager {


    /**
     * Built once, with the shared interceptor and header provider attached, and reused for every
     * request this manager sends.
     */
    private val userAssetServiceClientLazy = lazy {
        UserAssetServiceClient().apply {
            interceptors(ServiceInterceptor())
            headerProvider(ServiceHeaderProvider.create())
        }
    }

    private fun getUserAssetServiceClient(): UserAssetServiceClient {
        return userAssetServiceClientLazy.value
    }

    fun fetchEffectInfo(effectRdsBasicInfo: LiveEffectRdsBasicInfo?, fontId: String?) {
        val trackKey = effectRdsBasicInfo?.traceKey ?: ""
        val effectId = effectRdsBasicInfo?.effectId ?: 0L
        // The request is skipped only when there is neither an effect id nor a font id, since
        // either one alone is enough. If effectRdsBasicInfo is null, effectId becomes 0 and
        // trackKey becomes empty, so a call that has only a non-blank font id still goes through.
        if (effectId == 0L && fontId.isNullOrBlank()) {
            return
        }

        // The start is reported to both tracing contracts before the request is sent, so the
        // success or failure that the callback reports later has a matching start.
        LiveRdsEffectManager.instance.getITraceEffectConfigFetchContract().onStart(effectRdsBasicInfo)

        BasicTraceEffectManager.instance.getITraceFetchEffectConfigContract().onStart(trackKey, effectId, mapOf("特效包ID" to effectId, "字体ID" to fontId))
        // A blank or null font id is sent as null. A non-blank one must parse as a Long.
        getUserAssetServiceClient()
                .getLiveEffectInfo(
                        RequestGetLiveEffectInfo(effectId, fontId?.takeIf { it.isNotBlank() }?.toLong()),
                        EffectInfoCallback(
                                effectId = effectId,
                                effectRdsBasicInfo = effectRdsBasicInfo,
                                trackKey = trackKey,
                                fontIdText = fontId))
    }


    /**
     * Keeps the request's ids and trace key so the asynchronous result is reported against the
     * same effect and font that were asked for.
     */
    class EffectInfoCallback(
            private val effectId: Long,
            private val effectRdsBasicInfo: LiveEffectRdsBasicInfo?,
            private val trackKey: String,
            private val fontIdText: String?
    ) : MethodCallback<ITResponse<ResponseGetLiveEffectInfo>> {

        override fun onSuccess(response: ITResponse<ResponseGetLiveEffectInfo>) {
            handleResponse(response)
        }

        /**
         * A transport failure goes to the same three reporters as a non-zero response code, with
         * the exception message as the reason.
         */
        override fun onError(e: Exception) {
            LiveRdsEffectManager.instance
                    .getITraceEffectConfigFetchContract()
                    .onFailure(effectRdsBasicInfo, e?.message)

            BasicTraceEffectManager.instance.getITraceFetchEffectConfigContract().onFailure(trackKey,
                    effectId, mapOf("特效包ID" to effectId, "字体ID" to fontIdText, "失败原因" to e?.message))
            BasicRdsEffectManager.instance.reportFetchResult(effectId, false, e?.message)
        }

        private fun handleResponse(response: ITResponse<ResponseGetLiveEffectInfo>?) {
            // Any prompt in the response is shown as a toast, whatever the response code is.
            response?.data?.prompt?.let {
                PromptUtil.getInstance().showToastResponse(it)
            }
            // Only code 0 counts as success. A null response has a null code, so it takes the
            // failure branch and its reason reads rCode = null.
            if (response?.code == 0) {
                BasicRdsEffectManager.instance.reportFetchResult(effectId, true)

                //----- 特效包
                val effectInfo = response.data?.effectInfo
                if (effectInfo != null) {
                    val animEffectManager = AnimEffectManager.getInstance()
                    val effect = AnimEffect()
                    // A null effect id is stored as 0. The effect is passed to
                    // LiveWebAnimEffect.downloadEffect with the caller's download tag, and is then
                    // registered with AnimEffectManager.
                    effect.effectId = effectInfo.effectId?:0
                    effect.url = effectInfo.url
                    effect.md5 = effectInfo.md5
                    LiveWebAnimEffect.downloadEffect(effectRdsBasicInfo?.downloadTag, effect)

                    animEffectManager.addEffect(effect, 0)
                }

                //------ 字体
                val fontInfo = response.data?.fontInfo
                if (fontInfo != null) {
                    val fontEffectManager = FontEffectManager.getInstance()
                    val effect = AnimEffect()
                    // Font entries reuse AnimEffect, and a null font id becomes 0. The font's id,
                    // URL and md5 are also saved to FontInfoStore before the entry is registered
                    // with FontEffectManager.
                    effect.effectId = fontInfo.fontId ?: 0
                    effect.url = fontInfo.url
                    effect.md5 = fontInfo.md5
                    FontInfoStore.saveFontInfo(fontInfo.fontId ?: 0, fontInfo.url, effect.md5)
                    fontEffectManager.addEffect(effect, 0)
                }
                // Both success reports carry the whole response data as JSON.
                LiveRdsEffectManager.instance
                        .getITraceEffectConfigFetchContract()
                        .onSuccess(effectRdsBasicInfo, JsonUtils2.toJson(response.data))

                BasicTraceEffectManager.instance.getITraceFetchEffectConfigContract().onSuccess(trackKey,
                        effectId, mapOf(
                        "特效包ID" to effectId,
                        "字体ID" to fontIdText,
                        "回参数据" to JsonUtils2.toJson(response.data)))

            } else {
                // For example, code 3 with msg x gives the reason {rCode = 3 msg = x}.
                val reason = "{rCode = ${response?.code} msg = ${response?.msg}}"
                BasicRdsEffectManager.instance.reportFetchResult(effectId, false, reason)
                LiveRdsEffectManager.instance
                        .getITraceEffectConfigFetchContract()
                        .onFailure(effectRdsBasicInfo, reason)
                BasicTraceEffectManager.instance.getITraceFetchEffectConfigContract().onFailure(trackKey,
                        effectId, mapOf(
                        "特效包ID" to effectId,
                        "字体ID" to fontIdText,
                        "失败原因" to reason))
            }
        }
    }

    companion object {

        /**
         * Created on first access. Kotlin's default lazy mode is synchronized, so concurrent first
         * calls share one instance.
         */
        @JvmStatic
        val instance: LiveGiftEffectConfigManager by lazy { LiveGiftEffectConfigManager() }
    }
}

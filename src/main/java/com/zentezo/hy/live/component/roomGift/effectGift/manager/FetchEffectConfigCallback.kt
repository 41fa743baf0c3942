/*
 * Handles the reply to the live effect info request. When the reply code is 0, it builds a record
 * for the effect package and one for the font, starts their downloads and stores them. It then
 * reports success to two places: the RDS fetch contract, with the reply data as JSON, and the
 * trace manager's fetchEffectConfig. A transport error or a nonzero code sends a failure report to
 * the same two places. The constructor values are used only for reporting and for the effect
 * download.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.manager

import com.zentezo.hy.basic.downloader.EffectFontDownloader
import com.zentezo.hy.basic.effect.manager.BasicTraceEffectManager
import com.zalnera.loach.download.bean.AnimEffect
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo
import com.zentezo.hy.live.component.roomGift.effectGift.rds.manager.LiveRdsEffectManager
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import app.storage2.AnimEffectStorage
import app.storage2.AnimFontStorage
import app.text.JsonUtils2 as JsonUtils
import fm.lizhi.hy.asset.protocol.service.ResponseGetLiveEffectInfo

/**
 * The info may be null and is handed unchanged to the RDS contract. The traceId, effectId and
 * fontId are carried into every trace report, so a start logged by the caller pairs with its
 * outcome here.
 */
class FetchEffectConfigCallback(
    private val info: LiveEffectRdsBasicInfo?,
    private val traceId: String,
    private val effectId: Long,
    private val fontId: String?
) : MethodCallback<ITResponse<ResponseGetLiveEffectInfo?>> {
    /**
     * Covers failures that produce no reply at all, so the exception message is the only failure
     * reason reported.
     */
    override fun onError(e: Exception) {
        LiveRdsEffectManager.get().getFetchEffectConfigContract().onFailure(
            info,
            e?.message
        )
        BasicTraceEffectManager.get().fetchEffectConfig.onFailure(
            traceId,
            effectId,
            map = mapOf(
                "特效包ID" to effectId,
                "字体ID" to fontId,
                "失败原因" to e?.message
            )
        )
    }

    override fun onSuccess(data: ITResponse<ResponseGetLiveEffectInfo?>) {
        // The prompt is shown before the code is checked, so a prompt carried by a failed reply is
        // still displayed.
        data?.data?.prompt?.let { PromptUtil.getInstance().showPromptFromProto(it) }
        // A null reply gives a null code and so falls into the failure branch, like any nonzero
        // code.
        if (data?.code == 0) {
            data.data?.effectInfo?.let { assetEffectInfo ->
                AnimEffectStorage.getInstance().run {
                    val effect = AnimEffect()
                    // A missing effect id is stored as 0 rather than left null.
                    effect.effectId = assetEffectInfo.effectId ?: 0L
                    effect.url = assetEffectInfo.url
                    effect.md5 = assetEffectInfo.md5
                    LiveWebAnimEffect.downloadEffect(info?.to(), effect)
                    saveEffect(effect, 0)
                }
            }
            // The font block does not depend on the effect block, so either, both or neither may
            // be downloaded and stored.
            data.data?.fontInfo?.let { fontEffectInfo ->
                AnimFontStorage.getInstance().run {
                    val effect = AnimEffect().apply {
                        effectId = fontEffectInfo.fontId ?: 0L
                        url = fontEffectInfo.url
                        md5 = fontEffectInfo.md5
                    }

                    // 字体下载
                    EffectFontDownloader.downloadFont(effect.effectId, effect.url.orEmpty(), effect.md5.orEmpty())

                    // 保存信息
                    saveAnimEffect(effect, 0)
                }
            }
            // Success is reported even when the reply holds neither effect nor font info.
            LiveRdsEffectManager.get().getFetchEffectConfigContract().onSuccess(
                info,
                JsonUtils.toJson(data.data)
            )
            BasicTraceEffectManager.get().fetchEffectConfig.onSuccess(
                traceId,
                effectId,
                map = mapOf(
                    "特效包ID" to effectId,
                    "字体ID" to fontId,
                    "回参数据" to JsonUtils.toJson(data.data)
                )
            )

        } else {
            // The failure reason embeds the code and message. For example, code 5 with message
            // "busy" gives "{rCode = 5 msg = busy}".
            LiveRdsEffectManager.get().getFetchEffectConfigContract().onFailure(
                info,
                "{rCode = ${data?.code} msg = ${data?.msg}}"
            )
            BasicTraceEffectManager.get().fetchEffectConfig.onFailure(
                traceId,
                effectId,
                map = mapOf(
                    "特效包ID" to effectId,
                    "字体ID" to fontId,
                    "失败原因" to "{rCode = ${data?.code} msg = ${data?.msg}}",
                )
            )
        }
    }
}

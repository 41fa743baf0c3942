/*
 * Starts fetching gift effect and font config from the user asset service. Nothing is sent when
 * there is neither an effect id nor a font id. Otherwise it marks the start with the RDS contract
 * and the trace manager, then sends the request with a FetchEffectConfigCallback, which logs the
 * matching outcome. The manager is a lazily created singleton, and its service client is built
 * once on first use.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.manager

import com.zentezo.hy.basic.effect.manager.BasicTraceEffectManager
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo
import com.zentezo.hy.live.component.roomGift.effectGift.rds.manager.LiveRdsEffectManager
import fm.lizhi.hy.asset.protocol.service.RequestGetLiveEffectInfo
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient

class LiveGiftEffectConfigManager {
    companion object {
        private val instance by lazy {
            LiveGiftEffectConfigManager()
        }

        @JvmStatic
        fun get(): LiveGiftEffectConfigManager = instance
    }

    /**
     * 特效功能是否可用
     */
    @get:JvmName("isEnabled")
    var enabled = false;

    /**
     * Built with withConfig on first access and reused for every later request.
     */
    val userAssetServiceClient by lazy {
        UserAssetServiceClient().withConfig()
    }

    /**
     * 拉取特效
     * @param liveEffectRdsBasicInfo LiveEffectRdsBasicInfo? 礼物特效基本信息
     * @param fontId String? 字体特效Id
     */
    fun fetchLiveEffectConfig(liveEffectRdsBasicInfo: LiveEffectRdsBasicInfo?, fontId: String?) {
        // A null info gives an empty trace id and an effect id of 0.
        val traceId = liveEffectRdsBasicInfo?.traceId ?: ""
        val effectId = liveEffectRdsBasicInfo?.effectId ?: 0L
        // Returns without any start report. For example, a null info with fontId " " fetches
        // nothing.
        if (effectId == 0L && fontId.isNullOrBlank()) {
            return
        }
        LiveRdsEffectManager.get().getFetchEffectConfigContract().onStart(liveEffectRdsBasicInfo)
        BasicTraceEffectManager.get().fetchEffectConfig.onStart(
            traceId = traceId,
            effectId = effectId,
            map = mapOf(
                "特效包ID" to effectId,
                "字体ID" to fontId
            )
        )
        // The font id is parsed with toLongOrNull, so "abc" is sent as null while the callback
        // still reports the raw string. An effect id of 0 is still sent when only a font is
        // wanted.
        userAssetServiceClient.getLiveEffectInfo(
            RequestGetLiveEffectInfo(
                effectId,
                fontId?.toLongOrNull()
            ),
            FetchEffectConfigCallback(
                info = liveEffectRdsBasicInfo,
                traceId = traceId,
                effectId = effectId,
                fontId = fontId
            )
        )
    }

}

/*
 * Maps a protobuf gift combo-effect message into a plain model of five Int counters, and each
 * counter falls back to 0 when the message does not mark it as set.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 礼物连击特效数据 业务实体数据
 */
class LiveRoomGiftSendGiftDoubleHitEffectBizModel {
    /// 特效类型
    var type = 0
    /// 基数
    var base = 0
    /// 步进
    var step = 0
    /// 计数
    var count = 0
    /// 累计赠送的份数
    var sum = 0

    companion object {
        const val TAG = "LiveRoomGiftSendGiftRepeatEffectBizModel"

        /// 根据proto 转化为业务数据实体
        fun from(repeatEffect: LZModelsPtlbuf.liveGiftRepeatEffect?): LiveRoomGiftSendGiftDoubleHitEffectBizModel? {
            // A null message yields null instead of an all-zero model, so callers can tell "no
            // effect" apart from an effect whose counters are all zero.
            repeatEffect ?: return null
            return LiveRoomGiftSendGiftDoubleHitEffectBizModel().apply {
                this.type = if (repeatEffect.hasType()) repeatEffect.type else 0
                this.base = if (repeatEffect.hasBase()) repeatEffect.base else 0
                this.step = if (repeatEffect.hasStep()) repeatEffect.step else 0
                this.count = if (repeatEffect.hasCount()) repeatEffect.count else 0
                this.sum = if (repeatEffect.hasSum()) repeatEffect.sum else 0
            }
        }
    }
}

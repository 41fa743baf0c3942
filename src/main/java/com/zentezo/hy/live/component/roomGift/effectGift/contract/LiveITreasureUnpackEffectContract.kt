/*
 * Big-effect contract over WalrusTreasureResourceResult that also decides, from a nullable gift
 * effect, whether it is a treasure-unpack effect.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.contract

import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceResult
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

interface LiveITreasureUnpackEffectContract : LiveIBigEffectContract<WalrusTreasureResourceResult> {
    /**
     * 是否是藏宝开箱特效——根据礼物特效判断
     */
    fun isTreasureUnpackEffect(liveGiftEffect: LZModelsPtlbuf.liveGiftEffect?): Boolean
}

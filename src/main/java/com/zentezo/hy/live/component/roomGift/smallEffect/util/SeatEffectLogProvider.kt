/*
 * Supplies the fixed tag 【麦位特效】 for seat-effect logging built on the shared log provider base.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 麦位特效日志提供器
 */
class SeatEffectLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【麦位特效】"
    }
}

/*
 * Subclasses the shared log provider and supplies only the fixed tag from getLogTag.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 赠送特效链路日志代理类
 */
class EffectTraceLogProvider : BasicAbstractLogProvider() {

    override fun getLogTag(): String {
        return "【特效链路】"
    }
}

/*
 * Supplies the fixed tag 【飘屏】 for float-screen logging built on the shared log provider base.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 飘屏日志提供器
 */
class FloatScreenLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【飘屏】"
    }
}

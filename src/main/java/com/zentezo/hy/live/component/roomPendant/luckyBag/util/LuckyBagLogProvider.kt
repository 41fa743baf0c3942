/*
 * Log provider for the lucky-bag pendant; its only change to the base class is a fixed tag
 * returned from getLogTag.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * @desc 福袋互动工具栏配饰日志
 */
class LuckyBagLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【福袋互动工具】"
    }
}

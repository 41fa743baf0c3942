/*
 * Supplies the countdown tool's log provider, whose only behaviour is returning a fixed tag
 * string.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

internal class CountDownToolLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【倒计时工具】"
    }

}

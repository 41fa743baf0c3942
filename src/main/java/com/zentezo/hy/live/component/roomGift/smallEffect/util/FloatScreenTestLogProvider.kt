/*
 * Supplies the plain tag "飘屏测试 TAG", without brackets, for float-screen test logging.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 飘屏测试日志
 */
class FloatScreenTestLogProvider : BasicAbstractLogProvider() {

    override fun getLogTag(): String {
        return "飘屏测试 TAG"
    }
}

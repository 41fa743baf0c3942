/*
 * Supplies the fixed tag 【座驾】 for mount logging built on the shared log provider base.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 座驾日志提供器
 */
class MountLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【座驾】"
    }
}

/*
 * Log provider that overrides only getLogTag, returning a fixed tag for turntable entries.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 转盘日志 Provider
 */
class TurntableLogProvider : BasicAbstractLogProvider() {
    /**
     * 日志 tag
     */
    override fun getLogTag(): String {
        return "【随机转盘】"
    }
}

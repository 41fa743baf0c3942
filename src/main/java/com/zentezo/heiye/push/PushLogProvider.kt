/*
 * Log provider for vendor push messages that differs from the base only in its fixed tag.
 */
package com.zentezo.heiye.push

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 三方推送日志打印
 */
class PushLogProvider : BasicAbstractLogProvider() {

    override fun getLogTag(): String {
        return "【厂商推送】"
    }
}

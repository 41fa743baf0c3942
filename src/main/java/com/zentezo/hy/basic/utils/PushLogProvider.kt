/*
 * Supplies the fixed tag this provider reports for push logging through getLogTag.
 */
package com.zentezo.hy.basic.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 站内推送日志
 */
class PushLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【站内推送】"
    }
}

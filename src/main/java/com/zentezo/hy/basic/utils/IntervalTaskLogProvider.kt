/*
 * Supplies the fixed tag this provider reports for interval-task logging through getLogTag.
 */
package com.zentezo.hy.basic.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 定时任务日志
 */
class IntervalTaskLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【定时任务】"
    }
}

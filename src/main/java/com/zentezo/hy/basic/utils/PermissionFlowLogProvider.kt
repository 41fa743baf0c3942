/*
 * Supplies the fixed tag this provider reports for permission-flow logging through getLogTag.
 */
package com.zentezo.hy.basic.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 权限流日志
 */
class PermissionFlowLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【权限跳转】"
    }
}

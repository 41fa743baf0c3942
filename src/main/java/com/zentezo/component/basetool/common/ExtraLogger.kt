/*
 * Extends Logger with a log call that also names the tenant a line belongs to.
 */
package com.zentezo.component.basetool.common

/**
 * 带租户(业务方)的日志出口
 */
interface ExtraLogger : Logger {

    fun log(tenant: String, logLevel: Int, tag: String, message: String?)
}

/*
 * Forwards logging to Logger.out, adding a tenant when that output is an ExtraLogger. The
 * tenant-less call uses this logger's name as the tenant; other outputs get no tenant.
 */
package com.zentezo.component.basetool.common

/**
 * 解耦日志
 */
class InDependLogger(private val name: String) : ExtraLogger {
  override fun log(tenant: String, logLevel: Int, tag: String, message: String?) {
    val out = Logger.out
    if (out is ExtraLogger) {
      out.log(tenant, logLevel, tag, message)
    } else {
      out.log(logLevel, tag, message)
    }
  }

  override fun log(logLevel: Int, tag: String, message: String?) {
    val out = Logger.out
    if (out is ExtraLogger) {
      out.log(name, logLevel, tag, message)
    } else {
      out.log(logLevel, tag, message)
    }
  }
}

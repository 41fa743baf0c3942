/*
 * Exposes one lazily created log provider whose tag marks Activity lifecycle messages, and
 * logProvider returns that same instance on every access.
 */
package com.zentezo.hy.basic.common.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object BasicCommonLogUtil {

  private val activityLifecycle by lazy {
    object : BasicAbstractLogProvider() {
      override fun getLogTag(): String {
        return "【Activity 生命周期】"
      }
    }
  }

  val logProvider: BasicAbstractLogProvider
    get() = activityLifecycle
}

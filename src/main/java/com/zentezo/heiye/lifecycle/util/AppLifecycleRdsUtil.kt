/*
 * Reports app lifecycle events of type 1, 2 or 3 through RDSAgent, each tagged "1" or "0" for
 * first install.
 */
package com.zentezo.heiye.lifecycle.util

import com.zentezo.hy.common.utils.AppPreferences
import com.dorvinia.cylavik.rds.RDSAgent

object AppLifecycleRdsUtil {

  /**
   * Read lazily once and then cached, so later changes to the preference don't change what is
   * reported.
   */
  private val firstInstall: Boolean by lazy { AppPreferences.isFirstStart() }

  /**
   * 是否首次安装
   */
  fun isFirstInstall(): Boolean = firstInstall

  /**
   * 事件上报
   *
   * @param type 1 2 3 对应的事件状态
   */
  fun postLifecycleEvent(type: Int) {
    RDSAgent.postEvent(
      "EVENT_HEIYE_APP_LIFECYCLE", mapOf(
        "type" to type,
        "firstInstall" to if (isFirstInstall()) "1" else "0",
      )
    )
  }

  fun reportStateOne() {
    postLifecycleEvent(1)
  }

  fun reportStateTwo() {
    postLifecycleEvent(2)
  }

  fun reportStateThree() {
    postLifecycleEvent(3)
  }

}

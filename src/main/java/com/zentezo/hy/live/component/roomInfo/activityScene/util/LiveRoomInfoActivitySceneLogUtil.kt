/*
 * Hands out one shared log provider with a fixed tag; the provider is built on the first call and
 * reused after that.
 */
package com.zentezo.hy.live.component.roomInfo.activityScene.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomInfoActivitySceneLogUtil {
  fun getActivitySceneLogProvider(): BasicAbstractLogProvider {
    MethodTracer.i(3168)
    return activitySceneLogProviderLazy.value.also {
      MethodTracer.o(3168)
    }
  }

  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
   * provider.
   */
  private val activitySceneLogProviderLazy: Lazy<BasicAbstractLogProvider> = lazy {
    MethodTracer.i(3167)
    MethodTracer.i(3166)
    object : BasicAbstractLogProvider() {
      override fun getLogTag(): String {
        return "【活动现场 - 缩略条】"
      }
    }.also {
      MethodTracer.o(3166)
      MethodTracer.o(3167)
    }
  }
}

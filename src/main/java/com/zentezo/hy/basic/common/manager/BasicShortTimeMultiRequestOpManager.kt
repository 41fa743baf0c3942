/*
 * Exposes a lazily created singleton holding two lazily built ActionThrottle instances, each made
 * on first access and shared by every caller of get().
 */
package com.zentezo.hy.basic.common.manager

import app.throttle.ActionThrottle
import kotlin.jvm.JvmStatic

class BasicShortTimeMultiRequestOpManager private constructor() {
    // 房间动效 资源处理
    val homeAnimResourceProcessor: ActionThrottle by lazy {
        ActionThrottle(
            80L,
            240L
        )
    }

    // 游戏直播间头像组件 资源处理
    val liveAvatarWidgetResourceProcessor: ActionThrottle by lazy {
        // The second argument works out to 450.
        ActionThrottle(
            400L, 400L + 50L
        )
    }

    companion object {
        private val instance by lazy { BasicShortTimeMultiRequestOpManager() }

        @JvmStatic
        fun get() = instance
    }
}

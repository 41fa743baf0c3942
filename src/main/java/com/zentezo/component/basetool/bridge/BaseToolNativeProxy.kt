package com.zentezo.component.basetool.bridge

import android.content.Context

/**
 * basetool 的 native 部分的入口：网络状态变化时告知 native 层。
 * native 库未能加载时（例如 JVM 上的测试）不转发。
 */
object BaseToolNativeProxy {

    private val nativeLoaded: Boolean = runCatching { System.loadLibrary("basetool") }.isSuccess

    @JvmStatic
    fun netStatusChange(context: Context, connected: Boolean) {
        if (nativeLoaded) {
            nativeNetStatusChange(connected)
        }
    }

    @JvmStatic
    private external fun nativeNetStatusChange(connected: Boolean)
}

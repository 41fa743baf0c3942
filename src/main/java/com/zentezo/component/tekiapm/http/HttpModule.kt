/*
 * Gives the network code the application context, read from AppContextHolder each time the getter
 * runs.
 */
package com.zentezo.component.tekiapm.http

import android.content.Context
import app.common.AppContextHolder

/**
 * APM 的网络监控模块
 */
object HttpModule {
    val context: Context
        get() = AppContextHolder.getAppContext()
}

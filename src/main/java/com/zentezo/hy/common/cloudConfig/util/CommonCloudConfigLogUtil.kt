package com.zentezo.hy.common.cloudConfig.util

import applog.ModuleLogger

object CommonCloudConfigLogUtil {
    /**
     * Built on first access; every line logged through it carries the fixed tag below.
     */
    val main: ModuleLogger by lazy {
        object : ModuleLogger() {
            override fun getTag(): String = "【客户端云配】"
        }
    }
}

/*
 * Supplies one shared log provider, tagged with a fixed label, to cloud-config code.
 */
package com.zentezo.hy.common.cloudConfig.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object CommonCloudConfigLogUtil {
    /**
     * Created on first access and reused afterwards.
     */
    val main: BasicAbstractLogProvider by lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String = "【客户端云配】"
        }
    }

    fun getLogger(): BasicAbstractLogProvider = main
}

/*
 * Holds one lazily created log provider that the cloud config logging calls share.
 */
package com.zentezo.hy.cloud.config.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object HYCloudConfigLogUtil {

    val main: BasicAbstractLogProvider by lazy {
        CloudConfigLogProvider()
    }
}

/*
 * Holds one lazily created log provider whose only customization is the fixed tag it returns for
 * log lines.
 */
package com.zalnera.common.pullPush.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveLanmeBexCountDownToolPushPullLogUtil {
    val instance: BasicAbstractLogProvider by lazy {
        object : BasicAbstractLogProvider() {

            override fun getLogTag(): String {
                return "【推拉组件】"
            }

        }
    }
}

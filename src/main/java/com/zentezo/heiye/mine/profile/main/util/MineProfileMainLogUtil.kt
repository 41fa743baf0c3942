/*
 * Shares one lazily created log provider that reports a fixed log tag.
 */
package com.zentezo.heiye.mine.profile.main.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object MineProfileMainLogUtil {

    /**
     * Built on first read and reused afterwards.
     */
    val logProvider: BasicAbstractLogProvider by lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "【个人主页】"
            }
        }
    }
}

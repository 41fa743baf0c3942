/*
 * Gives the base log provider a fixed tag for home feed log lines.
 */
package com.zentezo.heiye.home.liveFlow.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class HomeFeedLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【首页 Feed 流】"
    }
}

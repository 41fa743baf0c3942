/*
 * Supplies the fixed log tag for feed log output through getLogTag.
 */
package com.zentezo.heiye.square.trend.feed.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class SquareTrendFeedLogProvider(): BasicAbstractLogProvider() {
    override fun getLogTag(): String = "【动态 Feed 流】"
}

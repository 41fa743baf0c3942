/*
 * Extends BasicAbstractLogProvider only to return a fixed log tag string for its logs.
 */
package com.zentezo.heiye.home.room.feed.hotRank.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class HotRankLogProvider: BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【热点榜】"
    }
}

/*
 * Supplies the feed log tag to BasicAbstractLogProvider by overriding getLogTag.
 */
package com.zentezo.hy.basic.feed

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class BasicFeedLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【basic feed】"
    }
}

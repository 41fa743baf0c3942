/*
 * Supplies a fixed tag to the base log provider for comment logging.
 */
package com.zentezo.heiye.square.trend.detail.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class CommentLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【动态评论】"
    }
}

/*
 * Supplies a fixed tag to the base log provider for detail-page logging.
 */
package com.zentezo.heiye.square.trend.detail.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class DetailLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【动态详情】"
    }
}

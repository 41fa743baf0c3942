/*
 * Supplies the fixed tag "SquareTrendFeedStorage TAG" to the shared base log provider.
 */
package com.zentezo.heiye.square.trend.main.db.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 *
 * 日志封装
 *
 */
class SquareTrendFeedStorageLogProvider : BasicAbstractLogProvider(){
    override fun getLogTag(): String {
        return "SquareTrendFeedStorage TAG"
    }
}

/*
 * Declares the tab list fetch, whose result arrives through the optional callback rather than as a
 * return value.
 */
package com.zentezo.heiye.square.trend.tabBar.network.contract

import com.zentezo.heiye.square.trend.tabBar.network.model.SquareTrendTabBarTabListBizModel

interface SquareTrendTabBarContract {
    fun getTabDataList(callback: ((SquareTrendTabBarTabListBizModel) -> Unit)?)
}

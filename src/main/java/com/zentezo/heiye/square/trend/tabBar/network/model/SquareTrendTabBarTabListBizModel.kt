/*
 * Wraps the tab list response as the model passed to service callbacks: the default parent tab id
 * plus each parent tab, converted in response order. A null parentTabList yields an empty list,
 * not null.
 */
package com.zentezo.heiye.square.trend.tabBar.network.model

import fm.lizhi.hy.live.protocol.service.ResponseGetHomeTabList

class SquareTrendTabBarTabListBizModel {
    var defaultParentTabId: String? = null
    val parentTabList: MutableList<SquareTrendTabBarParentTabBizModel> = mutableListOf()

    companion object {
        const val TAG = "SquareTrendTabBarTabListBizModel"

        fun from(result: ResponseGetHomeTabList): SquareTrendTabBarTabListBizModel = SquareTrendTabBarTabListBizModel().apply {
            defaultParentTabId = result.defaultParentTabId
            result.parentTabList?.forEach { parent ->
                parentTabList.add(SquareTrendTabBarParentTabBizModel.from(parent))
            }
        }
    }
}

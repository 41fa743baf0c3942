/*
 * Holds one child tab's id and plain title, which from copies field by field from the protocol
 * HomeChildTab; no other data from the protocol object is kept.
 */
package com.zentezo.heiye.square.trend.tabBar.network.model

import fm.lizhi.hy.live.protocol.HomeChildTab

class SquareTrendTabBarChildTabBizModel {
    var tabId: String? = null
    var normalTitle: String? = null

    companion object {
        const val TAG = "SquareTrendTabBarChildTabBizModel"

        fun from(childTab: HomeChildTab): SquareTrendTabBarChildTabBizModel {
            val bizModel = SquareTrendTabBarChildTabBizModel()
            bizModel.tabId = childTab.tabId
            bizModel.normalTitle = childTab.normalTitle
            return bizModel
        }
    }
}

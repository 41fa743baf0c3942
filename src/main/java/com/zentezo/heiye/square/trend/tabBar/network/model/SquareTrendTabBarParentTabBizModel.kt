/*
 * Turns a protocol HomeParentTab into a serializable tab item bean for the tab widget base class,
 * adding theme style, version type and child tabs. from copies the display fields declared on the
 * base class, sets missing style and version to 0, and converts each child tab in order.
 */
package com.zentezo.heiye.square.trend.tabBar.network.model

import com.zentezo.hy.basic.ui.widget.tab.bean.SpiderAbsPageTabItemBean
import fm.lizhi.hy.live.protocol.HomeParentTab
import java.io.Serializable

class SquareTrendTabBarParentTabBizModel : SpiderAbsPageTabItemBean(), Serializable {
    /**
     * 一级tab皮肤类型
     */
    var styleType: Int = 0
    var defaultChildTabId: String? = null

    var childTabList: MutableList<SquareTrendTabBarChildTabBizModel> = mutableListOf()
        set(value) {
            field = value
        }

    /**
     * 是否为所属主题 属于暗黑主题
     */
    fun isDarkTheme(): Boolean = styleType == 2

    /**
     * 是否为所属主题 属于白色主题
     */
    fun isWhiteTheme(): Boolean = styleType == 1

    var versionType = 0
    companion object {
        const val TAG = "SquareTrendTabBarBizModel"

        fun from(data: HomeParentTab): SquareTrendTabBarParentTabBizModel {
            var bizModel = SquareTrendTabBarParentTabBizModel()
            bizModel.tabId = data.tabId
            bizModel.tabTitle = data.tabTitle
            bizModel.selectedIconURL = data.selectedIconURL
            bizModel.otherTabNormalColor = data.otherTabNormalColor
            bizModel.backgroundURL = data.backgroundURL
            bizModel.defaultChildTabId = data.defaultChildTabId
            // A null styleType becomes 0, which matches neither isWhiteTheme (1) nor isDarkTheme
            // (2), so such a tab reports no theme.
            bizModel.styleType = data.styleType ?: 0
            bizModel.versionType = data.versionType ?: 0
            // A null child list leaves childTabList empty, and children are appended to the new
            // model's own list.
            data.childTabList?.forEach { child ->
                bizModel.childTabList.add(SquareTrendTabBarChildTabBizModel.from(child))
            }
            return bizModel
        }
    }
}

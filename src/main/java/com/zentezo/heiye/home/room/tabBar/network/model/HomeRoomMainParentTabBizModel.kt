/*
 * Maps a protocol HomeParentTab into a parent tab model that carries the tab bar item fields
 * inherited from SpiderAbsPageTabItemBean along with its own child tabs. from fills both sets of
 * fields, and the theme checks read styleType afterwards.
 */
package com.zentezo.heiye.home.room.tabBar.network.model

import com.google.gson.annotations.SerializedName
import com.zentezo.hy.basic.ui.widget.tab.bean.SpiderAbsPageTabItemBean
import fm.lizhi.hy.live.protocol.HomeParentTab
import java.io.Serializable

class HomeRoomMainParentTabBizModel : Serializable, SpiderAbsPageTabItemBean() {
    /**
     * 样式类型（1 为白色主题，2 为深色主题）
     */
    @SerializedName("styleType")
    var styleType: Int = 0

    /**
     * 默认子tab的id
     */
    @SerializedName("defaultChildTabId")
    var defaultChildTabId: String? = null

    /**
     * 版本类型
     */
    @SerializedName("versionType")
    var versionType: Int = 0

    /**
     * 子Tab列表
     */
    @SerializedName("childTabList")
    var childTabList: MutableList<HomeRoomMainChildTabBizModel> = mutableListOf()

    companion object {
        fun from(data: HomeParentTab): HomeRoomMainParentTabBizModel {
            return HomeRoomMainParentTabBizModel().also { item ->
                item.backgroundURL = data.backgroundURL
                item.defaultChildTabId = data.defaultChildTabId
                item.otherTabNormalColor = data.otherTabNormalColor
                item.selectedIconURL = data.selectedIconURL
                // A missing styleType or versionType becomes 0, and 0 matches neither theme, so
                // isWhiteTheme and isDarkTheme both return false.
                item.styleType = data.styleType ?: 0
                item.tabId = data.tabId
                item.tabTitle = data.tabTitle
                item.versionType = data.versionType ?: 0
                // A null child list leaves childTabList empty instead of null, and the children
                // are converted in server order.
                data.childTabList?.forEach {
                    item.childTabList.add(HomeRoomMainChildTabBizModel.form(it))
                }
            }
        }
    }

    /**
     * True only for styleType 1; a value of 2 gives false here and true in isDarkTheme.
     */
    fun isWhiteTheme(): Boolean {
        return styleType == 1
    }

    fun isDarkTheme(): Boolean {
        return styleType == 2
    }
}

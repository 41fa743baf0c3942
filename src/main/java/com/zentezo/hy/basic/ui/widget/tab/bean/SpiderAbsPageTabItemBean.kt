/*
 * Abstract tab description filled by Gson: each property maps to the JSON key of the same name and
 * stays null when that key is absent.
 */
package com.zentezo.hy.basic.ui.widget.tab.bean

import com.google.gson.annotations.SerializedName

abstract class SpiderAbsPageTabItemBean {

    companion object {
        const val TAG = "SpiderAbsPageTabItemBean"
    }

    @SerializedName("tabId")
    var tabId: String? = null

    @SerializedName("tabTitle")//主标题
    var tabTitle: String? = null

    @SerializedName("backgroundURL")// 会聚焦是选中时的背景
    var backgroundURL: String? = null

    @SerializedName("otherTabNormalColor")// 其他标签在正常显示时的颜色
    var otherTabNormalColor: String? = null

    @SerializedName("selectedIconURL")
    var selectedIconURL: String? = null

    /**
     * This is a read-only alias that reads otherTabNormalColor each time, so it reflects later
     * changes to that field.
     */
    val otherTabColor: String?
        get() = otherTabNormalColor
}

/*
 * Holds one entry of the user's own-page menu: text fields that Gson maps from named JSON keys, a
 * medal list, a new-label flag and optional extra data.
 */
package com.zentezo.heiye.mine.home.main.bean

import com.google.gson.annotations.SerializedName
import com.zentezo.hy.basic.bean.MedalBean
import com.zentezo.hy.basic.common.bean.BaseUserMenuItemBean

/**
 * Fields without SerializedName are matched by their Kotlin property names when Gson reads them.
 */
data class UserMinePageMenuItemBean(
    var typeId: Long,
    @SerializedName("name") var name: String,
    @SerializedName("icon") var icon: String,
    @SerializedName("clickCobub") var clickCobub: String,
    @SerializedName("action") var action: String,
    @SerializedName("background") var background: String,
    @SerializedName("introduce") var introduce: String,
    @SerializedName("introduceColor") var introduceColor: String,
    @SerializedName("menuIconURL") var menuIconURL: String,
    //勋章列表
    var moreInfoList: MutableList<MedalBean>? = null,
    //标签  0：无  1：新
    var labelType: Int = 0,
    //附加信息（粉带、礼物墙）
    var structMenuExtra: UserMinePageMenuItemExtraBean? = null
) : BaseUserMenuItemBean() {

    /**
     * 是否有new标签
     */
    fun hasNewLabel(): Boolean {
        // Only labelType 1 means new, so 0 or any other value returns false.
        return 1 == labelType
    }
}

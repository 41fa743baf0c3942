/*
 * Describes one menu group on the user's own page, read by Gson from the keys name, icon, layout,
 * items and radius, and usable wherever a BaseUserMenuItemBean is expected; the companion holds
 * fixed group and item names as string constants.
 */
package com.zentezo.heiye.mine.home.main.bean

import com.google.gson.annotations.SerializedName
import com.zentezo.hy.basic.common.bean.BaseUserMenuItemBean

/**
 * Since radius is an array, the generated equals and hashCode compare it by reference, so groups
 * with equal corner values differ unless they share one array.
 */
data class UserMinePageMenuGroupBean(
    /**
     * 分组名称
     */
    @SerializedName("name")
    var name: String,

    /**
     * 分组图标
     */
    @SerializedName("icon")
    var icon: String,

    /**
     * 布局类型
     */
    @SerializedName("layout")
    var layout: Int,

    /**
     * 分组内的Item内容集合
     */
    @SerializedName("items")
    var items: ArrayList<UserMinePageMenuItemBean> = arrayListOf(),

    /**
     * 分组内的Item所需要的圆角
     */
    @SerializedName("radius")
    var radius: FloatArray = floatArrayOf(),
) : BaseUserMenuItemBean() {

    /**
     * MENU_ITEM_NAME_MINE_MEDAL and MENU_ITEM_NAME_MEDAL hold the same text, so either one matches
     * the same name.
     */
    companion object {
        const val MENU_ITEM_NAME_MINE_COIN = "我的金币"
        const val MENU_ITEM_NAME_MINE_INCOME = "我的收益"
        const val MENU_ITEM_NAME_MINE_MEDAL = "我的勋章"

        const val MENU_GROUP_NAME_PLAY = "特色玩法"
        const val MENU_ITEM_NAME_LIVE_AND_ACCOMPANY = "恋与陪伴"

        const val MENU_ITEM_MIDNIGHT_DINER = "深夜食堂"
        const val MENU_ITEM_NAME_MY_LEVEL = "我的等级"
        const val MENU_ITEM_NAME_MY_FAMILY = "我的家族"
        const val MENU_ITEM_NAME_ACCOMPANY_MARKET = "陪伴集市"
        const val MENU_ITEM_NAME_ANCHOR_CENTER = "主播中心"
        const val MENU_ITEM_NAME_VIP_CENTER = "VIP中心"
        const val MENU_ITEM_NAME_MINE_BUDDY = "我的密友"
        const val MENU_ITEM_NAME_MEDAL = "我的勋章"
        const val MENU_ITEM_NAME_DRESS_UP_MALL = "装扮商城"
        const val MENU_ITEM_NAME_PRETTY_NUM_MALL = "靓号商城"
        const val MENU_ITEM_NAME_ACTIVITY_CENTER = "活动中心"
        const val MENU_ITEM_NAME_GUARD_ELF = "守护の精灵"
        const val MENU_ITEM_NAME_RECENTLY_VISITED_ROOM = "最近进房"
        const val MENU_ITEM_NAME_GIFT_WALL = "我的礼物墙"
        const val MENU_GROUP_NAME_MORE_SERVER = "更多服务"
    }
}

/*
 * Tells whether a tab title is the recommend tab by an exact, case-sensitive comparison with a
 * localized string resource.
 */
package com.zentezo.heiye.home.room.tabBar.utils

import com.zentezo.heiye.home.R
import com.zentezo.hy.basic.ext.getString

object RoomTabBarRecommendChecker {

    /**
     * 是否是推荐 title
     * @param title 标题文字
     */
    fun isRecommendTitle(title: String?): Boolean {
        return getString(R.string.home_room_main_tab_bar_recommend_title) == title
    }

}

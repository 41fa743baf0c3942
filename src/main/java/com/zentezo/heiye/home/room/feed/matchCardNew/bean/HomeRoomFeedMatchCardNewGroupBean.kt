/*
 * Groups one or more match-card pages into a single feed entry that takes its own full-width line
 * and remembers which page is selected.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.bean

import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean

/**
 * 新版卡片对应的分组Bean
 * 1. 可能是一张卡片
 * 2. 可能是多张卡片
 */
@Suppress("MemberVisibilityCanBePrivate")
class HomeRoomFeedMatchCardNewGroupBean : HomeRoomMainBaseCardBean() {

    /** 真实的卡片 */
    val pageDataList = mutableListOf<HomeRoomFeedMatchCardPageItemBean>()

    /**
     * Both overrides return true unconditionally, so layout code reading them gives this group a
     * row of its own.
     */
    override fun isSingleLine(): Boolean = true

    override fun isFullWidth(): Boolean = true

    /** 当前选中页面的位置 */
    var selectedIndex = 0

    companion object {
        private const val TAG = "HomeRoomFeedMatchCardNewGroupBean"
    }
}

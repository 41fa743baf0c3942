package com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemBean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 顶部固定卡片的页面项数据
 */
class HomeRoomFeedTopFixedCardPageItemBean : ItemBean {
    /**
     * Holds the page's cards, and the page provider hands its view a copy.
     */
    val items = mutableListOf<HomeRoomFeedTopFixedCardItemBean>()

    companion object
}

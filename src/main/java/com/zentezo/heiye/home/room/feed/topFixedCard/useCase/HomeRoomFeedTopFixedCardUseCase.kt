/*
 * Converts a top-fixed card group into page beans: each card becomes an item bean, the list is cut
 * into consecutive slices, and each slice fills a new page.
 */
package com.zentezo.heiye.home.room.feed.topFixedCard.useCase

import com.zentezo.heiye.home.room.feed.topFixedCard.network.model.HomeRoomFeedTopFixedCardGroupBizModel
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemBean.HomeRoomFeedTopFixedCardItemBean
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemBean.HomeRoomFeedTopFixedCardPageItemBean

class HomeRoomFeedTopFixedCardUseCase {

    companion object

    // Splits the cards into pages of eight.
    fun buildPageBeans(model: HomeRoomFeedTopFixedCardGroupBizModel?): List<HomeRoomFeedTopFixedCardPageItemBean> {
        val cardList = model?.cardList
        // A null model or a null or empty list yields no pages.
        if (cardList.isNullOrEmpty()) {
            return ArrayList()
        }
        // Example: 19 cards give pages of 8, 8 and 3.
        return model?.cardList
            ?.map { HomeRoomFeedTopFixedCardItemBean.from(it) }
            ?.chunked(8)
            ?.map { HomeRoomFeedTopFixedCardPageItemBean().apply { items.addAll(it) } }
            ?: ArrayList()
    }
}

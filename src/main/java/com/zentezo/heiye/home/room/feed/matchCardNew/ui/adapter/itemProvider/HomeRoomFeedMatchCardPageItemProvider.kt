/*
 * Supplies the list item type for one HomeRoomFeedMatchCardPageItemBean. It binds the bean into
 * the HomeRoomFeedMatchCardPageView with id pageView and passes on the optional tab name and click
 * callback given at construction.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.matchCardNew.bean.HomeRoomFeedMatchCardPageItemBean
import com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget.HomeRoomFeedMatchCardPageView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import ui.adapter.ViewHolderProvider

class HomeRoomFeedMatchCardPageItemProvider(
    private val tabName: String? = null,
    val clickCallback: ((bean: HomeRoomFeedMatchCardPageItemBean) -> Unit)? = null
) : ViewHolderProvider() {

    override fun getLayoutRes(): Int {
        return R.layout.home_room_feed_match_card_page_item_provider
    }

    override fun getViewType(): Int {
        return R.layout.home_room_feed_match_card_page_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is HomeRoomFeedMatchCardPageItemBean
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        // The casts rely on matchesItem having routed only page beans here.
        convertItem(context, holder as LzViewHolder<*>, bean as HomeRoomFeedMatchCardPageItemBean, position)
    }

    fun convertItem(context: Context, holder: LzViewHolder<*>, bean: HomeRoomFeedMatchCardPageItemBean, position: Int) {
        val containerView = holder.itemView.findViewById<HomeRoomFeedMatchCardPageView>(R.id.pageView)
        // tabName and clickCallback may both be null and are handed to the page view unchanged.
        containerView.bindData(bean, tabName, clickCallback)
    }
}

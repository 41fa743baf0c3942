/*
 * Binds rows holding a HomeRoomFeedMatchCardGroupBean into the group container view and reports
 * tracking events when the row is exposed. The view type and the layout use the same resource id.
 * On exposure, one event goes out for each card that is present, plus one hot-rank event every
 * time. getItemKey returns a constant, so every group row shares one key.
 */
package com.zentezo.heiye.home.room.feed.matchCard.ui.adapter.itemProvider

import ui.adapter.ViewHolderProvider
import android.content.Context
import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.matchCard.bean.HomeRoomFeedMatchCardGroupBean
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.feed.matchCard.ui.widget.HomeRoomFeedMatchCardContainerView
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder

class HomeRoomFeedMatchCardGroupItemProvider(
    var tabName: String,
    var itemEventListener: HomeRoomMainCardOnItemEventListener?=null
) : ViewHolderProvider() {

    companion object;

    override fun getViewType(): Int {
        return R.layout.home_room_feed_match_card_group_item_view
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_room_feed_match_card_group_item_view
    }

    override fun matchesItem(
        item: Any,
        position: Int
    ): Boolean {
        MethodTracer.i(31824)
        val matched = item is HomeRoomFeedMatchCardGroupBean
        MethodTracer.o(31824)
        return matched
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        data: ItemBean,
        position: Int
    ) {
        // The cast relies on matchesItem having routed only group beans to this provider; any
        // other ItemBean throws a ClassCastException.
        val item = data as HomeRoomFeedMatchCardGroupBean
        MethodTracer.i(31825)
        val cardView =
            holder.itemView.findViewById<HomeRoomFeedMatchCardContainerView>(R.id.homeHeaderMatchCardView)
        // The tab name is passed with the bean so the container can use it alongside the bound
        // data.
        cardView.bindData(tabName, item)
        MethodTracer.o(31825)
    }

    override fun onLanvoTixExposed(
        view: View,
        data: ItemBean,
        position: Int
    ) {
        val item = data as HomeRoomFeedMatchCardGroupBean
        MethodTracer.i(31826)
        // The base exposure handling runs before any card events are sent.
        super.onLanvoTixExposed(view, item, position)
        // Each normal card is reported with its title, and a missing card sends nothing.
        item.normalFirstCard.matchCard?.let {
            HomeRoomFeedMatchCardLanvoTixService.get()
                .onFeedMatchCardElementExposureEvent(tabName, it.title)
        }
        item.normalSecondCard.matchCard?.let {
            HomeRoomFeedMatchCardLanvoTixService.get()
                .onFeedMatchCardElementExposureEvent(tabName, it.title)
        }

        // The heart and accompany events carry no payload; they fire only when the function card
        // is present.
        item.heartMatchCard.functionCard?.let {
            HomeRoomFeedMatchCardLanvoTixService.get()
                .onFeedMatchCardHeartElementExposureEvent()
        }
        item.accompanyCard.functionCard?.let {
            HomeRoomFeedMatchCardLanvoTixService.get()
                .onFeedMatchCardAccompanyElementExposureEvent()
        }

        // Sent unconditionally, with a flag saying whether the hot-rank list is empty, for example
        // true when it has no entries.
        HomeRoomFeedMatchCardLanvoTixService.get()
            .onFeedHotRankCardElementExposureEvent(item.hotRankBean.hotRankList.isEmpty())
        MethodTracer.o(31826)
    }

    override fun getItemKey(view: View, data: ItemBean): String? {
        MethodTracer.i(31827)
        MethodTracer.o(31827)
        // This key is the same for every row and does not depend on the view or the data.
        return "HomeRoomFeedMatchCardGroupItemProvider"
    }
}

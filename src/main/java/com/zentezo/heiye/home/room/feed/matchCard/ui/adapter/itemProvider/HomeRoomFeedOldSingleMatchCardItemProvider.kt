/*
 * Binds rows holding a HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel into
 * HomeRoomFeedOldSingleMatchCardView. It hands the view a callback that the view calls when it
 * wants to report exposure. The callback asks the item event listener whether an id built from the
 * tab name and card id may be exposed, and it sends the tracking event only on an explicit yes.
 */
package com.zentezo.heiye.home.room.feed.matchCard.ui.adapter.itemProvider

import ui.adapter.ViewHolderProvider
import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.feed.matchCard.ui.widget.HomeRoomFeedOldSingleMatchCardView
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel
import com.zentezo.hy.basic.ui.multiadapter.BasicMultiAdapterElementExposureScrollListener
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder

class HomeRoomFeedOldSingleMatchCardItemProvider(
    var tabName: String,
    val itemEventListener: HomeRoomMainCardOnItemEventListener? = null
) : ViewHolderProvider() {

    companion object;

    override fun getViewType(): Int {
        return R.layout.home_room_feed_old_single_match_card_item_provider
    }

    override fun matchesItem(
        item: Any,
        position: Int
    ): Boolean {
        MethodTracer.i(31834)
        val matched = item is HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel
        MethodTracer.o(31834)
        return matched
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_room_feed_old_single_match_card_item_provider
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        data: ItemBean,
        position: Int
    ) {
        val item = data as HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel
        MethodTracer.i(31835)
        // getView may return null here, which is why the bind below uses a safe call.
        val ivBackground = holder.getView<HomeRoomFeedOldSingleMatchCardView>(R.id.ivBackground)
        // The method reference lets the view decide when exposure happens, while this provider
        // keeps the tab name and the gating logic.
        ivBackground?.bindData(
            item,
            tabName,
            ::onMatchCardElementExposure
        )
        MethodTracer.o(31835)
    }

    private fun onMatchCardElementExposure(model: HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel) {
        MethodTracer.i(31836)
        // Comparing with true means that a missing listener, or one returning false, sends no
        // event.
        if (itemEventListener?.itemViewCanExpose(
                BasicMultiAdapterElementExposureScrollListener.getMatchCardExposureId(
                    tabName,
                    model.cardId,
                )
            ) == true
        ) {
            // The card title is reported together with the tab name, the same event the group
            // provider uses for normal cards.
            HomeRoomFeedMatchCardLanvoTixService.get()
                .onFeedMatchCardElementExposureEvent(tabName, model.title)
        }
        MethodTracer.o(31836)
    }

    override fun isItemEnabled(): Boolean {
        return false
    }
}

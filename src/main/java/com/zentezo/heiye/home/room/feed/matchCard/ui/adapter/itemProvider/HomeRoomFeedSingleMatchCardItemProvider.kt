/*
 * Binds feed items of type HomeRoomFeedMatchBannerSingleMatchInfoBizModel into the
 * HomeRoomFeedSingleMatchCardView found in this provider's layout. It passes the tab name, plus
 * whether the list is currently settling, into the card. The card calls back with its model when
 * it is exposed. The provider then asks the listener whether that tab and match may be reported
 * before it sends the exposure event.
 */
package com.zentezo.heiye.home.room.feed.matchCard.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.feed.matchCard.ui.widget.HomeRoomFeedSingleMatchCardView
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerSingleMatchInfoBizModel
import com.zentezo.hy.basic.ui.multiadapter.BasicMultiAdapterElementExposureScrollListener
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil

import ui.adapter.ViewHolderProvider

/**
 * 房间单赛事 feed 卡片
 */
class HomeRoomFeedSingleMatchCardItemProvider(
    private val tabName: String,
    private val listener: HomeRoomMainCardOnItemEventListener? = null
) : ViewHolderProvider() {

    /**
     * Matching depends only on the item's runtime type; the position is ignored.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is HomeRoomFeedMatchBannerSingleMatchInfoBizModel
    }

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        // Both casts throw ClassCastException for any other holder or data type, so this relies on
        // matchesItem having accepted the item first.
        this.convertItem(context, holder as LzViewHolder<*>, data as HomeRoomFeedMatchBannerSingleMatchInfoBizModel, position)
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_room_feed_single_match_card_item_provider
    }

    /**
     * The layout id doubles as the view type, which keeps it distinct from providers that use
     * other layouts.
     */
    override fun getViewType(): Int {
        return R.layout.home_room_feed_single_match_card_item_provider
    }

    override fun isItemEnabled(): Boolean {
        return false
    }

    fun convertItem(context: Context, helper: LzViewHolder<*>, data: HomeRoomFeedMatchBannerSingleMatchInfoBizModel, position: Int) {
        val cardView = helper.getView(R.id.matchCardView) as HomeRoomFeedSingleMatchCardView
        // scrollState is optional, so isSettling may receive null. The trailing lambda is the
        // card's exposure callback.
        cardView.bind(data, tabName, BasicItemProviderUtil.get().isSettling(cardView.scrollState?.invoke())) {
            this@HomeRoomFeedSingleMatchCardItemProvider.onMatchCardExposure(it)
        }
    }

    /**
     * 上报赛事卡片曝光
     */
    private fun onMatchCardExposure(model: HomeRoomFeedMatchBannerSingleMatchInfoBizModel) {
        // The exposure id combines the tab name and the match id. With no listener, canExpose
        // falls back to false and no event is reported.
        val canExpose = listener?.itemViewCanExpose(
            BasicMultiAdapterElementExposureScrollListener.getMatchCardExposureId(tabName, model.matchId)
        ) ?: false
        if (canExpose) {
            HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardElementExposureEvent(
                tabName,
                model.title
            )
        }
    }

    companion object
}

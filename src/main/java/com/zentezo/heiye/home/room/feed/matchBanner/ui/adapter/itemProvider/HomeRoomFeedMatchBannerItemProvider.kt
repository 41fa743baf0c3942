/*
 * Binds a carousel match banner feed item into its list row and reports exposures for the two
 * kinds of cards it shows. After matchesItem selects this provider, convert casts for bindData,
 * which hands the model, the tab name and two callbacks to the banner view. Match cards are
 * checked by match id and reported to the match card service; banner cards are checked by banner
 * id and reported to the match banner service.
 */
package com.zentezo.heiye.home.room.feed.matchBanner.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.matchBanner.lanvoTix.HomeRoomFeedMatchBannerLanvoTixService
import com.zentezo.heiye.home.room.feed.matchBanner.ui.widget.HomeRoomFeedMatchBannerView
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerBannerCardDetailItemBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerCarouseInfoBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerSingleMatchInfoBizModel
import com.zentezo.hy.basic.ui.multiadapter.BasicMultiAdapterElementExposureScrollListener
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import ui.adapter.ViewHolderProvider

/**
 * tabName both builds exposure ids and is sent as the reported tab; eventListener defaults to
 * null, and then no exposure is ever reported.
 */
class HomeRoomFeedMatchBannerItemProvider(
    private var tabName: String,
    private val eventListener: HomeRoomMainCardOnItemEventListener? = null
) : ViewHolderProvider() {
    companion object {}

    override fun getViewType(): Int {
        return R.layout.home_room_feed_match_banner_item_provider
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_room_feed_match_banner_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean = item is HomeRoomFeedMatchBannerCarouseInfoBizModel

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        // A bean that is not a carousel info model throws ClassCastException here.
        bindData(context, holder as LzViewHolder<*>, bean as HomeRoomFeedMatchBannerCarouseInfoBizModel, position)
    }

    fun bindData(context: Context, holder: LzViewHolder<*>, model: HomeRoomFeedMatchBannerCarouseInfoBizModel,
                 position: Int) {
        val matchBannerView = holder.getView<HomeRoomFeedMatchBannerView>(R.id.matchBannerView)
        // Callbacks go by position: the first takes single match models, the second banner card
        // models.
        matchBannerView.bindData(model, tabName,
            this::onMatchCardExposure,
            this::onBannerCardExposure)
    }

    /**
     * 派对卡片数据曝光
     */
    private fun onMatchCardExposure(model: HomeRoomFeedMatchBannerSingleMatchInfoBizModel) {
        if (eventListener?.itemViewCanExpose(BasicMultiAdapterElementExposureScrollListener.getMatchCardExposureId(
                tabName,
                model.matchId.toString()
            )) == true
        ) {
            // The gate uses matchId but the event carries the title, so two matches sharing a
            // title report the same values.
            HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardElementExposureEvent(tabName, model.title)

        }
    }

    /**
     * banner卡片数据曝光
     */
    private fun onBannerCardExposure(model: HomeRoomFeedMatchBannerBannerCardDetailItemBizModel) {
        // Same check and event as the combination provider's banner card path, so banner exposures
        // from both row types land in one event.
        if (eventListener?.itemViewCanExpose(BasicMultiAdapterElementExposureScrollListener.getMatchCardExposureId(
                tabName,
                model.bannerId.toString()
            )) == true
        ) {
            HomeRoomFeedMatchBannerLanvoTixService.get()
                .onFeedMatchBannerBannerCardElementExposure(tabName, model.bannerId)
        }
    }
}

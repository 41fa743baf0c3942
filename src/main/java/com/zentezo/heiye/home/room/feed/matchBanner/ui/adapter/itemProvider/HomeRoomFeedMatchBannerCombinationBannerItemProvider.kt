/*
 * Binds a combination banner feed item into its list row and gates exposure reporting for the
 * cards inside it. Once matchesItem selects this provider, convert casts the holder and bean for
 * bindData, which gives the combination banner view the model, the tab name and two exposure
 * callbacks. When the view invokes a callback, the provider builds an exposure id from the tab
 * name and banner id and asks the event listener whether it may expose. Only an explicit yes
 * reaches the match banner reporting service.
 */
package com.zentezo.heiye.home.room.feed.matchBanner.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.matchBanner.lanvoTix.HomeRoomFeedMatchBannerLanvoTixService
import com.zentezo.heiye.home.room.feed.matchBanner.ui.widget.HomeRoomFeedMatchBannerCombinationBannerView
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerBannerCardDetailItemBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerCombinationBannerInfoBizModel
import com.zentezo.hy.basic.ui.multiadapter.BasicMultiAdapterElementExposureScrollListener
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import ui.adapter.ViewHolderProvider

/**
 * 组合派对banner流的item ViewHolderProvider
 */
class HomeRoomFeedMatchBannerCombinationBannerItemProvider(
    private var tabName: String,
    private val eventListener: HomeRoomMainCardOnItemEventListener? = null
) : ViewHolderProvider() {
    companion object {}

    /**
     * The layout resource id doubles as the view type, so the same id returned by getLayoutRes
     * also tells rows of this kind apart.
     */
    override fun getViewType(): Int {
        return R.layout.home_room_feed_match_banner_combination_item_provider
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_room_feed_match_banner_combination_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean =
        item is HomeRoomFeedMatchBannerCombinationBannerInfoBizModel

    /**
     * Both casts are unchecked at compile time, so a holder that is not an LzViewHolder or a bean
     * of another type throws ClassCastException; this relies on matchesItem having chosen this
     * provider.
     */
    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        bindData(context, holder as LzViewHolder<*>, bean as HomeRoomFeedMatchBannerCombinationBannerInfoBizModel,
            position)
    }

    fun bindData(
        context: Context,
        holder: LzViewHolder<*>,
        model: HomeRoomFeedMatchBannerCombinationBannerInfoBizModel,
        position: Int
    ) {
        val combinationBannerView = holder.getView<HomeRoomFeedMatchBannerCombinationBannerView>(R.id.combinationBannerView)
        // exports receives single banner cards and exportsBanner receives banner cards; swapping
        // them would report each exposure under the other event.
        combinationBannerView.renderData(
            model, tabName,
            exports = this::onSingleBannerCardExposure,
            exportsBanner = this::onBannerCardExposure
        )
    }

    /**
     * banner卡片曝光上报
     */
    private fun onBannerCardExposure(model: HomeRoomFeedMatchBannerBannerCardDetailItemBizModel) {
        // With no eventListener the ?. call yields null, which is not true, so nothing is
        // reported. For tab "hot" and bannerId 12 the id is built from "hot" and "12".
        if (eventListener?.itemViewCanExpose(
                BasicMultiAdapterElementExposureScrollListener.getMatchCardExposureId(
                    tabName,
                    model.bannerId.toString()
                )
            ) == true
        ) {
            HomeRoomFeedMatchBannerLanvoTixService.get()
                .onFeedMatchBannerBannerCardElementExposure(tabName, model.bannerId)
        }
    }

    /**
     * 单个banner卡片曝光上报
     */
    private fun onSingleBannerCardExposure(model: HomeRoomFeedMatchBannerBannerCardDetailItemBizModel) {
        // Checks the same exposure id as the banner card path for a given tab and banner id; only
        // the reported event differs.
        if (eventListener?.itemViewCanExpose(
                BasicMultiAdapterElementExposureScrollListener.getMatchCardExposureId(
                    tabName,
                    model.bannerId.toString()
                )
            ) == true
        ) {
            HomeRoomFeedMatchBannerLanvoTixService.get()
                .onFeedMatchBannerSingleBannerCardElementExposure(tabName, model.bannerId)
        }
    }
}

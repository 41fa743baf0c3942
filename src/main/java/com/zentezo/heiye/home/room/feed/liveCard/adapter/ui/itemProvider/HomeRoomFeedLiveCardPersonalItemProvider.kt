/*
 * Provides the view holder for personal live cards in the home feed and sends their click and
 * exposure reports. convert casts the row to HomeRoomFeedLiveCardPersonalItemView and binds the
 * model to it. onItemBound runs handleItemClick, which resets the live home report source, sends a
 * content click report and passes the position and live id to the listener. onLanvoTixExposed
 * sends an exposure report only the first time each live id is seen. Both reports subtract the
 * listener's top-area item count from the adapter position.
 */
package com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.itemProvider

import android.content.Context
import android.view.View

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.widget.HomeRoomFeedLiveCardPersonalItemView
import com.zentezo.heiye.home.room.feed.liveCard.lanvoTix.HomeRoomFeedLiveCardLanvoTixService
import com.zentezo.heiye.home.room.feed.liveCard.network.model.HomeRoomFeedLiveCardPersonalItemBizModel
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 * 首页推荐-个人直播item
 *
 */
class HomeRoomFeedLiveCardPersonalItemProvider(
    var tabName: String,
    var onItemClickListener: HomeRoomMainCardOnItemEventListener
) :
    ViewHolderProvider() {

    /**
     * Holds the live ids whose exposure has already been reported. HashSet.add returns false for
     * an id already present, and that is the repeat check. onDestroy clears it.
     */
    val  liveIdSet = HashSet<Long>()
    /**
     * Returns the same layout id as getLayoutRes, so the view type and the inflated layout always
     * match.
     */
    override fun getViewType(): Int = R.layout.home_room_feed_live_card_personal_item_provider

    /**
     * The key is only the live id as text, so two items with the same live id share one exposure
     * key.
     */
    override fun getItemKey(view: View, bean: ItemBean) =
        getExposureKey(view, bean as HomeRoomFeedLiveCardPersonalItemBizModel)

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is HomeRoomFeedLiveCardPersonalItemBizModel
    }

    override fun getLayoutRes(): Int = R.layout.home_room_feed_live_card_personal_item_provider

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        bindItem(context, holder as LzViewHolder<*>, bean as HomeRoomFeedLiveCardPersonalItemBizModel, position)
    }

    fun bindItem(
        context: Context, holder: LzViewHolder<*>, model: HomeRoomFeedLiveCardPersonalItemBizModel, position: Int
    ) {
        // The cast uses as, not as?, so the ?. below skips only a null itemView. A view of another
        // class would still throw.
        val itemView = holder.itemView as HomeRoomFeedLiveCardPersonalItemView?
        itemView?.bindItem(model,position)
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        handleItemClick(context, holder as LzViewHolder<*>, bean as HomeRoomFeedLiveCardPersonalItemBizModel, position)
    }

    fun handleItemClick(
        context: Context, holder: LzViewHolder<*>, model: HomeRoomFeedLiveCardPersonalItemBizModel, position: Int
    ) {
        // The base onItemBound runs first, before the report reset, the click report and the
        // listener callback.
        super.onItemBound(context, holder, model, position)
        // The report source is reset to "live_flow_card" with ComeServerSource 1 before the click
        // report is built.
        ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
            "live_flow_card",
            LiveHomeExposureSource.ComeServerSource.get(1)
        )
        HomeRoomFeedLiveCardLanvoTixService.get().reportLiveCardContentClick(
            liveId = model.liveId.toString(),
            tabName = tabName,
            liveRoomName = model.name,
            position = position - onItemClickListener.getTopAreaItemSize(),
            contentType = "live_flow_card",
            rocketState = "",
            roomState = "",
            roomLevel = "0",
            reportJson = "",
            roomFrame = if (model.liveRoomBorderURL.isNotEmpty()) "1" else "0",
            newRoomState = "personal",
        )
        // The listener gets the raw adapter position. It does not subtract the top-area count the
        // way the report does.
        onItemClickListener.onItemClick(position,model.liveId)
    }

    override fun onLanvoTixExposed(view: View, bean: ItemBean, position: Int) {
        handleExposure(view, bean as HomeRoomFeedLiveCardPersonalItemBizModel, position)
    }

    fun handleExposure(view: View, model: HomeRoomFeedLiveCardPersonalItemBizModel, position: Int) {
        // The base exposure handling runs first, then the exposure report, which has its own
        // repeat check.
        super.onLanvoTixExposed(view, model, position)
        reportLanvoTixExposure(model, position)
    }

    fun getExposureKey(view: View, model: HomeRoomFeedLiveCardPersonalItemBizModel): String {
        return model.liveId.toString()
    }

    // Each live room is reported only once until the provider is destroyed
    fun reportLanvoTixExposure(model: HomeRoomFeedLiveCardPersonalItemBizModel, position: Int) {
        // If live id 42 was reported before, add returns false and nothing is sent. A first-time
        // id is added and reported.
        if(!liveIdSet.add(model.liveId)) return
        HomeRoomFeedLiveCardLanvoTixService.get().reportLiveCardContentExposure(
            liveId = model.liveId.toString(),
            tabName = tabName,
            liveRoomName = model.name,
            position = position - onItemClickListener.getTopAreaItemSize(),
            contentType = "live_flow_card",
            rocketState = "",
            roomState = "",
            roomLevel = "0",
            reportJson = "",
            roomFrame = if (model.liveRoomBorderURL.isNotEmpty()) "1" else "0",
            newRoomState = "personal",
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // After the set is cleared, any live id can be reported again if this provider keeps being
        // used.
        liveIdSet.clear()
    }

    companion object {
    }
}

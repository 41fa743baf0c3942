/*
 * Binds horizontal live-card items in a multi-type list and reports clicks and exposures for them
 * through HomeRoomFeedLiveCardLanvoTixService. Each framework hook (convert, onItemBound,
 * onLanvoTixExposed, getItemKey) casts the generic holder or ItemBean and delegates to a typed
 * public method. Click and exposure reports share the same fields. These are the position with the
 * listener's top-area items removed, the first type-1 bottom tag text, a type-2 tag flag, interact
 * text and a border flag. itemEventListener supplies the top-area size and the exposure gate, and
 * it receives clicks.
 */
package com.zentezo.heiye.home.room.feed.liveCard.ui.adapter

import android.content.Context
import android.view.View

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.liveCard.lanvoTix.HomeRoomFeedLiveCardLanvoTixService
import com.zentezo.heiye.home.room.feed.liveCard.ui.widget.HomeRoomFeedHorizontalLiveCardItemView
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardItemBizModel
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import ui.adapter.ViewHolderProvider

/**
 * 横向小卡-直播 item 事件处理Provider
 */
internal class HomeRoomFeedLiveCardHorizontalItemProvider(
    var tabName: String,
    var itemEventListener: HomeRoomMainCardOnItemEventListener
) :
    ViewHolderProvider() {
    /**
     * Matches on runtime type alone; position is not consulted.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(31552)
        val match = item is HomeRoomFeedHorizontalLiveCardItemBizModel
        MethodTracer.o(31552)
        return match
    }

    /**
     * View type and layout use the same layout id, so this layout gets its own view type.
     */
    override fun getViewType(): Int = R.layout.home_room_feed_live_card_horizontal_item_provider

    override fun getLayoutRes(): Int = R.layout.home_room_feed_live_card_horizontal_item_provider

    /**
     * These casts hold only when matchesItem picked this provider; any other holder or item type
     * throws ClassCastException.
     */
    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        MethodTracer.i(31562)
        bindCardView(context, holder as LzViewHolder<*>, data as HomeRoomFeedHorizontalLiveCardItemBizModel, position)
        MethodTracer.o(31562)
    }

    fun bindCardView(context: Context, helper: LzViewHolder<*>, data: HomeRoomFeedHorizontalLiveCardItemBizModel, position: Int) {
        MethodTracer.i(31553)
        // The nullable cast lets a null through but throws if the root view is some other class.
        val hrfHlc = helper.itemView as HomeRoomFeedHorizontalLiveCardItemView?
        hrfHlc?.run {
            bindData(data)
        }
        MethodTracer.o(31553)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(31563)
        bindItem(context, holder as LzViewHolder<*>, item as HomeRoomFeedHorizontalLiveCardItemBizModel, position)
        MethodTracer.o(31563)
    }

    fun bindItem(context: Context, helper: LzViewHolder<*>, data: HomeRoomFeedHorizontalLiveCardItemBizModel, position: Int) {
        MethodTracer.i(31554)
        // Order matters here: super runs first, then the live home report is reset with this
        // card's reportJson before the click report is sent.
        super.onItemBound(context, helper, data, position)
        ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
            "live_flow",
            LiveHomeExposureSource.ComeServerSource.get(1),
            data.reportJson
        )
        HomeRoomFeedLiveCardLanvoTixService.get().reportLiveCardContentClick(
            data.liveId.toString(),
            tabName,
            data.name.toString(),
            position - itemEventListener.getTopAreaItemSize(),
            "live_flow",
            findBottomTagText(data),
            getInteractText(data),
            hasSpecialTag(data),
            data.reportJson.toString(),
            if (data.liveRoomBorderURL.isNullOrEmpty()) "0" else "1",
            data.newRoomState
        )
        // The exposure is sent again only if the listener allows the key, which is this card's
        // liveId as a string.
        if (itemEventListener.itemViewCanExpose(data.liveId.toString())) {
            reportExposure(data, position)
        }
        // The listener receives the unshifted adapter position.
        itemEventListener.onItemClick(position, data.liveId)
        MethodTracer.o(31554)
    }

    override fun onLanvoTixExposed(view: View, resource: ItemBean, position: Int) {
        MethodTracer.i(31564)
        bindView(view, resource as HomeRoomFeedHorizontalLiveCardItemBizModel, position)
        MethodTracer.o(31564)
    }

    override fun getItemKey(view: View, item: ItemBean): String? {
        MethodTracer.i(31565)
        val key = itemKey(view, item as HomeRoomFeedHorizontalLiveCardItemBizModel)
        MethodTracer.o(31565)
        return key
    }

    fun bindView(itemView: View, data: HomeRoomFeedHorizontalLiveCardItemBizModel, position: Int) {
        MethodTracer.i(31555)
        // super runs before the report so the base exposure handling happens first.
        super.onLanvoTixExposed(itemView, data, position)
        reportExposure(data, position)
        MethodTracer.o(31555)
    }

    fun reportExposure(itemBean: HomeRoomFeedHorizontalLiveCardItemBizModel, position: Int) {
        MethodTracer.i(31557)
        HomeRoomFeedLiveCardLanvoTixService.get().reportLiveCardContentExposure(
            itemBean.liveId.toString(),
            tabName,
            itemBean.name.toString(),
            position - itemEventListener.getTopAreaItemSize(),
            "live_flow",
            findBottomTagText(itemBean),
            getInteractText(itemBean),
            hasSpecialTag(itemBean),
            itemBean.reportJson.toString(),
            if (itemBean.liveRoomBorderURL.isNullOrEmpty()) "0" else "1",
            itemBean.newRoomState
        )
        MethodTracer.o(31557)
    }

    /**
     * The key is the liveId alone, so two cards with the same liveId produce the same key.
     */
    fun itemKey(itemView: View, data: HomeRoomFeedHorizontalLiveCardItemBizModel): String {
        MethodTracer.i(31556)
        val key = data.liveId.toString()
        MethodTracer.o(31556)
        return key
    }

    /**
     * Returns the text of the first type-1 tag, or "" if that tag's text is null. A null item, a
     * null list or no match also yields "". The return inside forEach exits the whole function, so
     * MethodTracer.o is called before each return.
     */
    fun findBottomTagText(itemBean: HomeRoomFeedHorizontalLiveCardItemBizModel?): String {
        var tag = ""
        MethodTracer.i(31559)
        itemBean?.bottomTagList?.forEach {
            if (it.type == 1) {
                tag = it.text ?: ""
                MethodTracer.o(31559)
                return tag
            }
        }
        MethodTracer.o(31559)
        return tag
    }

    /**
     * Returns "1" as soon as any tag has type 2, otherwise "0", including for a null item or list.
     */
    fun hasSpecialTag(itemBean: HomeRoomFeedHorizontalLiveCardItemBizModel?): String {
        MethodTracer.i(31558)
        var hasTag = "0"
        itemBean?.bottomTagList?.forEach {
            if (it.type == 2) {
                hasTag = "1"
                MethodTracer.o(31558)
                return hasTag
            }
        }
        MethodTracer.o(31558)
        return hasTag
    }

    fun getInteractText(itemBean: HomeRoomFeedHorizontalLiveCardItemBizModel?): String {
        MethodTracer.i(31560)
        // type is null when the item or its interactInfo is null, and then the else branch yields
        // "".
        var type = itemBean?.takeIf { itemBean != null && itemBean.interactInfo != null }
            ?.interactInfo?.type
        // For example, type 3 with liveStatus.status 4 gives "跨房PK中". Type 7 gives the game name,
        // or "" if it is missing.
        val text = when (type) {
            2 -> "演唱中"
            3 -> getLiveStatusText(type = itemBean?.interactInfo?.cInfo?.liveStatus?.status)
            7 -> itemBean?.interactInfo?.gInfo?.gameName ?: ""
            else -> ""
        }
        MethodTracer.o(31560)
        return text
    }

    fun getLiveStatusText(type: Int?): String {
        MethodTracer.i(31561)
        // An unknown or null status falls to "".
        val text = when (type) {
            1 -> "speed_matching"
            2 -> "pk_battle"
            9 -> "心动时刻中"
            4 -> "跨房PK中"
            5 -> "投票PK中"
            3 -> "演唱中"
            11 -> "合唱中"
            12 -> "轮唱PK"
            else -> ""
        }
        MethodTracer.o(31561)
        return text
    }

    companion object

}

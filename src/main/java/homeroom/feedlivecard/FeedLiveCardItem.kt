/*
 * Binds feed short live cards to their layout and sends their analytics reports. Each adapter
 * callback casts its item to HomeRoomFeedLiveCardBean and hands it to bindData, bindAndReport,
 * exposeItem or getLiveIdText. Click and exposure reports carry the same fields: the live id, tab
 * name and card name, a position shifted by the listener's top-area item count, the fixed source
 * tag "live_flow_card", bottom-tag text and flag, a status label, the report JSON and a "1"/"0"
 * border flag. The listener also decides whether binding may report exposure, and it receives the
 * item click.
 */
package homeroom.feedlivecard

import android.content.Context
import android.view.View

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.widget.HomeRoomFeedLiveCardShortItemView
import com.zentezo.heiye.home.room.feed.liveCard.bean.HomeRoomFeedLiveCardBean
import com.zentezo.heiye.home.room.feed.liveCard.bean.HomeRoomFeedLiveMarkBean
import com.zentezo.heiye.home.room.feed.liveCard.bean.HomeRoomFeedLiveStatus
import com.zentezo.heiye.home.room.feed.liveCard.lanvoTix.HomeRoomFeedLiveCardLanvoTixService
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

class FeedLiveCardItem(
    private val tabName: String,
    private val onItemClickListener: HomeRoomMainCardOnItemEventListener
) : ViewHolderProvider() {
    /**
     * Uses the layout resource id as the view type, which is the same value that getLayoutRes
     * returns.
     */
    override fun getViewType(): Int {
        return R.layout.home_room_feed_short_live_card_item
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is HomeRoomFeedLiveCardBean
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        // These are unchecked casts: a holder that is not an LzViewHolder, or an item that is not
        // a HomeRoomFeedLiveCardBean, throws ClassCastException.
        bindAndReport(context, holder as LzViewHolder<*>, item as HomeRoomFeedLiveCardBean, position)
    }

    override fun onLanvoTixExposed(view: View?, item: ItemBean, position: Int) {
        // A null view throws NullPointerException here, even though exposeItem never reads the
        // view.
        exposeItem(view!!, item as HomeRoomFeedLiveCardBean, position)
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_room_feed_short_live_card_item
    }

    override fun convert(context: Context?, holder: DevViewHolder?, item: ItemBean?, position: Int) {
        bindData(context!!, holder as LzViewHolder<*>, item as HomeRoomFeedLiveCardBean, position)
    }

    override fun getItemKey(view: View?, item: ItemBean?): String {
        // The key is the live id as text, so two cards with the same live id share a key.
        return getLiveIdText(view!!, item as HomeRoomFeedLiveCardBean)
    }

    fun bindData(context: Context, holder: LzViewHolder<*>, item: HomeRoomFeedLiveCardBean, position: Int) {
        holder.itemView.findViewById<HomeRoomFeedLiveCardShortItemView>(R.id.feedLiveCardShortItemView).setData(item)
    }

    fun bindAndReport(context: Context, holder: LzViewHolder<*>, item: HomeRoomFeedLiveCardBean, position: Int) {
        // Runs the base binding first, then resets the home report state with the card's report
        // JSON before sending its reports.
        super.onItemBound(context, holder, item, position)
        LiveService.liveCommonModuleService.resetLiveHomeReport("live_flow_card", LiveHomeExposureSource.ComeServerSource.get(1), item.reportJson)
        // The reported position subtracts the listener's top-area item count; for example, adapter
        // position 5 with 2 top items reports 3.
        HomeRoomFeedLiveCardLanvoTixService.get().reportLiveCardContentClick(
            item.liveId.toString(),
            tabName,
            item.name,
            position - onItemClickListener.getTopAreaItemSize(),
            "live_flow_card",
            getBottomTagText(item),
            getLiveStatusText(item),
            getBottomTagFlag(item),
            item.reportJson,
            if (item.liveRoomBorderURL.isNotEmpty()) "1" else "0"
        )
        // During binding, exposure is sent only when the listener allows this live id, whereas
        // exposeItem reports without that check.
        if (onItemClickListener.itemViewCanExpose(item.liveId.toString())) {
            reportExposure(item, position)
        }
        // Passes the raw adapter position, not the shifted one, together with the live id.
        onItemClickListener?.onItemClick(position, item.liveId)
    }

    // 列项曝光
    fun exposeItem(view: View, item: HomeRoomFeedLiveCardBean, position: Int) {
        reportExposure(item, position)
    }

    private fun reportExposure(item: HomeRoomFeedLiveCardBean, position: Int) {
        HomeRoomFeedLiveCardLanvoTixService.get().reportLiveCardContentExposure(
            item.liveId.toString(),
            tabName,
            item.name,
            position - onItemClickListener.getTopAreaItemSize(),
            "live_flow_card",
            getBottomTagText(item),
            getLiveStatusText(item),
            getBottomTagFlag(item),
            item.reportJson,
            if (item.liveRoomBorderURL.isNotEmpty()) "1" else "0"
        )
    }

    fun getLiveIdText(view: View, item: HomeRoomFeedLiveCardBean): String {
        return item.liveId.toString()
    }

    /**
     * Returns "1" as soon as any bottom tag has type 2, and "0" for a null item, a null list or no
     * such tag.
     */
    private fun getBottomTagFlag(item: HomeRoomFeedLiveCardBean?): String {
        if (item?.bottomTagList != null) {
            for (tag: HomeRoomFeedLiveMarkBean in item.bottomTagList) {
                if (tag.type == 2) {
                    return "1"
                }
            }
        }
        return "0"
    }

    /**
     * Only the first type-1 tag is used: if its text is null, the result is an empty string even
     * when a later type-1 tag has text.
     */
    private fun getBottomTagText(item: HomeRoomFeedLiveCardBean?): String {
        if (item?.bottomTagList != null) {
            for (tag: HomeRoomFeedLiveMarkBean in item.bottomTagList) {
                if (tag.type == 1) {
                    return tag.text ?: ""
                }
            }
        }
        return ""
    }

    /**
     * Maps the status code to a fixed label, where codes 3 and 11 share one label; a null status
     * or an unlisted code such as 6 yields an empty string.
     */
    private fun getLiveStatusText(item: HomeRoomFeedLiveCardBean?): String {
        val status: HomeRoomFeedLiveStatus? = item?.liveStatus
        if (status != null) {
            when (status.status) {
                1 -> {
                    return "speed_matching"
                }

                2 -> {
                    return "pk_battle"
                }

                3 -> {
                    return "演唱中"
                }

                4 -> {
                    return "跨房PK中"
                }

                5 -> {
                    return "投票PK中"
                }

                9 -> {
                    return "心动时刻中"
                }

                11 -> {
                    return "演唱中"
                }

                12 -> {
                    return "轮唱PK"
                }
            }
        }
        return ""
    }
}

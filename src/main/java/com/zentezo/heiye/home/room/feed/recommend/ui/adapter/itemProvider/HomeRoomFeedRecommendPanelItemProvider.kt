/*
 * Binds the horizontal recommend panel. Each bind pushes the panel bean's card list into
 * HomeRoomFeedRecommendView and attaches exposure and click handlers, which send reports tagged
 * with tabName. Exposure reports are de-duplicated by live id through a set that lasts as long as
 * this provider. A click resets the home report source, runs the pre-enter check for positive ids,
 * sends any pending exposure, and then reports the click.
 */
package com.zentezo.heiye.home.room.feed.recommend.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.common.lanvoTix.HomeLanvoTixServiceManager
import com.zentezo.heiye.home.room.feed.recommend.bean.HomeRoomFeedRecommendCardBean
import com.zentezo.heiye.home.room.feed.recommend.bean.HomeRoomFeedRecommendCardPanelBean
import com.zentezo.heiye.home.room.feed.recommend.ui.adapter.widget.HomeRoomFeedRecommendView
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager
import ui.adapter.ViewHolderProvider

class HomeRoomFeedRecommendPanelItemProvider(var tabName: String) : ViewHolderProvider() {

    fun jiggleRecyclerView(
        itemView: View,
        data: HomeRoomFeedRecommendCardPanelBean,
        position: Int
    ) {
        val recommendView: HomeRoomFeedRecommendView? = itemView as? HomeRoomFeedRecommendView
        // Scrolling five pixels right and then five back leaves the list at its original offset
        // while still making two scroll calls. If the view is not a HomeRoomFeedRecommendView, the
        // safe cast yields null and both calls do nothing.
        recommendView?.recyclerView?.scrollBy(5, 0)
        recommendView?.recyclerView?.scrollBy(-5, 0)
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_room_feed_recommend_view_panel
    }

    override fun getViewType(): Int {
        return R.layout.home_room_feed_recommend_view_panel
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is HomeRoomFeedRecommendCardPanelBean
    }

    fun bindPanel(
        context: Context,
        helper: LzViewHolder<*>,
        data: HomeRoomFeedRecommendCardPanelBean,
        position: Int
    ) {
        // The panel layout must contain this id, because the result is used without a null check.
        val recommendView = helper.itemView.findViewById<HomeRoomFeedRecommendView>(R.id.homeRoomFeedRecommendView)
        recommendView.setRecommendCardList(data.recommendCardBeanList)
        recommendView.setOnViewExposeCallback { itemPosition, itemData ->
            reportExposure(itemData, itemPosition)
        }
        recommendView.setOnItemClickListener { itemPosition, itemData ->
            reportItemClick(context, itemPosition, itemData)
        }
    }

    override fun getItemKey(itemView: View, data: ItemBean): String {
        return getViewDescription(itemView, data as HomeRoomFeedRecommendCardPanelBean)
    }

    fun getViewDescription(itemView: View, data: HomeRoomFeedRecommendCardPanelBean): String {
        // The key is the view's own string form, which identifies the view instance rather than
        // the bean.
        return itemView.toString()
    }

    override fun onLanvoTixExposed(itemView: View, data: ItemBean, position: Int) {
        jiggleRecyclerView(itemView, data as HomeRoomFeedRecommendCardPanelBean, position)
    }

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        bindPanel(context, holder as LzViewHolder<*>, data as HomeRoomFeedRecommendCardPanelBean, position)
    }

    /**
     * Holds the live ids this provider instance has already reported. Nothing in this class
     * removes entries, so each id is reported at most once per provider.
     */
    private val exposedLiveIds = HashSet<Long>()

    private fun reportExposure(itemData: HomeRoomFeedRecommendCardBean, itemPosition: Int) {
        try {
            val stateDesc =
                if (itemData.liveStatus == null) ""
                else {
                    // Codes 3 and 11 share one label. An unlisted code such as 7, or a null
                    // status, yields an empty string.
                    when (itemData.liveStatus?.status) {
                        1 -> "speed_matching"
                        2 -> "pk_battle"
                        3 -> "演唱中"
                        4 -> "跨房PK中"
                        12 -> "轮唱PK"
                        5 -> "投票PK中"
                        9 -> "心动时刻中"
                        11 -> "演唱中"
                        else -> ""
                    }
                }
            // The id is added to the set before the report is sent, so a later exposure of the
            // same id, from scrolling back or from a click, sends nothing.
            if (itemData.liveId !in exposedLiveIds) {
                exposedLiveIds.add(itemData.liveId)
                HomeLanvoTixServiceManager.get().getRoomPageContract()
                    .reportLiveCardFlowContentExposure(
                        "${itemData.liveId}",
                        "${itemData.liveId}",
                        itemData.name,
                        itemPosition,
                        tabName,
                        "official_recommend",
                        stateDesc,
                        getLiveMarkText(itemData),
                        getLiveMarkFlag(itemData),
                        "",
                        ""
                    )
            }
        } catch (e: Exception) {
            // Exceptions are printed and swallowed. If the report itself throws, the id is already
            // in the set, so it is not retried.
            e.printStackTrace()
        }

    }

    private fun getLiveMarkText(itemData: HomeRoomFeedRecommendCardBean): String {
        // Returns the text of the first mark with type 1, or an empty string if that text is null
        // or no such mark exists. For example, marks of type 2 and then type 1 with text X give X.
        itemData.liveMark?.forEach {
            if (it.type == 1) {
                return it.text ?: ""
            }
        }
        return ""
    }

    private fun getLiveMarkFlag(itemData: HomeRoomFeedRecommendCardBean): String {
        // Gives "1" when any mark has type 2, and "0" otherwise, including when the mark list is
        // null.
        var isGuard = "0"
        itemData.liveMark?.forEach {
            if (it.type == 2) {
                isGuard = "1"
            }
        }
        return isGuard
    }

    private fun reportItemClick(context: Context, itemPosition: Int, itemData: HomeRoomFeedRecommendCardBean) {
        //点击后将首页埋点设置为官推
        ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
            "official_recommend",
            LiveHomeExposureSource.ComeServerSource.get(22)
        )
        // Ids of zero or below skip the pre-enter check, but both reports below still run.
        if (itemData.liveId > 0) {
            CommonLockRoomPreEnterCheckManager.checkPreEnterLive(context, itemData.liveId)
        }
        // If the clicked card was not yet exposed, its exposure is sent first. An id already in
        // the set sends nothing.
        reportExposure(itemData, itemPosition)
        // Uses the same code-to-label mapping as reportExposure, so exposure and click reports
        // stay consistent only if both are edited together.
        val stateDesc =
            if (itemData.liveStatus == null) ""
            else {
                when (itemData.liveStatus?.status) {
                    1 -> "speed_matching"
                    2 -> "pk_battle"
                    3 -> "演唱中"
                    4 -> "跨房PK中"
                    12 -> "轮唱PK"
                    5 -> "投票PK中"
                    9 -> "心动时刻中"
                    11 -> "演唱中"
                    else -> ""
                }
            }
        // Unlike reportExposure, this call is not wrapped in a try block, so an exception here
        // propagates out of the click handler.
        HomeLanvoTixServiceManager.get().getRoomPageContract()
            .reportOfficialRecommendContentClick(
                "${itemData.liveId}",
                tabName,
                itemData.name,
                itemPosition,
                stateDesc,
                getLiveMarkText(itemData),
                getLiveMarkFlag(itemData),
            )

    }
}

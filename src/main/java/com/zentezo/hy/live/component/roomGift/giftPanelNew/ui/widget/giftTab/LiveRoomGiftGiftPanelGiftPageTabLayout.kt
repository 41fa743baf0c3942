/*
 * Horizontal tab strip of gift groups built on RecyclerView. giftGroups is the same list instance
 * given to the adapter, so bindGiftGroups replaces its contents in place and notifies the adapter
 * before selecting a tab. Selection goes through selectTab, which is reached from bindGiftGroups,
 * from adapter taps or from callers directly. selectTab moves the isSelected flag between beans,
 * refreshes the old and new items, posts a centred smooth scroll and then calls handleTabChange,
 * which notifies the listener and reports analytics events. selectedPosition, selectedGroup and
 * selectedGroupId hold the current choice, and -1 means none yet.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftTab

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import analytics.CobubTracker
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.event.LiveRoomGiftGiftPanelCloseGiftGuideTipsEvent
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import org.json.JSONObject
import java.util.Locale

class LiveRoomGiftGiftPanelGiftPageTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    companion object {}

    private val giftGroups = ArrayList<LiveRoomGiftGiftPanelGiftGroupBean>()
    private var adapter: LiveRoomGiftGiftPanelGiftPageTabLayoutAdapter? = null
    private var onTabSelectedListener: ((LiveRoomGiftGiftPanelGiftGroupBean, position: Int, isClick: Boolean) -> Unit)? = null
    private var selectedPosition = -1
    var selectedGroupId: Long = 0L
        private set
    var selectedGroup: LiveRoomGiftGiftPanelGiftGroupBean? = null
        private set
    /**
     * The default of 3 maps to "other" in getPanelOpenSource until setOpenSource is called.
     */
    private var openSource = 3

    init {
        initRecyclerView()
        // Must run after initRecyclerView, because setListener is called on the adapter that it
        // creates; in the other order adapter is still null and taps are never handled.
        initListener()
    }

    private fun initListener() {
        MethodTracer.i(1959)
        adapter?.setListener { position ->
            MethodTracer.i(1948)
            // A tap on the tab that is already selected does nothing.
            if (selectedPosition == position) {
                MethodTracer.o(1948)
                return@setListener
            }
            // Out-of-range positions and the last tab are ignored here; any other tap selects its
            // tab as a click and posts LiveRoomGiftGiftPanelCloseGiftGuideTipsEvent.
            if (position < 0 || position >= giftGroups.size) {
            } else if (position == giftGroups.size - 1) {
            } else {
                selectTab(position, true)
                LiveRoomGiftGiftPanelCloseGiftGuideTipsEvent.post()
            }
            MethodTracer.o(1948)
        }
        MethodTracer.o(1959)
    }

    private fun initRecyclerView() {
        MethodTracer.i(1958)
        adapter = LiveRoomGiftGiftPanelGiftPageTabLayoutAdapter(giftGroups)
        setAdapter(adapter)
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = true
        layoutManager =
            LiveRoomGiftGiftPanelCenterLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        MethodTracer.o(1958)
    }

    fun setOpenSource(openSource: Int) {
        this.openSource = openSource
    }

    /**
     * Maps openSource to the page_business_id value: 0 gives gift_button, 1 gives mic, 2 gives
     * service_list, and anything else gives other.
     */
    private fun getPanelOpenSource(): String {
        return when (openSource) {
            0 -> {
                "gift_button"
            }
            1 -> {
                "mic"
            }
            2 -> {
                "service_list"
            }
            else -> {
                "other"
            }
        }
    }

    fun bindGiftGroups(giftGroupList: MutableList<LiveRoomGiftGiftPanelGiftGroupBean>, selectedIndex: Int) {
        MethodTracer.i(1954)
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().log(
            "LiveRoomGiftGiftPanelGiftPageTabLayout",
            "bindTabItem",
            "selectedIndex = $selectedIndex"
        )
        giftGroups.clear()
        giftGroups.addAll(giftGroupList)
        // A full refresh comes before selection, because the list was replaced in place.
        adapter?.notifyDataSetChanged()
        // isOpen makes a new bind with the same selected index still scroll and call
        // handleTabChange; selectedPosition keeps its value from one bind to the next.
        selectTab(selectedIndex, isOpen = true)
        MethodTracer.o(1954)
    }

    fun indexOfGroup(groupId: Long): Int {
        MethodTracer.i(1952)
        // Linear scan that returns the first tab with this groupId, or -1 when none matches, for
        // example on an empty list.
        for (i in 0 until giftGroups.size) {
            if (giftGroups[i].groupId == groupId) {
                MethodTracer.o(1952)
                return i
            }
        }
        MethodTracer.o(1952)
        return -1
    }

    fun handleTabChange(groupData: LiveRoomGiftGiftPanelGiftGroupBean, position: Int, isClick: Boolean) {
        MethodTracer.i(1956)
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().log(
            "LiveRoomGiftGiftPanelGiftPageTabLayout",
            "handleTabItemChange",
            "selected tab title = ${groupData.groupTitle}, position = $position, isClick = $isClick"
        )
        // The listener runs before any tracking and gets isClick unchanged.
        onTabSelectedListener?.invoke(groupData, position, isClick)
        val groupId = groupData.groupId.toString()
        if (isClick) {
            // Sent for clicks only; the label is a JSON string such as {"groupId": "12"}.
            val dataMap = String.format(Locale.CHINA, "{\"groupId\": \"%s\"}", groupId)
            CobubTracker.trackEventWithLabel(context, "EVENT_LIVE_ITEMPANEL_PANEL_CLICK", dataMap)
        }
        // 礼物组切换埋点上报
        val properties = JSONObject()
        properties.put("source", groupId)
        properties.put("page_business_id", getPanelOpenSource())
        // Any exception from the tracker is caught and dropped, so the tab change still completes.
        runCatching {
            SpiderLanvoTixManager.get().trackEvent("EVENT_LIVE_PRESENT_GIFTGROUPS", properties, false)
        }

        MethodTracer.o(1956)
    }

    fun notifyTabChanged(position: Int) {
        MethodTracer.i(1960)
        // Checks selectedPosition rather than position, so nothing is refreshed while no valid tab
        // is selected, as in the first selectTab while selectedPosition is still -1.
        if (selectedPosition < 0 || selectedPosition >= giftGroups.size) {
            MethodTracer.o(1960)
            return
        }
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().log(
            "LiveRoomGiftGiftPanelGiftPageTabLayout",
            "notifyUpdateItem",
            "position = $position"
        )
        adapter?.notifyItemChanged(position)
        MethodTracer.o(1960)
    }

    fun scrollToTab(position: Int) {
        MethodTracer.i(1962)
        // Posted to the view's message queue so the scroll starts after the current work, such as
        // the adapter refresh in bindGiftGroups; RecyclerView hands it to
        // LiveRoomGiftGiftPanelCenterLinearLayoutManager, which centres the tab.
        post { smoothScrollToPosition(position) }
        MethodTracer.o(1962)
    }

    fun selectTab(position: Int, isClick: Boolean = false, isOpen: Boolean = false) {
        MethodTracer.i(1950)
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().log(
            "LiveRoomGiftGiftPanelGiftPageTabLayout",
            "setSelectedTabPosition",
            "selected tab groupIndex = $position, mSelectedPosition = $selectedPosition，isClick = $isClick, isOpen = $isOpen"
        )
        // Out-of-range positions are ignored, and on an empty list that means every position.
        if (position < 0 || position >= giftGroups.size) {
            MethodTracer.o(1950)
            return
        }
        // When the same tab is chosen again the isSelected flags stay as they are, and without
        // isOpen nothing happens.
        if (position == selectedPosition) {
            // 打开面板时重新选中同一Tab，仍需滚动并回调
            if (isOpen) {
                selectedPosition = position
                selectedGroup = giftGroups[position]
                selectedGroupId = giftGroups[position].groupId
                scrollToTab(position)
                handleTabChange(giftGroups[position], position, false)
            }
            MethodTracer.o(1950)
            return
        }
        // The old bean is unflagged and its item refreshed while selectedPosition still points at
        // it, and only then the new one. Example: moving from 1 to 3, bean 1 loses isSelected,
        // item 1 refreshes, bean 3 gains it, item 3 refreshes, then the strip scrolls and the
        // listener gets position 3.
        selectedGroup?.isSelected = false
        notifyTabChanged(selectedPosition)
        selectedPosition = position
        selectedGroupId = giftGroups[position].groupId
        selectedGroup = giftGroups[position]
        selectedGroup?.isSelected = true
        notifyTabChanged(selectedPosition)
        scrollToTab(position)
        handleTabChange(giftGroups[position], position, isClick)
        MethodTracer.o(1950)
    }

    fun setOnTabSelectedChangeListener(
        listener: ((LiveRoomGiftGiftPanelGiftGroupBean, position: Int, isClick: Boolean) -> Unit)?
    ) {
        onTabSelectedListener = listener
    }

    fun setSelectTabPosWithoutScroll(pos: Int) {
        MethodTracer.i(1953)
        // Unflags and refreshes the old tab, then records pos; selectedGroup, selectedGroupId and
        // the new bean's isSelected flag stay unchanged, and no scroll or callback follows.
        selectedGroup?.isSelected = false
        notifyTabChanged(selectedPosition)
        selectedPosition = pos
        MethodTracer.o(1953)
    }
}

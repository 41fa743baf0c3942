/*
 * Shows a draggable floating pager of countdown pane items over a live room, with an optional
 * bubble anchored above it. setData ignores data for any live id other than the current one,
 * rebuilds the item list while reusing views matched by userId, and starts two main-thread loops.
 * A one-second cleanup tick counts items down and drops expired ones, and a five-second loop
 * advances the pager. Dragging moves the pager by its margins and re-anchors the bubble, and
 * touching pauses auto-scroll until release. Emptying the list, reset or detach clears the items
 * and cancels both loops.
 */
package com.zentezo.hy.live.component.roomPendant.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.live.component.roomPendant.bean.LiveFloatBubble
import com.zentezo.hy.live.component.roomPendant.bean.LiveRoomFloatWidgetInfo
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.spider.view.core.ext.quickVisible
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewRocketPanelBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

import org.json.JSONObject

class LiveRocketFloatDragLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, def: Int = -1) : FrameLayout(context, attr, def) {

    private val binding = LiveViewRocketPanelBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Action JSON string from the latest setData, read at click time by the click handlers of
     * items built in rebuildItems.
     */
    private var action: String? = null
    /**
     * Last position given to setPosition, from which updateFloatPosition derives the pager
     * margins.
     */
    private var posX = 0
    private var posY = 0
    /**
     * Proposed margins during a drag, used only for the bounds check in onDrag.
     */
    private var floatX = 0
    private var floatY = 0
    private var anchorX = 0
    private var anchorY = 0
    private var pagerAdapter: LiveRocketViewPagerAdapter? = null
    private var floatBubble: LiveFloatBubble? = null
    /**
     * Guard flags that stop a second copy of a loop being posted; cancelCallbacks resets both, and
     * touch-down resets the auto-scroll one.
     */
    private var cleanupScheduled = false
    private var autoScrollScheduled = false
    private val cleanupIntervalMs = 1000L
    private val scrollIntervalMs = 5000L
    /**
     * Starts at 0, so the first setData for a room runs the new-room branch.
     */
    private var lastLiveId = 0L
    /**
     * 缓存所有子项
     */
    private val paneItems = ArrayList<LiveRocketPaneItemView>()
    /**
     * Scratch list filled by rebuildItems; setVisibleFromFenvaNiaState also reads it, so
     * visibility follows the last rebuilt list.
     */
    private val newItems = ArrayList<LiveRocketPaneItemView>()
    private val uiHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Bubble size in px, used to centre the bubble horizontally above the pager and to place it
     * just over the pager's top edge.
     */
    private var bubbleHeight = getDp(56)
    private var bubbleWidth = getDp(147)

    init {
        binding.rocketViewPager.setOnViewDragListener(object : DraggableViewWrapper.OnViewTouchListener {
            override fun onClick(x: Float, y: Float) {

            }

            // A step is applied only if the moved pager stays strictly inside this layout,
            // otherwise it is dropped, not clamped; e.g. marginStart 100 and dx 12.7 give floatX
            // 112.
            override fun onDrag(dx: Float, dy: Float) {
                val layoutParams = binding.rocketViewPager.layoutParams as LayoutParams
                floatX = layoutParams.marginStart + dx.toInt()
                floatY = layoutParams.topMargin + dy.toInt()
                if (floatX > 0
                    && floatX + binding.rocketViewPager.width < this@LiveRocketFloatDragLayout.width
                    && floatY > 0
                    && floatY + binding.rocketViewPager.height < this@LiveRocketFloatDragLayout.height) {
                    layoutParams.marginStart += dx.toInt()
                    layoutParams.topMargin += dy.toInt()


                    binding.rocketViewPager.layoutParams = layoutParams
                    updateBubbleLayout()
                }
            }

            // Stops auto-scroll so the page does not change under the finger; the flag is cleared
            // so onTouchUp can post the loop again.
            override fun onTouchDown() {
                autoScrollScheduled = false
                uiHandler.removeCallbacks(autoScrollRunnable)
            }

            override fun onTouchUp() {
                scheduleAutoScroll()
            }

        })
        binding.viewClose.setOnClickListener {
            setFloatBubble(null)
        }
        binding.rocketViewPager.setDuration(1000)

    }

    fun resetAndHide() {
        clearState()
        pagerAdapter?.notifyDataSetChanged()
        binding.rocketViewPager.setGone()
        setFloatBubble(null)
    }

    private fun updateBubbleLayout() {
        val layoutParams = binding.rocketViewPager.layoutParams as LayoutParams
        // Centres the bubble over the pager, e.g. marginStart 200, pager width 100, bubbleWidth
        // 147 gives 200 + 50 - 73 = 177.
        anchorX = layoutParams.marginStart + binding.rocketViewPager.width / 2 - bubbleWidth / 2
        anchorY = (binding.rocketViewPager.layoutParams as LayoutParams).topMargin - bubbleHeight

        // The horizontal position changes only while in bounds, otherwise the previous start
        // margin stays; the top margin is always set and may be negative.
        if (anchorX > 0 && anchorX + bubbleWidth < width) {
            (binding.layoutBenefit.layoutParams as LayoutParams).marginStart = anchorX
        }
        (binding.layoutBenefit.layoutParams as LayoutParams).topMargin = anchorY
        // Assigning the same params back makes the view apply the changed margins.
        binding.layoutBenefit.layoutParams = binding.layoutBenefit.layoutParams
    }

    /**
     * Runs every second: items with time left are ticked, others are removed through the iterator
     * so removal during the loop is allowed.
     */
    private val cleanupRunnable = object : Runnable {
        override fun run() {
            val before = paneItems.size
            val it = paneItems.iterator()
            while (it.hasNext()) {
                val item = it.next()
                if (item.leftTime > 0) {
                    item.tickCountdown()
                } else {
                    it.remove()
                }
            }
            // The adapter is notified only when the item count changed.
            if (before != paneItems.size) {
                pagerAdapter?.notifyDataSetChanged()
            }
            // When no items remain, the loop ends by not posting again, and clearState also resets
            // cleanupScheduled so a later setData can restart it.
            if (paneItems.size == 0) {
                clearState()
                binding.rocketViewPager.setGone()
                setFloatBubble(null)
            } else {
                uiHandler.postDelayed(this, cleanupIntervalMs)
            }
        }
    }

    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (paneItems.size > 0) {
                // Wraps around, e.g. with 3 items page 2 goes to 0; the loop reposts even with no
                // items and stops only when cancelled.
                val next = (binding.rocketViewPager.currentItem + 1) % paneItems.size
                binding.rocketViewPager.currentItem = next
            }
            uiHandler.postDelayed(this, scrollIntervalMs)
        }
    }

    private fun scheduleCleanup() {
        if (cleanupScheduled) return
        cleanupScheduled = true
        uiHandler.postDelayed(cleanupRunnable, cleanupIntervalMs)
    }

    private fun scheduleAutoScroll() {
        if (autoScrollScheduled) return
        autoScrollScheduled = true
        uiHandler.postDelayed(autoScrollRunnable, scrollIntervalMs)
    }

    private fun cancelCallbacks() {
        cleanupScheduled = false
        autoScrollScheduled = false
        uiHandler.removeCallbacks(cleanupRunnable)
        uiHandler.removeCallbacks(autoScrollRunnable)
    }

    /**
     * Clears items and removes pending runnables so neither loop keeps posting after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearState()
    }

    /**
     * Leaves newItems, lastLiveId, the bubble and the adapter untouched.
     */
    fun clearState() {
        paneItems.clear()
        action = null
        posX = 0
        posY = 0
        cancelCallbacks()
    }

    fun setData(liveRoomRocketCountDownPanel: LiveRoomFloatWidgetInfo?) {
        if (liveRoomRocketCountDownPanel == null) {
            resetAndHide()
            return
        }
        if (liveRoomRocketCountDownPanel.liveRoomRocketWidgetInfoList.isEmpty()) {
            resetAndHide()
            return
        }
        // Data for a room other than the one playing is ignored without hiding anything.
        if (liveRoomRocketCountDownPanel.liveId != LivePlayerHelper.getInstance().getLiveId()) {
            return
        }
        // On a room change the old bubble and loops are dropped, exposure is reported once, and
        // the pager is placed from the stored position.
        if (lastLiveId != LivePlayerHelper.getInstance().getLiveId()) {
            lastLiveId = LivePlayerHelper.getInstance().getLiveId()
            setFloatBubble(null)
            cancelCallbacks()
            LiveLanvoTixServiceManager.get().getPendantService().reportLiveSuspendAppExposure(LivePlayerHelper.getInstance().getLiveId().toString())
            updateFloatPosition()
        }
        action = liveRoomRocketCountDownPanel.action
        // Both schedule calls do nothing if their loop is already pending.
        scheduleCleanup()
        scheduleAutoScroll()
        binding.rocketViewPager.setVisible()
        // The list is replaced only on change; the adapter is created once over paneItems itself,
        // so later clear and addAll reach it through notifyDataSetChanged.
        if (rebuildItems(liveRoomRocketCountDownPanel)) {
            paneItems.clear()
            paneItems.addAll(newItems)
            pagerAdapter?.notifyDataSetChanged() ?: run {
                pagerAdapter = LiveRocketViewPagerAdapter(paneItems)
                binding.rocketViewPager.adapter = pagerAdapter
            }
        }
        // Keeps every page alive, one per item.
        binding.rocketViewPager.offscreenPageLimit = paneItems.size
        setVisibleFromFenvaNiaState(LiveRoomOperationFenvaNiaInfoCacheManager.get().isType3Active())
    }

    fun setFloatBubble(bubble: LiveFloatBubble?) {
        this.floatBubble = bubble
        updateBubble()
    }

    fun setVisibleFromFenvaNiaState(isPlaying: Boolean) {
        // The whole layout is hidden while the playing flag is set or when the last rebuild
        // produced no items.
        quickVisible(!isPlaying && newItems.isNotEmpty())
    }


    fun setPosition(x: Int, y: Int) {
        // Repositions only on a real change, because updateFloatPosition also hides the bubble.
        if (posX != x || posY != y) {
            posX = x
            posY = y
            updateFloatPosition()
        }
    }

    private fun updateFloatPosition() {
        binding.layoutBenefit.setGone()
        val layoutParams = binding.rocketViewPager.layoutParams as LayoutParams
        // Puts the pager's right edge 5dp left of x, e.g. posX 500, pager width 120, 5dp as 5
        // gives marginStart 375; before the first layout the width is 0.
        layoutParams.marginStart = posX - binding.rocketViewPager.width - getDp(5)
        layoutParams.topMargin = posY - getDp(10)


        binding.rocketViewPager.layoutParams = layoutParams
    }

    /**
     * 根据新数据重建子项，复用已有视图；有新增、减少或顺序变化时返回 true
     */
    fun rebuildItems(newWidgetInfo: LiveRoomFloatWidgetInfo): Boolean {
        // Set when an existing item changes index or a new item is created.
        var debounce = false
        newItems.clear()
        newWidgetInfo.liveRoomRocketWidgetInfoList.forEachIndexed { newIndex, newItem ->
            var hasMovement = false
            // An existing view with the same userId is rebound and reused, keeping its countdown
            // state.
            paneItems.forEachIndexed { index, item ->
                if (newItem.userId == item.userId) {
                    item.bind(newItem)
                    newItems.add(item)
                    hasMovement = true
                    if (index != newIndex) {
                        debounce = true
                    }
                }
            }
            if (!hasMovement) {
                val item = LiveRocketPaneItemView(context).apply {
                    this.bind(newItem)
                    // The handler reads action when clicked, so it uses whatever the latest
                    // setData stored.
                    this.setOnRocketClick {
                        this@LiveRocketFloatDragLayout.action?.let {
                            Action.parseJson(JSONObject(it), "")?.let { action ->
                                ModuleServiceUtil.HostService.module.action(action, this.context, "")
                            }
                            LiveLanvoTixServiceManager.get().getPendantService().reportLiveSuspendAppClick(LivePlayerHelper.getInstance().getLiveId().toString())
                        }
                    }
                }
                newItems.add(item)
                debounce = true
            }
        }
        // The size check catches pure removals, e.g. old [A,B,C] and new [A,B] have no moves and
        // no new items, but 3 differs from 2, so the result is true.
        return debounce || newItems.size != paneItems.size
    }

    private fun updateBubble() {
        // Only a null bubble hides the layout here; if the checks below fail, the bubble keeps its
        // current visibility.
        if (floatBubble == null) {
            binding.layoutBenefit.setGone()
            return
        }
        // The bubble is shown only when the session user has a pane item and the bubble is for the
        // current live id and that same user.
        paneItems.forEach { item ->
            if (item.userId == SessionManager.getSessionHelper().getSessionUid()) {
                floatBubble?.let {
                    if (it.liveId == LivePlayerHelper.getInstance().getLiveId()) {
                        if (it.userId == SessionManager.getSessionHelper().getSessionUid()) {
                            binding.layoutBenefit.setVisible()
                            binding.tvBubble.setText(it.bubbleText)
                            updateBubbleLayout()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as resetAndHide.
     */
    fun reset() {
        resetAndHide()
    }
}

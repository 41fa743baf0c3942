/*
 * Shows normal gift products in a vertical four-column grid inside a ViewPager2 page. The first
 * renderData call builds the layout manager, item provider, adapter and spacing decoration. Every
 * renderData call rewires the listeners, replaces the data and scrolls to any default-selected
 * item. Item clicks go through the page animation use case, which may scroll, before they reach
 * the external listener. A touch listener decides when the pager may swipe. While attached, the
 * view listens for FlagHolder events on the main thread.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.provider.LiveRoomGiftGiftPanelGiftPageNormalGiftItemProvider
import com.zentezo.hy.live.component.roomGift.giftPanelNew.useCase.LiveRoomGiftGiftPanelGiftPageAnimUseCase
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil
import app.event2.EventBusHelper
import live.model.FlagHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveRoomGiftGiftPanelGiftPageNormalGiftRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var adapter: LzMultipleItemAdapter<LiveRoomGiftGiftPanelNormalGiftProductBizModel>? = null
    private var itemProvider: LiveRoomGiftGiftPanelGiftPageNormalGiftItemProvider? = null
    private var itemClickListener: ((View, LiveRoomGiftGiftPanelNormalGiftProductBizModel, Int, Boolean) -> Unit)? = null

    /**
     * True when the list can scroll neither up nor down, meaning all items fit. It is recomputed
     * on every move event.
     */
    private var atEdge: Boolean = false
    /**
     * Kept as one instance so renderData can remove it and add it again without stacking copies.
     */
    private val spacesItemDecoration = LiveSpacesItemDecoration(8.dp)


    private val mLiveGiftPageAnimUseCase: LiveRoomGiftGiftPanelGiftPageAnimUseCase by lazy { LiveRoomGiftGiftPanelGiftPageAnimUseCase() }


    /**
     * Runs on every renderData call, so the touch listener set here replaces the one from the
     * previous call.
     */
    private fun initListener() {
        itemProvider?.let { provider ->
            provider.setItemClickListener { view, model, _, isCheck: Boolean ->
                var i = mLiveGiftPageAnimUseCase.scrollToItemIfNeeded(this@LiveRoomGiftGiftPanelGiftPageNormalGiftRecyclerView, view)
                itemClickListener?.invoke(view, model, i, isCheck)
            }
        }
        // Decides whether the enclosing ViewPager2 may take over the swipe
        setOnTouchListener { v, event ->
            when (event.action) {
                // Lifting the finger or a cancelled gesture always hands swiping back to the
                // pager. The grandparent is assumed to be a ViewPager2; otherwise nothing happens.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    ((this.parent?.parent as? ViewPager2))?.isUserInputEnabled = true
                }

                // Pager swiping is enabled mid-list, where both directions can scroll, or when
                // nothing can scroll. It is disabled at only the top or only the bottom. For
                // example, at the top canScrollVertically(-1) is false, so both terms are false.
                MotionEvent.ACTION_MOVE -> {
                    atEdge = this.canScrollVertically(-1).not() && this.canScrollVertically(1).not()
                    ((this.parent?.parent as? ViewPager2))?.isUserInputEnabled = (this.canScrollVertically(-1) && this.canScrollVertically(1)) || atEdge
                }
            }
            // Returning false leaves the event to the RecyclerView's own scrolling.
            false
        }
    }

    private fun scrollToDefaultSelected(data: List<LiveRoomGiftGiftPanelNormalGiftProductBizModel>) {
        // Each default-selected item posts its own scroll with the same delay. With several such
        // items, the last one posted runs last.
        data.withIndex().forEach {
            if (it.value.isDefaultSelected) {
                postDelayed({
                                (layoutManager as GridLayoutManager).scrollToPositionWithOffset(it.index, 0.dp)
                            }, 100L)
            }
        }
    }

    fun renderData(data: List<LiveRoomGiftGiftPanelNormalGiftProductBizModel>) {
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider()
            .log("LiveRoomGiftGiftPanelGiftPageNormalGiftRecyclerView", "renderData", "render normal gift page")
        // Only the first call builds these objects; later calls reuse them and only swap data.
        if (adapter == null) {
            layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            itemProvider = LiveRoomGiftGiftPanelGiftPageNormalGiftItemProvider()
            adapter = LzMultipleItemAdapter(this, itemProvider!!)
            // Removing first keeps the shared decoration from being added twice.
            removeItemDecoration(spacesItemDecoration)
            addItemDecoration(spacesItemDecoration)
            // The cache of 9 item views is set only when isHitGray4ImagePerformanceOpt returns
            // false; otherwise the default cache size stays.
            if (!LiveService.liveService.isHitGray4ImagePerformanceOpt()) {
                setItemViewCacheSize(9)
            }
            setAdapter(adapter)
        }
        initListener()
        adapter?.setNewData(data)
        scrollToDefaultSelected(data)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The event subscription follows the window attachment, so events arrive only while the
        // view is attached.
        EventBusHelper.register2(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister2(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandlePopShowResultEvent(event: FlagHolder) {
        // Only a disabled flag acts, and only when the list has items. The view then scrolls to
        // the top and unregisters, so it ignores later events until it is attached again.
        if (event.enabled.not()) {
            val itemCount = adapter?.getData()?.size ?: 0
            if (itemCount > 0) {
                scrollToPosition(0)
                EventBusHelper.unregister2(this)
            }
        }
    }

    fun setOnItemClickListener(listener: ((View, LiveRoomGiftGiftPanelNormalGiftProductBizModel, Int, Boolean) -> Unit)?) {
        this.itemClickListener = listener
    }


    inner class LiveSpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // This value is the row index. With four columns, positions 0 to 3 give 0 and position
            // 5 gives 1, so every row after the first gets the 8dp top gap.
            val column = parent.getChildPosition(view) / 4
            if (column >= 1) {
                outRect.top = space
            }
            val pos = parent.getChildAdapterPosition(view)
            // Only the last adapter item matches. With 10 items that is position 9, which gets
            // 55dp of bottom space.
            if (pos == (adapter?.getData()?.size ?: 0) - 1) {
                outRect.bottom = 55.dp
            }
        }
    }

    companion object
}

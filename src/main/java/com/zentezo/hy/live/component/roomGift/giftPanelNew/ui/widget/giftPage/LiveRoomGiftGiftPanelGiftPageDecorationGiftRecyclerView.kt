/*
 * A vertical four-column grid of decoration gift items, built the first time renderData runs. An
 * item click goes from the item provider to the animation use case, which may scroll the item into
 * view and returns its index, and then to the outside click listener. A touch listener turns the
 * enclosing ViewPager2's swipe input on and off depending on how far the grid can scroll
 * vertically. Items marked available get delayed scrolls. While attached, the view is registered
 * on the event bus, and a disabled FlagHolder event scrolls it back to the top.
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
import app.event2.EventBusHelper
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.provider.LiveRoomGiftGiftPanelGiftPagePagerDecorationGiftItemProvider
import com.zentezo.hy.live.component.roomGift.giftPanelNew.uiState.LiveRoomGiftGiftPanelDecorationGiftItemUiState
import com.zentezo.hy.live.component.roomGift.giftPanelNew.useCase.LiveRoomGiftGiftPanelGiftPageAnimUseCase
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil
import live.model.FlagHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveRoomGiftGiftPanelGiftPageDecorationGiftRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    companion object{
        private const val TAG = "LiveRoomGiftGiftPanelGiftPageNormalGiftRecyclerView"
    }

    //Item之间的间距：8dp
    private val spacesItemDecoration = LiveSpacesItemDecoration(8.getDp())

    private var multipleItemAdapter: LzMultipleItemAdapter<LiveRoomGiftGiftPanelDecorationGiftItemUiState>? = null

    private var giftItemProvider: LiveRoomGiftGiftPanelGiftPagePagerDecorationGiftItemProvider? = null

    /**
     * 外部监听item点击事件
     */
    private var itemClickListener: ((View, LiveRoomGiftGiftPanelDecorationGiftItemUiState, Int, Boolean) -> Unit)? =
        null

    //上下都无法滚动时为true，此时ViewPager2保持可滑动
    private var notScrollable = false

    /**
     * Lazy, so the animation use case is only created on the first item click.
     */
    private val animUseCaseLazy = lazy { LiveRoomGiftGiftPanelGiftPageAnimUseCase() }
    private val mLiveGiftPageAnimUseCase: LiveRoomGiftGiftPanelGiftPageAnimUseCase
        get() = animUseCaseLazy.value

    private fun initListeners() {
        giftItemProvider?.setItemClickListener { view, giftInfo, position, isNewUser ->
            //scroll to item
            val index = mLiveGiftPageAnimUseCase.scrollToItemIfNeeded(this, view)
            itemClickListener?.invoke(view, giftInfo, index, isNewUser)
        }

        setOnTouchListener { view, motionEvent ->
            onGiftPageTouch(view, motionEvent)
        }
    }

    /**
     * 礼物翻页上下左右拦截事件
     */
    private fun onGiftPageTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_MOVE -> {
                // The pager stays swipeable when the grid can scroll both ways or neither way, and
                // is locked at an edge. For example, at the top, canScrollVertically(-1) is false
                // and canScrollVertically(1) is true, so both sides of the OR are false and pager
                // input is turned off.
                notScrollable = !canScrollVertically(-1) && !canScrollVertically(1)
                (this.parent?.parent as? ViewPager2)?.isUserInputEnabled =
                    ((canScrollVertically(-1) && canScrollVertically(1)) || notScrollable)

            }

            // Lifting the finger or a cancelled gesture always gives input back to the pager.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                (this.parent?.parent as? ViewPager2)?.isUserInputEnabled =
                    true
            }

            else -> {
            }

        }
        // Returning false leaves the event to RecyclerView's own scrolling.
        return false
    }

    /**
     * This needs the GridLayoutManager installed by renderData, otherwise the cast fails.
     */
    private fun scrollGridTo(aimPosition: Int) {
        (this.layoutManager as GridLayoutManager).scrollToPositionWithOffset(aimPosition, 0.getDp())
    }

    /**
     * 数据改变
     */
    fun renderData(data: List<LiveRoomGiftGiftPanelDecorationGiftItemUiState>) {
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().log(TAG, "renderData", "render normal gift page")
        // The adapter doubles as the "already set up" flag, so the grid, provider, decoration and
        // cache are created only once.
        if (multipleItemAdapter == null) {
            layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            giftItemProvider = LiveRoomGiftGiftPanelGiftPagePagerDecorationGiftItemProvider()
            multipleItemAdapter = LzMultipleItemAdapter(
                this,
                giftItemProvider,
            )
            // Removing first means a repeated setup can never stack two spacing decorations.
            this@LiveRoomGiftGiftPanelGiftPageDecorationGiftRecyclerView.removeItemDecoration(spacesItemDecoration)
            this@LiveRoomGiftGiftPanelGiftPageDecorationGiftRecyclerView.addItemDecoration(spacesItemDecoration)
            // The item view cache is raised to 9 only when this gray flag is not hit.
            if (!ModuleServiceUtil.LiveService.liveCommonModuleService.isHitGray4ImagePerformanceOpt()){
                setItemViewCacheSize(9)
            }
            adapter = multipleItemAdapter
        }
        // This runs on every render, so the click and touch listeners are set again each time.
        initListeners()
        multipleItemAdapter?.setNewData(data)
        scrollToFlaggedItems(data)
    }

    /**
     * 对每个被标记的item，延迟滑动到其对应的位置
     */
    fun scrollToFlaggedItems(data: List<LiveRoomGiftGiftPanelDecorationGiftItemUiState>) {
        data.forEachIndexed { index, giftItem ->
            if (giftItem.isAvailable) {
                // Each available item posts its own 100 ms scroll, and the scrolls run in order,
                // so the last one wins. If items 2 and 5 are available, the grid ends with item 5
                // at the top.
                postDelayed({ scrollGridTo(index) }, 100)
            }
        }
    }

    inner class LiveSpacesItemDecoration(private val spacing: Int) :
        ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            //每行有4个Item
            val line = parent.getChildPosition(view) / 4

            if (line >= 1) {
                outRect.top = spacing
            }
            val position = parent.getChildAdapterPosition(view)
            // Only the last item gets the 55 dp bottom gap. With empty data the target is -1,
            // which matches no adapter position.
            if (position == (multipleItemAdapter?.getData()?.size ?: 0) - 1) {
                outRect.bottom = 55.getDp()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The event bus subscription lasts only while the view is attached.
        EventBusHelper.register2(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister2(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandlePopShowResultEvent(event: FlagHolder) {
        // The event is ignored while the grid is empty. Otherwise the grid jumps to the top and
        // unregisters, so this happens at most once until the view is attached again.
        if (!event.enabled) {
            val alreadyShowGiftNum = multipleItemAdapter?.getData()?.size ?: 0
            if (alreadyShowGiftNum > 0) {
                scrollToPosition(0)
                EventBusHelper.unregister2(this)
            }
        }
    }

    /**
     * 外部添加的点击监听
     */
    fun setOnItemClickListener(listener: ((View, LiveRoomGiftGiftPanelDecorationGiftItemUiState, Int, Boolean) -> Unit)?) {
        itemClickListener = listener
    }
}

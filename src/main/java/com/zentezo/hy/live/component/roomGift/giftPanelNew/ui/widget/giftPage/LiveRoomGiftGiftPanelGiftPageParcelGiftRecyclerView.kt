/*
 * Shows parcel gifts in a vertical four-column grid. The first renderData call builds the layout
 * manager, the item provider, the adapter, the spacing decoration and the listeners; every later
 * call only swaps the data. Item clicks go from the provider through the page animation use case,
 * which may scroll the list, before reaching the outer listener. Meanwhile, a touch listener
 * switches the enclosing ViewPager2's own swiping on or off.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelParcelProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.provider.LiveRoomGiftGiftPanelGiftPageParcelGiftItemProvider
import com.zentezo.hy.live.component.roomGift.giftPanelNew.useCase.LiveRoomGiftGiftPanelGiftPageAnimUseCase
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil

@SuppressLint("ClickableViewAccessibility")
class LiveRoomGiftGiftPanelGiftPageParcelGiftRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    /**
     * Shared by the grid layout manager and the decoration's row calculation, so both must agree
     * on the column count.
     */
    private val COLUMN_NUM = 4
    private var multipleItemAdapter: LzMultipleItemAdapter<LiveRoomGiftGiftPanelParcelProductBizModel>? = null
    private var itemProvider: LiveRoomGiftGiftPanelGiftPageParcelGiftItemProvider? = null
    private var onItemClickListener: ((View, LiveRoomGiftGiftPanelParcelProductBizModel, Position: Int, CanAnim: Boolean) -> Unit)? =
        null
    /**
     * Recomputed on every move event and true only when the content cannot scroll in either
     * direction.
     */
    var verticallyUnscrollable = false
    private val mLiveGiftPageAnimUseCase by lazy { LiveRoomGiftGiftPanelGiftPageAnimUseCase() }

    companion object {
        private const val DEFAULT_SPACE = 8
    }

    var itemDecoration = LiveSpacesItemDecoration(getDp(DEFAULT_SPACE))

    private fun initListener() {
        // The outer listener receives the result of scrollToItemIfNeeded as its position argument,
        // not the provider's position.
        itemProvider?.setOnItemClickCallback { view, model, position, canAnim ->
            val scrollToItemIfNeeded =
                mLiveGiftPageAnimUseCase.scrollToItemIfNeeded(this@LiveRoomGiftGiftPanelGiftPageParcelGiftRecyclerView,
                    view)
            onItemClickListener?.invoke(view, model, scrollToItemIfNeeded, canAnim)
        }
        setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Example: at the top, canScrollVertically(-1) is false and
                    // canScrollVertically(1) is true, so this value is false and the pager's input
                    // is disabled. The pager is enabled only when the list scrolls both ways or
                    // neither. If the third ancestor is not a ViewPager2, nothing happens.
                    verticallyUnscrollable = !canScrollVertically(-1) && !canScrollVertically(1)
                    //全部滑动到最底部，和最顶部,手势划不动，让滑动给上层的viewPager
                    (parent?.parent?.parent as? ViewPager2)?.setUserInputEnabled(
                        canScrollVertically(-1) && canScrollVertically(1) || verticallyUnscrollable
                    )
                }

                // Every lifted finger or cancelled gesture gives input back to the pager, whatever
                // the move handling left.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    (parent?.parent?.parent as? ViewPager2)?.setUserInputEnabled(true)
                }
            }
            // Returning false leaves the event to the RecyclerView's own scrolling.
            false
        }
    }

    fun renderData(data: List<LiveRoomGiftGiftPanelParcelProductBizModel>) {
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider()
            .log("LiveRoomGiftGiftPanelGiftPageNormalGiftRecyclerView", "renderData", "render parcel gift page")
        // Setup runs once; removing the decoration before adding it prevents doubled spacing.
        if (multipleItemAdapter == null) {
            layoutManager = GridLayoutManager(context, COLUMN_NUM, RecyclerView.VERTICAL, false)
            val provider = LiveRoomGiftGiftPanelGiftPageParcelGiftItemProvider()
            itemProvider = provider
            multipleItemAdapter = LzMultipleItemAdapter(this, provider)
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
            adapter = multipleItemAdapter
            initListener()
        }
        multipleItemAdapter?.setNewData(data)
    }

    fun setOnItemClickListener(listener: ((View, LiveRoomGiftGiftPanelParcelProductBizModel, Int, Boolean) -> Unit)?) {
        this.onItemClickListener = listener
    }

    inner class LiveSpacesItemDecoration internal constructor(private val spacing: Int) : ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Row index; e.g. child 5 / 4 = 1, so every row after the first gets top spacing.
            val position = parent.getChildPosition(view) / COLUMN_NUM
            if (position >= 1) {
                outRect.top = spacing
            }
            val position1 = parent.getChildAdapterPosition(view)
            // With empty data the target is -1, which matches no item; otherwise only the last
            // item gets the 55dp bottom gap.
            if (position1 == (multipleItemAdapter?.getData()?.size ?: 0) - 1) {
                outRect.bottom = getDp(55)
            }
        }
    }

}

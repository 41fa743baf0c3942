/*
 * A horizontally scrolling row of box gift count items, inflated from its binding. At construction
 * every view returned by getAllChildView on the inner layout gets a click handler, and clicks on
 * LiveBoxGiftCountItem children report that item's count string and count to the listener set
 * through setOnLiveBoxGiftCountInfoLayoutListener. setBoxGiftList fills and shows those children
 * by position. Setting the whole view to GONE also hides every child, so the next setBoxGiftList
 * call has to show them again.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftOperation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import com.zalnera.base.ext.getAllChildView
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftCountInfo
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveBoxGiftCountItem
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayoutBinding

class LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    private val binding: LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayoutBinding

    init {
        binding =
            LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayoutBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        binding.layout.apply {
            getAllChildView().forEach { view ->
                view.limitClick {
                    if (view is LiveBoxGiftCountItem) {
                        // The listener is read when the click happens, not when the handler is
                        // wired, so a listener set after construction still receives clicks.
                        giftCountListener?.invoke(view.getCountString(), view.getCount())
                    }
                }
            }
        }
    }

    fun setBoxGiftList(list: List<BoxGiftCountInfo>) {
        list.forEachIndexed { index, liveBoxGiftCountInfo ->
            if (index < binding.layout.childCount) {
                val child = binding.layout.getChildAt(index)
                if (child is LiveBoxGiftCountItem) {
                    child.quickVisible(true)
                    child.setBoxLiveBoxGiftCount(liveBoxGiftCountInfo)
                }
            }
        }
    }

    private var giftCountListener: ((String, Int) -> Unit)? = null

    fun setOnLiveBoxGiftCountInfoLayoutListener(listener: ((String, Int) -> Unit)?) {
        giftCountListener = listener
    }

    /**
     * 设置控件是否可见
     *
     * @param visibility 是否可见
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only GONE hides the children. VISIBLE and INVISIBLE leave their visibility as it is.
        if (visibility == View.GONE) {
            binding.layout.getAllChildView().forEach {
                it.quickVisible(false)
            }
        }
    }
}

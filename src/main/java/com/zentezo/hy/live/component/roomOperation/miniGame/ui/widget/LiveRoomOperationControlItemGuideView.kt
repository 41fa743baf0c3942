/*
 * Shows a guide overlay that repeats a menu item at a given screen rectangle, with a description
 * text placed around it. bindMenuItem copies the item's data and red-dot state onto an inner
 * control item view and sizes and offsets that view to the rectangle. It then anchors the
 * description in one of three ways, by horizontal room: centered on the item, pinned to the
 * parent's end, or pinned to the parent's start. Tapping anywhere clears the charm red dot record,
 * posts a GuideDismissEvent on the default EventBus and hides the overlay.
 */
package com.zentezo.hy.live.component.roomOperation.miniGame.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.live.component.common.manager.LiveCommonLocalRecordStorageManager
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveMenuItemBean
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationViewControlItemGuideBinding
import od.DensityUtils2
import guide.GuideDismissEvent
import org.greenrobot.eventbus.EventBus

class LiveRoomOperationControlItemGuideView :
    ConstraintLayout {

    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr)

    /**
     * Inflated and attached when this property initializes, which comes before the init block
     * below, so the click listener can use it.
     */
    val binding: LiveRoomOperationViewControlItemGuideBinding =
        LiveRoomOperationViewControlItemGuideBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        binding.root.setOnClickListener {
            LiveCommonLocalRecordStorageManager.get().setCharmRedDotClear(true)
            EventBus.getDefault().post(GuideDismissEvent())
            setGone()
        }
    }

    fun bindMenuItem(menuItemBean: LiveMenuItemBean, rect: Rect) {
        binding.controlItemView.bindData(menuItemBean)
        binding.controlItemView.setRedDotVisible(LiveCommonLocalRecordStorageManager.get().shouldShowCharmRedDot())
        // Example: a rect with left 100 and right 300 gives centerX 200.
        val centerX = rect.left + (rect.right - rect.left) / 2f
        val marginLayoutParams =
            (binding.controlItemView.layoutParams as? ConstraintLayout.LayoutParams)
        if (marginLayoutParams != null) {
            // The rect's left and top become margins directly, so it must be in this overlay's
            // coordinates for the item to line up.
            marginLayoutParams.marginStart = rect.left
            marginLayoutParams.topMargin = rect.top
            marginLayoutParams.width = rect.right - rect.left
            marginLayoutParams.height = rect.bottom - rect.top
            binding.controlItemView.layoutParams = marginLayoutParams
        }
        // Text width plus getDp(30) of padding; with 200px of text and getDp(30) equal to 90, the
        // width is 290.
        val embedCategoryDescWidth =
            binding.tvClearCharmDesc.paint.measureText(binding.tvClearCharmDesc.text.toString()) + getDp(30)
        // Centering needs half the width to fit left of centerX: centerX 200 against width 290
        // passes, since 200 > 145.
        if (centerX > embedCategoryDescWidth.toFloat() / 2) {
            // Centering the description under the item would run past the screen's right edge
            if (centerX + embedCategoryDescWidth / 2 > DensityUtils2.getScreenWidth(context)) {
                val layoutParams =
                    binding.tvClearCharmDesc.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.marginEnd = getDp(30)
                    // Setting -1 drops the start link so only the end constraint holds; otherwise
                    // the old start link would keep the text centered.
                    layoutParams.startToStart = -1
                    binding.tvClearCharmDesc.layoutParams = layoutParams
                }
            } else {
                val layoutParams =
                    binding.tvClearCharmDesc.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    // Linking both start and end to the item centers the text horizontally on it.
                    layoutParams.endToEnd = R.id.controlItemView
                    layoutParams.startToStart = R.id.controlItemView
                    binding.tvClearCharmDesc.layoutParams = layoutParams
                }
            }
        } else {
            // Not enough room on the left: pin the description to the parent's start
            val layoutParams =
                binding.tvClearCharmDesc.layoutParams as? ConstraintLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                // Setting -1 drops any end link left from an earlier bind, so the text sits flush
                // at the start.
                layoutParams.endToEnd = -1
                binding.tvClearCharmDesc.layoutParams = layoutParams
            }
        }
    }
}

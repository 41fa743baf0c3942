/*
 * Renders one main-content entry of the quick emotion panel as an icon, a title and a dot
 * indicator inside this ConstraintLayout. bind first applies the width passed in to the inner
 * content layout, then fills the views from the bean, using its checked flag to choose both the
 * icon URL and the title colour. A null bean still applies the width but leaves the previous
 * contents in place.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemBean.LiveRoomOperationQuickEmotionMainContentItemBean
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationQuickEmotionItemViewMainContentBinding

@StabilityInferred(parameters = 0)
class LiveRoomOperationQuickEmotionMainContentItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {}

    /**
     * Inflated with attachToRoot true, so the child views exist as soon as the view is
     * constructed.
     */
    private val binding = LiveRoomOperationQuickEmotionItemViewMainContentBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setRootViewWidth(viewWidth: Int) {
        // A zero or negative width keeps the current width, so bind(0, bean) updates only the
        // content.
        if (viewWidth <= 0) {
            return
        }
        val layoutParams = binding.contentLayout.layoutParams
        layoutParams.width = viewWidth
        binding.contentLayout.layoutParams = layoutParams
    }

    /**
     * 绑定数据
     */
    fun bind(viewWidth: Int, itemBean: LiveRoomOperationQuickEmotionMainContentItemBean?) {
        setRootViewWidth(viewWidth)
        // Both branches below set the dot's visibility, so a reused view never keeps another
        // item's dot state.
        if (itemBean != null) {
            binding.run {
                GlideImageLoader.loadImage(context, if (itemBean.checked) itemBean.selectedIconURL else itemBean.iconURL, iconView)
                titleView.text = itemBean.title
                titleView.setTextColor(getColor(if (itemBean.checked) R.color.standard_white else R.color.standard_white_60))
                if (itemBean.pinned) {
                    redDot.setVisible()
                } else {
                    redDot.setInVisible()
                }
            }
        }
    }
}

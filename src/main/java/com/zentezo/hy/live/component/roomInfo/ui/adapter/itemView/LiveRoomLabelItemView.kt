/*
 * Draws one room-label row: its icon, its text, and a selected look tied to the bean's flag.
 */
package com.zentezo.hy.live.component.roomInfo.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomLabelBean
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveItemRoomLabelBinding

class LiveRoomLabelItemView(ctx: Context, attrs: AttributeSet) : ConstraintLayout(ctx, attrs) {

    private val binding =
        LiveItemRoomLabelBinding.inflate(LayoutInflater.from(ctx), this, true)

    fun setData(data: LiveRoomLabelBean?) {
        // Null data leaves the view as it was last bound, which carries over to a recycled view.
        data?.let {
            CommSvgaResEasyUtil.loadImage(context, binding.icon, data.iconUrl)
            binding.label.text = data.label
            // On a ViewGroup, setSelected also passes the state down to its children. Selector
            // drawables in the layout can therefore follow it.
            isSelected = data.selected
            binding.label.paint.isFakeBoldText = data.selected
            // Selected rows show bold white text, and other rows show bold-off white_30 text.
            binding.label.setTextColor(resources.getColor(if (data.selected) R.color.white else R.color.white_30))
        }
    }
}

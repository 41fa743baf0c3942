/*
 * Renders one mic-seat avatar: a loaded image, an optional seat label and a selected look. Callers
 * only use bind, which sets the label from the seat index, loads the image, and then applies the
 * selection state. The selection state shows or hides the border and swaps the label's background
 * drawable.
 */
package com.zentezo.hy.common.roomStateAvatar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonViewMicSeatStateAvatarBinding
import app.common.ResourceStrings

class CommonMicSeatStateAvatarView constructor(context:
                                               Context, attrs: AttributeSet) :
        ConstraintLayout(context, attrs) {

    /**
     * The layout is inflated with this view as its parent, so its children are attached directly
     * under this ConstraintLayout.
     */
    private val binding =
        CommonViewMicSeatStateAvatarBinding.inflate(LayoutInflater.from(context),this)

    private fun setAvatarSelected(selected:Boolean) {
        MethodTracer.i(43481);
        if (selected) {
            binding.viewBorder.setVisible()
            binding.tvMicSeat.setBackgroundResource(R.drawable.common_icon_mic_seat_state_avatar_selected)
        } else {
            binding.viewBorder.setGone()
            binding.tvMicSeat.setBackgroundResource(R.drawable.common_icon_mic_seat_state_avatar)
        }
        MethodTracer.o(43481);
    }

    /**
     * isSelected defaults to false, so a plain bind call always clears any earlier selected look.
     */
    fun bind(avatarUrl: String, seat: Int, isSelected: Boolean = false) {
        MethodTracer.i(43478);
        // -1 hides the seat label, 0 is the host seat
        if (seat == -1) {
            binding.tvMicSeat.setGone()
        } else {
            binding.tvMicSeat.setVisible()
            if (seat == 0) {
                binding.tvMicSeat.text = getString(R.string.common_mic_seat_state_avatar_host)
            } else {
                // Seat indices are zero-based, so seat 2 is shown as "3" in the formatted label.
                binding.tvMicSeat.text = ResourceStrings.format(R.string.common_mic_seat_state_avatar, (seat + 1).toString())
            }
        }
        binding.ivAvatar.let {
            CommSvgaResEasyUtil.loadImage(context, it, avatarUrl)
        }
        // The label background is swapped here even when the label was hidden above.
        setAvatarSelected(isSelected)
        MethodTracer.o(43478);
    }

}

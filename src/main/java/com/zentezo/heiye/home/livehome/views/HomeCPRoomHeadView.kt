/*
 * A header view for a room that shows the room id, sets the root height from the provider's empty
 * status, and pops a tip window under an anchor icon. bindData stores the data before calling
 * showPopWindows, because showPopWindows reads the stored data rather than taking a parameter.
 * Each bindData call with a non-empty tip builds and schedules a new popup.
 */
package com.zentezo.heiye.home.livehome.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeViewCpRoomHeadBinding
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.onClick

import model.CPRoomHeadInfo

class HomeCPRoomHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {
    var binding: HomeViewCpRoomHeadBinding
    var data: CPRoomHeadInfo? = null

    init {
        binding = HomeViewCpRoomHeadBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Supplies the empty status; only the value 1 selects the shorter header.
     */
    interface IProvider {
        fun getSHowCPEmptyStatus(): Int
    }

    fun bindData(data: CPRoomHeadInfo, provider: IProvider) {
        this.data = data

        binding.tvRoomId.text = "${data.roomId}"
        showPopWindows()

        var height = 170.dp

        // For example, a status of 1 gives 130 dp, while 0 or any other value keeps 170 dp.
        if (provider.getSHowCPEmptyStatus() == 1) {
            height = 130.dp
        }
        // The existing params object is changed in place, and setLayoutParams is not called.
        binding.clRoot.layoutParams.apply {
            this.height = height
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    fun showPopWindows() {
        data?.tip?.takeIf { it.isNotEmpty() }?.also {
            val view = LayoutInflater.from(context).inflate(R.layout.home_view_cp_room_head_tip, null)
            // The popup is 245 by 66 dp and focusable; a tap anywhere on its content dismisses it.
            val tipWindow = PopupWindow(view, 245.dp, 66.dp, true)
            view.onClick {
                tipWindow.dismiss()
            }
            view.findViewById<TextView>(R.id.tvCPRoomHeadTip).apply {
                text = data?.tip
            }
            // Shown 500 ms after the call, 10px below ivAnchor, if the view is still attached then.
            binding.clRoot.postDelayed({ if (isAttachedToWindow) tipWindow.showAsDropDown(binding.ivAnchor, 0, 10) }, 500)
        }
    }
}

/*
 * Renders up to two certification label badges for a user as looping animated effect views in a
 * horizontal list, and each badge opens the label detail page when tapped. bindLabels clears and
 * rebuilds the list on every call and sets the whole view's visibility, while createLabelItemView
 * builds and wires each badge.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.live.bean.BasicCertificationLabelInfo
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberUserInfoCardViewCertificationLabelBinding
import effect2.EffectState

class LiveRoomMemberUserInfoCardCertificationLabelView constructor(
    context: Context,
    attr: AttributeSet?
) : ConstraintLayout(context, attr) {

    /**
     * Inflated at construction, so llLabelList exists before bindLabels runs.
     */
    val binding = LiveRoomMemberUserInfoCardViewCertificationLabelBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        setPadding(5.getDp(), 3.getDp(), 5.getDp(), 3.getDp())
        setBackgroundResource(R.drawable.live_room_member_user_info_card_shape_6dp_gradient_19ff9f0e_00000000)

        // Stays hidden until bindLabels receives a non-empty list.
        quickVisible(false)
    }

    fun bindLabels(userId: Long, labels: List<BasicCertificationLabelInfo>?) {
        MethodTracer.i(4608)
        quickVisible(!labels.isNullOrEmpty())
        // Clearing first keeps repeated binds from stacking badges.
        binding.llLabelList.removeAllViews()
        // Only the first two labels are shown; width follows the label's aspect ratio
        labels?.take(2)?.forEach { label ->
            val aspect = if (label.aspect > 0) label.aspect else 0.3f
            val height = 18.getDp()
            // Width is height divided by aspect: if 18dp is 54px and aspect is 0.5, width is
            // 108px; a zero or negative aspect falls back to 0.3, giving 180px.
            val width = (height / aspect).toInt()
            binding.llLabelList.addView(
                createLabelItemView(
                    userId,
                    label.aspect,
                    label.labelURL,
                    label.labelId,
                    labels
                ), LinearLayoutCompat.LayoutParams(width, height).apply {
                    marginEnd = 4.getDp()
                }
            )
        }
        MethodTracer.o(4608)
    }

    private fun createLabelItemView(
        userId: Long,
        aspect: Float,
        url: String?,
        labelId: Long,
        labels: List<BasicCertificationLabelInfo>?
    ): HYEffectView {
        MethodTracer.i(4609)
        // Playback is started while the view is being built, before it is added to the list.
        return HYEffectView(context).apply {
            playAnim(EffectState(url).apply {
                looping = true
                clearRepeatCount()
            })
            click {
                MethodTracer.i(4607)
                MethodTracer.i(4606)
                // The full list is passed, not just the two shown badges, along with the tapped
                // label's id.
                ModuleServiceUtil.UserService.userModuleService.startCertificationLabelDetailPage(
                    context,
                    userId,
                    labelId,
                    labels as MutableList<BasicCertificationLabelInfo>
                )
                MethodTracer.o(4606)
                MethodTracer.o(4607)
            }
            MethodTracer.o(4609)
        }
    }
}

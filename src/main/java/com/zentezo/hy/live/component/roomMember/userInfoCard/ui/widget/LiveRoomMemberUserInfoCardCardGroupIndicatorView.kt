/*
 * Shows a progress indicator made of a left and a right part that always receive the same value,
 * clamped to 0..1 before use; reset returns both to zero. The child layout is inflated lazily, so
 * it only appears once setProgress or reset is first called.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberUserInfoCardCardGroupViewIndicatorBinding

class LiveRoomMemberUserInfoCardCardGroupIndicatorView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : RelativeLayout(context, attr) {

    private val mBinding by lazy {
        MethodTracer.i(4561)
        MethodTracer.i(4560)
        // The two-argument inflate uses this view as the parent, so the inflated children become
        // this layout's own.
        LiveRoomMemberUserInfoCardCardGroupViewIndicatorBinding.inflate(
            LayoutInflater.from(context),
            this
        )
            .also {
                MethodTracer.o(4560)
                MethodTracer.o(4561)
            }
    }

    init {
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setProgress(progress: Float) {
        MethodTracer.i(4563)
        // Out-of-range input is clamped, e.g. -0.2 gives 0 and 1.5 gives 1, while 0.4 passes
        // unchanged.
        val targetProgress = when {
            progress < 0 -> 0f
            progress > 1f -> 1f
            else -> progress
        }
        mBinding.indicatorLeft.updatePercent(targetProgress)
        mBinding.indicatorRight.updatePercent(targetProgress)
        MethodTracer.o(4563)
    }

    fun reset() {
        MethodTracer.i(4564)
        setProgress(0f)
        MethodTracer.o(4564)
    }
}

/*
 * Renders the host's seat in a personal live room by extending the shared fun-seat view with fixed
 * settings: an empty-seat circle background, the speaking animation on and the jockey feature off.
 * attachPresenter inflates this view's layout binding into the parent view it is given. On each
 * data update, onSeatDataUpdated shows the nickname and hides hostIcon.
 */
package com.zentezo.hy.live.component.lanmeBex.personal.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LivePersonalHostFunModeSeatViewBinding

/**
 * 个人直播间主播麦位视图
 */
class LiveLanmeBexPersonalHostSeatItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
) : LiveBaseFunSeatItemView(context, attrs) {

    /**
     * Assigned only in attachPresenter. Reading it earlier, as onSeatDataUpdated does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: LivePersonalHostFunModeSeatViewBinding

    override fun getSeatEmptyBgRes(): Int {
        return R.drawable.live_bg_circle_empty_seat
    }

    override fun isSpeakAnimEnabled(): Boolean {
        return true
    }

    override fun isJockeyEnabled(): Boolean {
        return false
    }

    /**
     * Both position and data are ignored, so every update gives the same result: the nickname is
     * visible and hostIcon is gone.
     */
    override fun onSeatDataUpdated(position: Int, data: LiveFunSeat) {
        MethodTracer.i(9249)
        mBinding.run {
            seatNickname.setVisible()
        }
        hostIcon.setGone()
        MethodTracer.o(9249)
    }

    override fun attachPresenter(context: Context, parentView: LiveBaseFunSeatItemView) {
        MethodTracer.i(9248)
        // attachToParent is true, so the inflated layout is added to parentView at once, and
        // mBinding keeps the binding for later updates.
        mBinding = LivePersonalHostFunModeSeatViewBinding.inflate(LayoutInflater.from(context), parentView, true)
        MethodTracer.o(9248)
    }

    /**
     * Nothing to set up here, because the binding is already created in attachPresenter.
     */
    override fun initPresenter() {
        // empty
    }

}

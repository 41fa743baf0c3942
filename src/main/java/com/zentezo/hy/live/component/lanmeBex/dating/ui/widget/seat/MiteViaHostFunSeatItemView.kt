/*
 * Configures a fun-mode host seat on top of LiveBaseFunSeatItemView. It inflates its own binding
 * into the view and returns fixed drawables for the lock, empty, empty-background and like states.
 * It turns speak animation on and jockey off. On each seat data update it shows the nickname only
 * for an occupied seat and keeps the host icon visible.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.compose.runtime.internal.StabilityInferred

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.MiteViaRoomFunModeHostSeatViewBinding

@StabilityInferred(parameters = 1)
class MiteViaHostFunSeatItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
) : LiveBaseFunSeatItemView(
    context,
    attrs
) {

    override fun attachPresenter(context: Context, parentView: LiveBaseFunSeatItemView) {
        MethodTracer.i(8744)
        // attachToParent is true, so the binding's root is added to parentView. The returned
        // binding is not kept.
        MiteViaRoomFunModeHostSeatViewBinding.inflate(LayoutInflater.from(context), parentView, true)
        MethodTracer.o(8744)
    }

    override fun initPresenter() {
    }

    override fun isSpeakAnimEnabled(): Boolean {
        return true
    }

    override fun getSeatLockIcon(): Int {
        return R.drawable.live_icon_fun_dating_lock_seat
    }

    override fun getSeatEmptyIcon(): Int {
        return R.drawable.live_icon_fun_dating_empty_seat
    }

    override fun getSeatEmptyBgRes(): Int {
        return R.drawable.live_bg_dating_room_seat_empty
    }

    override fun getLikeIconRes(): Int {
        return R.drawable.live_icon_dating_fun_seat_like
    }

    override fun isJockeyEnabled(): Boolean {
        return false
    }

    override fun onSeatDataUpdated(
        position: Int,
        data: LiveFunSeat?,
    ) {
        MethodTracer.i(8745)
        // A null seat, a null user id or an id of 0 or below counts as empty and hides the
        // nickname. For example, userId 42 shows it.
        nicknameView.visibility = if ((data?.userId?:0L) > 0L) VISIBLE else GONE
        // Runs on every update, even when the seat is empty.
        hostIcon.setVisible()
        MethodTracer.o(8745)
    }
}

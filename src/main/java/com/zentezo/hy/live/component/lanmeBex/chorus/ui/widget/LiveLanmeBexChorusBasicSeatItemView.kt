/*
 * Shared base for chorus seat item views, built on LiveBaseFunSeatItemView. On each data update it
 * restyles the seat number badge and host icon, then hands empty seats (userId 0) to the
 * subclass's bindEmptySeat and occupied seats to bindUserSeat. Subclasses inflate their own layout
 * and decide how empty seats look. The guest seat is the one whose seat value is 7, and it gets
 * gold text and its own icons. The team-war state from LiveRoomSeatManager changes its empty
 * background. Text colours and the badge style are reset on every update before the special cases
 * are applied.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.livebusiness.R

/**
 * live room seating horizontal seat item view.
 */
abstract class LiveLanmeBexChorusBasicSeatItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LiveBaseFunSeatItemView(context, attrs) {

    /**
     * The lookups run on first access and their result is cached, even a null one. These must not
     * be read before the subclass has inflated a layout containing these ids.
     */
    private val chorusIvSeatSingStatusLazy by lazy { findViewById<View>(R.id.ivSeatSingStatus) }
    private val chorusTvSeatNumberLazy by lazy { findViewById<TextView>(R.id.tvSeatNumber) }
    private val chorusIvSeatEntMainSofaLazy by lazy { findViewById<View>(R.id.liveIvSeatEntMainSofa) }

    val chorusIvSeatSingStatus: View
        get() = chorusIvSeatSingStatusLazy

    val chorusTvSeatNumber: TextView
        get() = chorusTvSeatNumberLazy

    val chorusIvSeatEntMainSofa: View
        get() = chorusIvSeatEntMainSofaLazy

    override fun onViewInflated() {
        // no required.
    }

    override fun initPresenter() {
        // no required.
    }

    override fun formatCharm(charm: Int): String {
        // Example: 1000000 shows as 999999+, while 999999 is shown as it is.
        return if (charm > 999999) "999999+"
        else charm.toString()
    }

    override fun getSeatEmptyIcon(): Int {
        return R.drawable.live_room_seating_sing_icon_horizontal_seat_item_empty
    }

    override fun getSeatLockIcon(): Int {
        return R.drawable.live_room_seating_sing_icon_horizontal_seat_item_lock
    }

    override fun getSeatEmptyBgRes(): Int {
        return R.drawable.live_room_seating_sing_bg_horizontal_seat_item_empty
    }

    override fun isJockeyEnabled(): Boolean {
        return false
    }

    override fun isSpeakAnimEnabled(): Boolean {
        return true
    }

    abstract fun bindEmptySeat(data: LiveFunSeat)

    /**
     * Position is zero-based and the badge shows position + 1, so position 2 shows 3. The badge
     * style is reset first so that a reused view does not keep guest colours from an earlier bind.
     */
    override fun onSeatDataUpdated(position: Int, data: LiveFunSeat) {
        chorusIvSeatSingStatus.setGone()
        chorusTvSeatNumber.setVisible()
        chorusTvSeatNumber.text = (position + 1).toString()
        chorusTvSeatNumber.setTextColor(ContextCompat.getColor(context, R.color.white))
        chorusTvSeatNumber.setBackgroundResource(R.drawable.live_ic_mic_index)
        // Position 0 shows the host icon in place of the number badge.
        if (position == 0) {
            hostIcon.setVisible()
            chorusTvSeatNumber.setGone()
        }

        if (data.seat == 7) {
            chorusIvSeatEntMainSofa.setGone()
            chorusTvSeatNumber.setBackgroundResource(R.drawable.live_ic_sing_mic_guest)
            chorusTvSeatNumber.setTextColor(ContextCompat.getColor(context, R.color.live_color_fff0a4))
        }

        // A userId of 0 is treated as an empty seat.
        if (data.userId == 0L) {
            // 空麦位处理
            bindEmptySeat(data)
        } else {
            // 有人麦位
            bindUserSeat(data)
        }
    }

    /**
     * Subclasses call this from bindEmptySeat. It hides the like area and always shows the
     * nickname row, which here holds a seat label rather than a user name.
     */
    fun bindEmptySeatState(data: LiveFunSeat) {
        val isGuestSeat = data.seat == 7
        nicknameLayout.setVisible()
        likeLayout.setGone()
        if (isGuestSeat) {
            chorusIvSeatEntMainSofa.setVisible()

            // state 为 2 时显示锁定图标
            statusView.setIconImageResource(
                if (data.state == 2)
                    R.drawable.live_icon_lock_seat_guest
                else R.drawable.live_icon_fun_empty_guest_seat
            )

            // While team war is active, the empty guest seat uses the background without an
            // outline.
            val isTeamWarEnable = LiveRoomSeatManager.getInstance().isTeamWarActive()
            statusView.setViewBackgroundResource(
                if (isTeamWarEnable)
                    R.drawable.live_bg_circle_empty_guest_seat_no_outline
                else
                    R.drawable.live_bg_circle_empty_guest_seat
            )

            nicknameView.text = resources.getString(R.string.live_fun_guest_seat)
            nicknameView.setTextColor(ContextCompat.getColor(context, R.color.live_color_fff0a4))
        } else {
            chorusIvSeatEntMainSofa.setGone()
            nicknameView.setTextColor(ContextCompat.getColor(context, R.color.white))
            // The label is built from the seat index plus one, so index 3 reads as position 4.
            nicknameView.text = resources.getString(R.string.live_fun_seat_position, seat.seat + 1)
            chorusTvSeatNumber.setGone()
        }
    }

    fun bindUserSeat(data: LiveFunSeat) {
        // Colours are reset to white first, so a view reused from a guest seat loses the gold
        // unless the guest condition below holds again.
        nicknameView.setTextColor(ContextCompat.getColor(context, R.color.white))
        likeCountView.setTextColor(ContextCompat.getColor(context, R.color.white))
        nicknameView.text = seat.liveUser?.name.toString()
        // The nickname row is hidden when the seat has no user object, even though userId is
        // non-zero.
        nicknameLayout.visibility = if (data.liveUser == null) View.GONE else View.VISIBLE
        val isGuestSeat = data.seat == 7
        val isTeamWarEnable = LiveRoomSeatManager.getInstance().isTeamWarActive()
        // Gold text applies only to the guest seat, and only while team war is inactive.
        if (!isTeamWarEnable && isGuestSeat) {
            nicknameView.setTextColor(ContextCompat.getColor(context, R.color.live_color_fff0a4))
            likeCountView.setTextColor(ContextCompat.getColor(context, R.color.live_color_fff0a4))
        }
    }


    @DrawableRes
    override fun getLikeIconRes(): Int {
        return R.drawable.live_icon_sing_fun_seat_like
    }
}

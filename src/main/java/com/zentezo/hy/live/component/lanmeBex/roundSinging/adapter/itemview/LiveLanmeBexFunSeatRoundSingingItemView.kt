/*
 * Draws one seat in the round-singing seat grid on top of LiveBaseFunSeatItemView. attachPresenter
 * inflates the layout and sets mBinding; onSeatDataUpdated reads mBinding, so running it first
 * throws because the property is lateinit. Each update hides the landmine and game-description
 * views, shows the nickname and a 1-based seat number, and shows the singing marker only while
 * MelnoRixHelper reports that seat's user as singing. Charm text is capped, and the like area gets
 * a rounded translucent background.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.adapter.itemview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixHelper
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexFunSeatSingingRoundItemViewBinding
import shape.ShapeUtils

class LiveLanmeBexFunSeatRoundSingingItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LiveBaseFunSeatItemView(context, attrs) {
    lateinit var mBinding: LiveLanmeBexFunSeatSingingRoundItemViewBinding
    /**
     * Built on first use and then reused by every update of this view, so repeated refreshes
     * create no new drawable.
     */
    private val likeShapeBg: Drawable by lazy {
        ShapeUtils
            .getShape(0)
            .radius(getDp(9))
            .solidColor(R.color.white_20)
            .build()
    }

    override fun onViewInflated() {

    }

    override fun initPresenter() {
    }

    override fun isSpeakAnimEnabled(): Boolean = true

    override fun attachPresenter(context: Context, parentView: LiveBaseFunSeatItemView) {
        // Passing true adds the inflated layout directly to parentView as a child.
        mBinding = LiveLanmeBexFunSeatSingingRoundItemViewBinding.inflate(
            LayoutInflater.from(context),
            parentView,
            true
        )
    }

    override fun isFeatureEnabled(): Boolean = false

    override fun isJockeyEnabled(): Boolean = false

    override fun onSeatDataUpdated(position: Int, seatData: LiveFunSeat) {
        landMineView.setGone()
        gameDescView.setGone()
        nicknameView.setVisible()
        // Recomputed on every update, so when a user stops singing the marker goes away at that
        // seat's next refresh.
        mBinding.liveSeatSingingDesc.setVisibility(
            if (MelnoRixHelper.get().isUserSinging(
                    seatData.userId
                )
            ) View.VISIBLE else View.GONE
        )
        mBinding.tvSeatNumber.apply {
            setVisible()
            // position is 0-based, so the seat at position 0 shows "1".
            text = (position + 1).toString()
            setTextColor(getColor(R.color.white))
            setBackgroundResource(R.drawable.live_ic_mic_index)
        }
        // A userId of zero or less counts as an empty seat; its nickname becomes the seat-position
        // label, so position 2 gives "3".
        if (seatData.userId <= 0) {
            mBinding.liveTvSeatNickname.text = context.string(
                R.string.live_fun_seat_position_str,
                (position + 1).toString()
            )
        }
        likeLayout.background = likeShapeBg
    }

    @DrawableRes
    override fun getLikeIconRes(): Int {
        return R.drawable.live_room_operation_cross_room_pk_icon_seat_charm
    }

    /**
     * Values above 99999 show as "99999+", so 100000 gives "99999+" and 99999 shows as is;
     * negative values pass through unchanged.
     */
    override fun formatCharm(charm: Int): String =
        if (charm > 99999) {
            "99999+"
        } else {
            charm.toString()
        }

    override fun getSeatEmptyBgRes(): Int {
        return R.drawable.live_bg_circle_empty_seat
    }

    companion object
}

/*
 * Seat view for the cross-room PK layout. It reuses LiveBaseFunSeatItemView, turns off its feature
 * and jockey parts, and keeps the speaking animation and a static avatar. attachPresenter inflates
 * this layout into the parent and stores the binding. onSeatDataUpdated reads that binding, so
 * attachPresenter must run first or the lateinit access throws. Each update hides the mini-game
 * countdown, shows the nickname, sets the MVP badge from the seat flag and writes the charm value,
 * clamped to a display range.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationCrossRoomPkItemViewBinding

class LiveLanmeBexCrossRoomPKSeatItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LiveBaseFunSeatItemView(context, attrs) {
    companion object {}

    override fun isFeatureEnabled(): Boolean? = false

    override fun isJockeyEnabled(): Boolean = false

    override fun isSpeakAnimEnabled(): Boolean = true

    @DrawableRes override fun getLikeIconRes(): Int = R.drawable.live_room_operation_cross_room_pk_icon_seat_charm
    override fun getSeatEmptyBgRes(): Int = R.drawable.live_bg_circle_empty_seat
    override fun getSeatLockIcon(): Int = R.drawable.live_room_operation_cross_room_pk_icon_seat_state_lock

    override fun useStaticAvatar(): Boolean = true

    override fun onViewInflated() {
    }

    override fun initPresenter() {

    }

    /**
     * Inflates with attachToParent true, so the layout's views become children of the given parent
     * view.
     */
    override fun attachPresenter(context: Context, parentView: LiveBaseFunSeatItemView) {
        mBinding = LiveRoomOperationCrossRoomPkItemViewBinding.inflate(LayoutInflater.from(context), parentView, true)
    }

    /**
     * Assigned only in attachPresenter. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: LiveRoomOperationCrossRoomPkItemViewBinding

    override fun onSeatDataUpdated(position: Int, data: LiveFunSeat) {
        // These views are set on every update, so a view rebound to another seat does not keep the
        // previous seat's state.
        mBinding.liveSeatMiniGameCountDownView.setGone()
        mBinding.liveTvSeatNickname.setVisible()
        // The badge is set from isMvp4CrossRoomPK on each update rather than only when the flag is
        // true.
        mBinding.ivCrossRoomPKMvp.quickVisible(data.isMvp4CrossRoomPK)

        // Charm above 99999 shows "99999+" and charm below -9999 shows "-9999…", hiding the icon
        // in both cases. For example, 100000 gives "99999+", -10000 gives "-9999…", and 500 shows
        // "500" with the icon visible.
        val likeText = when {
            data.charm > 99999 -> {
                likeIcon.setGone()
                "99999+"
            }

            data.charm < -9999 -> {
                likeIcon.setGone()
                "-9999…"
            }

            else -> {
                likeIcon.setVisible()
                data.charm.toString()
            }
        }
        likeCountView.text = likeText
    }
}

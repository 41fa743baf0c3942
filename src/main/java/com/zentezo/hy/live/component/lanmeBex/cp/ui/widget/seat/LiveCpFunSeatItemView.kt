/*
 * Renders one seat of the cp fun room and shows it either as occupied or as empty. When occupied
 * it shows the avatar ring, the city, and gender with age; when empty it hides those views and
 * shows a tinted placeholder nickname. attachPresenter must run before initPresenter or any data
 * update, because both read the lateinit binding it sets. The overridden toggles and resource
 * getters give this seat variant its fixed settings and empty-seat assets.
 */
package com.zentezo.hy.live.component.lanmeBex.cp.ui.widget.seat

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveCpRoomFunModeSeatViewBinding
import shape.ShapeUtils

class LiveCpFunSeatItemView @JvmOverloads constructor(
    context: Context?,
    attr: AttributeSet? = null,
) : LiveBaseFunSeatItemView(context, attr) {

    /**
     * Set only in attachPresenter; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: LiveCpRoomFunModeSeatViewBinding

    override fun attachPresenter(context: Context?, parentView: LiveBaseFunSeatItemView?) {
        // attachToParent is true, so the inflated layout is added straight into parentView rather
        // than returned detached.
        mBinding = LiveCpRoomFunModeSeatViewBinding.inflate(LayoutInflater.from(context), parentView, true)
    }

    override fun initPresenter() {
        // Builds a transparent-filled shape with a 1-unit white_30 stroke, so only a thin ring
        // shows around the avatar.
        val seatBorderImg = ShapeUtils.getShape(1)
            .solid(R.color.transparent)
            .stroke(1, R.color.white_30)
            .build()
        mBinding.ivCpRoomSeatAvatarBorder.setImageDrawable(seatBorderImg)
    }

    /**
     * Among these toggles only speaking animation is enabled; shouldShowLikeView has a nullable
     * return type but returns false here.
     */
    override fun isJockeyEnabled(): Boolean {
        return false
    }

    override fun isEmptyStatusEnabled(): Boolean {
        return false
    }

    override fun isFeatureEnabled(): Boolean {
        return false
    }

    override fun shouldShowLikeView(): Boolean? {
        return false
    }

    override fun isSpeakAnimEnabled(): Boolean {
        return true
    }

    /**
     * A null seat is ignored and whatever was last rendered stays visible.
     */
    override fun onSeatDataUpdated(position: Int, liveFunSeat: LiveFunSeat?) {
        liveFunSeat?.let {
            // A userId of 0 or below counts as an empty seat, and a positive id with no liveUser
            // also falls back to showEmptySeat.
            if (it.userId <= 0) {
                showEmptySeat()
            } else {
                it.liveUser?.let { user ->
                    mBinding.ivCpRoomSeatAvatarBorder.setVisible()
                    mBinding.userCityView.renderData(user.city)
                    mBinding.liveUserGenderView.setAgeSize(10)
                    mBinding.liveUserGenderView.setGenderIconSize(10)
                    val ageText = mBinding.liveUserGenderView.updateGenderAndAge(user.gender, user.age)
                    mBinding.liveUserGenderView.quickVisible(ageText!!)
                } ?: showEmptySeat()
            }
        }
    }

    /**
     * Public so callers can reset the seat directly; the placeholder color span covers the whole
     * string, from 0 to its length.
     */
    fun showEmptySeat() {
        mBinding.ivCpRoomSeatAvatarBorder.setGone()
        mBinding.liveUserGenderView.setGone()
        mBinding.userCityView.setGone()
        val nickName = getString(R.string.live_cp_room_empty_seat_desc)
        val spannable = SpannableString(nickName).apply {
            setSpan(ForegroundColorSpan(getColor(R.color.live_color_ffccf1)), 0, nickName.length, 0)
        }
        mBinding.liveTvSeatNickname.text = spannable
    }

    override fun getSeatEmptyIcon(): Int {
        return R.drawable.live_icon_fun_cp_empty_seat
    }

    /**
     * The empty-seat icon, svga animation path and circular background are the assets this variant
     * supplies for its empty state.
     */
    override fun getSeatEmptyBgPath(): String {
        return "svga/anim_live_cp_empty_seat.svga"
    }

    override fun getSeatEmptyBgRes(): Int {
        return R.drawable.live_bg_circle_empty_seat
    }
}

/*
 * Draws one seat in a horizontal row of singing-room seats, as a subclass of a base seat view.
 * mBinding is lateinit and is set only in attachPresenter, so that call must run before any method
 * that touches the binding. For each seat, onSeatDataUpdated first resets the number badge, the
 * wave, the sing-status icon and the sofa. It then fills the seat through bindEmptySeat or
 * bindUserSeat and turns the singing wave on from the singing and chorus managers. Last,
 * updateSeatStyle applies the team-war look. Seat index 7 is treated as the guest seat throughout,
 * and team-war state is read from LiveRoomSeatManager on each call rather than kept here.
 */
package com.zentezo.hy.live.component.lanmeBex.sing.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixHelper
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexSingHorizontalFunSeatItemViewBinding
import effect2.EffectState
import kotlin.jvm.JvmOverloads
import ui.util.ScreenUtils

/**
 * The overrides below split team war into seat indexes 0–3 on the left and 4–7 on the right. They
 * also turn jockey display off and the speaking animation on.
 */
@StabilityInferred(parameters = 0)
/**
 * 唱歌横有座
 * 1.@layout live_room_seating_sing_horizontal_fun_seat_item_view
 */
class LiveLanmeBexSingHorizontalSeatItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LiveBaseFunSeatItemView(context, attrs) {

    /**
     * Reading this before attachPresenter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: LiveLanmeBexSingHorizontalFunSeatItemViewBinding
    /**
     * In each start/end pair both colors share the same RGB. The start has alpha FF and the end
     * alpha 00, so the vertical border gradient fades to transparent.
     */
    private val leftTeamStrokeStartColorLazy = lazy { Color.parseColor("#FFFCEC51") }
    private val leftTeamStrokeEndColorLazy = lazy { Color.parseColor("#00FCEC51") }
    private val rightTeamStrokeStartColorLazy = lazy { Color.parseColor("#FF03FDCB") }
    private val rightTeamStrokeEndColorLazy = lazy { Color.parseColor("#0003FDCB") }

    /**
     * Each color is parsed once, on first read, through its lazy holder.
     */
    private val leftTeamStrokeStartColor:Int by leftTeamStrokeStartColorLazy
    private val leftTeamStrokeEndColor:Int by leftTeamStrokeEndColorLazy
    private val rightTeamStrokeStartColor:Int by rightTeamStrokeStartColorLazy
    private val rightTeamStrokeEndColor:Int by rightTeamStrokeEndColorLazy

    /**
     * This runs last in onSeatDataUpdated, so the colors it sets replace those set by the bind
     * methods. For example, in team war an occupied left seat ends with the #FFF485 nickname, not
     * white.
     */
    private fun updateSeatStyle(data: LiveFunSeat) {
        val isTeamWarOpen = LiveRoomSeatManager.getInstance().isTeamWarActive()
        // A userId of 0 marks an empty seat, the same test onSeatDataUpdated uses to choose
        // bindEmptySeat.
        val isSeatHasUser = data.userId != 0L//座位上是否有用户
        if (isTeamWarOpen) {//战队模式
            avatarBorder?.borderWidth = ScreenUtils.dpToPx(2f)
            // The text color is a two-way choice, with anything not on the left taken as right.
            // The gradient below checks each team on its own, so a seat on neither team gets no
            // gradient here.
            nicknameView?.setTextColor(Color.parseColor(if (isLeftTeamSeat()) "#FFF485" else "#7CF8DF"))
            if (isLeftTeamSeat()) {
                avatarBorder?.setVerticalGradient(leftTeamStrokeStartColor, leftTeamStrokeEndColor)
            } else if (isRightTeamSeat()) {
                avatarBorder?.setVerticalGradient(rightTeamStrokeStartColor, rightTeamStrokeEndColor)
            }
        } else {
            // A zero width hides the avatar border outside team war.
            avatarBorder?.borderWidth = ScreenUtils.dpToPx(0f)
            if (data.seat == 7) {
                nicknameView.setTextColor(ContextCompat.getColor(context, R.color.live_color_fff0a4))
            } else {
                nicknameView?.setTextColor(Color.WHITE)
            }
        }
        // This only recolors the number badge and leaves its visibility as set earlier. Team
        // colors apply to occupied seats, and to seat 7 even when it is empty.
        if (isTeamWarOpen && (isSeatHasUser || data.seat == 7)) {
            mBinding.tvSeatNumber.setTextColor(Color.parseColor("#E51E043A"))
            mBinding.tvSeatNumber.setBackgroundResource(
                if (isLeftTeamSeat()) R.drawable.live_shape_50dp_stroke_1dp_4cffffff_gradient_fcc34c_f7ec81 else R.drawable.live_shape_50dp_stroke_1dp_4cffffff_gradient_33ccb3_7cf7df
            )//根据战队换背景
        } else {
            mBinding.tvSeatNumber.setTextColor(Color.WHITE)
            mBinding.tvSeatNumber.setBackgroundResource(R.drawable.live_ic_mic_index)
        }
        // The MVP marker follows data.teamWarMvp on every update.
        mBinding.ivSeatMvp.quickVisible(data.teamWarMvp)
    }

    /**
     * 状态设置
     */
    private fun bindUserSeat(data: LiveFunSeat) {
        // The nickname and like count start white. Seat 7 outside team war switches both to the
        // guest yellow below, and updateSeatStyle may recolor the nickname again afterwards.
        mBinding.tvSeatNumber.setGone()
        nicknameView.setTextColor(ContextCompat.getColor(context, R.color.white))
        likeCountView.setTextColor(ContextCompat.getColor(context, R.color.white))

        nicknameView.text = seat.liveUser?.name.toString()
        nicknameLayout.visibility = if ((data?.liveUser != null)) View.VISIBLE else View.GONE

        if (!LiveRoomSeatManager.getInstance().isTeamWarActive() && data.seat == 7) {
            nicknameView.setTextColor(ContextCompat.getColor(context, R.color.live_color_fff0a4))
            likeCountView.setTextColor(ContextCompat.getColor(context, R.color.live_color_fff0a4))
        }
    }

    /**
     * Inflating with attachToRoot true adds the layout root as a child of parentView, then keeps
     * the binding for all later updates.
     */
    override fun attachPresenter(context: Context, parentView: LiveBaseFunSeatItemView) {
        mBinding = LiveLanmeBexSingHorizontalFunSeatItemViewBinding.inflate(
            LayoutInflater.from(context),
            parentView,
            true
        )
    }

    override fun initPresenter() {

    }

    /**
     * Seat indexes in the left team while team war is active.
     */
    override fun getLeftTeamIndexWithTeamWar(): IntArray {
        return intArrayOf(0, 1, 2, 3)
    }

    /**
     * Seat indexes in the right team while team war is active.
     */
    override fun getRightTeamIndexWithTeamWar(): IntArray {
        return intArrayOf(4, 5, 6, 7)
    }

    override fun isJockeyEnabled(): Boolean {
        return false
    }

    override fun isSpeakAnimEnabled(): Boolean {
        return true
    }

    @DrawableRes
    override fun getLikeIconRes(): Int {
        return R.drawable.live_icon_sing_fun_seat_like
    }

    override fun getSeatEmptyIcon(): Int {
        return R.drawable.live_room_seating_sing_icon_horizontal_seat_item_empty
    }

    override fun getSeatEmptyBgRes(): Int {
        return R.drawable.live_room_seating_sing_bg_horizontal_seat_item_empty
    }

    override fun getSeatLockIcon(): Int {
        return R.drawable.live_room_seating_sing_icon_horizontal_seat_item_lock
    }

    override fun onViewInflated() {

    }

    override fun onSeatDataUpdated(
        position: Int,
        data: LiveFunSeat
    ) {
        // Every update starts by hiding the wave, sing status, sofa and number, so a rebound view
        // never keeps the previous seat's state.
        mBinding.hyEffectViewSingingWave.setGone()
        mBinding.ivSeatSingStatus.setGone()
        mBinding.liveIvSeatEntMainSofa.setGone()
        mBinding.tvSeatNumber.setGone()

        // The badge shows the position counted from 1, so position 0 shows "1".
        mBinding.tvSeatNumber.text = position.plus(1).toString()
        mBinding.tvSeatNumber.setTextColor(ContextCompat.getColor(context, R.color.white))
        mBinding.tvSeatNumber.setBackgroundResource(R.drawable.live_ic_mic_index)

        if (position == 0) {
            mBinding.liveIvSeatHostIcon.setVisible()
        }

        // Seat 7 swaps in the guest badge drawable and yellow text, replacing the defaults set
        // just above.
        if (data.seat == 7) {
            mBinding.liveIvSeatEntMainSofa.setGone()
            mBinding.tvSeatNumber.setBackgroundResource(R.drawable.live_ic_sing_mic_guest)//第八麦特色处理
            mBinding.tvSeatNumber.setTextColor(ContextCompat.getColor(context, R.color.live_color_fff0a4))
        }

        // Exactly one of the two bind methods runs for each update, chosen by whether the seat has
        // a user.
        if (data.userId == 0L) {
            bindEmptySeat(data)
        } else {
            bindUserSeat(data)
        }

        // 根据 userId 获取座位是否有用户并且在唱歌设置波形状态
        if (data.userId != 0L) {
            // The wave shows if either the solo-singing helper or the chorus manager reports this
            // user. Empty seats skip this, so the wave stays hidden from the reset at the top.
            setSingingState(MelnoRixHelper.get().isUserSinging(data.userId) || LiveLanmeBexChorusDataManager.get().isPlayingUser(data.userId))
        }
        // Called last so the team-war colors override the ones the bind methods set.
        updateSeatStyle(data)
    }

    fun bindEmptySeat(data: LiveFunSeat){
        // For the guest seat the sofa and guest icons show. Every other empty seat shows a
        // numbered label instead.
        val isGuestSeat = data.seat == 7
        nicknameLayout.setVisible()//空位显示麦位编号
        mBinding.liveLlSeatLike.setGone()
        if(isGuestSeat){
            mBinding.liveIvSeatEntMainSofa.setVisible()
            // State 2 shows the guest lock icon; any other state shows the empty guest icon.
            statusView.setIconImageResource(
                if (data.state == 2) {
                    R.drawable.live_icon_lock_seat_guest
                } else {
                    R.drawable.live_icon_fun_empty_guest_seat
                }
            )
            // In team war the guest background has no outline, so it does not clash with the team
            // border styling.
            statusView.setViewBackgroundResource(
                if (LiveRoomSeatManager.getInstance().isTeamWarActive()) {
                    R.drawable.live_bg_circle_empty_guest_seat_no_outline
                } else {
                    R.drawable.live_bg_circle_empty_guest_seat
                }
            )
            nicknameView.text = resources.getString(R.string.live_fun_guest_seat)
            nicknameView.setTextColor(ContextCompat.getColor(context, R.color.live_color_fff0a4))
        }else{
            mBinding.liveIvSeatEntMainSofa.setGone()
            nicknameView.setTextColor(ContextCompat.getColor(context, R.color.white))
            // The label uses seat.seat plus one, so index 3 is formatted with 4.
            nicknameView.text = resources.getString(
                R.string.live_fun_seat_position,
                seat.seat.plus(1)
            )
            mBinding.tvSeatNumber.setGone()
        }
    }

    /**
     * 显示或隐藏唱歌状态 WaveView
     */
    fun setSingingState(isSinging: Boolean) {
        // Not singing hides both the wave and the status icon; the animation itself is not stopped
        // here.
        if (!isSinging) {
            mBinding.hyEffectViewSingingWave.setGone()
            mBinding.ivSeatSingStatus.setGone()
        } else {
            mBinding.hyEffectViewSingingWave.setVisible()
            mBinding.ivSeatSingStatus.setVisible()
            val waveView = mBinding.hyEffectViewSingingWave
            // The animation starts only when the wave is visible and not already running, so
            // repeated seat updates do not restart it.
            if (waveView.isVisible && !waveView.isRunning()) {
                val effectSource = EffectState("svga/anim_wave_white_90.svga")
                effectSource.apply {
                    isPending = true
                    clearRepeatCount()
                }
                waveView.playAnim(effectSource)
            }
        }
    }

}

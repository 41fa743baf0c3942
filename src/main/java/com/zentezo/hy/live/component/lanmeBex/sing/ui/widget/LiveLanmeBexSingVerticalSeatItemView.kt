/*
 * Renders one seat tile in a vertical singing-room seat grid, on top of the base fun-seat view.
 * attachPresenter inflates the layout and stores its binding in mBinding, and every update method
 * reads that binding, so inflation must happen before any data bind. onSeatDataUpdated resets the
 * seat-number badge and overlays, then branches on userId. Empty seats go to updateEmptySeatState;
 * occupied seats go to bindUserSeat and then updateSingingState. updateBorderAndTeamStyle runs
 * last, so its team-war colors replace earlier text colors. Whether a team war is active is read
 * from LiveRoomSeatManager on each bind, not cached.
 */
package com.zentezo.hy.live.component.lanmeBex.sing.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixHelper
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.MelnoRixRoomFunModeSeatViewBinding
import effect2.EffectState
import ui.util.ScreenUtils

@Suppress("unused")
class LiveLanmeBexSingVerticalSeatItemView : LiveBaseFunSeatItemView {
    companion object {}

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Assigned only in attachPresenter; because it is lateinit, reading it before that call throws
     * instead of returning null.
     */
    private lateinit var mBinding: MelnoRixRoomFunModeSeatViewBinding
    override fun getSeatEmptyIcon(): Int =
        R.drawable.live_ic_sing_room_seat_empty

    override fun getSeatEmptyBgRes(): Int =
        R.drawable.live_bg_sing_room_seat_empty

    /**
     * Seat indices handed to the base class as the left team for a team war; with the right-team
     * array they cover 0 to 7, so seat 7 counts as a right-team seat.
     */
    override fun getLeftTeamIndexWithTeamWar(): IntArray {
        return intArrayOf(0, 1, 2, 3)
    }

    override fun getRightTeamIndexWithTeamWar(): IntArray {
        return intArrayOf(4, 5, 6, 7)
    }

    override fun isJockeyEnabled(): Boolean = false

    override fun isSpeakAnimEnabled(): Boolean = true

    /**
     * Inflates with attachToParent set to true, so the layout is added straight into parentView
     * and the returned binding is kept for later updates.
     */
    override fun attachPresenter(
        context: Context?,
        parentView: LiveBaseFunSeatItemView?
    ) {
        MethodTracer.i(10009)
        MelnoRixRoomFunModeSeatViewBinding.inflate(
            LayoutInflater.from(context),
            parentView,
            true
        ).run {
            mBinding = this
        }
        MethodTracer.o(10009)
    }

    override fun onViewInflated() {
        MethodTracer.i(10010)
        // Forces a fixed 76 by 80 dp size. When no params exist yet, default ones are generated so
        // the size can still be set, and assigning them back makes the view pick up the change.
        var layoutParams = layoutParams
        if (layoutParams == null) {
            layoutParams = generateDefaultLayoutParams()
        }
        layoutParams.width = 76.dp
        layoutParams.height = 80.dp

        this.layoutParams = layoutParams
        MethodTracer.o(10010)
    }

    override fun initPresenter() {

    }

    @DrawableRes
    override fun getLikeIconRes(): Int {
        return R.drawable.live_icon_sing_fun_seat_like
    }

    /**
     * Lazy, so each color is parsed once per view on first use; each start/end pair shares one hue
     * and differs only in alpha (FF versus 00), which makes the vertical border gradient fade to
     * transparent.
     */
    private val leftTeamStrokeStartColor by lazy {
        Color.parseColor("#FFFCEC51")
    }

    private val leftTeamStrokeEndColor by lazy {
        Color.parseColor("#00FCEC51")
    }

    private val rightTeamStrokeStartColor by lazy {
        Color.parseColor("#FF03FDCB")
    }

    private val rightTeamStrokeEndColor by lazy {
        Color.parseColor("#0003FDCB")
    }

    /**
     * Handles a seat with no user. Seat 7 shows the sofa, a lock icon when data.state is 2 or the
     * empty-guest icon otherwise, and a background without an outline while a team war is active.
     * All other seats hide the sofa and badge and show a white position label instead.
     */
    private fun updateEmptySeatState(data: LiveFunSeat) {
        MethodTracer.i(10012)
        val isGuestSeat = data.seat == 7
        nicknameLayout.setVisible()
        mBinding.liveLlSeatLike.setGone()
        if (isGuestSeat) {
            mBinding.liveIvSeatEntMainSofa.setVisible()
            statusView.setIconImageResource(
                if (data.state == 2) {
                    R.drawable.live_icon_lock_seat_guest
                } else {
                    R.drawable.live_icon_fun_empty_guest_seat
                }
            )
            val isTeamKaraokeWar =
                LiveRoomSeatManager.getInstance().isTeamWarActive()
            if (isTeamKaraokeWar) {
                statusView.setViewBackgroundResource(R.drawable.live_bg_circle_empty_guest_seat_no_outline)
            } else {
                statusView.setViewBackgroundResource(R.drawable.live_bg_circle_empty_guest_seat)
            }
            nicknameView.text = resources.getString(R.string.live_fun_guest_seat)
            nicknameView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.live_color_fff0a4
                )
            )
        } else {
            mBinding.liveIvSeatEntMainSofa.setGone()
            nicknameView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            // The label number is the base class's current seat index plus one, so index 2 is
            // shown as 3.
            nicknameView.text = resources.getString(
                R.string.live_fun_seat_position,
                seat.seat + 1
            )
            mBinding.tvSeatNumber.setGone()
        }
        MethodTracer.o(10012)
    }

    /**
     * When not singing, the wave and icon are hidden and the method returns early. Otherwise both
     * are shown, and the looping wave starts only if it is not already running, so repeated binds
     * during a song do not restart the animation.
     */
    private fun updateSingingState(isSinging: Boolean) {
        MethodTracer.i(10013)
        if (!isSinging) {
            mBinding.hyEffectViewSingingWave.setGone()
            mBinding.ivSeatSingStatus.setGone()
            MethodTracer.o(10013)
            return
        }
        mBinding.hyEffectViewSingingWave.setVisible()
        mBinding.ivSeatSingStatus.setVisible()
        //唱歌中且波纹动画未播放时开始播放
        if (mBinding.hyEffectViewSingingWave.visibility == View.VISIBLE) {
            if (!mBinding.hyEffectViewSingingWave.isRunning()) {
                val circleAnimEffect = EffectState("svga/anim_wave_white_90.svga")
                circleAnimEffect.setLooping(true)
                circleAnimEffect.setPending(true)
                mBinding.hyEffectViewSingingWave.playAnim(circleAnimEffect)
            }
        }
        MethodTracer.o(10013)
    }

    /**
     * During a team war the avatar border is 2 dp wide with the team's gradient. The nickname
     * turns yellow for the left team and teal for any other seat, though a gradient is set only
     * when isRightTeamSeat also holds. Outside a team war the border width is 0, and the nickname
     * is guest-tinted for seat 7 and white for other seats.
     */
    private fun updateBorderAndTeamStyle(data: LiveFunSeat) {
        MethodTracer.i(10019)
        val isTeamWar =
            LiveRoomSeatManager.getInstance().isTeamWarActive()
        val hasUser = data.userId != 0L
        if (isTeamWar) {
            avatarBorder?.setBorderWidth(ScreenUtils.dpToPx(2f))
            nicknameView?.setTextColor(
                Color.parseColor(if (isLeftTeamSeat()) "#FFF485" else "#7CF8DF")
            )
            if (isLeftTeamSeat()) {
                avatarBorder?.setVerticalGradient(
                    leftTeamStrokeStartColor, leftTeamStrokeEndColor
                )
            } else if (isRightTeamSeat()) {
                avatarBorder?.setVerticalGradient(
                    rightTeamStrokeStartColor, rightTeamStrokeEndColor
                )
            }
        } else {
            avatarBorder?.setBorderWidth(ScreenUtils.dpToPx(0f))
            if (data.seat == 7) {
                nicknameView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.live_color_fff0a4
                    )
                )
            } else {
                nicknameView?.setTextColor(Color.WHITE)
            }
        }
        // The team-colored badge is used only for occupied seats or seat 7 during a team war;
        // every other case resets it to white text on the default badge background.
        if (isTeamWar && (hasUser || data.seat == 7)) {
            mBinding.tvSeatNumber.setTextColor(Color.parseColor("#E51E043A"))
            val bgDrawable =
                if (isLeftTeamSeat()) R.drawable.live_shape_50dp_stroke_1dp_4cffffff_gradient_fcc34c_f7ec81
                else R.drawable.live_shape_50dp_stroke_1dp_4cffffff_gradient_33ccb3_7cf7df
            mBinding.tvSeatNumber.setBackgroundResource(bgDrawable)
        } else {
            mBinding.tvSeatNumber.setTextColor(Color.WHITE)
            mBinding.tvSeatNumber.setBackgroundResource(R.drawable.live_ic_mic_index)
        }
        // The MVP marker is shown or hidden from data.teamWarMvp on every bind, so a reused view
        // keeps no stale marker.
        mBinding.ivSeatMvp.quickVisible(data.teamWarMvp)
        MethodTracer.o(10019)
    }

    /**
     * Sets nickname and like count to white first, then tints both with the guest color for seat 7
     * when no team war is active. The nickname row is hidden when the seat data has no liveUser.
     */
    private fun bindUserSeat(data: LiveFunSeat) {
        MethodTracer.i(10014)
        nicknameView.setTextColor(ContextCompat.getColor(context, R.color.white))
        likeCountView.setTextColor(ContextCompat.getColor(context, R.color.white))

        nicknameView.text = seat.liveUser?.name.toString()
        nicknameLayout.isVisible = data.liveUser != null
        val isTeamKaraokeWar =
            LiveRoomSeatManager.getInstance().isTeamWarActive()
        if (!isTeamKaraokeWar && data.seat == 7) { //嘉宾位非队伍pk
            nicknameView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.live_color_fff0a4
                )
            )
            likeCountView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.live_color_fff0a4
                )
            )
        }
        MethodTracer.o(10014)
    }


    /**
     * Runs on every bind of a possibly reused view, so the wave, sing icon, sofa and number badge
     * are reset to defaults first. Later steps then only override them, and nothing is left over
     * from the previous seat.
     */
    override fun onSeatDataUpdated(
        position: Int, data: LiveFunSeat
    ) {
        MethodTracer.i(10011)
        mBinding.hyEffectViewSingingWave.setGone()
        mBinding.ivSeatSingStatus.setGone()
        mBinding.liveIvSeatEntMainSofa.setGone()
        mBinding.tvSeatNumber.setVisible()
        mBinding.tvSeatNumber.text = "${position + 1}"
        mBinding.tvSeatNumber.setTextColor(ContextCompat.getColor(context, R.color.white))
        mBinding.tvSeatNumber.setBackgroundResource(R.drawable.live_ic_mic_index)
        // Position 0 shows the host icon and hides the number badge.
        if (position == 0) {
            mBinding.liveIvSeatHostIcon.setVisible()
            mBinding.tvSeatNumber.setGone()
        }
        // Seat 7 gets the guest badge background and color here; the sofa stays hidden unless
        // updateEmptySeatState shows it for an empty seat.
        if (data.seat == 7) {
            mBinding.liveIvSeatEntMainSofa.setGone()
            mBinding.tvSeatNumber.setBackgroundResource(R.drawable.live_ic_sing_mic_guest)
            mBinding.tvSeatNumber.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.live_color_fff0a4
                )
            )
        }
        // A userId of 0 marks an empty seat; every other value is treated as occupied.
        if (data.userId == 0L) {
            updateEmptySeatState(data)
        } else {
            bindUserSeat(data)
        }

        // A user counts as singing if MelnoRixHelper reports them singing or the chorus manager
        // lists them as a playing user. Empty seats skip this check because the reset above has
        // already hidden the wave and icon.
        if (data.userId != 0L) {
            updateSingingState(
                MelnoRixHelper.get().isUserSinging(data.userId)
                        || LiveLanmeBexChorusDataManager.get().isPlayingUser(data.userId)
            )
        }

        // Called last so its team-war and guest colors take precedence over the colors set by the
        // empty-seat and user branches.
        updateBorderAndTeamStyle(data)
        MethodTracer.o(10011)
    }

}

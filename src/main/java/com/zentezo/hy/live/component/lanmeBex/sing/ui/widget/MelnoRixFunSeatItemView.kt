/*
 * Renders one seat cell in a singing room's fun-mode seat grid from a zero-based position and a
 * LiveFunSeat. renderData first resets the shared widgets and marks the host slot and the guest
 * seat (seat 7). It then calls renderEmpty or renderUser depending on whether userId is zero. The
 * singing animation is updated only for occupied seats. renderTeamWarStyle runs last and overrides
 * earlier colours. Team-war state is read from TeamWarManager on every render, so the styling
 * changes only when renderData is called again.
 */
package com.zentezo.hy.live.component.lanmeBex.sing.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixHelper
import com.dorvinia.cylavik.livebusiness.R

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp
import core.lib.base.common.util.svga.SvgaHelper
import resource.ResourceHelper
import core.lib.base.live.service.teamwar.manager.TeamWarManager

import kotlinx.android.synthetic.main.live_sing_room_fun_mode_seat_view.view.*

class MelnoRixFunSeatItemView :LiveBaseFunSeatItemView{
    // Each team's border gradient starts with an opaque colour and ends with the same hue at zero
    // alpha, so the stroke fades out. Parsing is lazy, so it happens once per view, on the first
    // team-war render.
    private val leftTeamStrokeStartColor: Int by lazy {
        Color.parseColor("#FFFCEC51")
    }
    private val leftTeamStrokeEndColor: Int by lazy {
        Color.parseColor("#00FCEC51")
    }
    private val rightTeamStrokeStartColor: Int by lazy {
        Color.parseColor("#FF03FDCB")
    }
    private val rightTeamStrokeEndColor: Int by lazy {
        Color.parseColor("#0003FDCB")
    }
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    // Every widget is reset at the start because the same view may be re-rendered with a different
    // seat. Each later step may overwrite the ones before it.
    override fun renderData(position: Int, data: LiveFunSeat) {
        MethodTracer.enter(98906)

        // 多个当前配置下都会使用到的控件，执行初始化操作
        svgaPlayer.gone()
        ivSeatSingStatus.gone()
        liveIvSeatEntMainSofa.gone()
        tvSeatNumber.visible()
        // Positions are zero-based, so position 3 displays "4".
        tvSeatNumber.text = (position + 1).toString()
        tvSeatNumber.setTextColor(ContextCompat.getColor(context, R.color.white))
        tvSeatNumber.setBackgroundResource(R.drawable.live_ic_mic_index)

        // Index 0 is the host slot, where the host icon replaces the number badge.
        if (position == 0) {
            liveIvSeatHostIcon.visible()
            tvSeatNumber.gone()
        }

        // Seat 7 is the guest seat. It gets the guest badge and gold number text. The sofa stays
        // hidden here; renderEmpty shows it again when the seat is empty.
        if (data.seat == 7) {
            liveIvSeatEntMainSofa.gone()
            tvSeatNumber.setBackgroundResource(R.drawable.live_ic_sing_mic_guest)
            tvSeatNumber.setTextColor(ContextCompat.getColor(context, R.color.live_color_fff0a4))
        }

        // 区别空位和正常位的样式进行渲染数据
        if (data.userId == 0L) {
            renderEmpty(data)
        } else {
            renderUser(data)
        }
        if (data.userId != 0L) {
            // 只有存在用户的时候需要更新唱歌状态，空位不要执行唱歌状态的更新
            renderSingStatus(MelnoRixHelper.get().isSinging(data.userId))
        }
        // Runs last, so its text colours and seat-number background replace those set above;
        // outside team war the guest seat keeps its nickname colour.
        renderTeamWarStyle(data)
        MethodTracer.exit(98906)
    }

    // The base class uses these arrays to split the eight indices into two teams of four. Indices
    // 4 to 7 form the right team.
    override fun getRightTeamIndexWithTeamWar(): IntArray {
        return intArrayOf(4,5,6,7)
    }

    override fun getLeftTeamIndexWithTeamWar(): IntArray {
        return intArrayOf(0,1,2,3)
    }

    // Returning true keeps the speaking state visible on these seats.
    override fun curStatusIsShowSpeakState(): Boolean {
        return true
    }


    @DrawableRes
    override fun getLikeIconRes(): Int {
        return R.drawable.live_icon_sing_fun_seat_like
    }

    // Nothing is initialised here beyond the layout given by getLayoutRes.
    override fun initView() {

    }

    override fun isShowJockyIcon(): Boolean {
        return false
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_sing_room_fun_mode_seat_view
    }
    override fun getSeatEmptyIcon(): Int {
        return R.drawable.live_ic_sing_room_seat_empty
    }
    override fun getSeatEmptyBgRes(): Int {
        return R.drawable.live_bg_sing_room_seat_empty
    }
    override fun initLayoutParams() {
        MethodTracer.enter(98905)
        // Existing params are reused if present; otherwise defaults are generated. The 76 by 80
        // design size is converted through ResourceHelper.resolutionSizeToDp.
        val layoutParams = layoutParams ?: generateDefaultLayoutParams()
        layoutParams.width = ResourceHelper.resolutionSizeToDp(seatWidth)
        layoutParams.height = ResourceHelper.resolutionSizeToDp(seatHeight)
        setLayoutParams(layoutParams)
        MethodTracer.exit(98905)
    }
    /**
     * 当前为空位情况处理对应视图逻辑渲染
     */
    private fun renderEmpty(seat: LiveFunSeat) {
        MethodTracer.enter(98907)
        val isGuest = seat.seat == 7

        llNickname.visible()
        // Empty seats never show the like counter.
        findViewById<LinearLayout>(R.id.liveLlSeatLike).gone()
        if (isGuest) {
            liveIvSeatEntMainSofa.visible()

            // A state of 2 selects the lock icon; any other state selects the open guest-seat
            // icon.
            seatEmptyView.setIcon(
                if (seat.state == 2) {
                    R.drawable.live_icon_lock_seat_guest
                } else {
                    R.drawable.live_icon_fun_empty_guest_seat
                }
            )
            val not = TeamWarManager.getInstance().isTeamWar()
            // During team war the guest background without an outline is used, since the team
            // border is drawn by borderLayout instead.
            seatEmptyView.setBg(if (not) R.drawable.live_bg_circle_empty_guest_seat_no_outline else R.drawable.live_bg_circle_empty_guest_seat)
            nicknameView.text = resources.getString(R.string.live_fun_guest_seat)
            nicknameView.setTextColor(ContextCompat.getColor(context, R.color.live_color_fff0a4))
        } else {
            liveIvSeatEntMainSofa.gone()
            nicknameView.setTextColor(ContextCompat.getColor(context, R.color.white))
            // The label is built from the base-class funSeat rather than the parameter. Seat 2
            // therefore reads as position 3.
            nicknameView.text = resources.getString(R.string.live_fun_seat_position, funSeat.seat + 1)
            // On an empty normal seat, the label already carries the number, so the badge is
            // hidden.
            tvSeatNumber.gone()
        }
        MethodTracer.exit(98907)
    }

    private fun renderUser(seat: LiveFunSeat) {
        MethodTracer.enter(98909)
        // Both text colours are reset to white first. Only the guest seat outside team war is
        // switched back to gold below.
        nicknameView.setTextColor(ContextCompat.getColor(context, R.color.white))
        seatNameView.setTextColor(ContextCompat.getColor(context, R.color.white))
        // If liveUser is null, this produces the text "null", but the next line hides the nickname
        // row in that case.
        nicknameView.text = (funSeat.liveUser?.name).toString()
        llNickname.visibility = if (seat.liveUser == null) View.GONE else View.VISIBLE
        if (!TeamWarManager.getInstance().isTeamWar() && seat.seat == 7) {
            // 如果加载了嘉宾麦的图片才修改字体的颜色
            nicknameView.setTextColor(ContextCompat.getColor(context, R.color.live_color_fff0a4))
            seatNameView.setTextColor(ContextCompat.getColor(context, R.color.live_color_fff0a4))
        }
        MethodTracer.exit(98909)
    }

    private fun renderSingStatus(isSinging: Boolean) {
        MethodTracer.enter(98908)
        if (!isSinging) {
            svgaPlayer.gone()
            ivSeatSingStatus.gone()
        } else {
            svgaPlayer.visible()
            ivSeatSingStatus.visible()
            val svgaPlayer = svgaPlayer
            // The wave is loaded only when it is not already animating, so repeated renders of a
            // singing seat do not restart it.
            if (svgaPlayer != null && svgaPlayer.visibility == View.VISIBLE && !svgaPlayer.isAnimating) {
                SvgaHelper.loadAnimation(svgaPlayer, "svga/anim_wave_white_90.svga", true)
            }
        }
        MethodTracer.exit(98908)
    }

    private fun renderTeamWarStyle(seat: LiveFunSeat) {
        MethodTracer.enter(98914)
        val isTeamWar = TeamWarManager.getInstance().isTeamWar()
        val hasUser = seat.userId != 0L
        if (isTeamWar) {
            borderLayout?.setBorderWidth(2f.dp)
            // Left-team seats get yellow nicknames; all other seats get teal, including seats in
            // neither team.
            nicknameView?.setTextColor(Color.parseColor(if (isLeftTeam()) "#FFF485" else "#7CF8DF"))
            if (isLeftTeam()) {
                borderLayout?.setStrokeColors(leftTeamStrokeStartColor, leftTeamStrokeEndColor)
            } else if (isRightTeam()) {
                borderLayout?.setStrokeColors(rightTeamStrokeStartColor, rightTeamStrokeEndColor)
            }
        } else {
            borderLayout?.setBorderWidth(0f.dp)
            // Normal seats go back to white. The guest seat keeps the gold set by renderEmpty or
            // renderUser.
            if (seat.seat != 7) {
                nicknameView?.setTextColor(Color.WHITE)
            }
        }
        // In team war, occupied seats and the guest seat get a team-coloured gradient badge with
        // dark text. For example, an empty seat 3 during team war falls through to the default
        // white badge.
        if (isTeamWar && (hasUser || seat.seat == 7)) {
            // 如果是队战模式下，加麦序号特殊处理
            tvSeatNumber.setTextColor(Color.parseColor("#E51E043A"))
            val resId = if (isLeftTeam()) {
                R.drawable.live_shape_50dp_stroke_1dp_4cffffff_gradient_fcc34c_f7ec81

            } else {
                R.drawable.live_shape_50dp_stroke_1dp_4cffffff_gradient_33ccb3_7cf7df
            }
            tvSeatNumber?.setBackgroundResource(resId)
        } else {
            tvSeatNumber.setTextColor(Color.WHITE)
            tvSeatNumber?.setBackgroundResource(R.drawable.live_ic_mic_index)
        }
        // The MVP icon follows teamWarMvp whether or not team war is active.
        ivSeatMvp?.visibility = if (seat.teamWarMvp) {
            View.VISIBLE
        } else {
            View.GONE
        }
        MethodTracer.exit(98914)
    }

    companion object {
        /**
         * These are design-resolution sizes, converted by initLayoutParams rather than used as
         * pixels.
         */
        const val seatWidth = 76
        const val seatHeight = 80
    }

}

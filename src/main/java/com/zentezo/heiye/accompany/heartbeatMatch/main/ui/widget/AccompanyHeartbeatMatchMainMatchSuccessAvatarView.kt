/*
 * Shows a matched user's avatar with a room-state badge and two looping SVGA animations that run
 * only while the user is live or in a room. bindAvatar loads the image and then applies the state.
 * applyRoomState stores the state, restarts or stops both animations from it, and styles the
 * badge, border and label. The window attach and detach callbacks resume or stop the same
 * animations using the stored state.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyHeartbeatMatchMainMatchSuccessViewAvatarBinding
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import effect2.EffectState
import shape.ShapeUtils

class AccompanyHeartbeatMatchMainMatchSuccessAvatarView constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding = AccompanyHeartbeatMatchMainMatchSuccessViewAvatarBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Built on first use, which only the living or in-room branch triggers, and then reused for
     * every later bind.
     */
    private val roomStateLivingShapeDrawable = lazy {
        ShapeUtils.getShape(0)
            .radius(20F) // 半径
            .stroke(2F, R.color.standard_white_30) // 第一个为描边值，第二个为颜色
            .gradientColors(R.color.accompany_color_6271ff, R.color.accompany_color_9a92ff)
            .gradientOrientation("LEFT_RIGHT")
            .build()
    }

    /**
     * State 0 by default counts as neither living (1) nor in room (2), so the badge and both
     * animations stay hidden until a bind passes 1 or 2.
     */
    private var roomState = 0

    private val roomStateLivingDrawable: Drawable
        get() {
            return roomStateLivingShapeDrawable.value
        }

    init {
        // Applies the default state 0 during construction, so the view starts with the badge
        // hidden and no animation running.
        bindAvatar(roomState, "")
    }

    private fun loadAvatar(imgPath: String) {
        CommSvgaResEasyUtil.loadImage(context, binding.avatar, imgPath)
    }

    private fun applyRoomState(roomState: Int) {
        // Stored before the two refresh calls because they read this field, not the parameter.
        this.roomState = roomState
        refreshMatchSuccessAnim()
        refreshWaveAnim()
        when (roomState) {
            // For state 2: the badge appears on the gradient drawable, the avatar gets a 4 dp
            // border, and the label shows the in-room text in white.
            ROOM_STATE_LIVING, ROOM_STATE_IN_ROOM -> {
                binding.roomStateBg.setVisible()
                binding.roomStateBg.background = roomStateLivingDrawable
                binding.avatar.setBorderWidth(4.dp)
                binding.avatar.borderColor = getColor(com.zentezo.heiye.accompany.R.color.accompany_color_808cff)
                when (roomState) {
                    ROOM_STATE_LIVING -> binding.name.text = getString(com.zentezo.hy.view.R.string.hy_view_room_state_avatar_living)
                    ROOM_STATE_IN_ROOM -> binding.name.text = getString(com.zentezo.hy.view.R.string.hy_view_room_state_avatar_in_room)
                    else -> binding.name.text = ""
                }
                binding.name.setTextColor(getColor(R.color.standard_white))
            }

            else -> {
                // For any other state, the badge is hidden and the avatar border is set to width
                // 0.
                binding.roomStateBg.setGone()
                binding.avatar.setBorderWidth(0)
            }
        }
    }

    /**
     * Playback starts only when the player is not already running. A repeated call while live,
     * such as from onAttachedToWindow after a bind, leaves the current playback going.
     */
    fun refreshMatchSuccessAnim() {
        val isAnimating = ROOM_STATE_LIVING == roomState || ROOM_STATE_IN_ROOM == roomState
        binding.background.quickVisible(isAnimating)
        if (!isAnimating) { // 不在直播中, 停止动画
            stopMatchSuccessAnim()
            return
        }
        if (!binding.background.isRunning()) {
            val state =
                EffectState("svga/accompany_heartbeat_match_main_bg_match_success_avatar.svga")
            state.clearRepeatCount()
            binding.background.playAnim(state)
        }
    }

    private fun stopMatchSuccessAnim() {
        if (binding.background.isRunning()) {
            binding.background.stopAnim()
        }
    }

    /**
     * Applies the same rule as refreshMatchSuccessAnim to the wave player, with its own SVGA file.
     */
    fun refreshWaveAnim() {
        val isAnimating = ROOM_STATE_LIVING == roomState || ROOM_STATE_IN_ROOM == roomState
        binding.livingWave.quickVisible(isAnimating)
        if (!isAnimating) { // 不在直播中, 停止动画
            stopWaveAnim()
            return
        }
        if (!binding.livingWave.isRunning()) {
            val state = EffectState("svga/anim_wave_white.svga")
            state.clearRepeatCount()
            binding.livingWave.playAnim(state)
        }
    }

    fun stopWaveAnim() {
        if (binding.livingWave.isRunning()) {
            binding.livingWave.stopAnim()
        }
    }

    /**
     * Resumes the animations that onDetachedFromWindow stopped; whether they play depends on the
     * stored roomState.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshMatchSuccessAnim()
        refreshWaveAnim()
    }

    /**
     * Stops both players while the view is off screen. roomState is kept, so reattaching can
     * restart them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopMatchSuccessAnim()
        stopWaveAnim()
    }

    /**
     * For example, bindAvatar(1, path) loads the image, shows the living label with the 4 dp
     * border and starts both animations; bindAvatar(0, path) hides all of them.
     */
    fun bindAvatar(roomState: Int, imgPath: String) {
        loadAvatar(imgPath)
        applyRoomState(roomState)
    }

    companion object {
        private const val ROOM_STATE_LIVING = 1
        private const val ROOM_STATE_IN_ROOM = 2
    }
}

/*
 * Renders one occupied seat in a seat-picking grid, or hides itself when the seat is empty or
 * belongs to the current user. bindData drives the flow. renderUser fills the avatar, nickname,
 * charm and mic-ban badge, and updateChoiceIcon draws a chosen or pre-chosen frame whose colour
 * depends on gender. renderUser also stores the seat's datingCap. startChoiceAnim reads that value
 * to loop a cap effect. The effect starts on render and on attach and stops on detach.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.service.roomDating.bean.MiteViaChoiceFunSeat
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.spider.view.core.ext.setInvisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.MiteViaRoomFunModeChoiceSeatViewBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

import effect2.DisplayConfig
import effect2.EffectState

@StabilityInferred(parameters = 0)
class MiteViaFunSeatChoiceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent at construction, so every child view exists before the
     * first bind call.
     */
    private val binding = MiteViaRoomFunModeChoiceSeatViewBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * Effect resource for the cap animation; renderUser sets it and startChoiceAnim reads it, and
     * a null or blank value means no animation.
     */
    private var datingCap: String? = null


    /**
     * position is shown as-is as the seat number; a view hidden here becomes visible again on a
     * later bind with an occupied seat.
     */
    fun bindData(position: Int, data: MiteViaChoiceFunSeat) {
        MethodTracer.i(8695)
        val liveFunSeat = data.liveFunSeat
        binding.tvSeatNumber.text = position.toString()
        val userId = liveFunSeat.userId
        // Empty seats and the current user's own seat are not offered as choices
        if (userId == 0L || userId == SessionManager.getInstance().getSessionUid()) {
            setGone()
            MethodTracer.o(8695)
            return
        }
        setVisible()
        renderUser(liveFunSeat)
        updateChoiceIcon(data)
        MethodTracer.o(8695)
    }


    /**
     * The frame is hidden first so a seat loses it when both flags are false; isChoice takes
     * priority over isPreChoice. Gender 0 gives the male drawable, and any other gender or a null
     * user gives the female one.
     */
    fun updateChoiceIcon(data: MiteViaChoiceFunSeat) {
        MethodTracer.i(8699)
        binding.ivHeartSelectedFrame.setGone()
        val liveFunSeat = data.liveFunSeat
        if (data.isChoice) {
            binding.ivHeartSelectedFrame.setVisible()
            binding.ivHeartSelectedFrame.setImageResource(
                if(liveFunSeat.liveUser?.gender == 0) R.drawable.live_dating_seat_user_selected_male
                else R.drawable.live_dating_seat_user_selected_female
            )
        }else if(data.isPreChoice){
            binding.ivHeartSelectedFrame.setVisible()
            binding.ivHeartSelectedFrame.setImageResource(
                if(liveFunSeat.liveUser?.gender == 0) R.drawable.live_dating_seat_choice_pre_male
                else R.drawable.live_dating_seat_choice_pre_female
            )
        }
        MethodTracer.o(8699)
    }

    fun renderUser(data: LiveFunSeat) {
        MethodTracer.i(8696)
        datingCap = data.miteViaSeat?.datingCap

        val binding = binding
        // Cleared first so the mic-ban badge reflects only this seat's current state.
        binding.liveLvSeatMicDisabled.setGone()

        // Default cover goes in first, so a seat without a user still shows it; measured sizes are
        // 0 if no layout pass has run yet.
        GlideImageLoader.loadResourceWithSize(context, R.drawable.base_default_user_cover, binding.liveIvSeatAvatar, binding.liveIvSeatAvatar.measuredWidth, binding.liveIvSeatAvatar.measuredHeight)
        val user = data.liveUser
        // The nickname badge stays hidden unless a user is present.
        binding.liveLlSeatNickname.setGone()
        if (user != null) {
            binding.liveLlSeatNickname.setVisible()
            binding.liveTvSeatNickname.text = user.name

            binding.liveLlSeatNickname.setBackgroundResource(if(user.gender == 0) R.drawable.live_bg_dating_seat_gender_male_normal else R.drawable.live_bg_dating_seat_gender_female_normal)
            GlideImageLoader.loadImageWithSize(context, user.portrait, binding.liveIvSeatAvatar, false, binding.liveIvSeatAvatar.measuredWidth, binding.liveIvSeatAvatar.measuredHeight)
        }

        binding.tvCharm.text = data.charm.toString()
        if (data.state == 4 /*MIC_STATE_BAN*/) {
            binding.liveLvSeatMicDisabled.setVisible()
        }
        // Runs after datingCap is updated so the effect follows this seat; a blank cap stops any
        // running effect.
        startChoiceAnim()
        MethodTracer.o(8696)
    }


    fun startChoiceAnim() {
        MethodTracer.i(8697)
        val datingChoiceCap = datingCap
        if (datingChoiceCap.isNullOrBlank()) {
            stopChoiceAnim()
        } else {
            // An already running effect is left as it is, so repeated renders or attaches do not
            // restart it.
            if (!binding.effectViewSeatCap.isRunning()) {
                binding.effectViewSeatCap.setVisible()
                // Loops the effect with the memory cache off and clicks disabled on it.
                val effectState = EffectState(datingChoiceCap).apply {
                    looping = true
                    loadResource()
                    callback = DisplayConfig().apply {
                        setUseMemoryCache(false)
                        clickable = false
                    }
                }
                binding.effectViewSeatCap.playAnim(effectState)
            }
        }
        MethodTracer.o(8697)
    }

    fun stopChoiceAnim() {
        MethodTracer.i(8698)
        if (binding.effectViewSeatCap.isRunning()) {
            binding.effectViewSeatCap.stopAnim()
        }
        // Made invisible rather than gone, so the effect view keeps its layout space.
        binding.effectViewSeatCap.setInvisible()
        MethodTracer.o(8698)
    }

    override fun onAttachedToWindow() {
        MethodTracer.i(8693)
        super.onAttachedToWindow()
        startChoiceAnim()
        MethodTracer.o(8693)
    }


    /**
     * Stops the effect on detach; onAttachedToWindow restarts it from the stored datingCap.
     */
    override fun onDetachedFromWindow() {
        MethodTracer.i(8694)
        stopChoiceAnim()
        super.onDetachedFromWindow()
        MethodTracer.o(8694)
    }

    override fun onFinishInflate() {
        MethodTracer.i(8692)
        super.onFinishInflate()
        // Runs only after XML inflation and replaces any layout params with a fixed 72 by 83 dp
        // size.
        val param = generateDefaultLayoutParams()
        param.width = 72.dp
        param.height = 83.dp
        layoutParams = param
        MethodTracer.o(8692)
    }
}

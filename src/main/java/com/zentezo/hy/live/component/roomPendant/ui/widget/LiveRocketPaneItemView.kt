/*
 * Shows one rocket entry with its animated pendant, level badge, owner avatar and name, countdown
 * and remaining charge. bind copies leftTime and userId from a widget info and fills every child
 * view. tickCountdown then changes only the countdown text. Avatar taps open the owner's user page
 * using the most recently bound userId, and taps on the click area call an optional callback set
 * through setOnRocketClick.
 */
package com.zentezo.hy.live.component.roomPendant.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomPendant.bean.LiveRoomRocketWidgetInfo
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveItemRocketPanelBinding
import effect2.DisplayConfig
import effect2.EffectState

class LiveRocketPaneItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def: Int = -1
) :
    LinearLayout(context, attr, def) {

    /**
     * Inflated with attachToRoot true, so the panel layout becomes this LinearLayout's child.
     */
    private val binding: LiveItemRocketPanelBinding =
        LiveItemRocketPanelBinding.inflate(LayoutInflater.from(context), this, true)


    //剩余倒计时
    var leftTime = 0
        /**
         * Only bind and tickCountdown change it.
         */
        private set

    //火箭主人ID
    var userId = 0L

    init {
        binding.rocketUserIcon.setOnClickListener {
            // userId is read when the tap happens, so the latest bind decides whose page opens.
            ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userId, "")
        }

        binding.rocketClickArea.setOnClickListener {
            // Without a registered listener a tap on the click area does nothing.
            onRocketClick?.let { it() }
        }

    }

    /**
     * The init block's lambda reads this only when clicked, so declaring it after init is
     * harmless.
     */
    private var onRocketClick: (() -> Unit)? = null

    fun setOnRocketClick(clickListener: (() -> Unit)?) {
        onRocketClick = clickListener
    }

    /**
     * Each call subtracts one and redraws the text; the view has no timer of its own, so the
     * caller sets the pace.
     */
    fun tickCountdown() {
        leftTime -= 1
        binding.countdownText.text = TimerUtil.formatHourMinuteSecond(leftTime)
    }

    /**
     * Only the exact values 10, 20, 30 and 40 pick distinct badges; any other value, for example
     * 25 or 0, falls back to the level 10 icon.
     */
    fun getLevelIconResource(level: Int): Int {
        return when (level) {
            10 -> R.drawable.live_ic_rocket_level_a
            20 -> R.drawable.live_ic_rocket_level_s
            30 -> R.drawable.live_ic_rocket_level_ss
            40 -> R.drawable.live_ic_rocket_level_sss
            else -> R.drawable.live_ic_rocket_level_a
        }
    }

    /**
     * A null info is ignored and the previously bound content stays on screen.
     */
    fun bind(rocketWidgetInfo: LiveRoomRocketWidgetInfo?) {
        rocketWidgetInfo?.let {
            leftTime = it.leftTime
            userId = it.userId
            // A running pendant animation is stopped before the new state is played.
            if (binding.rocketPendant.isRunning()) {
                binding.rocketPendant.stopAnim()
            }
            val state = EffectState(rocketWidgetInfo.rocketUrl)
            state.setPending(true)
            state.clearRepeatCount()
            state.setEnabled(false)
            state.callback = DisplayConfig().apply {
                shown = true
                text =
                    (LiveMiddlewareEffectMemoryCacheManager.get().rocketLaunchEffect)
            }
            binding.rocketPendant.playAnim(state)
            binding.rocketLevel.setImageResource(getLevelIconResource(it.level))
            binding.rocketUserName.text = it.nickName
            //load icon

            GlideImageLoader.loadCircleCrop(
                context,
                it.portrait,
                binding.rocketUserIcon
            )
            // The countdown is drawn at once from the bound leftTime instead of waiting for the
            // first tick.
            binding.countdownText.text = TimerUtil.formatHourMinuteSecond(leftTime)
            binding.leftElectricityText.text = it.leftCharge.toString()
        }
    }


}

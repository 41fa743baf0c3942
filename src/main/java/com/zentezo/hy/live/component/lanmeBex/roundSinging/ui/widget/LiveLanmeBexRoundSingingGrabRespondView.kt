/*
 * Builds a countdown panel around a grab/respond button whose view model is created lazily, with
 * team-A gradient colours and button images. The close and grab callbacks live in nullable fields
 * set through setters, so a tap before a setter is called does nothing. bindData pushes mode, team
 * side and countdown into that single view model instance. The same instance is attached to the
 * button at construction and again on every window attach, so data bound earlier stays on it.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.grabrespond.DolphinRoundGrabRespondButtonViewModel
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.live.component.lanmeBex.roundSinging.bean.LiveLanmeBexRoundSingingGrabRespondBean
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexRoundSingingGrabRespondViewBinding
import shape.ShapeUtils
import style.DolphinBackgroundStyle as BackgroundStyle
import style.Fill

/**
 * 倒计时显示视图 - 基于 DolphinRoundGrabRespondButton 实现
 */
class LiveLanmeBexRoundSingingGrabRespondView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LiveLanmeBexRoundSingingGrabRespondViewBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * 抢唱/应战按钮点击回调
     */
    private var grabRespondClick: (() -> Unit)? = null

    /**
     * 关闭按钮点击回调
     */
    private var closeClick: (() -> Unit)? = null

    /**
     * Both grab and respond use the grab image for blue and the respond image for red, so the
     * button's picture depends only on the team colour.
     */
    private val grabRespondViewModel by lazy {
        DolphinRoundGrabRespondButtonViewModel(
            topTeamA = BackgroundStyle(Fill.LinearGradient(
                colors = listOf(R.color.live_room_seating_round_singing_grab_ring_team_a_top_start.toDColorRes(),
                    R.color.live_room_seating_round_singing_grab_ring_team_a_top_end.toDColorRes()),
                locations = listOf(0f,0.2452f,1f),
                startPoint = PointF(1f,0f)
            )),
            grabBlue = DolphinImageRes(R.drawable.gardator_grabrespondbutton_grabbutton),
            grabRed = DolphinImageRes(R.drawable.gardator_grabrespondbutton_respondbutton),
            respondBlue = DolphinImageRes(R.drawable.gardator_grabrespondbutton_grabbutton),
            respondRed = DolphinImageRes(R.drawable.gardator_grabrespondbutton_respondbutton)
        )
    }

    /**
     * Fades from 30% black to transparent in the direction named by the BOTTOM_TOP string, laid
     * behind the panel content.
     */
    private val mBackgroundDrawable by lazy {
        ShapeUtils.getShape(0)
            .gradientColors(R.color.black_30, R.color.transparent).gradientOrientation("BOTTOM_TOP")
            .build()
    }

    init {
        binding.backgroundImage.setBackgroundDrawable(mBackgroundDrawable)

        // The safe call turns a tap into a no-op while no close listener is set.
        binding.closeIcon.limitClick {
            closeClick?.invoke()
        }

        // Attached here so the button already has a model before the view ever reaches a window.
        binding.grabButton.attachViewModel(grabRespondViewModel)
        binding.grabButton.limitClick {
            grabRespondClick?.invoke()
        }
    }

    /**
     * Passing null clears the close listener, and later taps on the close icon then do nothing.
     */
    fun setCloseClick(listener: (() -> Unit)?) {
        closeClick = listener
    }

    fun setGrabRespondClick(listener: (() -> Unit)?) {
        grabRespondClick = listener
    }

    /**
     * 绑定数据
     */
    fun bindData(data: LiveLanmeBexRoundSingingGrabRespondBean) {
        // This is the same instance the button is attached to, so the updates below reach the
        // button directly.
        val viewModel = grabRespondViewModel
        viewModel.setModeAndTeam(
            mode = data.mode,
            teamSide = data.teamSide
        )

        // The remaining seconds are the current value, and totalSeconds is passed only as the
        // fallbackTotal argument.
        viewModel.updateCountdown(data.remainingSeconds,fallbackTotal = data.totalSeconds)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 附加到窗口时再次为按钮绑定ViewModel
        binding.grabButton.attachViewModel(grabRespondViewModel)
    }
}

/*
 * Shows one team's row of seat avatars over a team-coloured effect background, and slides the
 * whole row in or out. bindTeamViewModel subscribes to three observable fields of the view model:
 * avatar list changes rebuild the seats, selected changes pick the highlight or plain background,
 * and highlighted changes set the view's alpha. Each callback is posted, so redraws run later on
 * the UI thread. unbindViewModel has to undo those subscriptions; it runs at the start of every
 * bind and again on detach. animState is shared with show and hide so that a show can take over
 * from a running hide.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.databinding.Observable
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayer
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.gardator.databinding.ViewDolphinRoundTeamBinding
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundViewAnimState
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundTeamSeatViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundTeamViewModel
import com.zentezo.bizarch.dolphin.gardator.util.EffectPlayerUtil

/**
 * 整队区域 View
 *
 * 承载一整排麦位头像；样式层（队色、左右布局、边框）由内部完成，
 * 外部只通过 [DolphinRoundTeamViewModel] 提供数据。
 */
class DolphinRoundTeamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    /**
     * Inflating with this as parent puts the layout's children straight into this frame; the init
     * block then puts effectPlayer at index 0, beneath them.
     */
    private val binding = ViewDolphinRoundTeamBinding.inflate(LayoutInflater.from(context), this)
    private var viewModel: DolphinRoundTeamViewModel? = null
    /**
     * Is SHOW or HIDE only while that animation runs; end actions and the non-animated paths set
     * it back to NONE.
     */
    private var animState = DolphinRoundViewAnimState.NONE
    // 效果播放器：置于最底层，作为队伍背景
    private val effectPlayer = DolphinEffectPlayer(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private val seatsObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { updateSeats() }
        }
    }

    private val isHighlightedObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { refreshHighlightAlpha() }
        }
    }

    private val isDimmedObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { refreshDimmedAlpha() }
        }
    }

    init {
        addView(effectPlayer, 0)
    }

    override fun bindViewModel(viewModel: IDolphinViewModel) {
        // Any other view model type fails this cast with ClassCastException.
        bindTeamViewModel(viewModel as DolphinRoundTeamViewModel)
    }

    override fun unbindViewModel() {
        DLog.logInfo(TAG, DLog.formatMessage(message = "unbind team viewModel"))
        // Safe calls make repeated unbinds, or an unbind before any bind, do nothing; this order
        // stops callbacks from reaching a cleared viewModel.
        viewModel?.avatarUrl?.removeOnPropertyChangedCallback(seatsObserver)
        viewModel?.selected?.removeOnPropertyChangedCallback(isHighlightedObserver)
        viewModel?.highlighted?.removeOnPropertyChangedCallback(isDimmedObserver)
        clearEffect()
        animState = DolphinRoundViewAnimState.NONE
        viewModel = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindViewModel()
    }

    // ─── viewModel 绑定 ───────────────────────────────────────────────────────────────────

    fun bindTeamViewModel(viewModel: DolphinRoundTeamViewModel) {
        // Clearing the old subscriptions first keeps a rebind from registering the same observers
        // twice.
        unbindViewModel()
        DLog.logInfo(
            TAG,
            DLog.formatMessage(message = "bind team viewModel", metadata = mapOf("side" to viewModel.teamSide))
        )
        viewModel.bindContext(context)
        this.viewModel = viewModel
        resetBinding()

        viewModel.avatarUrl.addOnPropertyChangedCallback(seatsObserver)
        viewModel.selected.addOnPropertyChangedCallback(isHighlightedObserver)
        viewModel.highlighted.addOnPropertyChangedCallback(isDimmedObserver)
        // Draws the current values once, because the observers only fire on later changes.
        refreshSeats()
        refreshAppearance()
    }

    private fun resetBinding() {
    }

    // ─── 样式应用 ─────────────────────────────────────────────────────────────────────────

    private fun refreshAppearance() {
        val vm = viewModel ?: return
        // A null selected value counts as selected, so the highlight resource is chosen.
        val useHighlight = vm.selected.get() ?: true
        // selected 时使用高光资源
        val path = resolveLabel(vm, useHighlight)
        // Alpha is worked out again only when this call returns true.
        val restarted = EffectPlayerUtil.playAnimIfChanged(effectPlayer, path)
        // 动画切换时同步刷新 alpha
        if (restarted) alpha = if (vm.highlighted.get() == true) HIGHLIGHT_ALPHA else NORMAL_ALPHA
    }

    /**
     * TEAM_B gets the blue paths; TEAM_A and UNKNOWN both get the red ones.
     */
    fun resolveLabel(vm: DolphinRoundTeamViewModel, selected: Boolean): String =
        when (vm.teamSide) {
            DolphinGardaTorTeamType.TEAM_A -> if (selected) vm.redHighlightPath else vm.redBackgroundPath
            DolphinGardaTorTeamType.TEAM_B -> if (selected) vm.blueHighlightPath else vm.blueBackgroundPath
            DolphinGardaTorTeamType.UNKNOWN -> if (selected) vm.redHighlightPath else vm.redBackgroundPath
        }

    fun refreshHighlightAlpha() {
        val vm = viewModel ?: return
        val selected = vm.selected.get() ?: true
        val label = resolveLabel(vm, selected)
        val restarted = EffectPlayerUtil.playAnimIfChanged(effectPlayer, label)
        if (restarted) alpha = if (vm.highlighted.get() == true) HIGHLIGHT_ALPHA else NORMAL_ALPHA
    }

    fun refreshDimmedAlpha() {
        val vm = viewModel ?: return
        // highlighted == true gives 0.3; false or null gives 1.
        alpha = if (vm.highlighted.get() == true) HIGHLIGHT_ALPHA else NORMAL_ALPHA
    }

    // ─── 麦位渲染 ─────────────────────────────────────────────────────────────────────────

    private fun refreshSeats() = updateSeats()

    fun updateSeats() {
        // Does nothing when no view model is bound or the list is null.
        val list = viewModel?.avatarUrl?.get() ?: return
        renderSeats(list)
    }

    /**
     * 将 [seats] 等距摆放到外层 FrameLayout，覆盖在背景之上
     *
     * 摆放规则以整队区域中心为基准：
     * - 麦位总宽 = 头像尺寸 + (座位数 - 1) × 麦位间距
     * - 第 i 个麦位 left = (可用宽度 - 麦位总宽) / 2 + i × 麦位间距
     */
    fun renderSeats(seats: List<DolphinRoundTeamSeatViewModel>) {
        // A null view model or a side other than TEAM_A falls to the right-aligned layout.
        val isTeamA = viewModel?.teamSide == DolphinGardaTorTeamType.TEAM_A
        val container = binding.flAvatarsContainer
        // Each call rebuilds every seat from scratch; no seat views are reused.
        container.removeAllViews()

        val containerWidth = dpToPx(CONTAINER_WIDTH_DP)
        val seatSize = dpToPx(SEAT_SIZE_DP)
        val seatSpacing = dpToPx(SEAT_SPACING_DP)
        val innerWidth = containerWidth

        // Worked at 1 px per dp with 3 seats: span = 28 + 24 × 2 = 76, offset = (100 − 76) / 2 =
        // 12, so seats sit at 12, 36 and 60. With 5 seats the span is 124 and the offset is −12.
        // An empty list gives span 4 and adds no views.
        val totalSeatSpan = seatSize + seatSpacing * (seats.size - 1)
        val horizontalOffset = (innerWidth - totalSeatSpan) / 2

        val topOffset = dpToPx(SEAT_TOP_DP)
        val lp = container.layoutParams as FrameLayout.LayoutParams
        // Team A pins the container to the top-left and the other side pins it to the top-right;
        // the 17 dp margin is applied on the pinned side.
        lp.gravity = if (isTeamA) Gravity.START or Gravity.TOP else Gravity.END or Gravity.TOP
        if (isTeamA) {
            lp.leftMargin = topOffset
            lp.rightMargin = 0
        } else {
            lp.leftMargin = 0
            lp.rightMargin = topOffset
        }
        container.layoutParams = lp

        val seatBorderStyle = viewModel?.avatarBorder
        seats.forEachIndexed { index, seat ->
            val seatLeft = horizontalOffset + index * seatSpacing
            val seatView = DolphinRoundTeamSeatView(context).apply {
                layoutParams = FrameLayout.LayoutParams(seatSize, seatSize).apply {
                    // Consecutive seats are 24 dp apart but 28 dp wide, so neighbours overlap by 4
                    // dp.
                    leftMargin = seatLeft
                }
                setBorderStyle(seatBorderStyle)
                bind(seat)
            }
            // 麦位头像始终在背景之上
            container.addView(seatView, 0)
        }
    }

    private fun dpToPx(dp: Float): Int {
        // toInt truncates, so fractional pixel sizes round down.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()
    }

    // ─── 进出场动画 ───────────────────────────────────────────────────────────────────────

    fun show(animated: Boolean) {
        // A running hide keeps the view VISIBLE until its end action, so a show() during that time
        // goes on and replaces the hide.
        if (visibility == VISIBLE && animState != DolphinRoundViewAnimState.HIDE) return
        // Picks the background before anything becomes visible, so the view slides in with the
        // right resource.
        refreshAppearance()
        if (animated) {
            animState = DolphinRoundViewAnimState.SHOW
            animateIn(250L)
        } else {
            // Cancelling means a pending animateOut end action never runs, so the view is not set
            // to GONE after being shown.
            animate().cancel()
            visibility = VISIBLE
            alpha = if (viewModel?.highlighted?.get() == true) HIGHLIGHT_ALPHA else NORMAL_ALPHA
            translationX = 0f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    fun hide(animated: Boolean) {
        // During an animated hide the view is still VISIBLE, so a second hide restarts the
        // slide-out.
        if (visibility != VISIBLE) return
        if (animated) {
            animState = DolphinRoundViewAnimState.HIDE
            animateOut(200L)
        } else {
            animate().cancel()
            // The background player is stopped at once here; the animated path stops it in its end
            // action.
            clearEffect()
            visibility = GONE
            alpha = NORMAL_ALPHA
            translationX = 0f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    private fun animateIn(durationMs: Long) {
        animate().cancel()
        val isTeamA = viewModel?.teamSide == DolphinGardaTorTeamType.TEAM_A
        // Starts from fully transparent and 125 dp to the side: left of the final position for
        // team A, right of it otherwise.
        alpha = 0f
        val distance = dpToPx(SLIDE_DISTANCE_DP).toFloat()
        translationX = if (isTeamA) -distance else distance
        visibility = VISIBLE
        // The fade ends at the alpha that refreshDimmedAlpha would set, so the two stay in step.
        val targetAlpha = if (viewModel?.highlighted?.get() == true) HIGHLIGHT_ALPHA else NORMAL_ALPHA
        animate()
            .alpha(targetAlpha)
            .translationX(0f)
            .setDuration(durationMs)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                animState = DolphinRoundViewAnimState.NONE
            }
            .start()
    }

    private fun animateOut(durationMs: Long) {
        // Stops any slide-in in progress so the two animators do not fight over alpha and
        // translationX.
        animate().cancel()
        val isTeamA = viewModel?.teamSide == DolphinGardaTorTeamType.TEAM_A
        val distance = dpToPx(SLIDE_DISTANCE_DP).toFloat()
        animate()
            .alpha(0f)
            .translationX(if (isTeamA) -distance / 2 else distance / 2)
            .setDuration(durationMs)
            .setInterpolator(OvershootInterpolator(1.5f))
            .withEndAction {
                // Visibility changes only when the animation ends normally; a cancelled hide
                // leaves the view VISIBLE.
                visibility = GONE
                // 隐藏时彻底清空队背景效果播放器
                clearEffect()
                animState = DolphinRoundViewAnimState.NONE
            }
            .start()
    }

    /** 停止队背景效果播放器 */
    private fun clearEffect() = EffectPlayerUtil.stopIfPlaying(effectPlayer)

    companion object {
        private const val TAG = "DolphinRoundTeamView"

        // Used for plain display, and as the reset value when hiding without animation.
        private const val NORMAL_ALPHA = 1f
        // Applied whenever highlighted is true.
        private const val HIGHLIGHT_ALPHA = 0.3f

        /** 整队区域宽度（dp） */
        private const val CONTAINER_WIDTH_DP = 100f

        /** 进出场动画的水平位移（dp） */
        private const val SLIDE_DISTANCE_DP = 125f

        /** 每个麦位头像尺寸（dp） */
        private const val SEAT_SIZE_DP = 28f

        /** 相邻麦位左缘间距（dp） */
        private const val SEAT_SPACING_DP = 24f

        /** 队伍容器的水平边距（dp） */
        private const val SEAT_TOP_DP = 17f
    }
}

/*
 * Shows the in-round interaction panels (team panels, round info, countdowns, song info, lyrics,
 * pitch line, scoring and settlement) and swaps which of them are visible as the bound view
 * model's round status changes. Binding registers three observable callbacks: status, lyric
 * availability and the team-hint countdown. Each posts its work to the UI thread and lands in
 * updateStatus, refreshHideLyricFromView or applyCountdown. updateStatus compares the old and new
 * status's view sets in statusViewMap and hides or shows only the difference, crossfades the
 * background and repositions the lyric container. The fields status, hideLyric, countdownActive
 * and needsRelayout are shared by these methods and decide what the lyric container and its two
 * lyric lines show. unbindViewModel, which also runs on detach, removes the callbacks, unbinds
 * every child, clears that state and hides all panels instantly.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.TransitionDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.Observable
import app.gardator.state.RoundState
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.animation.fadeInDolphin
import com.zentezo.bizarch.dolphin.commonui.animation.fadeOutDolphin
import com.zentezo.bizarch.dolphin.commonui.lyric.DolphinLyricView
import com.zentezo.bizarch.dolphin.commonui.pitchview.DolphinPitchLineView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondResult
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorStatus
import com.zentezo.bizarch.dolphin.gardator.interaction.view.DolphinRoundCountdownView
import com.zentezo.bizarch.dolphin.gardator.interaction.view.DolphinRoundFeedbackView
import com.zentezo.bizarch.dolphin.gardator.interaction.view.DolphinRoundInfoView
import com.zentezo.bizarch.dolphin.gardator.interaction.view.DolphinRoundLyricCountdownView
import com.zentezo.bizarch.dolphin.gardator.interaction.view.DolphinRoundPhaseAnnounceView
import com.zentezo.bizarch.dolphin.gardator.interaction.view.DolphinRoundPopularityView
import com.zentezo.bizarch.dolphin.gardator.interaction.view.DolphinRoundResultView
import com.zentezo.bizarch.dolphin.gardator.interaction.view.DolphinRoundScoreBreakdownView
import com.zentezo.bizarch.dolphin.gardator.interaction.view.DolphinRoundScorerView
import com.zentezo.bizarch.dolphin.gardator.interaction.view.DolphinRoundSettleView
import com.zentezo.bizarch.dolphin.gardator.interaction.view.DolphinRoundSingerInfoView
import com.zentezo.bizarch.dolphin.gardator.interaction.view.DolphinRoundSongInfoView
import com.zentezo.bizarch.dolphin.gardator.interaction.view.DolphinRoundTeamView
import com.zentezo.bizarch.dolphin.gardator.interaction.view.DolphinRoundTopSingInfoView
import ui.style.ViewStyler

/**
 * bindViewModel casts its argument, so only a DolphinRoundInteractionAreaViewModel may be bound
 * through the IDolphinView interface; any other model type throws ClassCastException.
 */
class DolphinRoundInteractionAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    /**
     * Null until bindInteractionModel runs and again after unbindViewModel; each observer and the
     * refresh methods return early while it is null.
     */
    private var viewModel: DolphinRoundInteractionAreaViewModel? = null
    /**
     * The last status applied by updateStatus; null means nothing is shown yet, so the next status
     * is compared against an empty view set and all its views are shown.
     */
    private var status: DolphinGardaTorStatus? = null
    /**
     * Drawable id last applied by updateBackground, used to skip repeated loads of the same image;
     * cleared on unbind so the next bind applies its background again.
     */
    private var backgroundResId: Int? = null
    /**
     * True while the last applyCountdown call had seconds above zero; lets applyCountdown tell the
     * moment a countdown ends from repeated zero calls, so the second lyric line animates in only
     * once.
     */
    private var countdownActive = false
    /**
     * Cached result of shouldHideLyric for the current data; while true,
     * refreshLyricContainerFromView returns early and updateStatus leaves the lyric container out
     * of the views to show.
     */
    private var hideLyric = false
    /** 初始化及状态切换后标记，下次刷新歌词容器时触发 requestLayout */
    private var needsRelayout = false

    /**
     * Unrounded pixel value, used for the lyric slide-in offset; dpToPx below truncates to Int for
     * layout sizes.
     */
    fun dpToPxFloat(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    /**
     * Reads the current status from the view model rather than from the sender, so several quick
     * changes posted in a row all apply the latest value.
     */
    private val statusObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post {
                val vm = viewModel ?: return@post
                val newStatus = vm.statusData.get() ?: return@post
                // interactionVisible becomes the animate argument, so transitions animate when it
                // is true or unset and jump to their end state when it is false.
                val isInteractionVisible = vm.interactionVisible.get() ?: true
                updateStatus(newStatus, isInteractionVisible)
            }
        }
    }

    /**
     * Registered on hasLyrics; a change can flip hideLyric without any status change, so it
     * re-runs the hide check on its own.
     */
    private val lyricDataObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post {
                // hasLyrics 变化时刷新歌词隐藏状态
                refreshHideLyricFromView()
            }
        }
    }

    /**
     * All panels are created eagerly and added to this layout in init through allViews; the lyric
     * views, the lyric countdown view and the pitch line view are instead nested in the two
     * containers below.
     */
    private val leftTeamView = DolphinRoundTeamView(context)
    private val rightTeamView = DolphinRoundTeamView(context)
    private val infoView = DolphinRoundInfoView(context)
    private val phaseAnnounceView = DolphinRoundPhaseAnnounceView(context)
    private val topSingInfoView = DolphinRoundTopSingInfoView(context)
    private val countdownView = DolphinRoundCountdownView(context)
    private val songInfoView = DolphinRoundSongInfoView(context)
    private val resultView = DolphinRoundResultView(context)
    private val feedbackView = DolphinRoundFeedbackView(context)
    private val popularityView = DolphinRoundPopularityView(context)
    private val singerInfoView = DolphinRoundSingerInfoView(context)
    private val scorerView = DolphinRoundScorerView(context)
    private val scoreBreakdownView = DolphinRoundScoreBreakdownView(context)
    private val settleView = DolphinRoundSettleView(context)
    private val pitchLineView = DolphinPitchLineView(context)
    private val lyricView = DolphinLyricView(context)
    private val secondLyricView = DolphinLyricView(context)
    private val lyricCountdownView = DolphinRoundLyricCountdownView(context)
    /**
     * Stacks the main lyric (full size), the second lyric (wrapped, centred) and the one-line
     * countdown overlay; clipChildren is off so the second line's 20dp downward start offset in
     * animateSecondLyricIn is not cut off.
     */
    private val lyricContainer: FrameLayout = FrameLayout(context).apply {
        clipChildren = false
        addView(lyricView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(secondLyricView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        })
        // 倒计时视图高度按一行文本高度计算
        val metrics = resources.displayMetrics
        // The countdown overlay's height is one bold 14sp text line, so it takes up the same space
        // as a single lyric row.
        val textHeight = measureLyricTextHeight(metrics)
        addView(lyricCountdownView, LayoutParams(
            LayoutParams.MATCH_PARENT,
            textHeight
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        })
    }
    /**
     * Clips to its bounds so the pitch line stays inside the 88dp band set in init.
     */
    private val pitchContainer = FrameLayout(context).apply {
        clipChildren = true
        clipToPadding = true
        addView(pitchLineView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    /**
     * The list order is the order children are added, so later entries draw above earlier ones:
     * pitchContainer is at the bottom, and phaseAnnounceView and resultView sit above the lyric
     * container.
     */
    private val allViews = listOf(
        pitchContainer,
        leftTeamView,
        rightTeamView,
        infoView,
        topSingInfoView,
        countdownView,
        songInfoView,
        feedbackView,
        popularityView,
        singerInfoView,
        scorerView,
        scoreBreakdownView,
        settleView,
        lyricContainer,
        phaseAnnounceView,
        resultView
    )
    /**
     * Views visible in each status; updateStatus shows and hides only the set difference, so
     * panels shared by two statuses keep running. For example, GRAB_COUNT to GRAB_RESULT hides
     * nothing and shows only phaseAnnounceView and resultView. A status missing from the map gets
     * an empty set, which hides every panel.
     */
    private val statusViewMap = mapOf(
        DolphinGardaTorStatus.PENDING to setOf(leftTeamView, rightTeamView, phaseAnnounceView),
        DolphinGardaTorStatus.PREPARE to setOf(leftTeamView, rightTeamView, infoView, phaseAnnounceView),
        DolphinGardaTorStatus.GRAB_COUNT to setOf(infoView, countdownView, songInfoView, lyricContainer),
        DolphinGardaTorStatus.GRAB_RESULT to setOf(infoView, countdownView, phaseAnnounceView, songInfoView, lyricContainer, resultView),
        DolphinGardaTorStatus.GRAB_READY to setOf(infoView, feedbackView, popularityView, pitchContainer, topSingInfoView, lyricContainer),
        DolphinGardaTorStatus.GRAB_SING to setOf(infoView, feedbackView, popularityView, pitchContainer, lyricContainer, topSingInfoView),
        DolphinGardaTorStatus.GRAB_SCORE to setOf(infoView, singerInfoView, scorerView),
        DolphinGardaTorStatus.GRAB_SCORED to setOf(infoView, singerInfoView, scoreBreakdownView),
        DolphinGardaTorStatus.WAIT_RESPOND to setOf(infoView, leftTeamView, rightTeamView, phaseAnnounceView),
        DolphinGardaTorStatus.RESPOND_COUNT to setOf(infoView, countdownView, songInfoView, lyricContainer),
        DolphinGardaTorStatus.RESPOND_RESULT to setOf(infoView, countdownView, songInfoView, lyricContainer, resultView),
        DolphinGardaTorStatus.RESPOND_READY to setOf(infoView, feedbackView, popularityView, pitchContainer, topSingInfoView, lyricContainer),
        DolphinGardaTorStatus.RESPOND_SING to setOf(infoView, feedbackView, popularityView, pitchContainer, lyricContainer, topSingInfoView),
        DolphinGardaTorStatus.RESPOND_SCORE to setOf(infoView, singerInfoView, scorerView),
        DolphinGardaTorStatus.RESPOND_SCORED to setOf(infoView, singerInfoView, scoreBreakdownView),
        DolphinGardaTorStatus.COMPLETED to setOf(infoView),
        DolphinGardaTorStatus.SETTLED to setOf(infoView, settleView)
    )

    private val lyricCountdownObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post {
                // A null countdown, or one reached through an unbound model, counts as 0, which
                // means the countdown has ended.
                val seconds = viewModel?.teamHintViewModel?.countdown?.get() ?: 0
                applyCountdown(seconds)
            }
        }
    }

    init {
        // Lets children draw outside their bounds, matching the lyric container's own setting.
        clipChildren = false
        // dpToPx truncates, e.g. 125dp at a density of 2.75 gives 343.75, stored as 343px.
        val sidePanelWidth = dpToPx(125f)
        val sidePanelHeight = dpToPx(113f)
        val sideMargin = dpToPx(6f)
        val panelTop = dpToPx(6f)

        // Every panel gets its own layout params here; anything not matched below fills the whole
        // area.
        allViews.forEach { view ->
            val layoutParams = when (view) {
                leftTeamView -> LayoutParams(
                    sidePanelWidth,
                    sidePanelHeight
                ).apply {
                    gravity = Gravity.TOP or Gravity.START
                    leftMargin = sideMargin
                    topMargin = panelTop
                }
                rightTeamView -> LayoutParams(
                    sidePanelWidth,
                    sidePanelHeight
                ).apply {
                    gravity = Gravity.TOP or Gravity.END
                    rightMargin = sideMargin
                    topMargin = panelTop
                }
                // These starting params are the same as the READY/SING placement in
                // updateLayoutParams, which rewrites them on every status change.
                lyricContainer -> LayoutParams(
                    dpToPx(184f),
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    bottomMargin = dpToPx(9f)
                }
                pitchContainer -> LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    dpToPx(88f)
                ).apply {
                    gravity = Gravity.TOP
                    topMargin = dpToPx(26.5f)
                }
                singerInfoView -> LayoutParams(
                    dpToPx(130f),
                    dpToPx(115f)
                ).apply {
                    gravity = Gravity.TOP or Gravity.START
                    topMargin = dpToPx(7f)
                    bottomMargin = dpToPx(2f)
                }
                // Fills the area to the right of singerInfoView by using a 130dp left margin, the
                // same width as that panel.
                scorerView -> LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.TOP or Gravity.START
                    leftMargin = dpToPx(130f)
                }
                else -> LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            }
            addView(view, layoutParams)
            // Every panel starts hidden; only updateStatus reveals panels through showView.
            view.isVisible = false
        }

        // 标记首次刷新歌词容器时需要 requestLayout
        needsRelayout = true
    }

    /**
     * Unchecked cast to the concrete model type; see the class comment.
     */
    override fun bindViewModel(viewModel: IDolphinViewModel) {
        bindInteractionModel(viewModel as DolphinRoundInteractionAreaViewModel)
    }

    fun bindInteractionModel(viewModel: DolphinRoundInteractionAreaViewModel) {
        // Detaches any previous model first, so its callbacks stop firing into this view and the
        // shared state starts clean.
        unbindViewModel()
        DLog.logInfo(TAG, DLog.formatMessage(message = "bind interaction area viewModel"))

        // Stored before any child binding or callback registration, because those callbacks and
        // applyCountdown read this field.
        this.viewModel = viewModel
        reset()

        viewModel.attachContext(context)
        ViewStyler.applyImageRes(this, viewModel.background)
        // Each child binds to its own sub-model; unbindViewModel later unbinds the same set.
        pitchLineView.bindViewModel(viewModel.pitchLine)
        lyricView.attachViewModel(viewModel.mainLyric)
        secondLyricView.attachViewModel(viewModel.subLyric)
        leftTeamView.bindTeamViewModel(viewModel.teamAViewModel)
        rightTeamView.bindTeamViewModel(viewModel.teamBViewModel)
        infoView.bind(viewModel.roundInfoViewModel)
        phaseAnnounceView.bindPhaseViewModel(viewModel.phaseAnnounceViewModel)
        topSingInfoView.bind(viewModel.topSingInfoViewModel)
        countdownView.bindViewModel(viewModel.countdownViewModel)
        songInfoView.bindViewModel(viewModel.songInfoViewModel)
        resultView.bindResultViewModel(viewModel.resultViewModel)
        feedbackView.bind(viewModel.feedbackViewModel)
        popularityView.bindPopularityModel(viewModel.popularityViewModel)
        singerInfoView.bindSingerInfo(viewModel.singerInfoViewModel)
        scorerView.bindScorerViewModel(viewModel.scorerViewModel)
        scoreBreakdownView.bindScoreModel(viewModel.scoreBreakdownViewModel)
        settleView.bindSettleViewModel(viewModel.settleViewModel)
        lyricCountdownView.bindViewModel(viewModel.teamHintViewModel)

        // 歌词数据变化后刷新歌词容器
        lyricView.onLyricDataChanged = { post { refreshLyricContainerFromView() } }
        secondLyricView.onLyricDataChanged = { post { refreshLyricContainerFromView() } }
        // 监听倒计时值变化
        viewModel.teamHintViewModel.countdown.addOnPropertyChangedCallback(lyricCountdownObserver)
        // 初始化倒计时状态
        applyCountdown(viewModel.teamHintViewModel.countdown.get() ?: 0)

        // Registered before the current status is read, so a change between the two steps is still
        // caught.
        viewModel.statusData.addOnPropertyChangedCallback(statusObserver)
        viewModel.hasLyrics.addOnPropertyChangedCallback(lyricDataObserver)
        // The status present at bind time is applied without animation, so a view bound mid-round
        // appears already in place.
        viewModel.statusData.get()?.let { status ->
            updateStatus(status, animate = false)
        }
    }

    fun updateStatus(data: RoundState, animate: Boolean) {
        val newStatus = data.status
        // Computed before the equality check, because lyric visibility can change while the status
        // stays the same, as with a new grab result.
        val lyricHidden = shouldHideLyric(data)

        // Runs on every call, including repeats of the same status.
        updateAvatarIndicatorTracking(newStatus)

        // Same status: the panel sets stay as they are and only the lyric container is updated. It
        // is hidden when lyrics became hidden and refreshed otherwise.
        if (newStatus == status) {
            if (lyricHidden != hideLyric) {
                // 歌词显隐状态变化 —— 更新标志并隐藏/重新布局歌词容器
                hideLyric = lyricHidden
                if (lyricHidden) hideView(lyricContainer, animate)
                else refreshLyricContainerFromView()
            } else {
                refreshLyricContainerFromView()
            }
            return
        }
        // Set before the final refreshLyricContainerFromView call, which returns early when this
        // is true.
        hideLyric = lyricHidden
        val oldStatus = status
        status = newStatus

        // 标记刷新歌词容器时需要 requestLayout
        needsRelayout = true

        // Logs the transition before any views change.
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "interaction status changed",
                metadata = mapOf(
                    "oldStatus" to oldStatus,
                    "newStatus" to newStatus,
                    "animate" to animate,
                    "hideLyric" to lyricHidden
                )
            )
        )

        // 根据当前状态切换背景
        updateBackground(newStatus)
        // 根据状态调整歌词容器的 LayoutParams（不同场景歌词位置不同）
        updateLayoutParams(newStatus)

        // Leaves the lyric container out when lyrics are hidden, e.g. a GrabResult with result
        // NONE reached from GRAB_COUNT puts the container into toHide.
        val targetViews = statusViewMap[newStatus].orEmpty()
            .let { if (lyricHidden) it - lyricContainer else it }
        // The old set ignores hideLyric, so a container hidden in the old status but listed in
        // both sets is left out of toShow; the closing refreshLyricContainerFromView makes it
        // visible again.
        val currentViews = oldStatus?.let { statusViewMap[it].orEmpty() } ?: emptySet()

        // Set differences: views in both sets are untouched, so their running state and animations
        // carry over.
        val toHide = currentViews - targetViews
        val toShow = targetViews - currentViews

        // Hides run before shows, so a view is never in both lists.
        toHide.forEach { hideView(it, animate) }
        toShow.forEach { showView(it, animate) }

        // 状态切换时立即刷新歌词容器位置
        refreshLyricContainerFromView()

    }

    /**
     * Shows the lyric container when the current status includes it and lyrics are not hidden,
     * then refreshes the countdown state and the container layout.
     */
    fun refreshLyricContainerFromView() {
        // Nothing to show while lyrics are hidden, before any status exists, or in a status whose
        // set lacks the container.
        if (hideLyric) return
        val s = status ?: return
        if (lyricContainer !in statusViewMap[s].orEmpty()) return // container not in current phase's set

        // Stops any running property animation on the container so a pending fade does not
        // override the visibility and alpha set next.
        lyricContainer.animate().cancel()
        // Shown instantly and fully opaque, with no fade, whatever hideView left behind.
        lyricContainer.isVisible = true
        lyricContainer.alpha = 1f

        // 重新应用倒计时状态
        applyCountdown(viewModel?.teamHintViewModel?.countdown?.get() ?: 0)

        // 重新为当前状态设置 LayoutParams，确保歌词位置正确
        updateLayoutParams(s)

        // 初次进入或状态切换后触发一次 requestLayout
        if (needsRelayout) {
            // Cleared first so the extra layout pass happens once after init or after each status
            // change, not on every lyric data update.
            needsRelayout = false
            lyricContainer.requestLayout()
            lyricView.requestLayout()
            secondLyricView.requestLayout()
        }
    }

    /**
     * Sends each panel type to its own hide method, whose names differ by type; only plain
     * containers reach the fallback.
     */
    fun hideView(view: View, animate: Boolean) {
        when (view) {
            is DolphinRoundPhaseAnnounceView -> view.hideView(animate)
            is DolphinRoundTeamView -> view.hide(animate)
            is DolphinRoundLyricCountdownView -> view.hide(animate)
            is DolphinRoundInfoView -> view.hide(animate)
            is DolphinRoundTopSingInfoView -> view.hide(animate)
            is DolphinRoundCountdownView -> view.hide(animate)
            is DolphinRoundSongInfoView -> view.hideSongInfo(animate)
            is DolphinRoundFeedbackView -> view.hide(animate)
            is DolphinRoundPopularityView -> view.hideView(animate)
            is DolphinRoundSingerInfoView -> view.hide(animate)
            is DolphinRoundScorerView -> view.hide(animate)
            is DolphinRoundScoreBreakdownView -> view.hide(animate)
            is DolphinRoundResultView -> view.hidePanel(animate)
            is DolphinRoundSettleView -> view.hide(animate)
            else -> if (animate) {
                // The animated branch fades out over 200ms.
                view.fadeOutDolphin(200L)
            } else {
                // The instant branch cancels animations and resets alpha to 1, so a later
                // non-animated show is not left transparent.
                view.animate().cancel()
                view.isVisible = false
                view.alpha = 1f
            }
        }
    }

    /**
     * Mirrors hideView; the fallback fades plain containers in over 250ms.
     */
    fun showView(view: View, animate: Boolean) {
        when (view) {
            is DolphinRoundPhaseAnnounceView -> view.showView(animate)
            is DolphinRoundTeamView -> view.show(animate)
            is DolphinRoundLyricCountdownView -> view.show(animate)
            is DolphinRoundInfoView -> view.show(animate)
            is DolphinRoundTopSingInfoView -> view.show(animate)
            is DolphinRoundCountdownView -> view.show(animate)
            is DolphinRoundSongInfoView -> view.showSongInfo(animate)
            is DolphinRoundFeedbackView -> view.show(animate)
            is DolphinRoundPopularityView -> view.showView(animate)
            is DolphinRoundSingerInfoView -> view.show(animate)
            is DolphinRoundScorerView -> view.show(animate)
            is DolphinRoundScoreBreakdownView -> view.show(animate)
            is DolphinRoundResultView -> view.showPanel(animate)
            is DolphinRoundSettleView -> view.show(animate)
            else -> if (animate) {
                view.fadeInDolphin(250L)
            } else {
                // Instant show, with alpha reset in case an earlier fade left it partly
                // transparent.
                view.animate().cancel()
                view.isVisible = true
                view.alpha = 1f
            }
        }
    }

    fun applyCountdown(seconds: Int) {
        // While the countdown runs, the overlay is shown without animation and both lyric lines
        // are hidden, whatever the status.
        if (seconds > 0) {
            countdownActive = true
            lyricCountdownView.show(false)
            // 倒计时期间隐藏所有歌词行
            lyricView.isVisible = false
            secondLyricView.isVisible = false
        } else {
            // Read before clearing, so the READY/SING branch knows whether this call is the one
            // that ends a countdown.
            val wasCountdownActive = countdownActive
            countdownActive = false
            lyricCountdownView.hide(false)
            // 倒计时结束 → 根据当前状态恢复歌词可见性
            when (status) {
                // Count and result phases show only the main lyric line.
                DolphinGardaTorStatus.GRAB_COUNT, DolphinGardaTorStatus.GRAB_RESULT,
                DolphinGardaTorStatus.RESPOND_COUNT, DolphinGardaTorStatus.RESPOND_RESULT -> {
                    lyricView.isVisible = true
                    secondLyricView.isVisible = false
                }

                // Ready and sing phases show only the second lyric line.
                DolphinGardaTorStatus.GRAB_READY,
                DolphinGardaTorStatus.GRAB_SING,
                DolphinGardaTorStatus.RESPOND_READY,
                DolphinGardaTorStatus.RESPOND_SING -> {
                    lyricView.isVisible = false
                    // Animates only when a countdown has just ended and the line is hidden. Any
                    // other zero call, including the one in refreshLyricContainerFromView, jumps
                    // to the end state, which also cuts short an 800ms slide-in already running.
                    if (wasCountdownActive && !secondLyricView.isVisible) {
                        // 刚退出倒计时且副歌词不可见 → 动画展开
                        animateSecondLyricIn()
                    } else {
                        // 否则直接到终态
                        secondLyricView.animate().cancel()
                        secondLyricView.translationY = 0f
                        secondLyricView.alpha = 1f
                        secondLyricView.isVisible = true
                    }
                }

                else -> {
                    lyricView.isVisible = false
                    secondLyricView.isVisible = false
                }
            }
        }
    }

    fun animateSecondLyricIn() {
        // Cancels any earlier slide-in so the new one starts from the reset offset and alpha.
        secondLyricView.animate().cancel()
        // 从下移 20dp、透明的初始状态动画进入
        secondLyricView.isVisible = true
        // Starts 20dp below its resting place and fully transparent, then over 800ms moves to 0
        // and alpha 1 with an overshoot tension of 1.2, so it briefly passes its resting place.
        secondLyricView.translationY = dpToPxFloat(20f)
        secondLyricView.alpha = 0f
        secondLyricView.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(800)
            .setInterpolator(OvershootInterpolator(1.2f))
            .start()
    }

    /** 判断当前状态下是否应隐藏歌词区域 */
    fun shouldHideLyric(data: RoundState): Boolean {
        // True when a grab or respond result is NONE, or when hasLyrics is anything but true
        // (false, null, or no bound model); e.g. hasLyrics null hides lyrics in every status.
        return when (data) {
            is RoundState.GrabResult -> data.result == DolphinGardaTorGrabRespondResult.NONE
            is RoundState.RespondResult -> data.result == DolphinGardaTorGrabRespondResult.NONE
            else -> false
        } || viewModel?.hasLyrics?.get() != true
    }

    /** 从 ViewModel 刷新歌词隐藏状态（hasLyrics 变化时调用） */
    fun refreshHideLyricFromView() {
        // Uses the status data currently in the view model; does nothing before a status exists.
        val vm = viewModel ?: return
        val data = vm.statusData.get() ?: return
        val temp = shouldHideLyric(data)
        if (temp != hideLyric) {
            hideLyric = temp
        }
        // Hides instantly even when the value did not change, and refreshes otherwise, which also
        // re-runs the countdown and layout steps.
        if (hideLyric) hideView(lyricContainer, animate = false)
        else refreshLyricContainerFromView()
    }

    fun updateLayoutParams(status: DolphinGardaTorStatus) {
        // The cast relies on the FrameLayout.LayoutParams given to the container in init; the same
        // object is changed in place and set back.
        val lp = lyricContainer.layoutParams as LayoutParams
        when (status) {
            DolphinGardaTorStatus.GRAB_COUNT,
            DolphinGardaTorStatus.GRAB_RESULT,
            DolphinGardaTorStatus.RESPOND_COUNT,
            DolphinGardaTorStatus.RESPOND_RESULT -> {
                // Count and result phases use a 77dp strip at the top, starting 150dp from the
                // left edge and spanning the rest of the width.
                lp.apply {
                    width = LayoutParams.MATCH_PARENT
                    height = dpToPx(77f)
                    gravity = Gravity.TOP
                    topMargin = dpToPx(36f)
                    leftMargin = dpToPx(150f)
                    rightMargin = dpToPx(1f)
                    bottomMargin = 0
                }
            }

            DolphinGardaTorStatus.GRAB_READY,
            DolphinGardaTorStatus.GRAB_SING,
            DolphinGardaTorStatus.RESPOND_READY,
            DolphinGardaTorStatus.RESPOND_SING -> {
                // Ready and sing phases use a 184dp-wide block centred at the bottom, 9dp up,
                // matching the init params; the other margins are zeroed so the top-strip values
                // do not carry over.
                lp.apply {
                    width = dpToPx(184f)
                    height = LayoutParams.WRAP_CONTENT
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    bottomMargin = dpToPx(9f)
                    leftMargin = 0
                    rightMargin = 0
                    topMargin = 0
                }
            }

            else -> Unit
        }
        // Reassigning the params marks the container for layout even though the object is the
        // same.
        lyricContainer.layoutParams = lp
        // 更新后触发重新布局
        lyricContainer.requestLayout()
    }

    fun updateBackground(status: DolphinGardaTorStatus) {
        // Nothing to choose from before a model is bound.
        val vm = viewModel ?: return
        val newBg = when (status) {
            DolphinGardaTorStatus.GRAB_READY,
            DolphinGardaTorStatus.GRAB_SING,
            DolphinGardaTorStatus.RESPOND_READY,
            DolphinGardaTorStatus.RESPOND_SING -> vm.singingBackground

            else -> vm.background
        }
        // Both branches load the drawable from the chosen style's drawableRes.
        val newResId = newBg.drawableRes
        // Repeated calls with the same image id do nothing, so consecutive SING/READY statuses do
        // not restart the crossfade.
        if (backgroundResId == newResId) return
        backgroundResId = newResId
        val current = background
        // If a crossfade already ran, its last layer is the image now showing; starting from that
        // layer keeps chained transitions from nesting. newDrawable builds a separate instance
        // from the shared constant state.
        val old = (if (current is TransitionDrawable) current.getDrawable(current.numberOfLayers - 1) else current)
            ?.constantState?.newDrawable(resources)
        val newDrawable = ContextCompat.getDrawable(context, newResId)
        // A missing drawable falls back to the view styler for the whole style, with no crossfade.
        if (newDrawable == null) {
            // 无法加载 drawable 时直接应用背景样式
            ViewStyler.applyImageRes(this, newBg)
            return
        }
        // Crossfades from the previous image to the new one over 200ms; cross-fading also fades
        // the old layer out.
        if (old != null) {
            // 交叉淡化切换背景
            val transition = TransitionDrawable(arrayOf(old, newDrawable))
            transition.isCrossFadeEnabled = true
            background = transition
            transition.startTransition(200)
        } else {
            // No earlier background to fade from, so the new style is applied directly.
            ViewStyler.applyImageRes(this, newBg)
        }
    }

    /** READY 状态下关闭音高线头像指示器跟随 */
    fun updateAvatarIndicatorTracking(status: DolphinGardaTorStatus) {
        // Tracking is off only in the two READY states and on in every other status, including
        // SING.
        pitchLineView.isAvatarIndicatorTrackingEnabled =
            status != DolphinGardaTorStatus.GRAB_READY &&
                status != DolphinGardaTorStatus.RESPOND_READY
    }

    private fun reset() {
    }

    /**
     * Measures at the full offered size instead of shrinking to content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST（高度另含 UNSPECIFIED）时按给定尺寸精确测量
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // AT_MOST width becomes EXACTLY at its size limit.
        val w = if (widthMode == MeasureSpec.AT_MOST) {
            val size = MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        } else widthMeasureSpec
        // Mode 0 is UNSPECIFIED, and its size is also used as an exact height; AT_MOST height is
        // handled the same way.
        val h = if (heightMode == MeasureSpec.AT_MOST || heightMode == 0) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        } else heightMeasureSpec
        // Children are measured against the adjusted specs.
        super.onMeasure(w, h)
    }

    override fun unbindViewModel() {
        DLog.logInfo(TAG, DLog.formatMessage(message = "unbind interaction area viewModel"))
        lyricView.onLyricDataChanged = null
        secondLyricView.onLyricDataChanged = null
        // Local copy, so the callbacks are removed from the same model even though the field is
        // cleared at the end.
        val viewModel = viewModel
        // Callbacks are removed before the children are unbound, so no posted refresh is queued
        // from this model after this point.
        viewModel?.statusData?.removeOnPropertyChangedCallback(statusObserver)
        viewModel?.hasLyrics?.removeOnPropertyChangedCallback(lyricDataObserver)
        viewModel?.teamHintViewModel?.countdown?.removeOnPropertyChangedCallback(lyricCountdownObserver)
        // Every child bound in bindInteractionModel is unbound here.
        pitchLineView.unbindViewModel()
        lyricView.unbindViewModel()
        secondLyricView.unbindViewModel()
        leftTeamView.unbindViewModel()
        rightTeamView.unbindViewModel()
        infoView.unbindViewModel()
        phaseAnnounceView.unbindViewModel()
        topSingInfoView.unbindViewModel()
        countdownView.unbindViewModel()
        songInfoView.unbindViewModel()
        resultView.unbindViewModel()
        feedbackView.unbindViewModel()
        popularityView.unbindViewModel()
        singerInfoView.unbindViewModel()
        scorerView.unbindViewModel()
        scoreBreakdownView.unbindViewModel()
        settleView.unbindViewModel()
        lyricCountdownView.unbindViewModel()
        // Shared state is reset so the next bind starts from nothing: a null status, so all views
        // count as new, and no cached background id.
        status = null
        backgroundResId = null
        countdownActive = false
        hideLyric = false
        // Hides every top-level panel instantly, with no animation.
        allViews.forEach { hideView(it, animate = false) }
        // Cleared last; posted observer work that is still queued then finds no model and returns
        // early.
        this.viewModel = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unbinds on detach, so a view that is reattached must be bound again before it shows
        // anything.
        unbindViewModel()
    }

    /** 将 dp 转换为像素（截断为 Int） */
    private fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    /** 按 14sp 粗体计算一行文本高度（另加 4px） */
    fun measureLyricTextHeight(metrics: DisplayMetrics): Int {
        // Anti-aliased bold default typeface at 14sp, scaled by the display metrics passed in.
        val tp = TextPaint().apply {
            isAntiAlias = true
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14f,
                metrics
            )
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        // Line height is descent minus ascent (ascent is negative) plus 4px, truncated to whole
        // pixels.
        return (tp.fontMetrics.run { descent - ascent } + 4f).toInt()
    }

    companion object {
        /**
         * Log tag for the bind, unbind and status-change messages.
         */
        private const val TAG = "DolphinRoundInteractionAreaView"
    }

}

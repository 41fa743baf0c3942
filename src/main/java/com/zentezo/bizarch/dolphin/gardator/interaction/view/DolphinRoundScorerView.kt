/*
 * Shows a horizontal row of judge seats, built from a bound scorer view model, with an empty
 * placeholder image and loading animation when no seats apply. Binding registers three callbacks
 * on the view model's observables: a full refresh, incremental seat insertion and an in-place
 * score update. Each callback defers its work through post, so the work runs later on the UI
 * thread. Rendering tracks the last seat uid list and the uids whose comment animation has already
 * played; these decide whether seats pop in with a staggered animation or appear at once.
 * Separately, show and hide fade and slide the whole view, with animState marking a running
 * animation.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayer
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorScorerSeatStatus
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundViewAnimState
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundScorerSeatViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundScorerViewModel
import com.zentezo.bizarch.dolphin.gardator.util.EffectPlayerUtil
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.comparisons.compareValues
import ui.style.ViewStyler

/**
 * 评分席位展示视图
 * 职责：接收评分VM，展示评委席位，显示评分结果。
 */
class DolphinRoundScorerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    // 当前绑定的评分VM
    private var viewModel: DolphinRoundScorerViewModel? = null

    // 水平排列的评分席位容器
    private val seatContainer: LinearLayout

    // 空状态的动画与图片
    private val effectPlayer: DolphinEffectPlayer
    private val emptyImage: ImageView

    // 已播放过评语动画的席位UID
    private val animatedSeatUids = mutableSetOf<Long>()
    /**
     * Set to SHOW or HIDE while the whole-view animation runs and reset to NONE when it ends; show
     * relies on HIDE to restart while a hide is still fading out.
     */
    private var animState: DolphinRoundViewAnimState = DolphinRoundViewAnimState.NONE

    // 上次渲染的席位UID列表
    private var seatUids: List<Long> = emptyList()

    private val refreshObserver : OnPropertyChangedCallback = object : OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // A full refresh asks the view model to collect score keys and then rebuilds every
            // seat view from scratch.
            post{ viewModel?.collectScoreKeys(); renderSeats() }
        }
    }
    private val seatAddedObserver : OnPropertyChangedCallback = object : OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post {
                viewModel?.apply {
                    // If insertions is null nothing happens, and if seatValues is null the posted
                    // block returns before any seat is added.
                    insertions?.let { addSeats(it, seatValues?: return@post, this) }
                }
            }
        }
    }
    private val seatScoreLocalObserver : OnPropertyChangedCallback = object : OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post {
                viewModel?.apply {
                    // Only the scores, comments and statuses of existing seat views change here;
                    // no views are added or removed.
                    updateSeatScores(seatValues ?: return@post)
                }
            }
        }
    }

    init {
        // 水平排列的评分席位容器
        seatContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                dpToPx(79f)
            ).apply {
                gravity = Gravity.TOP
                topMargin = dpToPx(34f)
            }
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_HORIZONTAL
        }

        // 空状态动画
        effectPlayer = DolphinEffectPlayer(context).apply {
            layoutParams = LayoutParams(dpToPx(20f), dpToPx(20f)).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                topMargin = dpToPx(58.5f)
            }
            visibility = View.GONE
        }

        // 空容器图片（emptyImage）
        emptyImage = ImageView(context).apply {
            layoutParams = LayoutParams(dpToPx(132f), dpToPx(97f)).apply {
                gravity = Gravity.TOP or Gravity.END
                topMargin = dpToPx(17f)
                rightMargin = dpToPx(18f)
            }
            scaleType = android.widget.ImageView.ScaleType.FIT_XY
            visibility = View.GONE
        }

        // FrameLayout draws later children on top, so the loading animation and the placeholder
        // image sit above the seat row.
        addView(seatContainer)
        addView(effectPlayer)
        addView(emptyImage)
    }

    /**
     * 绑定VM到视图
     * 注销旧观察者 → 绑定新VM → 注册新观察者 → 初始渲染
     */
    override fun bindViewModel(viewModel: IDolphinViewModel) {
        // The cast throws ClassCastException for any other view model type.
        bindScorerViewModel(viewModel as DolphinRoundScorerViewModel)
    }

    fun bindScorerViewModel(vm: DolphinRoundScorerViewModel){
        // 注销旧VM观察者
        unbindViewModel()
        // 绑定新VM
        DLog.logInfo(TAG, DLog.formatMessage(message = "bind scorer viewModel"))
        // Styles are applied before the view model is stored, so the first render below already
        // reads the styled values.
        vm.applyStyles(context)
        this.viewModel = vm
        // 注册新VM观察者
        onViewModelBound()
        // Callbacks are registered after viewModel is set, so any post they make finds the new
        // view model rather than null.
        vm.seats.addOnPropertyChangedCallback(refreshObserver)
        vm.insertionsChanged.addOnPropertyChangedCallback(seatAddedObserver)
        vm.scoresChanged.addOnPropertyChangedCallback(seatScoreLocalObserver)

        // 初始渲染
        renderSeats()
    }

    private fun onViewModelBound(){}

    /**
     * 注销VM：停止动画 + 注销所有回调 + 清空状态
     */
    override fun unbindViewModel() {
        DLog.logInfo(TAG, DLog.formatMessage(message = "unbind scorer viewModel"))
        viewModel?.apply {
            seats.removeOnPropertyChangedCallback(refreshObserver)
            insertionsChanged.removeOnPropertyChangedCallback(seatAddedObserver)
            scoresChanged.removeOnPropertyChangedCallback(seatScoreLocalObserver)
        }
        // After unbinding, seatUids is empty, so the next render with any seats counts as a uid
        // change.
        viewModel = null
        // 清理动画资源
        resetSeats()
        seatUids = emptyList()
        animState = DolphinRoundViewAnimState.NONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching drops the view model and its callbacks, so a view that is attached again shows
        // nothing new until bindScorerViewModel is called again.
        unbindViewModel()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 重新定位空状态动画，使其在父容器中居中
        // 起始边距：先向左移半个父容器宽度，再向右移半个自身宽度
        val parentWidth = (parent as? View)?.width ?: return
        (effectPlayer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Example: a parent 1080 px wide and this view 600 px wide give a start margin of -540
            // + 300 = -240 px. If the parent is null or not a View, the margin is left as it was.
            it.marginStart = -parentWidth / 2 + w / 2
            effectPlayer.layoutParams = it
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // 视图不可见时重置席位状态
        if (visibility != View.VISIBLE) {
            // This callback also fires when an ancestor changes visibility, so hiding a parent
            // resets the seats too.
            resetSeats()
        }
    }

    private class SeatIndexComparator : Comparator<Pair<Int, DolphinRoundScorerSeatViewModel>>{
        override fun compare(
            o1: Pair<Int, DolphinRoundScorerSeatViewModel>,
            o2: Pair<Int, DolphinRoundScorerSeatViewModel>
        ): Int {
            // Sorts by the target index only, in ascending order; pairs with equal indices keep no
            // defined relative order.
            return compareValues(o1.first, o2.first)
        }
    }

    /**
     * 渲染所有评分席位
     */
    private fun renderSeats() {
        // With no view model bound, nothing is rendered and the current views stay as they are.
        val vm = viewModel ?: run { return }
        // 空占位图片
        ViewStyler.applyImageRes(emptyImage, vm.background)

        // 过滤掉 status == EMPTY 的占位席位
        val filteredSeats = vm.seats.get().orEmpty()
            .filter { it.status != DolphinGardaTorScorerSeatStatus.EMPTY }
        // 席位UID列表是否变化
        val seatUidsChanged = filteredSeats.map { it.uid } != seatUids
        // 是否直接呈现（不播放入场动画）
        val firstRenderRequired = !(vm.expanded.get() != true && seatUidsChanged && visibility != View.GONE)

        // 需要动画的席位（新增且有评语）：评语淡入后再淡出
        val animateSeatUids = mutableSetOf<Long>()
        // Set.add returns true only for a uid not yet recorded, so each voted seat with a
        // non-blank comment animates its comment once until the history is cleared.
        filteredSeats.forEach { seat ->
            if (seat.status == DolphinGardaTorScorerSeatStatus.VOTED && !seat.desc.isNullOrBlank()) {
                if (animatedSeatUids.add(seat.uid)) animateSeatUids.add(seat.uid)
            }
        }

        // 先清除所有容器中的子视图
        seatContainer.removeAllViews()

        // 席位UID列表变化重置动画状态
        if (seatUidsChanged) {
            // When the uid list changes, the history is rebuilt from scratch, so every voted seat
            // with a comment animates again.
            animatedSeatUids.clear()
            animateSeatUids.clear()
            filteredSeats.forEach { seat ->
                if (seat.status == DolphinGardaTorScorerSeatStatus.VOTED && !seat.desc.isNullOrBlank()) {
                    if (animatedSeatUids.add(seat.uid)) animateSeatUids.add(seat.uid)
                }
            }
        }
        seatUids = filteredSeats.map { it.uid }

        // The empty state only makes the loading animation visible; playEntryEffects is what
        // starts it.
        if (filteredSeats.isEmpty()) {
            // 无席位展示：显示空占位图片
            seatContainer.visibility = View.GONE
            effectPlayer.visibility = View.VISIBLE
            emptyImage.visibility = View.VISIBLE
            // The entry animation runs only when expanded is not true, the uid list changed and
            // the view is not GONE. In every other case the seats appear at once, and expanded is
            // then set to false, so a later uid change while visible does animate.
            if (firstRenderRequired) vm.expanded.set(false)
            return
        }

        // 有席位展示：显示座位区域，隐藏空占位图片
        effectPlayer.visibility = View.GONE
        // Showing seats stops the empty-state loading animation so it does not keep running while
        // hidden.
        EffectPlayerUtil.stopIfPlaying(effectPlayer)
        emptyImage.visibility = View.GONE
        seatContainer.visibility = View.VISIBLE

        filteredSeats.forEachIndexed { index: Int, seat: DolphinRoundScorerSeatViewModel ->
            val seatView = createSeatView(index, seat, vm)
            if (firstRenderRequired) {
                // 直接呈现，不播放任何入场动画
                seatView.alpha = 1f
                seatView.scaleX = 1f
                seatView.scaleY = 1f
            } else {
                // 逐个缩放淡入
                seatView.alpha = 0f
                seatView.scaleX = 0.5f
                seatView.scaleY = 0.5f
                // Each seat starts 80 ms after the one before; for example the seat at index 3
                // starts at 240 ms and is fully shown at 440 ms.
                seatView.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(index * 80L)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            seatContainer.addView(seatView)
        }

        // 评语首次出现：装配完成后播放淡入再淡出
        if (animateSeatUids.isNotEmpty()) {
            // Posting waits until the current UI message finishes, after all new seat views have
            // been added to the container.
            seatContainer.post { animateNewDescs(animateSeatUids, this@DolphinRoundScorerView) }
        }
        // Runs after the seats are built so the expanded flag is cleared in both the direct and
        // the animated case.
        if (firstRenderRequired) vm.expanded.set(false)
    }

    /**
     * 评语淡入，停留片刻后淡出
     */
    private fun animateNewDescs(descUids: Set<Long>, view: DolphinRoundScorerView) {
        for (uid in descUids) {
            // The comment of the seat view whose tag equals the uid is used. A uid with no match is
            // skipped.
            val descBox = (view.seatContainer.findViewWithTag<View>(uid) as? DolphinRoundScorerSeatView)?.descView ?: continue
            // The comment starts invisible and 10 dp lower, then takes 800 ms to fade in and rise
            // to its place. It stays for 200 ms and then takes another 800 ms to fade out and rise
            // another 10 dp, about 1.8 s in all.
            descBox.alpha = 0f
            descBox.translationY = view.dpToPx(10f).toFloat()
            descBox.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(800)
                .withEndAction {
                    descBox.postDelayed({
                        descBox.animate()
                            .alpha(0f)
                            .translationYBy(-view.dpToPx(10f).toFloat())
                            .setDuration(800)
                    }, 200)
                }
                .start()
        }
    }

    /**
     * Coming from the empty state, the placeholder is swapped for the seat row and the comment
     * history is cleared first.
     */
    private fun addSeats(addedSeats: List<Pair<Int, DolphinRoundScorerSeatViewModel>>, newSeatValue: Map<Long, Triple<Int, String?, DolphinGardaTorScorerSeatStatus>>, vm: DolphinRoundScorerViewModel) {
        // 容器未显示时：停止空状态动画并显示席位容器
        if (seatContainer.visibility != View.VISIBLE) {
            effectPlayer.visibility = View.GONE
            effectPlayer.stopAnim()
            emptyImage.visibility = View.GONE
            seatContainer.visibility = View.VISIBLE
            // 清空已播放评语动画的记录
            animatedSeatUids.clear()
        }
        // 按索引顺序添加
        addedSeats.sortedWith(SeatIndexComparator()).forEach { (index, seat) ->
            if (seatContainer.findViewWithTag<View>(seat.uid) == null) {
                val sv = createSeatView(index, seat, vm)
                // Inserting in ascending index order keeps earlier positions settled before later
                // ones. An index beyond the current count is clamped to append, so index 5 with 2
                // children goes to position 2, and a uid whose view already exists is skipped.
                seatContainer.addView(sv, index.coerceAtMost(seatContainer.childCount))
            }
        }
        // 更新分数值，确保新添加的席位显示正确的成绩
        updateSeatScores(newSeatValue)
    }

    /**
     * Seat views are matched to map entries by their Long uid tag; views whose uid is not in the
     * map keep their current values.
     */
    private fun updateSeatScores(seatValue: Map<Long, Triple<Int, String?, DolphinGardaTorScorerSeatStatus>>){
        // 遍历所有子视图，更新分数值
        for(i in 0..< seatContainer.childCount) {
            // Children that are not seat views, or whose tag is not a Long, are skipped.
            val seatView = seatContainer.getChildAt(i) as? DolphinRoundScorerSeatView?: continue
            val uid = seatView.tag as? Long?: continue
            seatValue[uid]?.let { (score, desc, status) ->
                seatView.updateScore(score, desc, status)
            }
        }
    }

    /**
     * 创建单个评分席位视图
     */
    private fun createSeatView(
        index: Int,
        seat: DolphinRoundScorerSeatViewModel,
        vm: DolphinRoundScorerViewModel
    ): DolphinRoundScorerSeatView {
        val seatView = DolphinRoundScorerSeatView(context)
        seatView.setAvatarBorderStyle(vm.avatarBorder)
        // The uid tag is what findViewWithTag and updateSeatScores use to find this seat later.
        seatView.tag = seat.uid
        // 固定尺寸的席位布局
        seatView.layoutParams = LinearLayout.LayoutParams(dpToPx(51f), dpToPx(79f)).apply {
            gravity = Gravity.TOP
            // 除第一个外添加左边距
            if (index > 0) {
                // The gap goes only between seats, so for a seat added by addSeats it depends on
                // the index it was created with.
                leftMargin = dpToPx(10f)
            }
        }

        // 设置样式
        seatView.setScoreTextStyle(vm.scoreStyle)
        seatView.setLabelTextStyle(vm.seatNumber)
        seatView.setNameTextStyle(vm.fadedText)
        seatView.setDescTextStyle(vm.description)

        // 设置评分中loading动画URL
        seatView.setLoadingPagURL(vm.loadingAnimationPath)

        seatView.bind(seat)

        return seatView
    }




    /**
     * 收起其他区域：本组件隐藏
     * @param animated 是否播放动画
     */
    fun hide(animated: Boolean) {
        // Also returns for INVISIBLE, so only a fully visible view is hidden.
        if (visibility != View.VISIBLE) return

        if (animated) {
            // During the animated hide the view stays VISIBLE until onHideAnimEnd sets it to GONE.
            animState = DolphinRoundViewAnimState.HIDE
            // 隐藏：透明度 + 上移
            animateOut(ANIM_DURATION_HIDE)
        } else {
            // 无动画，直接隐藏
            animate().cancel()
            resetSeats()
            effectPlayer.stopAnim()
            visibility = View.GONE
            // Alpha is restored so a later show without animation is not left transparent.
            alpha = 1f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    /** 停止空状态动画并重置所有席位 */
    private fun resetSeats() {
        EffectPlayerUtil.stopIfPlaying(effectPlayer)
        for (i in 0 until seatContainer.childCount) {
            (seatContainer.getChildAt(i) as? DolphinRoundScorerSeatView?)?.reset()
        }
    }

    /**
     * 播放空状态动画及所有可见席位的入场动画
     */
    fun playEntryEffects() {
        val vm = viewModel
        // The loading animation is played only in the empty state, where the player is visible,
        // and only when a view model supplies its path.
        if (vm != null && effectPlayer.visibility == View.VISIBLE) {
            EffectPlayerUtil.playAnimIfChanged(effectPlayer, vm.loadingAnimationPath)
        }
        for (i in 0 until seatContainer.childCount) {
            (seatContainer.getChildAt(i) as? DolphinRoundScorerSeatView?)?.apply {
                if (visibility == View.VISIBLE) playEntryAnim()
            }
        }
    }

    /**
     * 展示其他区域：本组件展示
     */
    fun show(animated: Boolean) {
        // A running hide animation keeps visibility VISIBLE until it ends, so a show then still
        // proceeds.
        if (visibility == View.VISIBLE && animState != DolphinRoundViewAnimState.HIDE) return
        // 播放入场效果
        playEntryEffects()

        // Entry effects above run before the view becomes visible, in both the animated and the
        // direct case.
        if (animated) {
            animState = DolphinRoundViewAnimState.SHOW
            // 展示：透明度 + 自下而上位移
            animateIn(ANIM_DURATION_SHOW)
        } else {
            // 无动画，直接展示
            animate().cancel()
            visibility = View.VISIBLE
            alpha = 1f
            translationY = 0f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    /**
     * 展示动画：透明度 + 自下而上位移
     */
    private fun animateIn(duration: Long) {
        // Cancelling also discards a pending hide end action, so onHideAnimEnd cannot set the view
        // to GONE after this show starts.
        animate().cancel()
        // 初始状态：透明 + 下移
        alpha = 0f
        visibility = View.VISIBLE
        // The overshoot interpolator with tension 1.5 briefly moves the view past its resting
        // position before it settles at 0.
        translationY = dpToPx(20f).toFloat()

        animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(duration)
            .setInterpolator(OvershootInterpolator(1.5f))
            .withEndAction {
                animState = DolphinRoundViewAnimState.NONE
            }
            .start()
    }

    /**
     * 隐藏动画：透明度 + 上移
     */
    private fun animateOut(duration: Long) {
        // Cancelling first stops any running show, whose end action then does not run; animState
        // stays HIDE until onHideAnimEnd.
        animate().cancel()
        effectPlayer.stopAnim()

        animate()
            .alpha(0f)
            .translationY(-dpToPx(20f).toFloat())
            .setDuration(duration)
            .setInterpolator(OvershootInterpolator(1.5f))
            .withEndAction {
                // Runs only if the hide animation ends normally; a later show cancels it and keeps
                // the view visible.
                onHideAnimEnd()
            }
            .start()
    }

    /** 隐藏动画结束：隐藏视图并重置席位 */
    private fun onHideAnimEnd() {
        // Seats are reset only after the fade-out, so they stay unchanged while still on screen.
        visibility = View.GONE
        resetSeats()
        animState = DolphinRoundViewAnimState.NONE
    }

    /**
     * toInt truncates, so 58.5 dp at density 3 gives 175.5 and then 175 px.
     */
    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        ).toInt()
    }

    companion object {
        private const val TAG = "DolphinRoundScorerView"

        /** 展示动画时长（ms） */
        private const val ANIM_DURATION_SHOW = 250L

        /** 隐藏动画时长（ms） */
        private const val ANIM_DURATION_HIDE = 200L
    }
}

/*
 * Shows a popularity badge: an action caption, a fixed label and a "+count" row, laid over a
 * mirrored background image inside one inner container anchored at the bottom end. A
 * DolphinRoundPopularityViewModel is bound through bindPopularityModel, which first unbinds any
 * earlier model and then registers two callbacks on its observable fields. Each callback posts
 * refreshBinding, which rebuilds the views from the model's current values and caches the last
 * count to decide when the score row should pulse. showView and hideView run apart from data
 * changes and use animState so that a show can cut into an animated hide. Detaching from the
 * window unbinds, so a reattached view must be bound again.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.Observable
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundViewAnimState
import com.zentezo.bizarch.dolphin.gardator.interaction.fadeOutRoundView
import com.zentezo.bizarch.dolphin.gardator.interaction.stopRoundViewFadeAnimation
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundPopularityViewModel
import com.zentezo.bizarch.dolphin.gardator.util.CountFormatter
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import ui.style.ViewStyler

/**
 * 圆顶卡的热度视图：显示动作文案、热度标签以及“+热度值”一行。
 *
 * 数据来自 [DolphinRoundPopularityViewModel]，显示和隐藏可选带动画。
 */
class DolphinRoundPopularityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    /**
     * Parent of every child view; the entry animation slides and fades this container rather than
     * the outer view, so all parts move together.
     */
    private val container: FrameLayout
    private val iconView: ImageView
    private val actionText: DolphinTextView
    private val labelText: DolphinTextView
    private val plusText: DolphinTextView
    private val countText: DolphinTextView
    private val scoreRow: LinearLayout
    /**
     * Set only in bindPopularityModel and cleared in unbindViewModel; refreshBinding does nothing
     * while it is null, which also covers a posted refresh that runs after unbinding.
     */
    private var viewModel: DolphinRoundPopularityViewModel? = null
    /**
     * Last image resource applied to iconView, so refreshBinding calls applyImageRes only when the
     * model's resource changes; cleared on unbind so the next bind applies it again.
     */
    private var iconRes: DolphinImageRes? = null
    /**
     * Count shown by the previous refresh; null means there is no baseline, which suppresses the
     * score-row pulse on the next refresh.
     */
    private var lastCount: Int? = null
    /**
     * Holds SHOW or HIDE while an animated transition runs, until its end action sets NONE;
     * showView reads it to let a show interrupt a running hide.
     */
    private var animState = DolphinRoundViewAnimState.NONE

    /**
     * Registered on the count and visible fields; it keeps lastCount, so a changed count can pulse
     * the score row.
     */
    private val refreshObserver =
        object : Observable.OnPropertyChangedCallback() {
            /**
             * ViewModel 属性变化后在主线程刷新显示。
             */
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                MethodTracer.i(52949)
                // Posting defers the refresh to the view's main-thread queue, so changes raised on
                // other threads never touch the views directly.
                post {
                    MethodTracer.i(52950)
                    refreshBinding()
                    MethodTracer.o(52950)
                }
                MethodTracer.o(52949)
            }
        }

    /**
     * Registered on the loading and text fields.
     */
    private val resetObserver =
        object : Observable.OnPropertyChangedCallback() {
            /**
             * 清除上次的热度值，避免切换后触发数值变化的弹出动画，再刷新显示。
             */
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                MethodTracer.i(52951)
                // Cleared before posting, so when the posted refresh runs, oldCount is null and
                // the pulse condition fails even if the count also changed.
                lastCount = null
                post {
                    MethodTracer.i(52952)
                    refreshBinding()
                    MethodTracer.o(52952)
                }
                MethodTracer.o(52951)
            }
        }

    init {
        container =
            FrameLayout(context).apply {
                // 38dp high and anchored to the bottom end; clipChildren false lets the score row
                // draw past the container bounds while it is scaled to 1.3.
                layoutParams =
                    LayoutParams(LayoutParams.WRAP_CONTENT, dpToPx(38f)).apply { gravity = Gravity.END or Gravity.BOTTOM }
                clipChildren = false
            }
        iconView =
            ImageView(context).apply {
                layoutParams =
                    LayoutParams(dpToPx(80f), LayoutParams.MATCH_PARENT).apply { gravity = Gravity.END }
                // Mirrors the background image horizontally; the width is fixed at 80dp while the
                // height follows the container.
                scaleX = -1f
                clipChildren = false
            }
        actionText =
            DolphinTextView(context).apply {
                layoutParams =
                    LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.END or Gravity.TOP
                        topMargin = dpToPx(4f)
                        rightMargin = dpToPx(6f)
                    }
                includeFontPadding = false
            }
        // Its text is set once here; refreshes change only its style, taken from scoreStyle.
        labelText =
            DolphinTextView(context).apply {
                layoutParams =
                    LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.END or Gravity.TOP
                        topMargin = dpToPx(20f)
                        rightMargin = dpToPx(6f)
                    }
                text = context.getString(R.string.gardator_popularity_label)
                includeFontPadding = false
            }
        plusText =
            DolphinTextView(context).apply {
                text = context.getString(R.string.gardator_popularity_score_plus)
                layoutParams =
                    LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.END or Gravity.TOP
                        bottomMargin = dpToPx(1f)
                    }
                includeFontPadding = false
            }
        countText =
            DolphinTextView(context).apply {
                layoutParams =
                    LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginStart = dpToPx(2f)
                    }
                includeFontPadding = false
            }
        // Holds the plus sign and then the count side by side. Its 40dp right margin keeps its
        // right edge 34dp further from the end than the captions, which use 6dp. This row is the
        // view scaled by the pulse in refreshBinding.
        scoreRow =
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams =
                    LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.END or Gravity.TOP
                        topMargin = dpToPx(13f)
                        rightMargin = dpToPx(40f)
                    }
                addView(plusText)
                addView(countText)
            }
        container.addView(iconView)
        container.addView(actionText)
        container.addView(labelText)
        container.addView(scoreRow)
        // Only the container is added to this view, so fading or hiding this view covers every
        // part.
        addView(container)
    }

    /**
     * 绑定整卡热度 ViewModel，并在绑定后立即刷新显示状态。
     */
    override fun bindViewModel(viewModel: IDolphinViewModel) {
        MethodTracer.i(52966)
        // The unchecked cast throws ClassCastException for any other IDolphinViewModel type, so
        // callers must pass a DolphinRoundPopularityViewModel.
        bindPopularityModel(viewModel as DolphinRoundPopularityViewModel)
        MethodTracer.o(52966)
    }

    /**
     * 绑定热度 ViewModel 并注册属性回调。
     */
    fun bindPopularityModel(viewModel: DolphinRoundPopularityViewModel) {
        MethodTracer.i(52953)
        // Removes the callbacks from a previously bound model and resets the caches before
        // switching. An old model can then no longer trigger refreshes, and binding the same model
        // twice does not register its callbacks twice.
        unbindViewModel()
        DLog.logInfo(TAG, DLog.formatMessage(message = "bind popularity viewModel"))
        viewModel.attachContext(context)
        // Stored before the callbacks are added and before the first refresh, since refreshBinding
        // reads the model only through this field.
        this.viewModel = viewModel
        prepareBinding()
        viewModel.count.addOnPropertyChangedCallback(refreshObserver)
        viewModel.visible.addOnPropertyChangedCallback(refreshObserver)
        viewModel.loading.addOnPropertyChangedCallback(resetObserver)
        viewModel.text.addOnPropertyChangedCallback(resetObserver)
        // The initial refresh runs synchronously; lastCount was just cleared by the unbind, so the
        // first count appears without a pulse.
        refreshBinding()
        MethodTracer.o(52953)
    }

    /**
     * 解除属性回调，并清理缓存的显示和动画状态。
     */
    override fun unbindViewModel() {
        MethodTracer.i(52954)
        DLog.logInfo(TAG, DLog.formatMessage(message = "unbind popularity viewModel"))
        viewModel?.let { viewModel ->
            viewModel.count.removeOnPropertyChangedCallback(refreshObserver)
            viewModel.visible.removeOnPropertyChangedCallback(refreshObserver)
            viewModel.loading.removeOnPropertyChangedCallback(resetObserver)
            viewModel.text.removeOnPropertyChangedCallback(resetObserver)
        }
        // Every cached value is cleared, so the next bind reapplies the image and starts without a
        // count baseline.
        iconRes = null
        lastCount = null
        animState = DolphinRoundViewAnimState.NONE
        viewModel = null
        MethodTracer.o(52954)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(52955)
        super.onDetachedFromWindow()
        // Unbinding here drops the callbacks held by the model, so a view attached again later
        // shows no further changes until it is rebound.
        unbindViewModel()
        MethodTracer.o(52955)
    }

    /**
     * 显示热度卡片，animate 为 true 时带滑入动画。
     */
    fun showView(animate: Boolean) {
        MethodTracer.i(52958)
        // A call while the view is already VISIBLE is ignored, including a second animated show,
        // unless an animated hide is still running.
        if (visibility == VISIBLE && animState != DolphinRoundViewAnimState.HIDE) {
            MethodTracer.o(52958)
            return
        }
        // The animated path leaves the visibility and alpha resets to animateIn, which makes this
        // view visible before sliding the container in.
        if (animate) {
            animState = DolphinRoundViewAnimState.SHOW
            animateIn(250L)
        } else {
            // Both animators are cancelled first, so a running slide-in or fade-out cannot later
            // overwrite the values set here; the container is then put at full opacity and zero
            // offset.
            this.animate().cancel()
            container.animate().cancel()
            visibility = VISIBLE
            alpha = 1f
            container.alpha = 1f
            container.translationX = 0f
            animState = DolphinRoundViewAnimState.NONE
        }
        MethodTracer.o(52958)
    }

    /**
     * 隐藏热度卡片，animate 为 true 时带淡出动画。
     */
    fun hideView(animate: Boolean) {
        MethodTracer.i(52959)
        // INVISIBLE and GONE both return early, so hiding a view that is already hidden does
        // nothing.
        if (visibility != VISIBLE) {
            MethodTracer.o(52959)
            return
        }
        if (animate) {
            // HIDE is marked first, so a showView call during the fade gets past its VISIBLE
            // check.
            animState = DolphinRoundViewAnimState.HIDE
            animateOut(200L)
        } else {
            this.animate().cancel()
            container.animate().cancel()
            visibility = GONE
            // Leaves the view fully opaque while it is GONE, undoing any partial fade from a
            // cancelled animation.
            alpha = 1f
            animState = DolphinRoundViewAnimState.NONE
        }
        MethodTracer.o(52959)
    }

    /**
     * 把 dp 数值转换为当前屏幕密度下的像素值。
     */
    private fun dpToPx(value: Float): Int {
        MethodTracer.i(52957)
        // applyDimension multiplies by the display density and toInt truncates: 38dp at density
        // 2.75 gives 104.5, which becomes 104 px.
        val px = TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                resources.displayMetrics
            ).toInt()
        MethodTracer.o(52957)
        return px
    }

    /**
     * 依据 ViewModel 当前状态刷新热度区域显示。
     */
    private fun refreshBinding() {
        MethodTracer.i(52956)
        val model = viewModel
        if (model == null) {
            MethodTracer.o(52956)
            return
        }
        // The resource is compared by equality against the cached value, so repeated refreshes
        // with an unchanged resource skip restyling the image.
        if (model.bottomBackgroundImageRes != iconRes) {
            iconRes = model.bottomBackgroundImageRes
            ViewStyler.applyImageRes(iconView, model.bottomBackgroundImageRes)
        }
        // Only a true value selects the max caption; false and null both select the add caption.
        val maxReached = model.visible.get() == true
        actionText.text =
            context.getString(
                if (maxReached) {
                    R.string.gardator_popularity_action_max
                } else {
                    R.string.gardator_popularity_action_add
                }
            )
        ViewStyler.applyTextStyle(
            actionText,
            if (model.text.get() == DolphinGardaTorTeamType.TEAM_B) model.teamBStyle else model.teamAStyle
        )
        ViewStyler.applyTextStyle(labelText, model.scoreStyle)
        // A null count is shown and cached as 0.
        val newCount = model.count.get() ?: 0
        val oldCount = lastCount
        countText.text = CountFormatter.format(newCount)
        // Cached before the pulse check, which uses the oldCount copy taken above.
        lastCount = newCount
        ViewStyler.applyTextStyle(plusText, model.subtitleStyle)
        ViewStyler.applyTextStyle(countText, model.titleStyle)
        // 热度值变化时让分数行先放大再回弹
        if (oldCount != null && oldCount != newCount && oldCount != 0) {
            // A pulse needs a previous count that is non-zero and different: 5 to 8 pulses, while
            // 0 to 3, a first refresh, or one after a reset does not. Cancelling the animation and
            // resetting the scale to 1 first makes back-to-back changes restart from normal size
            // instead of from a mid-animation value.
            scoreRow.animate().cancel()
            scoreRow.scaleX = 1f
            scoreRow.scaleY = 1f
            // Grows to 1.3 times over 100ms, then the end action shrinks it back to 1 over 80ms,
            // 180ms in all.
            scoreRow.animate()
                .scaleX(1.3f)
                .scaleY(1.3f)
                .setDuration(100L)
                .withEndAction {
                    MethodTracer.i(52963)
                    scoreRow.animate().scaleX(1f).scaleY(1f).setDuration(80L).start()
                    MethodTracer.o(52963)
                }.start()
        }
        MethodTracer.o(52956)
    }

    /**
     * 绑定前的预处理，当前为空。
     */
    private fun prepareBinding() {
    }

    /**
     * 执行热度区域进入动画：从右侧滑入并淡入。
     */
    private fun animateIn(durationMs: Long) {
        MethodTracer.i(52960)
        stopRoundViewFadeAnimation()
        // The outer view becomes opaque and visible at once. Only the container fades: it starts
        // 40dp to the right and transparent, then decelerates into place.
        alpha = 1f
        visibility = VISIBLE
        container.translationX = dpToPx(40f).toFloat()
        container.alpha = 0f
        container
            .animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(durationMs)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                MethodTracer.i(52964)
                animState = DolphinRoundViewAnimState.NONE
                MethodTracer.o(52964)
            }.start()
        MethodTracer.o(52960)
    }

    /**
     * 执行热度区域退出动画。
     */
    private fun animateOut(durationMs: Long) {
        MethodTracer.i(52961)
        fadeOutRoundView(durationMs)
        // The end action on this view's animator returns animState to NONE once that animation
        // finishes; until then showView treats the view as hiding.
        animate().withEndAction {
            MethodTracer.i(52965)
            animState = DolphinRoundViewAnimState.NONE
            MethodTracer.o(52965)
        }
        MethodTracer.o(52961)
    }

    companion object {
        /**
         * Log tag for the bind and unbind messages.
         */
        private const val TAG = "DolphinRoundPopularityView"
    }
}

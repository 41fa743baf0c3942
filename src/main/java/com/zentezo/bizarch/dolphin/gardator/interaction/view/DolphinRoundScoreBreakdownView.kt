/*
 * Shows three numbers from a bound view model: the singing score, the popularity bonus and their
 * total. The numbers are rebuilt whenever any of the three observable values changes.
 * bindScoreModel first detaches any earlier model, then applies the model's text styles and
 * registers a change callback on each value. Each change is redrawn later on the view's queue.
 * unbindViewModel removes the callbacks again and also runs when the view leaves the window, so a
 * model must be bound again after reattaching. show and hide fade the whole view, using animState
 * to tell a running fade-out apart from a view that is simply visible.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.Observable
import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundViewAnimState
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundScoreBreakdownViewModel
import ui.style.ViewStyler

/**
 * The scored round's breakdown beside the scorers: the singing score and the popularity bonus,
 * each over its label, and the total they make in the largest style.
 */
class DolphinRoundScoreBreakdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by bindScoreModel and cleared by unbindViewModel. refreshValues reads it when it
     * runs, not when the refresh was posted.
     */
    var viewModel: DolphinRoundScoreBreakdownViewModel? = null
        private set
    /**
     * HIDE while a fade-out is running, SHOW while a fade-in is running, and otherwise NONE. show
     * relies on HIDE to know it may interrupt a view that is still VISIBLE.
     */
    var animState: DolphinRoundViewAnimState = DolphinRoundViewAnimState.NONE

    /**
     * The score and bonus each sit over a label in their own column, and the total stands alone to
     * the right. The labels get fixed strings once and are never refreshed.
     */
    private val scoreText = newText()
    private val scoreLabel = newText().apply { setText(R.string.gardator_score_breakdown_sing) }
    private val bonusText = newText()
    private val bonusLabel = newText().apply { setText(R.string.gardator_score_breakdown_popularity) }
    private val totalText = newText()

    /** Each change is handled later on the view's message queue, not inside the setter. */
    private val refreshObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // A refresh posted just before unbindViewModel still runs, but it finds viewModel null
            // and returns without touching the texts.
            post { refreshValues() }
        }
    }

    init {
        addView(LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(column(scoreText, scoreLabel))
            // This cast works because column and newText always give their views
            // LinearLayout.LayoutParams before they are added. Any other params type would throw
            // here.
            addView(column(bonusText, bonusLabel).apply {
                (layoutParams as LinearLayout.LayoutParams).marginStart = dpToPx(16f)
            })
            addView(totalText.apply {
                (layoutParams as LinearLayout.LayoutParams).marginStart = dpToPx(16f)
            })
        })
    }

    /**
     * Unbinding first keeps the callbacks from being registered twice on a model that is bound
     * again. Otherwise each change would post two refreshes.
     */
    fun bindScoreModel(viewModel: DolphinRoundScoreBreakdownViewModel) {
        unbindViewModel()
        this.viewModel = viewModel
        // This must run before the style reads below, which use the styles it prepares.
        viewModel.applyStyles(context)
        ViewStyler.applyTextStyle(scoreText, viewModel.largeTextStyle)
        ViewStyler.applyTextStyle(bonusText, viewModel.largeTextStyle)
        ViewStyler.applyTextStyle(scoreLabel, viewModel.smallTextStyle)
        ViewStyler.applyTextStyle(bonusLabel, viewModel.smallTextStyleAlt)
        ViewStyler.applyTextStyle(totalText, viewModel.hugeTextStyle)
        viewModel.scoreValue.addOnPropertyChangedCallback(refreshObserver)
        viewModel.bonusValue.addOnPropertyChangedCallback(refreshObserver)
        viewModel.totalValue.addOnPropertyChangedCallback(refreshObserver)
        // Called directly, not posted, so the values appear as soon as the model is bound instead
        // of waiting for the first change.
        refreshValues()
    }

    fun unbindViewModel() {
        viewModel?.let {
            it.scoreValue.removeOnPropertyChangedCallback(refreshObserver)
            it.bonusValue.removeOnPropertyChangedCallback(refreshObserver)
            it.totalValue.removeOnPropertyChangedCallback(refreshObserver)
        }
        // This does not cancel a running fade. Its end action can still set animState back
        // afterwards.
        animState = DolphinRoundViewAnimState.NONE
        viewModel = null
    }

    fun show(animate: Boolean) {
        // Returns only when the view is already showing for good. During a fade-out, show goes on
        // and cancels it, so the end action that would set GONE never runs, and the view fades in
        // again from alpha 0.
        if (visibility == VISIBLE && animState != DolphinRoundViewAnimState.HIDE) return
        animate().cancel()
        if (animate) {
            animState = DolphinRoundViewAnimState.SHOW
            alpha = 0f
            visibility = VISIBLE
            // Fades in over 250 ms. If the fade is cancelled, animState is left at SHOW until the
            // next show or hide.
            animate().alpha(1f).setDuration(ANIM_DURATION_SHOW)
                .withEndAction { animState = DolphinRoundViewAnimState.NONE }
                .start()
        } else {
            visibility = VISIBLE
            alpha = 1f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    fun hide(animate: Boolean) {
        // A view that is GONE or INVISIBLE is left as it is. A view that is still fading in is
        // cancelled and fades out from its current alpha.
        if (visibility != VISIBLE) return
        animate().cancel()
        if (animate) {
            animState = DolphinRoundViewAnimState.HIDE
            animate().alpha(0f).setDuration(ANIM_DURATION_HIDE)
                .withEndAction {
                    // Alpha is put back to 1 once the view is GONE, so a later show(false) that
                    // only changes visibility does not reveal a transparent view.
                    visibility = GONE
                    alpha = 1f
                    animState = DolphinRoundViewAnimState.NONE
                }
                .start()
        } else {
            visibility = GONE
            alpha = 1f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The model's callbacks are removed here so it does not keep calling into a detached view.
        // On reattach the texts keep their last values until bindScoreModel runs again.
        unbindViewModel()
    }

    private fun refreshValues() {
        val vm = viewModel ?: return
        // A null value shows as 0. For example, a null score with a bonus of 12 and a total of 40
        // reads "0", "+12" and "40".
        scoreText.text = (vm.scoreValue.get() ?: 0).toString()
        // The bonus always carries a plus sign, even when it is null ("+0"). A negative bonus
        // would show both signs, for example "+-3".
        bonusText.text = "+" + (vm.bonusValue.get() ?: 0)
        totalText.text = (vm.totalValue.get() ?: 0).toString()
    }

    private fun column(value: DolphinTextView, label: DolphinTextView) = LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(value)
        addView(label)
    }

    /**
     * Each text is limited to one line and drawn without font padding, which keeps a value and its
     * label tight together in a column.
     */
    private fun newText() = DolphinTextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        maxLines = 1
        setIncludeFontPadding(false)
    }

    /**
     * Truncates the result, so 16 dp at density 2.625 gives 42 px, and at density 1.5 gives 24 px.
     */
    private fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    companion object {
        // Fade durations in milliseconds: 250 for show and 200 for hide.
        private const val ANIM_DURATION_SHOW = 250L
        private const val ANIM_DURATION_HIDE = 200L
    }
}

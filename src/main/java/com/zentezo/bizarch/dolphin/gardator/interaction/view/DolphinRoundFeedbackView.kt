/*
 * Shows one round's feedback from a DolphinRoundFeedbackViewModel: a score with a hint label, a
 * "perfect" label that pops in and hands over to the score, or a muted row with a mic icon. bind
 * registers callbacks on the model's feedbackText, visible and muted properties, which post
 * refreshUi, and on toggled, which clears the label and score animations; unbindViewModel removes
 * all four. refreshUi chooses the muted or the score layout and, when visible is true, runs the
 * perfect-label chain, which ends by calling the model's hide(). show and hide fade the whole view
 * and slide the content panel, recording progress in animState. The flags labelAnimating and
 * scoreAnimating and the pending delayedFadeTask are shared by the animation methods and cleared
 * together by resetAnimations.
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
import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundViewAnimState
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundFeedbackViewModel
import ui.style.ViewStyler

class DolphinRoundFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    private var viewModel: DolphinRoundFeedbackViewModel? = null
    /**
     * Set by showPerfectText and cleared when its final fade ends; maybeShowPerfect reads it to
     * decide whether to fade the current label out before restarting.
     */
    private var labelAnimating = false
    private var scoreAnimating = false
    /**
     * The posted hold-then-fade step, kept so resetAnimations can remove it before it runs.
     */
    private var delayedFadeTask: Runnable? = null
    /**
     * SHOW or HIDE while an animated show or hide runs, NONE otherwise; show reads it so it can
     * interrupt an animated hide.
     */
    private var animState = DolphinRoundViewAnimState.NONE

    /**
     * An 80 x 38 dp panel; animateHide and animateShow slide it by exactly that 80 dp width.
     * Clipping is off so children scaled to 1.2 can draw past its bounds.
     */
    private val contentLayout = FrameLayout(context).apply {
        layoutParams = LayoutParams(dpToPx(80f), dpToPx(38f)).apply {
            gravity = Gravity.START or Gravity.BOTTOM
        }
        clipChildren = false
    }

    /**
     * Hidden until animateScoreIn or a non-perfect refresh shows it.
     */
    private val scoreLayout = FrameLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.START or Gravity.TOP
            topMargin = dpToPx(4f)
            leftMargin = dpToPx(8f)
        }
        clipChildren = false
        visibility = GONE
    }

    /**
     * Uses the same top and left margins as scoreLayout, so the perfect label occupies the score's
     * slot and is replaced by it.
     */
    private val perfectText = DolphinTextView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.START or Gravity.TOP
            topMargin = dpToPx(4f)
            leftMargin = dpToPx(8f)
        }
        setIncludeFontPadding(false)
        visibility = GONE
    }

    private val scoreText = DolphinTextView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        setIncludeFontPadding(false)
    }

    /**
     * Shares its slot (20 dp top) with mutedText; refreshUi shows only one of the two.
     */
    private val labelText = DolphinTextView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.START or Gravity.TOP
            topMargin = dpToPx(20f)
            leftMargin = dpToPx(8f)
        }
        setText(context.getString(R.string.gardator_feedback_label))
        setIncludeFontPadding(false)
    }

    /**
     * 14 dp tall with bottom gravity, so the 12 dp icon and its text sit on a common bottom edge.
     */
    private val micLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.BOTTOM
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            dpToPx(14f)
        ).apply {
            gravity = Gravity.START or Gravity.TOP
            topMargin = dpToPx(4f)
            leftMargin = dpToPx(8f)
        }
        visibility = GONE
    }

    private val micIcon = ImageView(context).apply {
        layoutParams = LinearLayout.LayoutParams(dpToPx(12f), dpToPx(12f))
    }

    private val openMicText = DolphinTextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = dpToPx(2f)
        }
        setText(context.getString(R.string.gardator_feedback_open_mic))
        setIncludeFontPadding(false)
    }

    private val mutedText = DolphinTextView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.START or Gravity.TOP
            topMargin = dpToPx(20f)
            leftMargin = dpToPx(8f)
        }
        setText(context.getString(R.string.gardator_feedback_muted))
        visibility = GONE
        setIncludeFontPadding(false)
    }

    /**
     * Defers refreshUi to the view's message queue instead of running it inside the property
     * notification.
     */
    private val refreshCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            post { refreshUi() }
        }
    }

    /**
     * Runs inline: it cancels the label and score animations and restores both texts to full
     * alpha, scale 1 and no offset, with the perfect label hidden. It leaves scoreLayout's
     * visibility unchanged.
     */
    private val resetCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            resetAnimations()
            perfectText.animate().cancel()
            perfectText.visibility = GONE
            perfectText.alpha = 1f
            perfectText.scaleX = 1f
            perfectText.scaleY = 1f
            perfectText.translationX = 0f
            scoreText.animate().cancel()
            scoreAnimating = false
            scoreText.translationX = 0f
            scoreText.alpha = 1f
            scoreText.scaleX = 1f
            scoreText.scaleY = 1f
        }
    }

    /**
     * Later children draw above earlier ones, so mutedText is topmost inside contentLayout.
     */
    init {
        scoreLayout.addView(scoreText)
        micLayout.addView(micIcon)
        micLayout.addView(openMicText)
        contentLayout.addView(perfectText)
        contentLayout.addView(scoreLayout)
        contentLayout.addView(labelText)
        contentLayout.addView(micLayout)
        contentLayout.addView(mutedText)
        addView(contentLayout)
    }

    /**
     * Throws ClassCastException if the model is not a DolphinRoundFeedbackViewModel.
     */
    override fun bindViewModel(viewModel: IDolphinViewModel) {
        bind(viewModel as DolphinRoundFeedbackViewModel)
    }

    /**
     * Does nothing to the callbacks when no model is bound. Because bind calls this first,
     * rebinding never registers a callback twice.
     */
    override fun unbindViewModel() {
        DLog.logInfo(TAG, DLog.formatMessage(message = "unbind feedback viewModel"))
        viewModel?.apply {
            feedbackText.removeOnPropertyChangedCallback(refreshCallback)
            visible.removeOnPropertyChangedCallback(refreshCallback)
            muted.removeOnPropertyChangedCallback(refreshCallback)
            toggled.removeOnPropertyChangedCallback(resetCallback)
        }
        resetAnimations()
        animState = DolphinRoundViewAnimState.NONE
        viewModel = null
    }

    /**
     * Unbinding on detach keeps the model's properties from holding callbacks that reference this
     * view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetAnimations()
        unbindViewModel()
    }

    fun bind(viewModel: DolphinRoundFeedbackViewModel) {
        unbindViewModel()
        DLog.logInfo(TAG, DLog.formatMessage(message = "bind feedback viewModel"))
        // Called before the model is stored and before any refresh reads it.
        viewModel.applyContext(context)
        this.viewModel = viewModel
        prepareBinding()
        viewModel.feedbackText.addOnPropertyChangedCallback(refreshCallback)
        viewModel.visible.addOnPropertyChangedCallback(refreshCallback)
        viewModel.muted.addOnPropertyChangedCallback(refreshCallback)
        viewModel.toggled.addOnPropertyChangedCallback(resetCallback)
        // An immediate refresh so the view reflects the current values without waiting for a
        // property change.
        refreshUi()
    }

    private fun prepareBinding() {
    }

    /**
     * Cancelling a ViewPropertyAnimator skips its withEndAction, so a sequence interrupted here
     * never restores its view's visibility or transform. Callers reset those themselves.
     */
    fun resetAnimations() {
        perfectText.animate().cancel()
        scoreText.animate().cancel()
        delayedFadeTask?.let { perfectText.removeCallbacks(it) }
        delayedFadeTask = null
        labelAnimating = false
        scoreAnimating = false
    }

    /**
     * Timeline: 150 ms slide in from -50 dp with fade-in and growth to 1.2, 50 ms shrink to 1, a
     * 300 ms hold, then a 300 ms fade-out that runs while the score pops in. That totals about 800
     * ms. The score stays hidden (alpha 0) until then.
     */
    fun showPerfectText() {
        labelAnimating = true
        perfectText.visibility = VISIBLE
        val start = -dpToPx(50f).toFloat()
        scoreText.alpha = 0f
        perfectText.alpha = 0f
        perfectText.scaleX = 1f
        perfectText.scaleY = 1f
        perfectText.translationX = start
        perfectText.animate()
            .alpha(1f)
            .scaleX(1.2f)
            .scaleY(1.2f)
            .translationX(0f)
            .setDuration(150)
            .withEndAction {
                perfectText.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(50)
                    .withEndAction {
                        // Hold the label briefly, then fade it out while the score slides in.
                        delayedFadeTask = Runnable {
                            // Starting the score first lets its slide-in overlap the label's
                            // fade-out.
                            animateScoreIn()
                            perfectText.animate()
                                .alpha(0f)
                                .setDuration(300)
                                .withEndAction {
                                    // Restoring the identity transform means the next run starts
                                    // from clean values, and the model is told to hide only after
                                    // the whole chain completes.
                                    labelAnimating = false
                                    perfectText.visibility = GONE
                                    perfectText.alpha = 1f
                                    perfectText.scaleX = 1f
                                    perfectText.scaleY = 1f
                                    perfectText.translationX = 0f
                                    viewModel?.hide()
                                }
                                .start()
                        }
                        // Posted on perfectText so that resetAnimations' removeCallbacks on the
                        // same view can cancel it.
                        perfectText.postDelayed(delayedFadeTask, 300)
                    }
                    .start()
            }
            .start()
    }

    /**
     * The same 150 ms grow plus 50 ms shrink pop as the perfect label; scoreAnimating clears only
     * if the pop finishes without being cancelled.
     */
    fun animateScoreIn() {
        scoreAnimating = true
        scoreLayout.visibility = VISIBLE
        val start = -dpToPx(50f).toFloat()
        scoreText.alpha = 0f
        scoreText.scaleX = 1f
        scoreText.scaleY = 1f
        scoreText.translationX = start
        scoreText.animate()
            .alpha(1f)
            .scaleX(1.2f)
            .scaleY(1.2f)
            .translationX(0f)
            .setDuration(150)
            .withEndAction {
                scoreText.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(50)
                    .withEndAction {
                        scoreAnimating = false
                    }
                    .start()
            }
            .start()
    }

    /**
     * Truncates toward zero; for example, 4 dp at density 2.625 gives 10.5, which becomes 10 px.
     */
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }

    /**
     * The muted branch hides the score, label and perfect text and shows the mic row and muted
     * text. Otherwise the score text is feedbackText, or the placeholder when it is null or empty.
     * While perfect is true, the score shows the placeholder.
     */
    private fun refreshUi() {
        val viewModel = viewModel ?: return
        ViewStyler.applyImageRes(contentLayout, viewModel.backgroundImage)
        ViewStyler.applyImageResource(micIcon, viewModel.muteIcon)
        if (viewModel.muted.get() == true) {
            resetAnimations()
            perfectText.visibility = GONE
            scoreLayout.visibility = GONE
            labelText.visibility = GONE
            micLayout.visibility = VISIBLE
            mutedText.visibility = VISIBLE
            ViewStyler.applyTextStyle(openMicText, viewModel.muteStyle)
            ViewStyler.applyTextStyle(mutedText, viewModel.feedbackStyle)
        } else {
            micLayout.visibility = GONE
            mutedText.visibility = GONE
            labelText.visibility = VISIBLE
            ViewStyler.applyTextStyle(labelText, viewModel.hintStyle)
            val placeholder = context.getString(R.string.gardator_feedback_score_placeholder)
            val score = viewModel.feedbackText.get()?.takeIf { it.isNotEmpty() } ?: placeholder
            val perfect = viewModel.visible.get() == true
            scoreText.text = if (perfect) placeholder else score
            ViewStyler.applyTextStyle(scoreText, viewModel.scoreStyle)
            if (perfect) {
                perfectText.text = context.getString(R.string.gardator_feedback_perfect)
                ViewStyler.applyTextStyle(perfectText, viewModel.scoreStyle)
                // Each refresh while perfect is true restarts the label sequence, including a
                // refresh caused only by a feedbackText or muted change.
                maybeShowPerfect()
            } else {
                resetAnimations()
                perfectText.visibility = GONE
                if (!scoreAnimating) {
                    scoreText.translationX = 0f
                    scoreText.alpha = 1f
                    scoreText.scaleX = 1f
                    scoreText.scaleY = 1f
                }
                // Shown immediately, with no pop animation, when the round is not perfect.
                scoreLayout.visibility = VISIBLE
            }
        }
    }

    /**
     * Returns for both GONE and INVISIBLE. In the animated case the view stays VISIBLE until the
     * fade's end action, which is what lets show interrupt it.
     */
    fun hide(animate: Boolean) {
        if (visibility != VISIBLE) return
        if (!animate) {
            animate().cancel()
            contentLayout.animate().cancel()
            resetAnimations()
            visibility = GONE
            // Alpha is restored so a later instant show appears fully opaque.
            alpha = 1f
            animState = DolphinRoundViewAnimState.NONE
        } else {
            animState = DolphinRoundViewAnimState.HIDE
            animateHide(200L)
        }
    }

    /**
     * Returns early while visible, except during a running animated hide, which keeps the view
     * VISIBLE until it ends and is replaced here.
     */
    fun show(animate: Boolean) {
        if (visibility == VISIBLE && animState != DolphinRoundViewAnimState.HIDE) return
        if (!animate) {
            // Cancelling the outer animator drops any pending hide end action, so the view is not
            // set GONE afterward.
            animate().cancel()
            contentLayout.animate().cancel()
            resetAnimations()
            visibility = VISIBLE
            alpha = 1f
            contentLayout.alpha = 1f
            contentLayout.translationX = 0f
            animState = DolphinRoundViewAnimState.NONE
        } else {
            animState = DolphinRoundViewAnimState.SHOW
            animateShow(250L)
        }
    }

    /**
     * The panel slides left out of view and fades while the outer view fades over the same
     * duration; only the outer animator's end sets GONE and NONE. The panel is left offset at -80
     * dp with alpha 0.
     */
    private fun animateHide(duration: Long) {
        resetAnimations()
        perfectText.animate().cancel()
        scoreText.animate().cancel()
        animate().cancel()
        contentLayout.animate().cancel()

        val localWidth = dpToPx(80f)
        contentLayout.animate()
            .alpha(0f)
            .translationX(-localWidth.toFloat())
            .setDuration(duration)
            .setInterpolator(DecelerateInterpolator())
            .start()

        animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                visibility = GONE
                animState = DolphinRoundViewAnimState.NONE
            }
            .start()
    }

    /**
     * Alpha is zeroed before the view becomes VISIBLE so it fades in rather than showing at full
     * opacity first. The outer fade uses the given duration, but the panel slide is a fixed 500
     * ms, so animState returns to NONE only after the longer slide.
     */
    private fun animateShow(duration: Long) {
        resetAnimations()
        perfectText.animate().cancel()
        animate().cancel()
        alpha = 0f
        visibility = VISIBLE

        val localWidth = dpToPx(80f)
        contentLayout.translationX = -localWidth.toFloat()
        contentLayout.alpha = 0f

        animate()
            .alpha(1f)
            .setDuration(duration)
            .start()

        contentLayout.animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(500)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                animState = DolphinRoundViewAnimState.NONE
            }
            .start()
    }

    /**
     * The flag is read before resetAnimations clears it. A label that was mid-sequence fades out
     * over 100 ms before the sequence restarts, so it does not jump back to its start position.
     */
    fun maybeShowPerfect() {
        val wasAnimating = labelAnimating
        resetAnimations()
        if (wasAnimating) {
            perfectText.animate()
                .alpha(0f)
                .setDuration(100)
                .withEndAction { showPerfectText() }
                .start()
        } else {
            showPerfectText()
        }
    }

    companion object {
        private const val TAG = "DolphinRoundFeedbackView"
    }
}

/*
 * Shows a round title over a background image for a bound DolphinRoundInfoViewModel and fades
 * itself in or out. bind attaches four property callbacks to the view model, and each callback
 * posts a redraw of the title or the countdown text to the view's message queue. While the view
 * model's title holds a value, that settle countdown text wins over the round text.
 * unbindViewModel, which also runs on detach, removes the callbacks and resets the cached
 * background and the animation state.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.databinding.Observable
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.config.DolphinUIHostBusinessType
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.databinding.ViewDolphinRoundInfoBinding
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundViewAnimState
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundInfoViewModel
import app.dolphin.hostconfig.HostBusinessConfig
import ui.style.ViewStyler

/**
 * Callers must bind before the title can show, because every update method returns early while no
 * view model is held.
 */
class DolphinRoundInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    private val binding: ViewDolphinRoundInfoBinding
    private var viewModel: DolphinRoundInfoViewModel? = null
    /**
     * Caches the last background applied, so refreshContent restyles the image only when the value
     * changes; unbind clears it so a rebind always reapplies it.
     */
    private var titleBgRes: DolphinImageRes? = null
    /**
     * Set to HIDE during a fade-out so that show can interrupt it, and set back to NONE when an
     * animation ends.
     */
    private var animState = DolphinRoundViewAnimState.NONE

    /**
     * Each callback posts its work instead of running it inline, so the change is rendered on the
     * UI thread after the current message finishes.
     */
    private val roundNumObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { updateTitle() }
        }
    }

    private val totalRoundsObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { updateTitle() }
        }
    }

    private val settleModeEnteredObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { updateTitle() }
        }
    }

    private val settleCountdownObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { updateCountdown() }
        }
    }

    /**
     * Turning off child clipping lets children draw outside this frame's bounds; the binding
     * inflates with this view as parent, so the layout is attached here.
     */
    init {
        clipChildren = false
        clipToPadding = false
        binding = ViewDolphinRoundInfoBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun bindViewModel(viewModel: IDolphinViewModel) {
        // Any other view model type throws ClassCastException here.
        bind(viewModel as DolphinRoundInfoViewModel)
    }

    override fun unbindViewModel() {
        DLog.logInfo(TAG, DLog.formatMessage(message = "unbind info viewModel"))
        // These must be the same field-to-callback pairs that bind adds, or stale callbacks would
        // keep posting updates.
        viewModel?.let { vm ->
            vm.countdown.removeOnPropertyChangedCallback(roundNumObserver)
            vm.level.removeOnPropertyChangedCallback(totalRoundsObserver)
            vm.title.removeOnPropertyChangedCallback(settleCountdownObserver)
            vm.expanded.removeOnPropertyChangedCallback(settleModeEnteredObserver)
        }
        titleBgRes = null
        animState = DolphinRoundViewAnimState.NONE
        viewModel = null
    }

    private fun applyRedMarchMargin() {
        if (HostBusinessConfig.getHostBusinessType() == DolphinUIHostBusinessType.redMarch) {
            // The cast throws if the title text's layout params are not FrameLayout.LayoutParams;
            // at a density of 1.5, 11.5dp gives 17.25px, truncated to 17.
            val lp = binding.tvTitleText.layoutParams as LayoutParams
            lp.topMargin = dpToPx(11.5f).toInt()
        }
    }

    private fun refreshContent() {
        val vm = viewModel ?: return
        if (vm.background != titleBgRes) {
            titleBgRes = vm.background
            ViewStyler.applyImageRes(binding.ivTitleBg, vm.background)
        }
        updateTitle()
    }

    fun hide(animate: Boolean) {
        val durationMs = 200L
        // Hiding a view that is already GONE or INVISIBLE does nothing.
        if (visibility != VISIBLE) return
        if (animate) {
            animState = DolphinRoundViewAnimState.HIDE
            fadeOut(durationMs)
        } else {
            // Cancelling first stops a running fade-in from finishing after the view is gone.
            animate().cancel()
            visibility = GONE
            alpha = 1f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    fun show(animate: Boolean) {
        val durationMs = 250L
        // A visible view returns early unless a fade-out is running, in which case the fade-out is
        // replaced by this show.
        if (visibility == VISIBLE && animState != DolphinRoundViewAnimState.HIDE) return
        if (animate) {
            animState = DolphinRoundViewAnimState.SHOW
            fadeIn(durationMs)
        } else {
            animate().cancel()
            visibility = VISIBLE
            alpha = 1f
            // A finished fade-out leaves translationY at -20dp, so the instant path resets it as
            // well.
            translationY = 0f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    fun bind(viewModel: DolphinRoundInfoViewModel) {
        // Unbinding first removes callbacks from any earlier view model and clears the cached
        // background before the new one is attached.
        unbindViewModel()
        DLog.logInfo(TAG, DLog.formatMessage(message = "bind info viewModel"))
        viewModel.applyContext(context)
        this.viewModel = viewModel
        applyRedMarchMargin()
        viewModel.countdown.addOnPropertyChangedCallback(roundNumObserver)
        viewModel.level.addOnPropertyChangedCallback(totalRoundsObserver)
        viewModel.title.addOnPropertyChangedCallback(settleCountdownObserver)
        viewModel.expanded.addOnPropertyChangedCallback(settleModeEnteredObserver)
        // The callbacks fire only on later changes, so the current values are rendered once here.
        refreshContent()
    }

    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    private fun fadeIn(durationMs: Long) {
        // ViewPropertyAnimator skips withEndAction on cancel, so a pending fade-out cannot set
        // GONE after this fade-in starts.
        animate().cancel()
        alpha = 0f
        translationY = -dpToPx(20f)
        visibility = VISIBLE
        // Starts 20dp above its resting place at zero alpha and overshoots slightly on the way
        // down to 0.
        animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(durationMs)
            .setInterpolator(OvershootInterpolator(1.5f))
            .withEndAction {
                animState = DolphinRoundViewAnimState.NONE
            }
            .start()
    }

    private fun fadeOut(durationMs: Long) {
        animate().cancel()
        animate()
            .alpha(0f)
            .translationY(-dpToPx(20f))
            .setDuration(durationMs)
            .setInterpolator(OvershootInterpolator(1.5f))
            .withEndAction {
                // translationY is left at -20dp here and reset by the next show.
                visibility = GONE
                animState = DolphinRoundViewAnimState.NONE
            }
            .start()
    }

    /**
     * Values 1 to 12 come from string resources; any other value, such as 13, 0 or -1, falls back
     * to its decimal digits.
     */
    fun numberToChinese(num: Int): String = when (num) {
        1 -> context.getString(R.string.gardator_number_cn_1)
        2 -> context.getString(R.string.gardator_number_cn_2)
        3 -> context.getString(R.string.gardator_number_cn_3)
        4 -> context.getString(R.string.gardator_number_cn_4)
        5 -> context.getString(R.string.gardator_number_cn_5)
        6 -> context.getString(R.string.gardator_number_cn_6)
        7 -> context.getString(R.string.gardator_number_cn_7)
        8 -> context.getString(R.string.gardator_number_cn_8)
        9 -> context.getString(R.string.gardator_number_cn_9)
        10 -> context.getString(R.string.gardator_number_cn_10)
        11 -> context.getString(R.string.gardator_number_cn_11)
        12 -> context.getString(R.string.gardator_number_cn_12)
        else -> num.toString()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, the view shows nothing new until bind is called again.
        unbindViewModel()
    }

    fun updateTitle() {
        val vm = viewModel ?: return
        val settleCountdownSeconds = vm.title.get()
        // A non-null title value takes priority over the round text and shows the settle
        // countdown.
        if (settleCountdownSeconds != null) {
            binding.tvTitleText.text = context.getString(
                R.string.gardator_info_settle_countdown_format,
                settleCountdownSeconds
            )
            binding.llTitle.visibility = VISIBLE
            ViewStyler.applyTextStyle(binding.tvTitleText, vm.style)
            return
        }

        // A null round or total counts as 0, so a missing round hides the title row.
        val round = vm.countdown.get() ?: 0
        val totalRounds = vm.level.get() ?: 0

        // For example, a round of 3 and a level of 5 fill the round format with the resource text
        // for 3, then 3, then 5.
        if (round > 0) {
            val chineseRound = numberToChinese(round)
            binding.tvTitleText.text = context.getString(
                R.string.gardator_info_round_title_format,
                chineseRound, round, totalRounds
            )
            binding.llTitle.visibility = VISIBLE
            ViewStyler.applyTextStyle(binding.tvTitleText, vm.style)
        } else {
            binding.llTitle.visibility = GONE
        }
    }

    fun updateCountdown() {
        val vm = viewModel ?: return
        // A null title leaves the text as it was; this method never changes the title row's
        // visibility.
        val seconds = vm.title.get() ?: return
        binding.tvTitleText.text = context.getString(
            R.string.gardator_info_settle_countdown_format,
            seconds
        )
        ViewStyler.applyTextStyle(binding.tvTitleText, vm.style)
    }

    companion object {
        private const val TAG = "DolphinRoundInfoView"
    }
}

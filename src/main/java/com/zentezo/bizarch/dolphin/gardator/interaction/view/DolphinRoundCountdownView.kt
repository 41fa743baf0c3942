/*
 * Shows a round's countdown seconds and stage label, kept in step with a bound view model through
 * two property callbacks that post their updates to the view's queue. Binding first drops any
 * earlier view model, then registers the callbacks and fills both texts. Unbinding, which also
 * runs on detach, removes the callbacks. Show and hide track an animation state, so a show can
 * interrupt a running hide.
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
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.gardator.databinding.ViewDolphinRoundCountdownBinding
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondType
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundViewAnimState
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundCountdownViewModel
import ui.style.ViewStyler

/**
 * 玩法倒计时控件
 */
class DolphinRoundCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<DolphinRoundCountdownViewModel> {

    private val binding = ViewDolphinRoundCountdownBinding.inflate(LayoutInflater.from(context), this)

    private var viewModel: DolphinRoundCountdownViewModel? = null
    /**
     * This is SHOW or HIDE only while the matching animation runs. It returns to NONE when that
     * animation ends, when a non-animated call is made, or when the view model is unbound.
     */
    private var animState: DolphinRoundViewAnimState = DolphinRoundViewAnimState.NONE
    private val remainingSecondsObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val view = this@DolphinRoundCountdownView
            // The update runs later from the view's queue, so it reads the view model as it is at
            // that time and returns early if the model has since been unbound.
            post { view.updateCountdownText() }
        }
    }
    private val grabRespondTypeObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val view = this@DolphinRoundCountdownView
            post { view.updateStageLabel() }
        }
    }

    override fun bindViewModel(viewModel: DolphinRoundCountdownViewModel) {
        // Removes the callbacks from any previous view model, so rebinding never leaves an old
        // model pushing updates into this view.
        unbindViewModel()
        DLog.logInfo(TAG, DLog.formatMessage(message = "bind countdown viewModel"))
        viewModel.applyContext(context)
        this.viewModel = viewModel
        onViewModelBound()
        viewModel.countdown.addOnPropertyChangedCallback(remainingSecondsObserver)
        viewModel.text.addOnPropertyChangedCallback(grabRespondTypeObserver)
        // Fills both texts immediately, because the callbacks fire only on later changes.
        updateAll()
    }

    private fun onViewModelBound() = Unit

    fun show(animated: Boolean) {
        // During a hide animation the view is still VISIBLE, so that case goes on and replaces the
        // hide.
        if (visibility == VISIBLE && animState != DolphinRoundViewAnimState.HIDE) {
            return
        }
        if (animated) {
            animState = DolphinRoundViewAnimState.SHOW
            animateShow(250L)
        } else {
            animate().cancel()
            visibility = VISIBLE
            alpha = 1f
            translationY = 0f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    fun hide(animated: Boolean) {
        // A view that is already GONE or INVISIBLE is left alone. A view that is fading in counts
        // as visible, so hiding it replaces the show.
        if (visibility != VISIBLE) {
            return
        }
        if (animated) {
            animState = DolphinRoundViewAnimState.HIDE
            animateHide(200L)
        } else {
            animate().cancel()
            visibility = GONE
            alpha = 1f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    private fun animateShow(duration: Long) {
        // 倒计时弹出使用 overshoot 插值
        animate().cancel()
        alpha = 0f
        // Starts 20dp below its resting place and rises to 0. The offset is converted to pixels
        // with the display density; for example, at density 2 it is 40px.
        translationY = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics
        )
        visibility = VISIBLE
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

    private fun animateHide(duration: Long) {
        // 隐藏时向上位移消失
        animate().cancel()
        // Moves up by the same 20dp, in pixels, as the show's starting offset, which is why the
        // target is negated.
        val targetTranslation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics
        )
        animate()
            .alpha(0f)
            .translationY(-targetTranslation)
            .setDuration(duration)
            .setInterpolator(OvershootInterpolator(1.5f))
            .withEndAction {
                // Only this end action sets GONE, so the view stays VISIBLE throughout the fade,
                // and that is what lets show interrupt it. A cancelled animation skips this
                // action.
                visibility = GONE
                animState = DolphinRoundViewAnimState.NONE
            }
            .start()
    }

    private fun updateStageLabel() {
        val safeViewModel = viewModel ?: return
        val label = DolphinGardaTorGrabRespondType.labelOf(context, safeViewModel.text.get())
        binding.tvStageLabelText.text = label
        ViewStyler.applyTextStyle(binding.tvStageLabelText, safeViewModel.secondaryStyle)
    }

    private fun updateCountdownText() {
        val safeViewModel = viewModel ?: return
        
        // A null count is treated as zero. For example, 5 shows "5s", while 0 or a negative count
        // hides the text.
        val seconds = safeViewModel.countdown.get() ?: 0
        if (seconds > 0) {
            binding.tvCountdownText.text = "${seconds}s"
            binding.tvCountdownText.visibility = VISIBLE
            ViewStyler.applyTextStyle(binding.tvCountdownText, safeViewModel.primaryStyle)
        } else {
            binding.tvCountdownText.text = ""
            binding.tvCountdownText.visibility = GONE
        }
    }

    private fun updateAll() {
        updateStageLabel()
        updateCountdownText()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindViewModel()
    }

    override fun unbindViewModel() {
        DLog.logInfo(TAG, DLog.formatMessage(message = "unbind countdown viewModel"))
        viewModel?.apply {
            countdown.removeOnPropertyChangedCallback(remainingSecondsObserver)
            text.removeOnPropertyChangedCallback(grabRespondTypeObserver)
        }
        animState = DolphinRoundViewAnimState.NONE
        viewModel = null
    }

    companion object {
        private const val TAG = "DolphinRoundCountdownView"
    }
}

/*
 * Shows one of three round announcements (opening image, round countdown, or no-grab notice with a
 * sound) inside a FrameLayout, driven by observable fields of a
 * DolphinRoundPhaseAnnounceViewModel. bindPhaseViewModel registers observers: the seconds field
 * only rewrites the visible seconds text, while every other field triggers refreshUi, which
 * rebuilds the whole state. refreshUi picks the container from the mode, plays an entrance
 * animation when the phase code changes, and then shows or hides the whole view from the flag
 * field. unbindViewModel must run before rebinding or detaching; it removes observers and resets
 * the phase, sound and animation state so the next binding starts fresh.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.databinding.Observable
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.config.DolphinUIHostBusinessType
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.databinding.ViewDolphinRoundPhaseAnnounceBinding
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorPhaseAnnounceMode
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundViewAnimState
import com.zentezo.bizarch.dolphin.gardator.interaction.fadeInRoundView
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundPhaseAnnounceViewModel
import com.zentezo.bizarch.dolphin.gardator.util.DolphinRoundSystemSoundPlayer
import app.dolphin.hostconfig.HostBusinessConfig
import ui.style.ViewStyler

/**
 * [DolphinRoundPhaseAnnounceView]
 *
 * 回合阶段播报视图：按模式展示开场、回合倒计时与无人抢提示三类呈现。
 */
class DolphinRoundPhaseAnnounceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    /**
     * Inflating with this as the parent attaches the layout's children directly to this
     * FrameLayout.
     */
    private val binding = ViewDolphinRoundPhaseAnnounceBinding.inflate(LayoutInflater.from(context), this)

    private var viewModel: DolphinRoundPhaseAnnounceViewModel? = null
    /**
     * The player lives as long as the view; unbind only stops it, and detaching releases it.
     */
    private val soundPlayer = DolphinRoundSystemSoundPlayer(context)
    /**
     * Last loading value for which the no-grab sound was played; null means none has played since
     * the last unbind.
     */
    private var lastNoneResultTrigger: Boolean? = null

    // 0 开场，1 回合倒计时，2 无人抢，-1 无
    private var currentPhase: Int = -1
    /**
     * Tracks a running whole-view fade so showView can tell a fade-out still in progress from a
     * settled visible view.
     */
    private var animState: DolphinRoundViewAnimState = DolphinRoundViewAnimState.NONE

    /**
     * [fadeIn]
     *
     * 淡入显示，动画结束后重置动画状态。
     */
    private fun fadeIn(durationMs: Long) {
        fadeInRoundView(durationMs)
        // Registers an end action on the view's property animator so animState returns to NONE
        // once the fade-in finishes.
        animate().withEndAction { animState = DolphinRoundViewAnimState.NONE }
    }

    /**
     * [fadeOut]
     *
     * 淡出后隐藏视图并重置动画状态。
     */
    private fun fadeOut(durationMs: Long) {
        // Cancelling first stops a running fade-in or entrance from competing with the fade-out on
        // the same properties.
        animate().cancel()
        animate()
            .alpha(0f)
            .setDuration(durationMs)
            .withEndAction {
                // Alpha stays at 0 after this; the non-animated showView restores it to 1.
                visibility = View.GONE
                animState = DolphinRoundViewAnimState.NONE
            }
            .start()
    }

    private val refreshObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Posting defers the rebuild to the view's message queue, so several field changes in
            // a row each queue a refresh that reads the latest values.
            post { refreshUi() }
        }
    }

    private val remainingSecondsObserver =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Only the countdown text changes here, so a ticking timer does not rerun images,
                // styles, the sound check or the entrance animation.
                post { updateSecondsText() }
            }
        }

    /**
     * [applyBusinessLayout]
     *
     * heiye 业务下将无人抢容器水平居中，并清除结束边距。
     */
    private fun applyBusinessLayout() {
        if (HostBusinessConfig.getHostBusinessType() == DolphinUIHostBusinessType.heiye) {
            // Inside a FrameLayout subclass, LayoutParams resolves to FrameLayout.LayoutParams,
            // which carries the gravity field.
            val layoutParams = binding.noGrabContainer.layoutParams as LayoutParams
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            layoutParams.marginEnd = 0
            // Reassigning the params makes the container lay out again with the new gravity and
            // margin.
            binding.noGrabContainer.layoutParams = layoutParams
        }
    }

    /**
     * [refreshUi]
     *
     * 统一根据 ViewModel 同时刷新三类呈现，保持“同一时刻只显示一类主文案”。
     */
    private fun refreshUi() {
        val model = viewModel ?: return
        val phaseMode = model.mode.get()
        var shouldPlayAnimation = false
        var resolvedPhase = -1
        // All three containers are hidden first, so at most one remains visible after the when
        // block; an unknown mode leaves all three hidden.
        binding.openingContainer.visibility = View.GONE
        binding.countdownContainer.visibility = View.GONE
        binding.noGrabContainer.visibility = View.GONE

        when (phaseMode) {
            DolphinGardaTorPhaseAnnounceMode.OPENING -> {
                binding.openingContainer.visibility = View.VISIBLE
                ViewStyler.applyImageResource(binding.openingTitle, model.openingImage)
                shouldPlayAnimation = true
                resolvedPhase = 0
            }

            DolphinGardaTorPhaseAnnounceMode.ROUND_INTRO -> {
                binding.countdownContainer.visibility = View.VISIBLE
                binding.countdownRoundPrefixText.text = context.getString(R.string.gardator_center_countdown_prefix)
                // A null count is shown as "0".
                binding.countdownRoundNumberText.text = (model.count.get() ?: 0).toString()
                binding.countdownRoundSuffixText.text = context.getString(R.string.gardator_center_countdown_suffix)
                ViewStyler.applyTextStyle(binding.countdownRoundPrefixText, model.countdownStyle)
                ViewStyler.applyTextStyle(binding.countdownRoundNumberText, model.openingStyle)
                ViewStyler.applyTextStyle(binding.countdownRoundSuffixText, model.countdownStyle)

                // Only an explicit true picks the grab image; false or null picks the respond
                // image.
                val roundPhaseImage = if (model.visible.get() == true) {
                    model.grabPhaseImage
                } else {
                    model.respondPhaseImage
                }
                ViewStyler.applyImageResource(binding.countdownPhaseLabel, roundPhaseImage)
                val remainingSeconds = model.index.get() ?: 0
                // Seconds render as, for example, 5 → "5s"; zero, negative or null give an empty
                // string.
                binding.countdownSeconds.text = if (remainingSeconds > 0) "${remainingSeconds}s" else ""
                ViewStyler.applyTextStyle(binding.countdownSeconds, model.hintStyle)
                shouldPlayAnimation = true
                resolvedPhase = 1
            }

            DolphinGardaTorPhaseAnnounceMode.NO_GRAB -> {
                binding.noGrabContainer.visibility = View.VISIBLE
                val remainingSeconds = model.index.get() ?: 0
                ViewStyler.applyImageResource(binding.ivResultNone, model.noGrabImage)
                binding.tvNoGrabSeconds.text = if (remainingSeconds > 0) "${remainingSeconds}s" else ""
                ViewStyler.applyTextStyle(binding.tvNoGrabNextSong, model.grabPhaseStyle)
                ViewStyler.applyTextStyle(binding.tvNoGrabSeconds, model.respondPhaseStyle)
                // Runs on every refresh while in NO_GRAB, so the method itself must skip repeats.
                playNoneResultSound(model)
                shouldPlayAnimation = true
                resolvedPhase = 2
            }

            else -> Unit
        }

        // The entrance animation plays only on a change of phase: a count or style update within
        // ROUND_INTRO keeps phase 1 and does not replay it.
        if (resolvedPhase != currentPhase && resolvedPhase >= 0) {
            currentPhase = resolvedPhase
            val activeContainer = when (resolvedPhase) {
                0 -> binding.openingContainer
                1 -> binding.countdownContainer
                2 -> binding.noGrabContainer
                else -> null
            }
            if (activeContainer != null) {
                playEntranceAnimation(activeContainer)
            }
        }

        // Elvis binds tighter than &&, so this reads (flag ?: true) && shouldPlayAnimation: a null
        // flag counts as shown, and an unknown mode always hides.
        if (model.flag.get() ?: true && shouldPlayAnimation) {
            if (visibility != View.VISIBLE) {
                showView(animate = false)
            }
        } else {
            // Resetting the phase means the next time a mode shows, its entrance animation plays
            // again even if it is the same mode as before.
            currentPhase = -1
            hideView(animate = false)
        }
    }

    /**
     * [updateSecondsText]
     *
     * 只刷新当前可见容器中的剩余秒数文案。
     */
    private fun updateSecondsText() {
        val model = viewModel ?: return
        val remainingSeconds = model.index.get() ?: 0
        val secondsText = if (remainingSeconds > 0) "${remainingSeconds}s" else ""
        // The containers' visibility, as set by the last refreshUi, decides which text to update;
        // with neither visible, nothing changes.
        if (binding.countdownContainer.visibility == View.VISIBLE) {
            binding.countdownSeconds.text = secondsText
        } else if (binding.noGrabContainer.visibility == View.VISIBLE) {
            binding.tvNoGrabSeconds.text = secondsText
        }
    }

    /**
     * [playEntranceAnimation]
     *
     * 容器切换时的缩放、淡入与上移进入动画。
     */
    fun playEntranceAnimation(target: View) {
        // Each entrance starts from 95% scale, transparent and 20dp lower, so a reused container
        // always animates from the same pose.
        target.scaleX = 0.95f
        target.scaleY = 0.95f
        target.alpha = 0f
        // The offset is converted from dp to pixels, for example 60px on a display with density
        // 3.0.
        target.translationY = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            resources.displayMetrics
        )
        target.animate().cancel()
        // The overshoot interpolator with tension 1.5 makes the scale and slide pass slightly
        // beyond their end values before settling within 200ms.
        target.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .translationY(0f)
            .setDuration(200L)
            .setInterpolator(OvershootInterpolator(1.5f))
            .start()
    }

    /**
     * [playNoneResultSound]
     *
     * 同一 trigger 值只播放一次无结果音效。
     */
    private fun playNoneResultSound(model: DolphinRoundPhaseAnnounceViewModel) {
        // Example: with the last value null, a false trigger plays and is stored; more refreshes
        // with false skip; a switch to true plays again.
        val trigger = model.loading.get() ?: false
        if (lastNoneResultTrigger == trigger) {
            DLog.logInfo(
                "DolphinRoundPhaseAnnounceView",
                DLog.formatMessage(
                    message = "skip none result sound, replay trigger consumed",
                    metadata = mapOf("trigger" to trigger)
                )
            )
            return
        }
        lastNoneResultTrigger = trigger
        val soundPath = model.text.get()
        DLog.logInfo(
            "DolphinRoundPhaseAnnounceView",
            DLog.formatMessage(
                message = "play none result sound",
                metadata = mapOf("path" to (soundPath ?: ""), "trigger" to trigger)
            )
        )
        soundPlayer.play(soundPath)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unbinding here removes the observers before the sound player is released.
        unbindViewModel()
        soundPlayer.release()
    }

    /**
     * [showView]
     *
     * 显示整个视图，可选淡入。
     */
    fun showView(animate: Boolean) {
        // Already visible: nothing to do, and any running animation is left untouched, except a
        // running fade-out, which is replaced.
        if (visibility == View.VISIBLE && animState != DolphinRoundViewAnimState.HIDE) return
        // The animated path sets SHOW before fadeIn, so a hide requested during the fade-in is not
        // ignored by the state check.
        if (animate) {
            animState = DolphinRoundViewAnimState.SHOW
            fadeIn(durationMs = 250L)
        } else {
            // Cancelling stops a pending fade-out whose end action would otherwise set the view
            // back to GONE.
            animate().cancel()
            visibility = View.VISIBLE
            alpha = 1f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    /**
     * [hideView]
     *
     * 隐藏整个视图，可选淡出。
     */
    fun hideView(animate: Boolean) {
        // A view already GONE is left untouched; a view that is still fading out counts as
        // visible, so a non-animated hide cuts the fade short.
        if (visibility != View.VISIBLE) return
        if (animate) {
            animState = DolphinRoundViewAnimState.HIDE
            fadeOut(durationMs = 200L)
        } else {
            animate().cancel()
            visibility = View.GONE
            // Alpha is restored to 1 so a later non-animated show is not left transparent.
            alpha = 1f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    override fun bindViewModel(viewModel: IDolphinViewModel) {
        // Callers must pass a DolphinRoundPhaseAnnounceViewModel; any other type fails the cast.
        bindPhaseViewModel(viewModel as DolphinRoundPhaseAnnounceViewModel)
    }

    /**
     * [bindPhaseViewModel]
     *
     * 绑定阶段 ViewModel 并监听其字段变化。
     */
    fun bindPhaseViewModel(viewModel: DolphinRoundPhaseAnnounceViewModel) {
        // Unbinding first removes observers from a previous model and clears the sound and phase
        // state, so rebinding with the same model does not add observers twice.
        unbindViewModel()
        DLog.logInfo(
            "DolphinRoundPhaseAnnounceView",
            DLog.formatMessage(
                message = "bind phase announce viewModel"
            )
        )
        // The context is attached before the first refreshUi below reads the model.
        viewModel.attachContext(context)
        this.viewModel = viewModel
        applyBusinessLayout()
        viewModel.flag.addOnPropertyChangedCallback(refreshObserver)
        viewModel.mode.addOnPropertyChangedCallback(refreshObserver)
        viewModel.count.addOnPropertyChangedCallback(refreshObserver)
        viewModel.visible.addOnPropertyChangedCallback(refreshObserver)
        // The seconds field gets the lighter observer; all other fields rebuild the whole UI.
        viewModel.index.addOnPropertyChangedCallback(remainingSecondsObserver)
        viewModel.text.addOnPropertyChangedCallback(refreshObserver)
        viewModel.loading.addOnPropertyChangedCallback(refreshObserver)
        // Renders the model's current values at once instead of waiting for a field to change.
        refreshUi()
    }

    /**
     * [unbindViewModel]
     *
     * 移除 observer、停止音效并重置状态，避免旧阶段数据残留。
     */
    override fun unbindViewModel() {
        DLog.logInfo(
            "DolphinRoundPhaseAnnounceView",
            DLog.formatMessage(
                message = "unbind phase announce viewModel"
            )
        )
        // The callbacks are removed from the same seven fields that bindPhaseViewModel registered,
        // each with the matching observer.
        viewModel?.let { boundViewModel ->
            boundViewModel.flag.removeOnPropertyChangedCallback(refreshObserver)
            boundViewModel.mode.removeOnPropertyChangedCallback(refreshObserver)
            boundViewModel.count.removeOnPropertyChangedCallback(refreshObserver)
            boundViewModel.visible.removeOnPropertyChangedCallback(refreshObserver)
            boundViewModel.index.removeOnPropertyChangedCallback(remainingSecondsObserver)
            boundViewModel.text.removeOnPropertyChangedCallback(refreshObserver)
            boundViewModel.loading.removeOnPropertyChangedCallback(refreshObserver)
        }
        soundPlayer.stop()
        // Clearing the stored trigger lets the next bound model play its no-grab sound on its
        // first NO_GRAB refresh.
        lastNoneResultTrigger = null
        currentPhase = -1
        animState = DolphinRoundViewAnimState.NONE
        viewModel = null
    }
}

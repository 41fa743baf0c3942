/*
 * Shows a round's song-info card: a song name, a status line, up to two team labels, and two
 * effect players. bindViewModel attaches change callbacks to five observable fields of the view
 * model and redraws everything once. Each callback posts an update method to the view's queue.
 * showSongInfo and hideSongInfo slide the whole card in from the left or out to the left, and they
 * track the current animation in animState. unbindViewModel, which also runs on detach, removes
 * the callbacks, stops both effects and clears the model, after which every update method returns
 * early.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.databinding.Observable
import app.dolphin.hostconfig.HostBusinessConfig
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.config.DolphinUIHostBusinessType
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayer
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.databinding.ViewDolphinRoundSongInfoBinding
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondResult
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundViewAnimState
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundSongInfoViewModel
import com.zentezo.bizarch.dolphin.gardator.util.EffectPlayerUtil
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import style.Fill
import ui.style.ViewStyler

class DolphinRoundSongInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<DolphinRoundSongInfoViewModel> {

    /**
     * Inflated with this view as parent, so the layout's children are added straight into this
     * FrameLayout.
     */
    private val binding: ViewDolphinRoundSongInfoBinding =
        ViewDolphinRoundSongInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Changed only by bindViewModel and unbindViewModel; a null value makes the update and effect
     * methods return at once.
     */
    var viewModel: DolphinRoundSongInfoViewModel? = null
        private set
    /**
     * SHOW or HIDE while the matching animation runs, and NONE otherwise; showSongInfo reads HIDE
     * to decide whether it may interrupt a hide.
     */
    var animState: DolphinRoundViewAnimState = DolphinRoundViewAnimState.NONE

    /**
     * Each callback posts its update instead of calling it, so the redraw runs later on the view's
     * queue rather than inside the property change.
     */
    private val songNameObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { updateSongName() }
        }
    }

    private val statusTextObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { updateStatusText() }
        }
    }

    /**
     * Fires when loading changes and reruns updateSongName, which switches between the grab effect
     * and the song name.
     */
    private val grabRespondResultObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { updateSongName() }
        }
    }

    /**
     * Fires when expanded changes; whether one or both team labels show depends on it.
     */
    private val showBothTeamsObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { updateTeamLabels() }
        }
    }

    /**
     * Fires when statusText changes; here statusText holds the team type that updateTeamLabels
     * compares against TEAM_A and TEAM_B.
     */
    private val teamSideObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { updateTeamLabels() }
        }
    }

    private val effectPlayer = DolphinEffectPlayer(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    /**
     * A small 20dp square centred near the top, hidden until updateSongName shows it in place of
     * the song name.
     */
    private val grabEffectPlayer = DolphinEffectPlayer(context).apply {
        layoutParams = FrameLayout.LayoutParams(dpToPx(20f), dpToPx(20f)).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            // At a density of 2.0, 59.5dp becomes 119px; at 1.5 it becomes 89.25, truncated to 89.
            topMargin = dpToPx(59.5f)
        }
        visibility = GONE
    }

    init {
        // Index 0 puts the full-size board effect behind the container's other children, while the
        // grab effect is added last and draws on top.
        binding.effectContainer.addView(effectPlayer, 0)
        binding.effectContainer.addView(grabEffectPlayer)
    }

    override fun bindViewModel(viewModel: DolphinRoundSongInfoViewModel) {
        // Unbinding first removes the callbacks from any earlier model, so that model's changes no
        // longer reach this view.
        unbindViewModel()
        DLog.logInfo(LOG_TAG, DLog.formatMessage(message = "bind song info viewModel"))
        viewModel.bindContext(context)
        this.viewModel = viewModel
        applyRedMarchTextSize()
        viewModel.songName.addOnPropertyChangedCallback(songNameObserver)
        viewModel.artistName.addOnPropertyChangedCallback(statusTextObserver)
        viewModel.loading.addOnPropertyChangedCallback(grabRespondResultObserver)
        viewModel.expanded.addOnPropertyChangedCallback(showBothTeamsObserver)
        viewModel.statusText.addOnPropertyChangedCallback(teamSideObserver)
        // Draws the current values at once, because the callbacks fire only on later changes.
        refreshAll()
        // When the view is hidden, the board effect is not started here; showSongInfo starts it
        // when the card appears.
        if (visibility == VISIBLE) {
            playEffect()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After a detach the view holds no model, so bindViewModel must be called again before the
        // view updates.
        unbindViewModel()
    }

    private fun applyRedMarchTextSize() {
        // The 10sp team text size is applied only for the redMarch host type; for every other host
        // the layout's size stays.
        if (HostBusinessConfig.getHostBusinessType() != DolphinUIHostBusinessType.redMarch) {
            return
        }

        binding.tvTeamA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        binding.tvTeamB.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
    }

    private fun refreshAll() {
        updateTeamLabels()
        updateStatusText()
        updateSongName()
    }

    fun showSongInfo(animate: Boolean) {
        // Returns when the card is already shown or is sliding in. During a hide the view is still
        // VISIBLE with state HIDE, so the call goes on and replaces the hide.
        if (visibility == VISIBLE && animState != DolphinRoundViewAnimState.HIDE) {
            return
        }
        playEffect()
        if (animate) {
            animState = DolphinRoundViewAnimState.SHOW
            animateShow(250L)
        } else {
            // Cancelling also drops the end action of a running hide, so onHideAnimationEnd cannot
            // later set GONE.
            animate().cancel()
            visibility = VISIBLE
            alpha = 1f
            translationX = 0f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    fun hideSongInfo(animate: Boolean) {
        // A card that is sliding in is VISIBLE, so hiding it mid-show is allowed.
        if (visibility != VISIBLE) {
            return
        }
        if (animate) {
            animState = DolphinRoundViewAnimState.HIDE
            animateHide(200L)
        } else {
            animate().cancel()
            stopEffects()
            visibility = GONE
            // Alpha is reset so a later show without animation is not left transparent.
            alpha = 1f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    /**
     * Converts through the display density and truncates toward zero. For example, 130dp at
     * density 2.0 gives 260px.
     */
    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()
    }

    fun updateSongName() {
        val vm = viewModel ?: return
        // A NONE result means the song name is not shown yet: the text is hidden and the grab
        // effect plays the loading animation.
        if (vm.loading.get() == DolphinGardaTorGrabRespondResult.NONE) {
            binding.tvSongName.visibility = View.GONE
            grabEffectPlayer.visibility = VISIBLE
            EffectPlayerUtil.playAnimIfChanged(grabEffectPlayer, vm.loadingPath)
        } else {
            // Read before the text is made visible, so a name that reappears is animated even if
            // its text is unchanged.
            val wasHidden = binding.tvSongName.visibility != VISIBLE
            binding.tvSongName.visibility = VISIBLE
            grabEffectPlayer.visibility = GONE
            grabEffectPlayer.stopAnim()
            ViewStyler.applyTextStyle(binding.tvSongName, vm.nameStyle)
            val rawName = vm.songName.get()
            if (!rawName.isNullOrEmpty()) {
                val formattedText = context.getString(R.string.gardator_song_name_format, rawName)
                // The formatted name is ellipsized to fit 106dp.
                val maxWidth = dpToPx(106f)
                val ellipsizedText = ViewStyler.ellipsizeText(binding.tvSongName, formattedText, maxWidth)
                // Runs only when the text differs or the name was hidden, so a repeated callback
                // with the same name does not replay the fade-in.
                if (binding.tvSongName.text != ellipsizedText || wasHidden) {
                    binding.tvSongName.animate().cancel()
                    binding.tvSongName.alpha = 0f
                    // The name starts 20dp lower and fully transparent, then rises into place over
                    // 300ms.
                    binding.tvSongName.translationY = dpToPx(20f).toFloat()
                    binding.tvSongName.text = ellipsizedText
                    // For a linear-gradient fill, the style is applied a second time after the new
                    // text is set.
                    if (vm.nameStyle.color is Fill.LinearGradient) {
                        ViewStyler.applyTextStyle(binding.tvSongName, vm.nameStyle)
                    }
                    binding.tvSongName.animate()
                        .alpha(1f)
                        .translationY(0f)
                        .setDuration(300L)
                        .setInterpolator(interpolator)
                        .start()
                }
            }
        }
    }

    fun updateStatusText() {
        val vm = viewModel ?: return
        val text = vm.artistName.get().orEmpty()
        binding.tvStatusText.text = text
        ViewStyler.applyTextStyle(binding.tvStatusText, vm.statusStyle)
    }

    fun updateTeamLabels() {
        val vm = viewModel ?: return
        // Comparing with true makes a null expanded count as false.
        val expanded = vm.expanded.get() == true
        val teamType = vm.statusText.get()
        // Expanded shows both labels. Otherwise only the label matching the team type shows:
        // TEAM_B shows only the blue label, and a null type shows neither.
        val showA = expanded || teamType == DolphinGardaTorTeamType.TEAM_A
        val showB = expanded || teamType == DolphinGardaTorTeamType.TEAM_B
        if (showA) {
            binding.tvTeamA.visibility = VISIBLE
            binding.tvTeamA.text = context.getString(R.string.gardator_team_red)
            ViewStyler.applyTextStyle(binding.tvTeamA, vm.artistStyle)
        } else {
            binding.tvTeamA.visibility = GONE
        }
        if (showB) {
            binding.tvTeamB.visibility = VISIBLE
            binding.tvTeamB.text = context.getString(R.string.gardator_team_blue)
            ViewStyler.applyTextStyle(binding.tvTeamB, vm.subtitleStyle)
        } else {
            binding.tvTeamB.visibility = GONE
        }
    }

    private fun playEffect() {
        val vm = viewModel ?: return
        // Starts the board animation from boardAnimationPath; the call goes through
        // playAnimIfChanged.
        EffectPlayerUtil.playAnimIfChanged(effectPlayer, vm.boardAnimationPath)
    }

    private fun stopEffects() {
        EffectPlayerUtil.stopIfPlaying(effectPlayer)
        EffectPlayerUtil.stopIfPlaying(grabEffectPlayer)
    }

    private fun animateShow(duration: Long) {
        // Start values are set after the cancel, so the card always slides in from 130dp to the
        // left at zero alpha, whatever state an interrupted animation left.
        animate().cancel()
        alpha = 0f
        translationX = -dpToPx(130f).toFloat()
        visibility = VISIBLE
        animate()
            .alpha(1f)
            .translationX(0f)
            .setDuration(duration)
            .setInterpolator(interpolator)
            .withEndAction { onShowAnimationEnd() }
            .start()
    }

    private fun animateHide(duration: Long) {
        animate().cancel()
        // Hides toward the same -130dp offset that animateShow starts from, so a later animated
        // show begins where this hide ends.
        val targetTranslationX = -dpToPx(130f).toFloat()
        animate()
            .alpha(0f)
            .translationX(targetTranslationX)
            .setDuration(duration)
            .setInterpolator(interpolator)
            .withEndAction { onHideAnimationEnd() }
            .start()
    }

    private fun onShowAnimationEnd() {
        animState = DolphinRoundViewAnimState.NONE
    }

    /**
     * Visibility becomes GONE only here, so during the hide animation the view still counts as
     * visible; showSongInfo checks the HIDE state to replace the hide.
     */
    private fun onHideAnimationEnd() {
        // The effects are stopped only when the hide finishes, so they keep playing while the card
        // fades out.
        visibility = GONE
        stopEffects()
        animState = DolphinRoundViewAnimState.NONE
    }

    override fun unbindViewModel() {
        DLog.logInfo(LOG_TAG, DLog.formatMessage(message = "unbind song info viewModel"))
        // Callbacks are removed from the fields they were added to in bindViewModel, one for one.
        viewModel?.let {
            it.songName.removeOnPropertyChangedCallback(songNameObserver)
            it.artistName.removeOnPropertyChangedCallback(statusTextObserver)
            it.loading.removeOnPropertyChangedCallback(grabRespondResultObserver)
            it.expanded.removeOnPropertyChangedCallback(showBothTeamsObserver)
            it.statusText.removeOnPropertyChangedCallback(teamSideObserver)
        }
        stopEffects()
        animState = DolphinRoundViewAnimState.NONE
        viewModel = null
    }

    companion object {
        private const val LOG_TAG = "DolphinRoundSongInfoView"
        /**
         * One shared curve used by the show, hide and song-name animations.
         */
        private val interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
    }
}

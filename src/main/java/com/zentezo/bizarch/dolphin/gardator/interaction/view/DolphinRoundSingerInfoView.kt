/*
 * Shows the current singer. bindSingerInfo applies fixed text styles, registers one callback on
 * five observables and fills the board. Every later change is posted to refreshAll, which rewrites
 * the texts and picks the team label, ring and avatar. A DolphinEffectPlayer fills the background:
 * show starts it, or bind does when the view is already visible, and hide, unbind and detach stop
 * it. show and hide fade the board and record the fade in animState.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.Observable
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayer
import com.zentezo.bizarch.dolphin.commonui.utils.image.DolphinImageLoadOptions as ImageLoadOptions
import com.zentezo.bizarch.dolphin.commonui.utils.image.ImageLoaderFacade
import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundViewAnimState
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundSingerInfoViewModel
import com.zentezo.bizarch.dolphin.gardator.util.EffectPlayerUtil
import ui.style.ViewStyler

/**
 * The singer's board while the scorers score (130 x 115 dp at the area's left): the board
 * animation behind, the song title, the singer's avatar in a ring with the name, the phase line
 * and the team label. The blue team's label and ring are used when the label reads the blue
 * team's name, the red ones otherwise.
 */
class DolphinRoundSingerInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by bindSingerInfo and cleared by unbindViewModel. While it is null, refreshAll and
     * playEffect return at once.
     */
    var viewModel: DolphinRoundSingerInfoViewModel? = null
        private set
    var animState: DolphinRoundViewAnimState = DolphinRoundViewAnimState.NONE

    private val borderWidthPx: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        BORDER_WIDTH_DP,
        resources.displayMetrics
    )

    /**
     * Added first in init, so it fills the whole view and is drawn beneath the text column.
     */
    private val effectPlayer = DolphinEffectPlayer(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private val titleText = newText()
    /**
     * A 36 dp image whose ring is set as its background on every refresh, because the ring colour
     * follows the team label.
     */
    private val avatarView = ImageView(context).apply {
        layoutParams = LinearLayout.LayoutParams(dpToPx(AVATAR_SIZE_DP), dpToPx(AVATAR_SIZE_DP)).apply {
            topMargin = dpToPx(6f)
        }
        scaleType = ImageView.ScaleType.CENTER_CROP
        val pad = borderWidthPx.toInt()
        // Padding equals the ring width, so the photo sits inside the ring drawn as background.
        setPadding(pad, pad, pad, pad)
    }
    private val singerText = newText()
    private val subtitleText = newText()
    private val teamText = newText()

    /** Each change is handled later on the view's message queue, not inside the setter. */
    private val refreshObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // A refresh posted before unbinding finds viewModel null and does nothing.
            post { refreshAll() }
        }
    }

    init {
        addView(effectPlayer)
        // From top to bottom: title, avatar, singer name, phase line, team label.
        addView(LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.TOP
                topMargin = dpToPx(8f)
            }
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(titleText)
            addView(avatarView)
            addView(singerText)
            addView(subtitleText)
            addView(teamText)
        })
    }

    /**
     * Unbinding first removes the callbacks from any previous view model and stops its effect.
     * bindContext runs before any style is read from the new view model. The title, singer and
     * phase styles are set only here, while the team style is chosen on each refresh.
     */
    fun bindSingerInfo(viewModel: DolphinRoundSingerInfoViewModel) {
        unbindViewModel()
        this.viewModel = viewModel
        viewModel.bindContext(context)
        ViewStyler.applyTextStyle(titleText, viewModel.titleStyle)
        ViewStyler.applyTextStyle(singerText, viewModel.singerStyle)
        ViewStyler.applyTextStyle(subtitleText, viewModel.phaseStyle)
        viewModel.singerName.addOnPropertyChangedCallback(refreshObserver)
        viewModel.title.addOnPropertyChangedCallback(refreshObserver)
        viewModel.subtitle.addOnPropertyChangedCallback(refreshObserver)
        viewModel.avatarUrl.addOnPropertyChangedCallback(refreshObserver)
        viewModel.teamLabel.addOnPropertyChangedCallback(refreshObserver)
        refreshAll()
        // A hidden view starts its board animation later, when show makes it visible.
        if (visibility == VISIBLE) playEffect()
    }

    /**
     * The background effect is stopped whether or not a view model was bound.
     */
    fun unbindViewModel() {
        viewModel?.let {
            it.singerName.removeOnPropertyChangedCallback(refreshObserver)
            it.title.removeOnPropertyChangedCallback(refreshObserver)
            it.subtitle.removeOnPropertyChangedCallback(refreshObserver)
            it.avatarUrl.removeOnPropertyChangedCallback(refreshObserver)
            it.teamLabel.removeOnPropertyChangedCallback(refreshObserver)
        }
        EffectPlayerUtil.stopIfPlaying(effectPlayer)
        animState = DolphinRoundViewAnimState.NONE
        viewModel = null
    }

    fun show(animate: Boolean) {
        // Only a hidden board, or one still fading out, gets past this check. The effect starts
        // before the fade-in, so it is already running when the board appears.
        if (visibility == VISIBLE && animState != DolphinRoundViewAnimState.HIDE) return
        animate().cancel()
        playEffect()
        if (animate) {
            animState = DolphinRoundViewAnimState.SHOW
            alpha = 0f
            visibility = VISIBLE
            animate().alpha(1f).setDuration(ANIM_DURATION_SHOW)
                .withEndAction { animState = DolphinRoundViewAnimState.NONE }
                .start()
        } else {
            visibility = VISIBLE
            alpha = 1f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    /**
     * Only a VISIBLE board is hidden. A call made mid-hide restarts the fade-out from the current
     * alpha.
     */
    fun hide(animate: Boolean) {
        if (visibility != VISIBLE) return
        animate().cancel()
        if (animate) {
            animState = DolphinRoundViewAnimState.HIDE
            animate().alpha(0f).setDuration(ANIM_DURATION_HIDE)
                .withEndAction {
                    // In the animated case the effect keeps playing while the board fades and
                    // stops only once the board is GONE. Without animation it stops at once.
                    visibility = GONE
                    EffectPlayerUtil.stopIfPlaying(effectPlayer)
                    alpha = 1f
                    animState = DolphinRoundViewAnimState.NONE
                }
                .start()
        } else {
            EffectPlayerUtil.stopIfPlaying(effectPlayer)
            visibility = GONE
            alpha = 1f
            animState = DolphinRoundViewAnimState.NONE
        }
    }

    /**
     * Detaching stops the effect and drops the callbacks. A reattached view needs another
     * bindSingerInfo before it updates.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindViewModel()
    }

    /**
     * Hands the view model's pagPath to EffectPlayerUtil.playAnimIfChanged. With nothing bound,
     * nothing plays.
     */
    private fun playEffect() {
        val vm = viewModel ?: return
        EffectPlayerUtil.playAnimIfChanged(effectPlayer, vm.pagPath)
    }

    private fun refreshAll() {
        val vm = viewModel ?: return
        titleText.text = vm.title.get().orEmpty()
        singerText.text = vm.singerName.get().orEmpty()
        subtitleText.text = vm.subtitle.get().orEmpty()

        // The team is found by comparing the label with the localized blue-team string. A match
        // gives teamBStyle and blueAvatarBorder; any other label, or none, gives teamAStyle and
        // avatarBorder. A null or empty label also hides the team line.
        val team = vm.teamLabel.get()
        val isBlue = team != null && team == context.getString(R.string.gardator_team_blue)
        teamText.text = team.orEmpty()
        teamText.visibility = if (team.isNullOrEmpty()) View.GONE else View.VISIBLE
        ViewStyler.applyTextStyle(teamText, if (isBlue) vm.teamBStyle else vm.teamAStyle)
        avatarView.background = ViewStyler.createStyledDrawable(
            if (isBlue) vm.blueAvatarBorder else vm.avatarBorder,
            borderWidthPx
        )

        // A null or blank URL clears the image, so a rebound view does not keep the previous
        // singer's photo; the ring background stays.
        val avatarUrl = vm.avatarUrl.get()
        if (avatarUrl.isNullOrBlank()) {
            avatarView.setImageDrawable(null)
        } else {
            ImageLoaderFacade.load(avatarView, avatarUrl, ImageLoadOptions(isCircleCrop = true))
        }
    }

    /**
     * Each text is one line, sized to its content, cut with an ellipsis at the end and drawn
     * without font padding.
     */
    private fun newText() = DolphinTextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setIncludeFontPadding(false)
    }

    private fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    /**
     * The avatar is 36 dp; fades take 250 ms in and 200 ms out.
     */
    companion object {
        private const val BORDER_WIDTH_DP = 1f
        private const val AVATAR_SIZE_DP = 36f
        private const val ANIM_DURATION_SHOW = 250L
        private const val ANIM_DURATION_HIDE = 200L
    }
}

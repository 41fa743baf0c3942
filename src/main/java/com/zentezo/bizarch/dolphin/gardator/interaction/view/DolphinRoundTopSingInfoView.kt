/*
 * Shows one top line for the current song. bind applies the fonts and header style, registers one
 * callback on five observables and fills the line, and each later change is posted to refreshAll.
 * refreshAll rewrites the title, shows or hides the avatar, maps the team type to a red or blue
 * label and picks the footer style from the singing flag. The row is sized to its content and
 * centred, so any piece that goes GONE shrinks the row and it stays centred. show and hide fade
 * the line and record the fade in animState.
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
import com.zentezo.bizarch.dolphin.commonui.utils.image.DolphinImageLoadOptions as ImageLoadOptions
import com.zentezo.bizarch.dolphin.commonui.utils.image.ImageLoaderFacade
import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundViewAnimState
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundTopSingInfoViewModel
import ui.style.ViewStyler

/**
 * The top line shown while a song is grabbed or answered: the singer's avatar, the title, the
 * singer's team (red for TEAM_A, blue for TEAM_B, in the team's style) and the footer, drawn in
 * the gradient style while singing and in the faded style otherwise.
 */
class DolphinRoundTopSingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by bind. While it is null, a refresh returns without touching the views.
     */
    var viewModel: DolphinRoundTopSingInfoViewModel? = null
        private set
    var animState: DolphinRoundViewAnimState = DolphinRoundViewAnimState.NONE

    /**
     * Starts GONE and appears only once a non-blank avatar URL arrives. It is 20 dp wide, with 4
     * dp of space before the title.
     */
    private val avatarView = ImageView(context).apply {
        layoutParams = LinearLayout.LayoutParams(dpToPx(AVATAR_SIZE_DP), dpToPx(AVATAR_SIZE_DP)).apply {
            gravity = Gravity.CENTER_VERTICAL
            marginEnd = dpToPx(4f)
        }
        scaleType = ImageView.ScaleType.CENTER_CROP
        visibility = View.GONE
    }

    private val titleText = newText()
    /**
     * The cast holds because newText gives every text LinearLayout.LayoutParams. The start margin
     * puts the team label 4 dp after the title, and the footer gets the same below.
     */
    private val teamText = newText().apply {
        (layoutParams as LinearLayout.LayoutParams).marginStart = dpToPx(4f)
    }
    private val footerText = newText().apply {
        (layoutParams as LinearLayout.LayoutParams).marginStart = dpToPx(4f)
    }

    /** Each change is handled later on the view's message queue, not inside the setter. */
    private val refreshObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // A refresh posted before unbinding finds no view model and stops.
            post { refreshAll() }
        }
    }

    init {
        addView(LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            }
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(avatarView)
            addView(titleText)
            addView(teamText)
            addView(footerText)
        })
    }

    /**
     * Unbinding first keeps the view registered on only one view model. applyFonts runs before the
     * header style is applied. The title style is set only here, while the team and footer styles
     * are chosen on each refresh.
     */
    fun bind(viewModel: DolphinRoundTopSingInfoViewModel) {
        unbindViewModel()
        this.viewModel = viewModel
        viewModel.applyFonts(context)
        ViewStyler.applyTextStyle(titleText, viewModel.headerStyleInstance)
        viewModel.titleText.addOnPropertyChangedCallback(refreshObserver)
        viewModel.avatarUrl.addOnPropertyChangedCallback(refreshObserver)
        viewModel.subtitleText.addOnPropertyChangedCallback(refreshObserver)
        viewModel.footerText.addOnPropertyChangedCallback(refreshObserver)
        viewModel.isSinging.addOnPropertyChangedCallback(refreshObserver)
        refreshAll()
    }

    fun unbindViewModel() {
        viewModel?.let {
            it.titleText.removeOnPropertyChangedCallback(refreshObserver)
            it.avatarUrl.removeOnPropertyChangedCallback(refreshObserver)
            it.subtitleText.removeOnPropertyChangedCallback(refreshObserver)
            it.footerText.removeOnPropertyChangedCallback(refreshObserver)
            it.isSinging.removeOnPropertyChangedCallback(refreshObserver)
        }
        animState = DolphinRoundViewAnimState.NONE
        viewModel = null
    }

    fun show(animate: Boolean) {
        // Only a hidden line, or one still fading out, gets past this check. The animated case
        // always starts from alpha 0.
        if (visibility == VISIBLE && animState != DolphinRoundViewAnimState.HIDE) return
        animate().cancel()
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

    fun hide(animate: Boolean) {
        // Only a VISIBLE line is hidden. Once the fade ends, the line goes GONE and alpha returns
        // to 1.
        if (visibility != VISIBLE) return
        animate().cancel()
        if (animate) {
            animState = DolphinRoundViewAnimState.HIDE
            animate().alpha(0f).setDuration(ANIM_DURATION_HIDE)
                .withEndAction {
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

    /**
     * Detaching drops the callbacks. A reattached view needs another bind before it updates.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindViewModel()
    }

    private fun refreshAll() {
        val vm = viewModel ?: return
        titleText.text = vm.titleText.get().orEmpty()

        val avatarUrl = vm.avatarUrl.get()
        // A blank URL both clears the image and takes the avatar out of the row, so the title
        // moves to the start.
        if (avatarUrl.isNullOrBlank()) {
            avatarView.setImageDrawable(null)
            avatarView.visibility = View.GONE
        } else {
            avatarView.visibility = View.VISIBLE
            ImageLoaderFacade.load(avatarView, avatarUrl, ImageLoadOptions(isCircleCrop = true))
        }

        // subtitleText holds a team type, not text. TEAM_A shows the red name in the A style and
        // TEAM_B shows the blue name in the B style. A null or any other type hides the label.
        when (vm.subtitleText.get()) {
            DolphinGardaTorTeamType.TEAM_A -> {
                teamText.setText(R.string.gardator_team_red)
                ViewStyler.applyTextStyle(teamText, vm.teamAStyleInstance)
                teamText.visibility = View.VISIBLE
            }
            DolphinGardaTorTeamType.TEAM_B -> {
                teamText.setText(R.string.gardator_team_blue)
                ViewStyler.applyTextStyle(teamText, vm.teamBStyleInstance)
                teamText.visibility = View.VISIBLE
            }
            else -> teamText.visibility = View.GONE
        }

        // An empty or null footer is hidden. A non-empty one gets the gradient style only when
        // isSinging is exactly true, so null counts as not singing.
        val footer = vm.footerText.get().orEmpty()
        footerText.text = footer
        footerText.visibility = if (footer.isEmpty()) View.GONE else View.VISIBLE
        ViewStyler.applyTextStyle(
            footerText,
            if (vm.isSinging.get() == true) vm.gradientStyleInstance else vm.alphaStyleInstance
        )
    }

    private fun newText() = DolphinTextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setIncludeFontPadding(false)
    }

    /**
     * Converts by truncating, e.g. 20 dp at density 2.625 is 52.5 px, giving 52.
     */
    private fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    /**
     * The avatar is 20 dp; fades take 250 ms in and 200 ms out.
     */
    companion object {
        private const val AVATAR_SIZE_DP = 20f
        private const val ANIM_DURATION_SHOW = 250L
        private const val ANIM_DURATION_HIDE = 200L
    }
}

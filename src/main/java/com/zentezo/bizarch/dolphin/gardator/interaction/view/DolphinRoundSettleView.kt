/*
 * Shows a round's settlement. The bound view model supplies the styles and two observables: one
 * holds the PK result and the other holds the sing records. Every change to either one is posted
 * to refreshAll, which restyles the result labels, sets which win flag shows and rebuilds every
 * record row from scratch. refreshAll does nothing until bindSettleViewModel has run, and
 * unbindViewModel, which also runs on detach, removes the callbacks again. show and hide fade the
 * whole board and record the fade in animState, which is what lets show interrupt a running hide.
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
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinRoundUIPKResult
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundViewAnimState
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundSettleSingRecordViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundSettleViewModel
import ui.style.ViewStyler

/**
 * The board of the settled phase: the result of each team side by side (red team A on the left,
 * blue team B on the right; win, lose or draw, with the win flag over the winner) and under it the
 * sing records of the round, one line each: the singer's avatar in the team's ring, the name, the
 * song and the total score.
 */
class DolphinRoundSettleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only through bindSettleViewModel and cleared by unbindViewModel. While it is null,
     * refreshAll and any refresh already posted return without touching the views.
     */
    var viewModel: DolphinRoundSettleViewModel? = null
        private set
    /**
     * SHOW or HIDE while a fade runs and NONE otherwise. show reads it to tell a board that is
     * fading out, which stays VISIBLE until the fade ends, from one that is fully shown.
     */
    var animState: DolphinRoundViewAnimState = DolphinRoundViewAnimState.NONE

    /**
     * One dp in pixels for the avatar rings, e.g. 3.0 on a density-3 screen. Each record row uses
     * it as the ring width and, truncated to Int, as the avatar padding.
     */
    private val borderWidthPx: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        BORDER_WIDTH_DP,
        resources.displayMetrics
    )

    /**
     * Flags start INVISIBLE (see newFlag) and refreshAll shows at most the winner's one. INVISIBLE
     * keeps the flag's space, so the name and result lines do not move when a flag appears.
     */
    private val teamAFlag = newFlag()
    private val teamAName = newText()
    private val teamAResult = newText()
    private val teamBFlag = newFlag()
    private val teamBName = newText()
    private val teamBResult = newText()
    /**
     * Holds one row per sing record, in list order. refreshAll empties and refills it on every
     * change.
     */
    private val recordsContainer = LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dpToPx(8f) }
        orientation = LinearLayout.VERTICAL
    }

    /** Each change is handled later on the view's message queue, not inside the setter. */
    private val refreshObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // post runs the refresh on the UI thread whichever thread raised the change.
            post { refreshAll() }
        }
    }

    init {
        // One vertical column pinned to the top: a row with the two team columns, then the record
        // rows under it.
        addView(LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.TOP
                topMargin = dpToPx(8f)
            }
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // Both team columns have zero width and weight 1 (see teamColumn), so A and B each
            // take half the row whatever their text.
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(teamColumn(teamAFlag, teamAName, teamAResult))
                addView(teamColumn(teamBFlag, teamBName, teamBResult))
            })
            addView(recordsContainer)
        })
    }

    /**
     * Unbinding first removes the callbacks from any previous view model, so the view never
     * listens to two at once. The closing refreshAll fills the board right away, because the
     * callbacks report only later changes.
     */
    fun bindSettleViewModel(viewModel: DolphinRoundSettleViewModel) {
        unbindViewModel()
        this.viewModel = viewModel
        viewModel.preloadResources(context)
        // The team names are fixed red and blue strings; only their shadow styles come from the
        // view model. Both flags load avatarImage, and refreshAll decides which one is visible.
        teamAName.text = context.getString(R.string.gardator_team_red)
        teamBName.text = context.getString(R.string.gardator_team_blue)
        ViewStyler.applyTextStyle(teamAName, viewModel.teamAShadowStyle)
        ViewStyler.applyTextStyle(teamBName, viewModel.teamBShadowStyle)
        ViewStyler.applyImageResource(teamAFlag, viewModel.avatarImage)
        ViewStyler.applyImageResource(teamBFlag, viewModel.avatarImage)
        viewModel.observableA.addOnPropertyChangedCallback(refreshObserver)
        viewModel.observableB.addOnPropertyChangedCallback(refreshObserver)
        refreshAll()
    }

    /**
     * With nothing bound, only animState and viewModel are reset. Visibility and alpha are left as
     * they are, so a hidden board stays hidden when it is rebound.
     */
    fun unbindViewModel() {
        viewModel?.let {
            it.observableA.removeOnPropertyChangedCallback(refreshObserver)
            it.observableB.removeOnPropertyChangedCallback(refreshObserver)
        }
        animState = DolphinRoundViewAnimState.NONE
        viewModel = null
    }

    fun show(animate: Boolean) {
        // A VISIBLE board that is not fading out is left alone, so repeated calls do not restart
        // the fade. A board caught mid-hide gets past this check, and cancel below stops that hide
        // before the fade-in. GONE and INVISIBLE both count as hidden here.
        if (visibility == VISIBLE && animState != DolphinRoundViewAnimState.HIDE) return
        animate().cancel()
        if (animate) {
            animState = DolphinRoundViewAnimState.SHOW
            // An animated show always starts from alpha 0, even when it interrupts a hide. For
            // example, a hide stopped at 0.6 drops to 0 and then rises to 1 over 250 ms.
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
        // Only a VISIBLE board is hidden. A second call mid-hide also passes, cancels the running
        // fade and starts a new 200 ms fade from the current alpha.
        if (visibility != VISIBLE) return
        animate().cancel()
        if (animate) {
            animState = DolphinRoundViewAnimState.HIDE
            animate().alpha(0f).setDuration(ANIM_DURATION_HIDE)
                .withEndAction {
                    // Alpha goes back to 1 once the board is GONE, so the transparency of the hide
                    // does not outlast it.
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
        // Detaching unbinds, so the view model no longer holds this view's callback. A reattached
        // view gets no updates until bindSettleViewModel is called again.
        unbindViewModel()
    }

    private fun refreshAll() {
        val vm = viewModel ?: return
        // The two observables are typed Any: A holds the PK result, B the list of sing records.
        val result = vm.observableA.get() as? DolphinRoundUIPKResult
        // TEAM_A_WIN gives A the win text with winStyle and B the lose text with loseStyle, and
        // TEAM_B_WIN is the mirror. DRAW puts the draw text on both sides with separate left and
        // right styles. A null or non-enum value clears both labels.
        when (result) {
            DolphinRoundUIPKResult.TEAM_A_WIN -> {
                showResult(teamAResult, R.string.gardator_settle_title_win, vm.winStyle)
                showResult(teamBResult, R.string.gardator_settle_title_lose, vm.loseStyle)
            }
            DolphinRoundUIPKResult.TEAM_B_WIN -> {
                showResult(teamAResult, R.string.gardator_settle_title_lose, vm.loseStyle)
                showResult(teamBResult, R.string.gardator_settle_title_win, vm.winStyle)
            }
            DolphinRoundUIPKResult.DRAW -> {
                showResult(teamAResult, R.string.gardator_settle_title_draw, vm.drawLeftStyle)
                showResult(teamBResult, R.string.gardator_settle_title_draw, vm.drawRightStyle)
            }
            null -> {
                teamAResult.text = ""
                teamBResult.text = ""
            }
        }
        // On a win only the winner's flag shows; on DRAW or with no result both stay INVISIBLE.
        teamAFlag.visibility = if (result == DolphinRoundUIPKResult.TEAM_A_WIN) View.VISIBLE else View.INVISIBLE
        teamBFlag.visibility = if (result == DolphinRoundUIPKResult.TEAM_B_WIN) View.VISIBLE else View.INVISIBLE

        // Rows are rebuilt on every refresh, even when only the result changed, so nothing from
        // earlier records carries over.
        recordsContainer.removeAllViews()
        // A missing or non-list value gives no rows, and any element that is not a record view
        // model is dropped. For example, a list of three records plus one other object yields
        // three rows.
        val records = (vm.observableB.get() as? List<*>).orEmpty()
            .filterIsInstance<DolphinRoundSettleSingRecordViewModel>()
        records.forEach { recordsContainer.addView(recordRow(vm, it)) }
    }

    /**
     * Sets the text, then the style. The style is reapplied on each refresh because which style a
     * label gets depends on the result.
     */
    private fun showResult(view: DolphinTextView, textRes: Int, style: style.DolphinTextStyle) {
        view.text = context.getString(textRes)
        ViewStyler.applyTextStyle(view, style)
    }

    /**
     * Builds one row: the avatar, then a weighted column with the name over the song, then the
     * score at the end. TEAM_B gets the B ring and name style; every other side gets the A ones.
     */
    private fun recordRow(vm: DolphinRoundSettleViewModel, record: DolphinRoundSettleSingRecordViewModel): View {
        val isTeamB = record.teamSide == DolphinGardaTorTeamType.TEAM_B
        val avatar = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(dpToPx(AVATAR_SIZE_DP), dpToPx(AVATAR_SIZE_DP))
            scaleType = ImageView.ScaleType.CENTER_CROP
            val pad = borderWidthPx.toInt()
            // Padding equals the ring width, so the photo sits inside the ring drawn as background.
            setPadding(pad, pad, pad, pad)
            background = ViewStyler.createStyledDrawable(
                if (isTeamB) vm.avatarBorderB else vm.avatarBorderA,
                borderWidthPx
            )
        }
        // A blank URL skips loading, so the row's fresh ImageView shows only its ring.
        if (record.avatarURL.isNotBlank()) {
            ImageLoaderFacade.load(avatar, record.avatarURL, ImageLoadOptions(isCircleCrop = true))
        }
        val name = newText().apply {
            text = record.nickname
            ViewStyler.applyTextStyle(this, if (isTeamB) vm.teamBStyle else vm.teamAStyle)
        }
        val song = newText().apply {
            text = record.songName
            ViewStyler.applyTextStyle(this, vm.subtitleStyle)
        }
        val score = newText().apply {
            // The score is shown as the plain number, e.g. 87 becomes "87".
            text = record.totalScore.toString()
            ViewStyler.applyTextStyle(this, vm.popularityStyle)
        }
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = dpToPx(4f) }
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(avatar)
            addView(LinearLayout(context).apply {
                // Zero width with weight 1 makes the name and song column take whatever width is
                // left after the avatar and the score. A long name or song is then cut with an
                // ellipsis instead of pushing the score out of the row.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                    leftMargin = dpToPx(6f)
                }
                orientation = LinearLayout.VERTICAL
                addView(name)
                addView(song)
            })
            addView(score)
        }
    }

    /**
     * Builds one team's centred column of flag, name and result. Zero width with weight 1 splits
     * the header row evenly between the two columns.
     */
    private fun teamColumn(flag: ImageView, name: DolphinTextView, result: DolphinTextView) =
        LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(flag)
            addView(name)
            addView(result)
        }

    /**
     * Flags are 24 dp squares, scaled to fit, and stay INVISIBLE until refreshAll finds a winner.
     */
    private fun newFlag() = ImageView(context).apply {
        layoutParams = LinearLayout.LayoutParams(dpToPx(FLAG_SIZE_DP), dpToPx(FLAG_SIZE_DP))
        scaleType = ImageView.ScaleType.FIT_CENTER
        visibility = View.INVISIBLE
    }

    /**
     * Every text is sized to its content, kept to one line, cut with an ellipsis at the end and
     * drawn without extra font padding.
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

    /**
     * Converts by truncating, e.g. at density 2.625, 8 dp is 21.0 px, giving 21, and 4 dp is 10.5
     * px, giving 10.
     */
    private fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    /**
     * Sizes are in dp and durations in milliseconds: show fades in over 250 ms and hide fades out
     * over 200 ms.
     */
    companion object {
        private const val BORDER_WIDTH_DP = 1f
        private const val AVATAR_SIZE_DP = 28f
        private const val FLAG_SIZE_DP = 24f
        private const val ANIM_DURATION_SHOW = 250L
        private const val ANIM_DURATION_HIDE = 200L
    }
}

/*
 * Holds the data for the scorer vote dialog: an observable countdown in seconds, an optional
 * title, score card models, and title and countdown styles. The styles are built by merging caller
 * overrides onto defaults. The dialog calls applyStyles with its context when binding, then
 * observes countdownSeconds to redraw and to keep its timer in step.
 */
package com.zentezo.bizarch.dolphin.gardator.scorervote

import android.content.Context
import android.graphics.PointF
import androidx.databinding.ObservableField
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinFont
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.R
import style.Fill
import style.DolphinTextStyle as TextStyle2

class DolphinRoundScorerVoteDialogViewModel(
    titleStyle2: TextStyle2? = null,
    countdownStyle: TextStyle2? = null,
    title: String? = null,
    scoreItems: List<DolphinRoundScorerVoteScoreItemViewModel>? = null,
) : IDolphinViewModel {

    companion object {
        private val DEFAULT_TITLE_STYLE = TextStyle2(
            sizeSp = 20,
            color = Fill.LinearGradient(
                listOf(
                    R.color.gardator_scorer_vote_title_gradient_top.toDColorRes(),
                    R.color.gardator_scorer_vote_title_gradient_top.toDColorRes(),
                ),
                listOf(0.18f, 0.98f),
                PointF(0.5f, 0f),
                PointF(0.5f, 1f),
            ),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
        )

        private val DEFAULT_COUNTDOWN_STYLE = TextStyle2(
            sizeSp = 16,
            color = Fill.Solid(R.color.gardator_white.toDColorRes()),
            alpha = 0.6f,
        )
    }

    /**
     * Starts at 0, so a dialog bound before any value is set shows no countdown. Each set notifies
     * the bound dialog's observers.
     */
    val countdownSeconds = ObservableField(0)

    /**
     * Properties given in the constructor style override the defaults, and anything left out keeps
     * the default value.
     */
    val titleStyle = DEFAULT_TITLE_STYLE.merge(titleStyle2)
    val countdownStyle = DEFAULT_COUNTDOWN_STYLE.merge(countdownStyle)

    /**
     * The constructor value is copied in only when it is non-null; a null title makes the dialog
     * fall back to its string resource.
     */
    var title: String? = null
        init {
            if (title != null) this.title = title
        }
    var scoreItems: List<DolphinRoundScorerVoteScoreItemViewModel>? = null
        init {
            if (scoreItems != null) this.scoreItems = scoreItems
        }
    /**
     * Must run before the styles are applied to views, since resolving them needs a Context.
     */
    fun applyStyles(context: Context) {
        titleStyle.resolve(context)
        countdownStyle.resolve(context)
    }

    /**
     * Same as setting countdownSeconds directly. On a bound dialog, a value more than 2 seconds
     * away from its running count restarts the timer.
     */
    fun setCountdownSeconds(seconds: Int) {
        countdownSeconds.set(seconds)
    }
}

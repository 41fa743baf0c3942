/*
 * Holds the display state of a two-team score bar: two observable scores, five images and four
 * styles. Each image and style is fixed at construction by combining an optional argument with a
 * companion default, while the scores can be updated through setScores at any time. The styles are
 * built without a Context, and applyStyles later passes one to each of them.
 */
package com.zentezo.bizarch.dolphin.gardator.pkscorebar

import android.content.Context
import android.graphics.PointF
import androidx.databinding.ObservableField
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.R
import style.DolphinBackgroundStyle as BackgroundStyle
import style.Fill
import style.DolphinTextStyle as TextStyle2

class DolphinRoundPKScoreBarViewModel(
    redTeamNameArg: DolphinImageRes? = null,
    blueTeamNameArg: DolphinImageRes? = null,
    dividerArg: DolphinImageRes? = null,
    redProgressArg: DolphinImageRes? = null,
    blueProgressArg: DolphinImageRes? = null,
    redBackgroundArg: BackgroundStyle? = null,
    blueBackgroundArg: BackgroundStyle? = null,
    badgeStyleArg: TextStyle2? = null,
    borderBackgroundArg: BackgroundStyle? = null
) : IDolphinViewModel {
    /**
     * Both scores start at 0 until setScores or a direct set changes them.
     */
    val redScore = ObservableField<Int>(0)
    val blueScore = ObservableField<Int>(0)

    /**
     * Writes each score only when it differs from the stored value or the stored value is null.
     * For example, with red at 3, setScores(3, 5) leaves redScore untouched and sets blueScore to
     * 5. The two fields are checked and set one after the other, so observers can see red change
     * before blue.
     */
    fun setScores(red: Int, blue: Int) {
        val r = redScore.get()
        if (r == null || red != r) redScore.set(red)
        val b = blueScore.get()
        if (b == null || blue != b) blueScore.set(blue)
    }

    // Empty image arguments fall back to the defaults
    val redTeamName: DolphinImageRes =
        (redTeamNameArg?.takeIf { !it.isEmpty() } ?: defaultRedTeamName)
    /**
     * A null argument takes the same fallback as an empty one.
     */
    val blueTeamName: DolphinImageRes =
        (blueTeamNameArg?.takeIf { !it.isEmpty() } ?: defaultBlueTeamName)
    val divider: DolphinImageRes =
        (dividerArg?.takeIf { !it.isEmpty() } ?: defaultDivider)
    val redProgress: DolphinImageRes =
        (redProgressArg?.takeIf { !it.isEmpty() } ?: defaultRedProgress)
    val blueProgress: DolphinImageRes =
        (blueProgressArg?.takeIf { !it.isEmpty() } ?: defaultBlueProgress)
    /**
     * Each style is its companion default merged with the optional argument, and that argument may
     * be null.
     */
    val redBackground = redGradient.merge(redBackgroundArg)
    val blueBackground = blueGradient.merge(blueBackgroundArg)
    val borderBackground = outerBorder.merge(borderBackgroundArg)
    val badgeStyle = whiteBadgeStyle.merge(badgeStyleArg)

    /**
     * Acts only on the style instances built at construction: it passes the context to the three
     * backgrounds, then resolves the badge text style.
     */
    fun applyStyles(context: Context) {
        redBackground.apply(context)
        blueBackground.apply(context)
        borderBackground.apply(context)
        badgeStyle.resolve(context)
    }

    /**
     * These defaults live in the companion object, so every instance shares them.
     */
    companion object {
        private val defaultRedTeamName: DolphinImageRes =
            DolphinImageRes(R.drawable.gardator_pkscorebar_teamname_redteam)
        private val defaultBlueTeamName: DolphinImageRes =
            DolphinImageRes(R.drawable.gardator_pkscorebar_teamname_blueteam)

        private val defaultDivider: DolphinImageRes =
            DolphinImageRes(R.drawable.gardator_pkscorebar_divider)

        private val defaultRedProgress: DolphinImageRes =
            DolphinImageRes(R.drawable.gardator_pkscorebar_progress_redteam)

        private val defaultBlueProgress: DolphinImageRes =
            DolphinImageRes(R.drawable.gardator_pkscorebar_progress_blueteam)

        /**
         * Both gradients set only endPoint to (1, 0) and list a start and an end color for their
         * team.
         */
        private val redGradient = BackgroundStyle(
            Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_pk_team_a_gradient_start.toDColorRes(), // red start
                    R.color.gardator_pk_team_a_gradient_end.toDColorRes(),   // red end
                ),
                endPoint = PointF(1.0f, 0.0f)
            )
        )

        private val blueGradient = BackgroundStyle(
            Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_pk_team_b_gradient_start.toDColorRes(), // blue start
                    R.color.gardator_pk_team_b_gradient_end.toDColorRes(),   // blue end
                ),
                endPoint = PointF(1.0f, 0.0f)
            )
        )

        private val outerBorder = BackgroundStyle(
            Fill.Solid(
                R.color.gardator_pk_outer_border.toDColorRes()
            )
        )


        /**
         * Badge text defaults to 10 sp in solid white.
         */
        private val whiteBadgeStyle = TextStyle2(
            sizeSp = 10,
            color = Fill.Solid(
                R.color.gardator_white.toDColorRes()
            )
        )

    }
}

/*
 * Holds the colour choices for a round's interaction media, filling any missing or empty input
 * with fixed defaults, and picks one colour or a colour list for each team. Team lookups treat
 * only TEAM_B specially, so TEAM_A, null or any other type all get team A's values. The companion
 * also builds a pitch-line style in which only the hit colour varies.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction

import android.graphics.Color
import com.zentezo.bizarch.dolphin.commonui.pitchview.DolphinPitchLineStyleConfig
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType

class DolphinRoundInteractionMediaStyle(
    colors: List<Int>? = null,
    teamAColors: List<Int>? = null,
    teamBColors: List<Int>? = null,
    teamAColor: Int? = null,
    teamBColor: Int? = null
) {
    /**
     * An empty list counts as absent, so the palette is never empty; for example, passing
     * emptyList() yields the five default colours.
     */
    val colors: List<Int> = colors?.takeIf { it.isNotEmpty() } ?: defaultColors
    val teamAColors: List<Int> = teamAColors?.takeIf { it.isNotEmpty() } ?: listOf(defaultTeamAColor)
    val teamBColors: List<Int> = teamBColors?.takeIf { it.isNotEmpty() } ?: listOf(defaultTeamBColor)
    /**
     * The single team colours are set independently of the team lists, so passing teamAColors
     * leaves teamAColor at its default.
     */
    val teamAColor: Int = teamAColor ?: defaultTeamAColor
    val teamBColor: Int = teamBColor ?: defaultTeamBColor

    fun getColorForTeam(type: DolphinGardaTorTeamType?): Int {
        return if (type == DolphinGardaTorTeamType.TEAM_B) teamBColor else teamAColor
    }

    fun getColorsForTeam(type: DolphinGardaTorTeamType?): List<Int> {
        return if (type == DolphinGardaTorTeamType.TEAM_B) teamBColors else teamAColors
    }

    companion object {
        private const val defaultTeamAColor: Int = 0xFFFFAAE4.toInt()
        private const val defaultTeamBColor: Int = 0xFF93DBFF.toInt()

        /**
         * Only the hit colour comes from hitColor. The standard pitches are white at alpha 77 and
         * the hit border white at 179, about 30% and 70% of 255.
         */
        fun interactionPitchStyle(hitColor: Int): DolphinPitchLineStyleConfig {
            return DolphinPitchLineStyleConfig(
                standardPitchColor = Color.argb(77, 255, 255, 255),
                hitSkinColor = hitColor,
                hitPitchBorderColor = Color.argb(179, 255, 255, 255),
                hitPitchBorderWidthDp = 1f,
                pitchBarHeightDp = 4f,
                isShowPitchIndicator = false,
                staffColor = 0,
                verticalLineColor = 0,
                scoreTextColor = -1
            )
        }

        private val defaultColors: List<Int> = listOf(
            0xFFCBFFC8.toInt(),
            0xFFE3FFB5.toInt(),
            0xFFBDFEFF.toInt(),
            0xFFCDB0FF.toInt(),
            0xFFFFBBF5.toInt()
        )
    }
}

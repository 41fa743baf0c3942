/*
 * Describes one team's card for a round: its fixed side, an observable seat list, selection and
 * highlight flags, four background animation paths and an avatar border chosen by side. The side
 * only decides which companion border serves as the base for the override merge. All four paths
 * are stored whatever the side. bindContext passes a Context to that single border, which is the
 * only style this model owns.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import style.DolphinBackgroundStyle as BackgroundStyle
import style.Fill

/**
 * 团队信息 ViewModel。
 */
class DolphinRoundTeamViewModel(
    val teamSide: DolphinGardaTorTeamType,
    avatarBorderOverride: BackgroundStyle? = null,
    redBackgroundPathOverride: String? = null,
    blueBackgroundPathOverride: String? = null,
    redHighlightPathOverride: String? = null,
    blueHighlightPathOverride: String? = null,
) : IDolphinViewModel {

    /**
     * avatarUrl (the team's seats) starts null; selected and highlighted start false.
     */
    val avatarUrl = ObservableField<List<DolphinRoundTeamSeatViewModel>>()
    val selected = ObservableField(false)
    val highlighted = ObservableField(false)

    /**
     * Red and blue paths are both kept even though a model has one teamSide. Each falls back to
     * its bundled asset only when its own override is null.
     */
    val redBackgroundPath: String =
        redBackgroundPathOverride ?: "assets://pag/gardator_teamcard_background_redteam.pag"

    val blueBackgroundPath: String =
        blueBackgroundPathOverride ?: "assets://pag/gardator_teamcard_background_blueteam.pag"

    val redHighlightPath: String =
        redHighlightPathOverride ?: "assets://pag/gardator_teamcard_highlightbackground_redteam.pag"

    val blueHighlightPath: String =
        blueHighlightPathOverride ?: "assets://pag/gardator_teamcard_highlightbackground_blueteam.pag"

    /**
     * The same override is merged onto the default for this side. Because this when is an
     * expression, a new DolphinGardaTorTeamType value will not compile until it gets a branch.
     */
    val avatarBorder: BackgroundStyle = when (teamSide) {
        DolphinGardaTorTeamType.TEAM_A -> redAvatarBorder.merge(avatarBorderOverride)
        DolphinGardaTorTeamType.TEAM_B -> blueAvatarBorder.merge(avatarBorderOverride)
        // UNKNOWN takes the red base, the same as TEAM_A, so an unassigned side looks like team
        // A's border.
        DolphinGardaTorTeamType.UNKNOWN -> redAvatarBorder.merge(avatarBorderOverride)
    }

    /**
     * Applies only avatarBorder; this model has no text styles to resolve.
     */
    fun bindContext(context: Context) {
        MethodTracer.i(53324)
        avatarBorder.apply(context)
        MethodTracer.o(53324)
    }

    companion object {
        /**
         * The red and blue bases differ only in their color resource and are shared by every
         * instance.
         */
        val redAvatarBorder: BackgroundStyle = BackgroundStyle(
            color = Fill.Solid(R.color.gardator_team_view_avatar_border_team_a.toDColorRes()),
        )

        val blueAvatarBorder: BackgroundStyle = BackgroundStyle(
            color = Fill.Solid(R.color.gardator_team_view_avatar_border_team_b.toDColorRes()),
        )

    }
}

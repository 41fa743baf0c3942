/*
 * Holds the bindable state and text styles for a round popularity display. Observable fields hold
 * count, visibility (starting false), a team-type value and a loading flag. The constructor sets
 * four of the five styles by calling merge on a companion default with an optional caller
 * override. The subtitle style takes the companion instance directly. The background image is kept
 * as passed unless it is null or empty. attachContext passes a Context to resolve on all five
 * styles and leaves the background image out. onUpdate accepts a mode and flag but changes no
 * state.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel

import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import android.content.Context
import android.graphics.PointF
import android.util.SizeF
import androidx.databinding.ObservableField
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinFont
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.style.DolphinTextShadowStyle
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import style.Fill
import style.DolphinTextStyle as TextStyle2

public class DolphinRoundPopularityViewModel : IDolphinViewModel {
    /**
     * Set once in the constructor and not passed to resolve in attachContext, unlike the text
     * styles.
     */
    public val bottomBackgroundImageRes: DolphinImageRes

    public val count: ObservableField<Int> = ObservableField<Int>(0)
    /**
     * Starts false, while the phase announcement view model's visible starts true.
     */
    public val visible: ObservableField<Boolean> = ObservableField<Boolean>(false)

    /**
     * Holds a DolphinGardaTorTeamType rather than a String. It starts with no value, so get()
     * returns null until set.
     */
    public val text: ObservableField<DolphinGardaTorTeamType> = ObservableField<DolphinGardaTorTeamType>()
    public val loading: ObservableField<Boolean> = ObservableField<Boolean>(false)

    public val titleStyle: TextStyle2
    public val subtitleStyle: TextStyle2

    public val teamAStyle: TextStyle2
    public val teamBStyle: TextStyle2

    public val scoreStyle: TextStyle2

    public constructor(
        titleStyle: TextStyle2? = null,
        teamAStyle: TextStyle2? = null,
        teamBStyle: TextStyle2? = null,
        scoreStyle: TextStyle2? = null,
        bottomBackgroundImageRes: DolphinImageRes? = null
    ) {
        this.titleStyle = DolphinRoundPopularityViewModel.Companion.titleTextStyle.merge(titleStyle)
        // Assigned the companion object itself rather than a merge result, and there is no
        // constructor parameter to override it. Every instance therefore holds the same style
        // object.
        this.subtitleStyle = DolphinRoundPopularityViewModel.Companion.subtitleTextStyle

        this.teamAStyle = DolphinRoundPopularityViewModel.Companion.teamATextStyle.merge(teamAStyle)
        this.teamBStyle = DolphinRoundPopularityViewModel.Companion.teamBTextStyle.merge(teamBStyle)

        this.scoreStyle = DolphinRoundPopularityViewModel.Companion.scoreTextStyle.merge(scoreStyle)

        // A missing or empty image falls back to the default background.
        this.bottomBackgroundImageRes = bottomBackgroundImageRes.takeUnless { it?.isEmpty() == true } ?: DolphinRoundPopularityViewModel.Companion.bottomBackgroundImage
    }

    public fun attachContext(context: Context) {
        // The same id goes to the opening and closing tracer calls. Keep them paired around the
        // body.
        MethodTracer.i(53299)
        this.titleStyle.resolve(context)
        // Because subtitleStyle is the shared companion object, this call acts on the one instance
        // every view model holds. It runs again each time any instance attaches a context.
        this.subtitleStyle.resolve(context)

        this.teamAStyle.resolve(context)
        this.teamBStyle.resolve(context)

        this.scoreStyle.resolve(context)
        MethodTracer.o(53299)
    }

    // Intentionally does nothing.
    public fun onUpdate(mode: Int, flag: Boolean) {
    }

    internal companion object {
        /**
         * Defaults shared by every instance. The background image is replaced outright when a
         * non-empty one is passed, while styles go through merge.
         */
        public val bottomBackgroundImage: DolphinImageRes = DolphinImageRes(drawableRes = R.drawable.gardator_singing_bottombackground)

        /**
         * Title, subtitle and score share one gradient with stops at 0, 0.6779 and 1, plus the
         * same font and shadow. They differ by size (16, 12, 10sp) and alpha (none, 0.7, 0.5).
         */
        public val titleTextStyle: TextStyle2 =
            TextStyle2(
                sizeSp = 16,
                color = Fill.LinearGradient(
                    colors = listOf(
                        R.color.gardator_popularity_view_gradient_top.toDColorRes(),
                        R.color.gardator_popularity_view_gradient_middle.toDColorRes(),
                        R.color.gardator_popularity_view_gradient_bottom.toDColorRes()
                    ),
                    locations = listOf(
                        0f,
                        0.6779f,
                        1f
                    ),
                    endPoint = PointF(0f, 1f)
                ),
                font = DolphinFont(assetPath = "font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
                shadow = DolphinTextShadowStyle(
                    color = R.color.gardator_popularity_view_shadow_black_20.toDColorRes(),
                    offset = SizeF(0f, 4f),
                    radius = 4f
                )
            )

        public val subtitleTextStyle: TextStyle2 =
            TextStyle2(
                sizeSp = 12,
                color = Fill.LinearGradient(
                    colors = listOf(
                        R.color.gardator_popularity_view_gradient_top.toDColorRes(),
                        R.color.gardator_popularity_view_gradient_middle.toDColorRes(),
                        R.color.gardator_popularity_view_gradient_bottom.toDColorRes()
                    ),
                    locations = listOf(
                        0f,
                        0.6779f,
                        1f
                    ),
                    endPoint = PointF(0f, 1f)
                ),
                alpha = 0.7f,
                font = DolphinFont(assetPath = "font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
                shadow = DolphinTextShadowStyle(
                    color = R.color.gardator_popularity_view_shadow_black_20.toDColorRes(),
                    offset = SizeF(0f, 4f),
                    radius = 4f
                )
            )

        /**
         * Team A and team B styles differ only in their color resource. Both are 10sp solid fills
         * with the same font, no alpha and no shadow.
         */
        public val teamATextStyle: TextStyle2 = TextStyle2(
            sizeSp = 10,
            color = Fill.Solid(
                R.color.gardator_interaction_view_model_popularity_team_a.toDColorRes()
            ),
            font = DolphinFont(assetPath = "font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf")
        )

        public val teamBTextStyle: TextStyle2 =
            TextStyle2(
                sizeSp = 10,
                color = Fill.Solid(
                    R.color.gardator_interaction_view_model_popularity_team_b.toDColorRes()
                ),
                font = DolphinFont(assetPath = "font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf")
            )

        /**
         * Uses the same size as the team styles (10sp) but the title's gradient and shadow at
         * alpha 0.5, so a score reads fainter than the team names beside it.
         */
        public val scoreTextStyle: TextStyle2 = TextStyle2(
            sizeSp = 10,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_popularity_view_gradient_top.toDColorRes(),
                    R.color.gardator_popularity_view_gradient_middle.toDColorRes(),
                    R.color.gardator_popularity_view_gradient_bottom.toDColorRes()
                ),
                locations = listOf(
                    0f,
                    0.6779f,
                    1f
                ),
                endPoint = PointF(0f, 1f)
            ),
            alpha = 0.5f,
            font = DolphinFont(assetPath = "font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_popularity_view_shadow_black_20.toDColorRes(),
                offset = SizeF(0f, 4f),
                radius = 4f
            )
        )
    }
}

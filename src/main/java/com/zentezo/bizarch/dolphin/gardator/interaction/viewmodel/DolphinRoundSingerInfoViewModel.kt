/*
 * Holds the observable text and avatar data for a round's singer info panel, along with its visual
 * styles. At construction, each style merges an optional override onto a shared companion default.
 * The animation path falls back to a bundled asset when no override is given. The defaults are
 * built from color resource ids without a Context. bindContext is the only place in this model
 * where the styles and borders are given one.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel

import android.content.Context
import android.graphics.PointF
import android.util.SizeF
import androidx.databinding.ObservableField
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinFont
import com.zentezo.bizarch.dolphin.commonui.style.DolphinTextShadowStyle
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import style.DolphinBackgroundStyle as BackgroundStyle
import style.Fill
import style.DolphinTextStyle as TextStyle2

/**
 * 歌手信息 ViewModel。
 *
 * 内置歌名、歌手、阶段以及队伍文字的默认样式。
 */
class DolphinRoundSingerInfoViewModel(
    titleStyleOverride: TextStyle2? = null,
    singerStyleOverride: TextStyle2? = null,
    phaseStyleOverride: TextStyle2? = null,
    teamAStyleOverride: TextStyle2? = null,
    teamBStyleOverride: TextStyle2? = null,
    pagPathOverride: String? = null,
    avatarBorderOverride: BackgroundStyle? = null,
    blueAvatarBorderOverride: BackgroundStyle? = null,
) : IDolphinViewModel {

    /**
     * singerName, title and subtitle start as empty strings rather than null.
     */
    val singerName = ObservableField<String>("")
    val title = ObservableField<String>("")
    val subtitle = ObservableField<String>("")
    /**
     * avatarUrl and teamLabel use the no-argument ObservableField constructor, so get() returns
     * null until a value is set, unlike the three text fields above.
     */
    val avatarUrl = ObservableField<String>()
    val teamLabel = ObservableField<String>()

    /**
     * The merge runs once, when the model is constructed, and every style is a val. To use a
     * different override, build a new model.
     */
    val titleStyle: TextStyle2 = defaultTitleStyle.merge(titleStyleOverride)

    val singerStyle: TextStyle2 = defaultSingerStyle.merge(singerStyleOverride)

    val phaseStyle: TextStyle2 = defaultPhaseStyle.merge(phaseStyleOverride)

    /**
     * The default teamAStyle and teamBStyle share size, font and shadow, and differ only in the
     * color resource they read.
     */
    val teamAStyle: TextStyle2 = defaultTeamAStyle.merge(teamAStyleOverride)

    val teamBStyle: TextStyle2 = defaultTeamBStyle.merge(teamBStyleOverride)

    /**
     * A null override selects the bundled asset path. It is the same asset string that
     * DolphinRoundSongInfoViewModel uses by default for boardAnimationPath.
     */
    val pagPath: String = pagPathOverride ?: "assets://pag/gardator_songinfo_boardanimation.pag"

    /**
     * Both borders are always built, whatever team is shown. Their defaults differ only in the
     * color resource.
     */
    val avatarBorder: BackgroundStyle = defaultAvatarBorder.merge(avatarBorderOverride)

    val blueAvatarBorder: BackgroundStyle = defaultBlueAvatarBorder.merge(blueAvatarBorderOverride)

    /**
     * Gives the Context to the five text styles through resolve, then to both borders through
     * apply, in declaration order. No observable field is read or changed here.
     */
    fun bindContext(context: Context) {
        MethodTracer.i(53317)
        titleStyle.resolve(context)
        singerStyle.resolve(context)
        phaseStyle.resolve(context)
        teamAStyle.resolve(context)
        teamBStyle.resolve(context)
        avatarBorder.apply(context)
        blueAvatarBorder.apply(context)
        MethodTracer.o(53317)
    }

    /**
     * Companion defaults are created once per class load and shared by every instance, so
     * per-instance differences come only from the constructor's override parameters.
     */
    companion object {
        /**
         * The stops at 0, 0.68 and 1 put the middle color 68% of the way toward endPoint (0,1),
         * leaving the last 32% to blend from middle to bottom. A weight of 700 is set without a
         * font file. The shadow is shifted 4 down with blur radius 4.
         */
        val defaultTitleStyle: TextStyle2 = TextStyle2(
            sizeSp = 13,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_singer_info_view_song_gradient_top.toDColorRes(),
                    R.color.gardator_singer_info_view_song_gradient_middle.toDColorRes(),
                    R.color.gardator_singer_info_view_song_gradient_bottom.toDColorRes(),
                ),
                locations = listOf(0f, 0.68f, 1f),
                endPoint = PointF(0f, 1f),
            ),
            font = DolphinFont(weightOverride = 700),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_20.toDColorRes(),
                offset = SizeF(0f, 4f),
                radius = 4f,
            ),
        )

        /**
         * Two stops at 0 and 1 blend evenly over the whole span. This is the only default here
         * that passes alpha (0.7), and it passes no font.
         */
        val defaultSingerStyle: TextStyle2 = TextStyle2(
            sizeSp = 10,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_singer_info_view_singer_gradient_end.toDColorRes(),
                    R.color.gardator_singer_info_view_singer_gradient_start.toDColorRes(),
                ),
                locations = listOf(0f, 1f),
                endPoint = PointF(0f, 1f),
            ),
            alpha = 0.7f,
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_20.toDColorRes(),
                offset = SizeF(0f, 4f),
                radius = 4f,
            ),
        )

        /**
         * Uses the same 0/0.68/1 stop layout and shadow as the title, but at size 9 and with a
         * bundled font file instead of a weight override.
         */
        val defaultPhaseStyle: TextStyle2 = TextStyle2(
            sizeSp = 9,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_singer_info_view_phase_gradient_top.toDColorRes(),
                    R.color.gardator_singer_info_view_phase_gradient_middle.toDColorRes(),
                    R.color.gardator_singer_info_view_phase_gradient_bottom.toDColorRes(),
                ),
                locations = listOf(0f, 0.68f, 1f),
                endPoint = PointF(0f, 1f),
            ),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_20.toDColorRes(),
                offset = SizeF(0f, 4f),
                radius = 4f,
            ),
        )

        /**
         * An offset of (0,0) with radius 2 keeps the shadow centered under the glyphs as a thin
         * halo, instead of dropping it 4 below like the title, singer and phase styles.
         */
        val defaultTeamAStyle: TextStyle2 = TextStyle2(
            sizeSp = 10,
            color = Fill.Solid(R.color.gardator_singer_info_view_team_a_text.toDColorRes()),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_25.toDColorRes(),
                offset = SizeF(0f, 0f),
                radius = 2f,
            ),
        )

        val defaultTeamBStyle: TextStyle2 = TextStyle2(
            sizeSp = 10,
            color = Fill.Solid(R.color.gardator_singer_info_view_team_b_text.toDColorRes()),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_25.toDColorRes(),
                offset = SizeF(0f, 0f),
                radius = 2f,
            ),
        )

        /**
         * The border defaults set only a solid color, so every other background property comes
         * from BackgroundStyle itself or from the merged override.
         */
        val defaultAvatarBorder: BackgroundStyle = BackgroundStyle(
            color = Fill.Solid(R.color.gardator_singer_info_view_avatar_border.toDColorRes()),
        )

        val defaultBlueAvatarBorder: BackgroundStyle = BackgroundStyle(
            color = Fill.Solid(R.color.gardator_singer_info_view_avatar_border_blue.toDColorRes()),
        )
    }
}

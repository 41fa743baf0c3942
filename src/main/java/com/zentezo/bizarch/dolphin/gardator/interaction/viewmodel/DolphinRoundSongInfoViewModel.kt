/*
 * Holds observable state for a round's song info card: song and artist names, a team value, expand
 * and highlight flags, and a grab result. It also holds four text styles and two animation asset
 * paths. The styles are fixed at construction by merging optional overrides onto shared companion
 * defaults. The paths fall back to bundled assets when their override is null. bindContext later
 * passes a Context to the four text styles; the model keeps no Context itself.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel

import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondResult
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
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
import style.Fill
import style.DolphinTextStyle as TextStyle2

/**
 * 歌曲信息 ViewModel。
 */
class DolphinRoundSongInfoViewModel(
    nameStyleOverride: TextStyle2? = null,
    statusStyleOverride: TextStyle2? = null,
    artistStyleOverride: TextStyle2? = null,
    subtitleStyleOverride: TextStyle2? = null,
    boardAnimationPathOverride: String? = null,
    loadingPathOverride: String? = null,
) : IDolphinViewModel {

    val songName = ObservableField<String>("")
    val artistName = ObservableField<String>("")
    /**
     * statusText holds a DolphinGardaTorTeamType rather than a string, and loading holds a
     * DolphinGardaTorGrabRespondResult. Both start null until set, so bindings must map them to
     * something visible and handle null.
     */
    val statusText = ObservableField<DolphinGardaTorTeamType>()
    /**
     * expanded and highlighted start as false rather than null, so bindings can read them as
     * booleans right away.
     */
    val expanded = ObservableField(false)
    val loading = ObservableField<DolphinGardaTorGrabRespondResult>()
    val highlighted = ObservableField(false)

    val nameStyle: TextStyle2 = defaultNameStyle.merge(nameStyleOverride)

    val statusStyle: TextStyle2 = defaultStatusStyle.merge(statusStyleOverride)

    val artistStyle: TextStyle2 = defaultArtistStyle.merge(artistStyleOverride)

    val subtitleStyle: TextStyle2 = defaultSubtitleStyle.merge(subtitleStyleOverride)

    /**
     * The default board animation is the same asset string that DolphinRoundSingerInfoViewModel
     * uses for pagPath.
     */
    val boardAnimationPath: String =
        boardAnimationPathOverride ?: "assets://pag/gardator_songinfo_boardanimation.pag"

    /**
     * Each path is chosen once at construction. The loading path and the board path are
     * independent overrides; one can be replaced while the other keeps its default.
     */
    val loadingPath: String =
        loadingPathOverride ?: "assets://pag/gardator_loading_indicator.pag"

    /**
     * Resolves the four text styles against the Context in declaration order. Unlike the singer
     * info model, this one has no border styles to apply.
     */
    fun bindContext(context: Context) {
        MethodTracer.i(53318)
        nameStyle.resolve(context)
        statusStyle.resolve(context)
        artistStyle.resolve(context)
        subtitleStyle.resolve(context)
        MethodTracer.o(53318)
    }

    /**
     * These defaults are shared by all instances for the life of the class. An instance varies
     * only through its override parameters.
     */
    companion object {
        /**
         * Matches the singer info title default in size, weight, stop layout and shadow, but reads
         * song-info color resources.
         */
        val defaultNameStyle = TextStyle2(
            sizeSp = 13,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_song_info_view_song_name_gradient_top.toDColorRes(),
                    R.color.gardator_song_info_view_song_name_gradient_middle.toDColorRes(),
                    R.color.gardator_song_info_view_song_name_gradient_bottom.toDColorRes(),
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
         * This is the only default here with a horizontal gradient. startPoint (0,0.5) and
         * endPoint (1,0.5) differ only in x, so the two colors change from left to right at
         * mid-height.
         */
        val defaultStatusStyle = TextStyle2(
            sizeSp = 10,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_song_info_view_status_gradient_start.toDColorRes(),
                    R.color.gardator_song_info_view_status_gradient_end.toDColorRes(),
                ),
                locations = listOf(0f, 1f),
                startPoint = PointF(0f, 0.5f),
                endPoint = PointF(1f, 0.5f),
            ),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_20.toDColorRes(),
                offset = SizeF(0f, 4f),
                radius = 4f,
            ),
        )

        /**
         * The artist and subtitle defaults are identical apart from the color resource. Both use
         * size 11, the bundled font file and a centered radius-2 shadow.
         */
        val defaultArtistStyle = TextStyle2(
            sizeSp = 11,
            color = Fill.Solid(R.color.gardator_song_info_view_team_a_text.toDColorRes()),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_25.toDColorRes(),
                offset = SizeF(0f, 0f),
                radius = 2f,
            ),
        )

        val defaultSubtitleStyle = TextStyle2(
            sizeSp = 11,
            color = Fill.Solid(R.color.gardator_song_info_view_team_b_text.toDColorRes()),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_25.toDColorRes(),
                offset = SizeF(0f, 0f),
                radius = 2f,
            ),
        )
    }
}

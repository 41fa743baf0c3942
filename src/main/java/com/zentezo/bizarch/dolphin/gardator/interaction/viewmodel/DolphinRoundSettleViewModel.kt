/*
 * Builds the styling state for a round settlement view. Each of fourteen caller-supplied styles,
 * any of which may be null, is merged into its matching default from the companion object, giving
 * a non-null property. The avatar image falls back to a default picture when it is absent or
 * empty. All of this runs once, during construction, so the property references are fixed
 * afterward. preloadResources then walks the merged styles with an Android Context, so it sees the
 * combined values rather than the raw arguments; two ObservableField holders are also exposed for
 * data binding.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel

import android.content.Context
import android.graphics.PointF
import android.util.SizeF
import androidx.databinding.ObservableField
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinFont
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.style.DolphinTextShadowStyle
import com.zentezo.bizarch.dolphin.commonui.style.DolphinTextStrokeStyle
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.R
import style.DolphinBackgroundStyle as BackgroundStyle
import style.Fill
import style.DolphinTextStyle as TextStyle

/**
 * 结算视图的 ViewModel。
 *
 * - 传入的样式与默认样式合并，未传入的部分使用默认值。
 * - [preloadResources] 提前解析所有样式资源。
 *
 * @param titleStyle 标题样式（主标题）。
 * @param subtitleStyle 副标题样式。
 * @param drawLeftStyle 左侧平局文案样式。
 * @param drawRightStyle 右侧平局文案样式。
 * @param winStyle 胜利标签样式。
 * @param loseStyle 失败标签样式。
 * @param teamAStyle 队伍 A 名称样式。
 * @param teamBStyle 队伍 B 名称样式。
 * @param teamAShadowStyle 队伍 A 阴影样式。
 * @param teamBShadowStyle 队伍 B 阴影样式。
 * @param teamADrawStyle 队伍 A 平局样式。
 * @param popularityStyle 人气区域样式。
 * @param avatarBorderA 队伍 A 头像边框样式。
 * @param avatarBorderB 队伍 B 头像边框样式。
 * @param avatarImage 图片，为空时使用默认图片。
 */
class DolphinRoundSettleViewModel(
    titleStyle: TextStyle? = null,
    subtitleStyle: TextStyle? = null,
    drawLeftStyle: TextStyle? = null,
    drawRightStyle: TextStyle? = null,
    winStyle: TextStyle? = null,
    loseStyle: TextStyle? = null,
    teamAStyle: TextStyle? = null,
    teamBStyle: TextStyle? = null,
    teamAShadowStyle: TextStyle? = null,
    teamBShadowStyle: TextStyle? = null,
    teamADrawStyle: TextStyle? = null,
    popularityStyle: TextStyle? = null,
    avatarBorderA: BackgroundStyle? = null,
    avatarBorderB: BackgroundStyle? = null,
    avatarImage: DolphinImageRes? = null
) : IDolphinViewModel {

    /**
     * One set of defaults exists for the whole process and is shared by every instance. All text
     * defaults except the subtitle name the same bundled font file. Eight of the twelve use 12sp,
     * the title and subtitle use 10sp, and the two shadow styles use 9sp. The win gradient and
     * both draw gradients put their second colour stop at 0.6058, whereas the lose gradient runs
     * from 0 to 1, all with an end point of (0, 1).
     */
    companion object {

        /**
         * 默认图片。
         */
        val defaultImage = DolphinImageRes(R.drawable.gardator_settle_winflag)

        /**
         * 默认主标题样式。
         */
        val defaultTitleStyle = TextStyle(
            sizeSp = 10,
            color = Fill.Solid(R.color.gardator_white.toDColorRes()),
            alpha = 0.5f,
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
        )

        /**
         * 默认副标题样式。
         */
        val defaultSubtitleStyle =
            TextStyle(10, Fill.Solid(R.color.gardator_settle_view_song_text.toDColorRes()))

        /**
         * 默认左侧平局样式。
         */
        val defaultDrawLeftStyle = TextStyle(
            sizeSp = 12,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_settle_view_draw_left_top.toDColorRes(),
                    R.color.gardator_settle_view_draw_left_bottom.toDColorRes(),
                ),
                locations = listOf(0f, 0.6058f),
                endPoint = PointF(0f, 1f),
            ),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            stroke = DolphinTextStrokeStyle(
                R.color.gardator_settle_view_draw_left_stroke.toDColorRes(),
                1f,
            ),
        )

        /**
         * 默认右侧平局样式。
         */
        val defaultDrawRightStyle = TextStyle(
            sizeSp = 12,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_settle_view_draw_right_top.toDColorRes(),
                    R.color.gardator_settle_view_draw_right_bottom.toDColorRes(),
                ),
                locations = listOf(0f, 0.6058f),
                endPoint = PointF(0f, 1f),
            ),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            stroke = DolphinTextStrokeStyle(
                R.color.gardator_settle_view_draw_right_stroke.toDColorRes(),
                1f,
            ),
        )

        /**
         * 默认胜利样式。
         */
        val defaultWinStyle = TextStyle(
            sizeSp = 12,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_settle_view_win_top.toDColorRes(),
                    R.color.gardator_settle_view_win_bottom.toDColorRes(),
                ),
                locations = listOf(0f, 0.6058f),
                endPoint = PointF(0f, 1f),
            ),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            stroke = DolphinTextStrokeStyle(
                R.color.gardator_settle_view_win_stroke.toDColorRes(),
                1f,
            ),
        )

        /**
         * 默认失败样式。
         */
        val defaultLoseStyle = TextStyle(
            sizeSp = 12,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_settle_view_lose_top.toDColorRes(),
                    R.color.gardator_settle_view_lose_bottom.toDColorRes(),
                ),
                locations = listOf(0f, 1f),
                endPoint = PointF(0f, 1f),
            ),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            stroke = DolphinTextStrokeStyle(
                R.color.gardator_settle_view_lose_stroke.toDColorRes(),
                1f,
            ),
        )

        /**
         * 默认队伍 A 名称样式。
         */
        val defaultTeamAStyle = TextStyle(
            sizeSp = 12,
            color = Fill.Solid(R.color.gardator_settle_view_team_a_text.toDColorRes()),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
        )

        /**
         * 默认队伍 B 名称样式。
         */
        val defaultTeamBStyle = TextStyle(
            sizeSp = 12,
            color = Fill.Solid(R.color.gardator_settle_view_team_b_text.toDColorRes()),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
        )

        /**
         * 默认队伍 A 阴影样式。
         */
        val defaultTeamAShadowStyle = TextStyle(
            sizeSp = 9,
            color = Fill.Solid(R.color.gardator_settle_view_team_a_text.toDColorRes()),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                R.color.gardator_shadow_black_25.toDColorRes(),
                SizeF(0f, 0f),
                2f,
            ),
        )

        /**
         * 默认队伍 B 阴影样式。
         */
        val defaultTeamBShadowStyle = TextStyle(
            sizeSp = 9,
            color = Fill.Solid(R.color.gardator_settle_view_team_b_text.toDColorRes()),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                R.color.gardator_shadow_black_25.toDColorRes(),
                SizeF(0f, 0f),
                2f,
            ),
        )

        /**
         * 默认队伍 A 平局样式。
         */
        val defaultTeamADrawStyle = TextStyle(
            sizeSp = 12,
            color = Fill.Solid(R.color.gardator_settle_view_team_a_text.toDColorRes()),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
        )

        /**
         * 默认人气区域样式。
         */
        val defaultPopularityStyle = TextStyle(
            sizeSp = 12,
            color = Fill.Solid(R.color.gardator_interaction_view_model_popularity_team_b.toDColorRes()),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
        )

        /**
         * 默认队伍 A 头像边框。
         */
        val defaultAvatarBorderA = BackgroundStyle(
            Fill.Solid(R.color.gardator_settle_view_avatar_a_border.toDColorRes()),
        )

        /**
         * 默认队伍 B 头像边框。
         */
        val defaultAvatarBorderB = BackgroundStyle(
            Fill.Solid(R.color.gardator_settle_view_avatar_b_border.toDColorRes()),
        )
    }

    /**
     * Inside these initializers each bare name such as titleStyle refers to the constructor
     * parameter, which shadows the property of the same name. So each call is
     * default.merge(argument) and may receive null when the caller passed nothing. Kotlin runs
     * these initializers top to bottom during construction.
     */
    val titleStyle: TextStyle = defaultTitleStyle.merge(titleStyle)
    val subtitleStyle: TextStyle = defaultSubtitleStyle.merge(subtitleStyle)
    val drawLeftStyle: TextStyle = defaultDrawLeftStyle.merge(drawLeftStyle)
    val drawRightStyle: TextStyle = defaultDrawRightStyle.merge(drawRightStyle)
    val winStyle: TextStyle = defaultWinStyle.merge(winStyle)
    val loseStyle: TextStyle = defaultLoseStyle.merge(loseStyle)
    /**
     * Team A and team B defaults share size and font and differ only in colour resource. Only team
     * A has a separate draw style; there is no team B counterpart among the properties.
     */
    val teamAStyle: TextStyle = defaultTeamAStyle.merge(teamAStyle)
    val teamBStyle: TextStyle = defaultTeamBStyle.merge(teamBStyle)
    val teamAShadowStyle: TextStyle = defaultTeamAShadowStyle.merge(teamAShadowStyle)
    val teamBShadowStyle: TextStyle = defaultTeamBShadowStyle.merge(teamBShadowStyle)
    val teamADrawStyle: TextStyle = defaultTeamADrawStyle.merge(teamADrawStyle)
    val popularityStyle: TextStyle = defaultPopularityStyle.merge(popularityStyle)
    /**
     * The two avatar borders go through the same default-then-merge step as the text styles but
     * use the background style type. preloadResources later calls apply on them instead of
     * resolve.
     */
    val avatarBorderA: BackgroundStyle = defaultAvatarBorderA.merge(avatarBorderA)
    val avatarBorderB: BackgroundStyle = defaultAvatarBorderB.merge(avatarBorderB)
    /**
     * The && short-circuits, so isEmpty is never called on null. Example: passing null, or an
     * image whose isEmpty() returns true, yields defaultImage; any other non-null image is kept as
     * given. The smart cast works because avatarImage here is the constructor parameter, a
     * read-only value.
     */
    val avatarImage: DolphinImageRes = if (avatarImage != null && !avatarImage.isEmpty()) {
        avatarImage
    } else {
        // Every fallback returns the same shared companion instance, not a new image object.
        defaultImage
    }

    /**
     * Both holders start with no value, and nothing in this class writes to them. Because they are
     * typed Any they accept any object, so code reading them must cast to the type it expects.
     */
    val observableA = ObservableField<Any>()
    val observableB = ObservableField<Any>()

    /**
     * 根据提供的 [context] 提前解析所有样式资源。
     */
    fun preloadResources(context: Context) {
        // Each merged text style is resolved against the same context. These twelve calls cover
        // every text style property in declaration order. The avatar image is not touched here, so
        // it is not preloaded by this method.
        titleStyle.resolve(context)
        subtitleStyle.resolve(context)
        drawLeftStyle.resolve(context)
        drawRightStyle.resolve(context)
        winStyle.resolve(context)
        loseStyle.resolve(context)
        teamAStyle.resolve(context)
        teamBStyle.resolve(context)
        teamAShadowStyle.resolve(context)
        teamBShadowStyle.resolve(context)
        teamADrawStyle.resolve(context)
        popularityStyle.resolve(context)
        // The background styles are handled last, after all text styles, through apply rather than
        // resolve, with the same context.
        avatarBorderA.apply(context)
        avatarBorderB.apply(context)
    }
}

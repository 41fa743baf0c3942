/*
 * Holds the observable state that the top singing-info view reads: title, avatar URL, the singer's
 * team in subtitleText, footer text and a singing flag. It also holds five text styles. Each style
 * is fixed at construction by calling merge on a companion default with the matching optional
 * constructor override. Callers can read these styles but only this class can reassign them. Pass
 * a Context to applyFonts to run resolve on all five merged styles.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel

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
import style.Fill
import style.DolphinTextStyle as TextStyle2

/**
 * 顶部演唱信息视图的视图模型，负责文本与状态公开。
 *
 * 实现接口: [IDolphinViewModel]
 *
 * 字段:
 *   - [titleText]
 *   - [avatarUrl]
 *   - [subtitleText]
 *   - [footerText]
 *   - [isSinging]
 *
 * 方法列表:
 *   - [applyFonts]              （解析并应用所有文本样式中的字体）
 */
class DolphinRoundTopSingInfoViewModel(
    // 构造期可覆盖的文本样式，与默认样式合并。
    headerOverride: TextStyle2? = null,
    teamAOverride: TextStyle2? = null,
    teamBOverride: TextStyle2? = null,
    gradientOverride: TextStyle2? = null,
    alphaOverride: TextStyle2? = null
) : IDolphinViewModel {

    /** 标题文本。 */
    val titleText = ObservableField("")

    /** 头像 URL。 */
    val avatarUrl = ObservableField<String>()

    /** 演唱者所在队伍。 */
    val subtitleText = ObservableField<DolphinGardaTorTeamType>()

    /** 底部文本。 */
    val footerText = ObservableField("")

    /** 是否正在演唱。 */
    val isSinging = ObservableField(false)

    // ── 文本样式（默认样式 merge(override) 后的结果） ──────────────────────────────
    var headerStyleInstance = headerStyle.merge(headerOverride)
        /**
         * The header default is white at alpha 0.8, with a zero-offset shadow of radius 2, and
         * sets no font.
         */
        private set

    /**
     * The team A default sets a font file under font/, which the header and alpha defaults do not.
     */
    var teamAStyleInstance = teamAStyle.merge(teamAOverride)
        /**
         * The private setter applies to each of the five style instances, and no method in this
         * class reassigns them after construction.
         */
        private set

    /**
     * This matches team A in size and font and differs only in its colour resource, so the two
     * teams can be told apart by colour.
     */
    var teamBStyleInstance = teamBStyle.merge(teamBOverride)
        private set

    /**
     * The gradient runs through three colours at stops 0, 0.4 and 1 toward endPoint (0, 1). Its
     * shadow is offset 4 along the second axis with radius 4.
     */
    var gradientStyleInstance = gradientStyle.merge(gradientOverride)
        private set

    /**
     * The alpha default has size 10 and the same shadow as the header, but it has its own colour
     * resource and no font.
     */
    var alphaStyleInstance = alphaStyle.merge(alphaOverride)
        private set

    /** 解析并应用所有文本样式中的字体。 */
    fun applyFonts(context: Context) {
        // All five resolve calls get the same Context, and they run on the merged instances rather
        // than the companion defaults.
        headerStyleInstance.resolve(context)
        teamAStyleInstance.resolve(context)
        teamBStyleInstance.resolve(context)
        gradientStyleInstance.resolve(context)
        alphaStyleInstance.resolve(context)
    }

    /**
     * These defaults live in the companion object, so every instance of the class merges against
     * the same five objects.
     */
    companion object {
        // ── 默认 TextStyle2 常量 ──────────────────────────────────────────────────
        // headerStyle：alpha 80%。
        /** 标题样式。 */
        private val headerStyle = TextStyle2(
            sizeSp = 10,
            color = Fill.Solid(R.color.gardator_white.toDColorRes()),
            alpha = 0.8f,
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_25.toDColorRes(), offset = SizeF(0f, 0f), radius = 2f
            )
        )

        /** 队伍 A 样式。 */
        private val teamAStyle = TextStyle2(
            sizeSp = 9,
            color = Fill.Solid(R.color.gardator_top_sing_info_view_team_a_text.toDColorRes()),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf")
        )

        /** 队伍 B 样式。 */
        private val teamBStyle = TextStyle2(
            sizeSp = 9,
            color = Fill.Solid(R.color.gardator_top_sing_info_view_team_b_text.toDColorRes()),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf")
        )

        // gradientStyle：自上而下的三段渐变填充。
        /** 渐变样式。 */
        private val gradientStyle = TextStyle2(
            sizeSp = 9,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_top_sing_info_view_gradient_top.toDColorRes(),
                    R.color.gardator_top_sing_info_view_gradient_middle.toDColorRes(),
                    R.color.gardator_top_sing_info_view_gradient_bottom.toDColorRes()
                ),
                locations = listOf(0f, 0.4f, 1f),
                endPoint = PointF(0f, 1f)
            ),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_20.toDColorRes(), offset = SizeF(0f, 4f), radius = 4f
            ),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf")
        )

        /** 半透明白色文本样式。 */
        private val alphaStyle = TextStyle2(
            sizeSp = 10,
            color = Fill.Solid(R.color.gardator_top_sing_info_view_text_alpha_white.toDColorRes()),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_25.toDColorRes(), offset = SizeF(0f, 0f), radius = 2f
            )
        )
    }
}

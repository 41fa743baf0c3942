/*
 * Holds four integer score fields for data binding and four text styles for the score breakdown
 * view. Each style is a companion default merged with an optional constructor override, and the
 * result is fixed at construction. The styles are built without a Context, and
 * applyStyles(context) is the only place here that calls resolve on them, once for each style with
 * one context. The two gradient defaults differ only in size, and the two white label defaults
 * differ only in their shadow.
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
import style.Fill
import style.DolphinTextStyle as TextStyle2

/**
 * 分数明细 ViewModel。
 */
class DolphinRoundScoreBreakdownViewModel(
    largeStyle: TextStyle2? = null,
    smallStyle: TextStyle2? = null,
    hugeStyle: TextStyle2? = null,
    smallStyleAlt: TextStyle2? = null
) : IDolphinViewModel {

    /**
     * 本轮获得分数。
     */
    val scoreValue = ObservableField(0)

    /**
     * 本轮加分。
     */
    val bonusValue = ObservableField(0)

    /**
     * 最终排名。
     */
    val rankValue = ObservableField(0)

    /**
     * 当前总分。
     */
    val totalValue = ObservableField(0)

    /** 大数值文字样式。默认：30sp + 渐变 + 字体 + 阴影。 */
    val largeTextStyle: TextStyle2 = GRADIENT_LARGE_STYLE.merge(largeStyle)

    /** 小数值文字样式。默认：12sp + 白色 + 0.6 透明度 + 阴影。 */
    val smallTextStyle: TextStyle2 = WHITE_LABEL_STYLE.merge(smallStyle)

    /** 超大数值文字样式。默认：38sp + 渐变 + 字体 + 阴影。 */
    val hugeTextStyle: TextStyle2 = GRADIENT_HUGE_STYLE.merge(hugeStyle)

    /** 小数值文字样式（另一种阴影）。默认：12sp + 白色 + 0.6 透明度 + 阴影。 */
    val smallTextStyleAlt: TextStyle2 = WHITE_LABEL_STYLE_ALT.merge(smallStyleAlt)

    /**
     * 解析所有文字样式。
     */
    fun applyStyles(context: Context) {
        // The tracer enter and exit calls share one id and bracket the four resolves. There is no
        // try/finally, so if a resolve throws, the exit call is not reached.
        MethodTracer.onMethodEnter(53300)
        // Each merged style is resolved against the same context passed in, and the large, small,
        // huge and alternate small styles are each resolved once per call.
        largeTextStyle.resolve(context)
        smallTextStyle.resolve(context)
        hugeTextStyle.resolve(context)
        smallTextStyleAlt.resolve(context)
        MethodTracer.onMethodExit(53300)
    }

    /**
     * These defaults are shared by all instances. A caller changes a style by passing an override
     * that goes through merge in the property initializers, not by changing these values.
     */
    companion object {
        /**
         * Default for 30sp values. With stops at 0, 0.68 and 1, the middle color sits 68% of the
         * way toward endPoint (0, 1), for example 27.2 units along a 40-unit span, so the top and
         * middle colors cover most of the glyph height.
         */
        private val GRADIENT_LARGE_STYLE = TextStyle2(
            sizeSp = 30,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_score_breakdown_view_gradient_top.toDColorRes(),
                    R.color.gardator_score_breakdown_view_gradient_middle.toDColorRes(),
                    R.color.gardator_score_breakdown_view_gradient_bottom.toDColorRes()
                ),
                locations = listOf(0f, 0.68f, 1f),
                endPoint = PointF(0f, 1f)
            ),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_20.toDColorRes(),
                offset = SizeF(0f, 4f),
                radius = 4f
            )
        )

        /**
         * Same gradient, font and shadow as GRADIENT_LARGE_STYLE, but at 38sp. The two are written
         * out separately, so a change to one must be copied to the other to keep large and huge
         * values matching.
         */
        private val GRADIENT_HUGE_STYLE = TextStyle2(
            sizeSp = 38,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_score_breakdown_view_gradient_top.toDColorRes(),
                    R.color.gardator_score_breakdown_view_gradient_middle.toDColorRes(),
                    R.color.gardator_score_breakdown_view_gradient_bottom.toDColorRes()
                ),
                locations = listOf(0f, 0.68f, 1f),
                endPoint = PointF(0f, 1f)
            ),
            font = DolphinFont("font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_20.toDColorRes(),
                offset = SizeF(0f, 4f),
                radius = 4f
            )
        )

        /**
         * Differs from WHITE_LABEL_STYLE only in its shadow. This shadow matches the gradient
         * styles: gardator_shadow_black_20, offset (0, 4) and blur 4.
         */
        private val WHITE_LABEL_STYLE_ALT = TextStyle2(
            sizeSp = 12,
            color = Fill.Solid(R.color.gardator_white.toDColorRes()),
            alpha = 0.6f,
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_20.toDColorRes(),
                offset = SizeF(0f, 4f),
                radius = 4f
            )
        )

        /**
         * This shadow uses gardator_shadow_black_25 with zero offset and blur 2. It spreads evenly
         * around the glyphs instead of dropping below them.
         */
        private val WHITE_LABEL_STYLE = TextStyle2(
            sizeSp = 12,
            color = Fill.Solid(R.color.gardator_white.toDColorRes()),
            alpha = 0.6f,
            shadow = DolphinTextShadowStyle(
                color = R.color.gardator_shadow_black_25.toDColorRes(),
                offset = SizeF(0f, 0f),
                radius = 2f
            )
        )
    }

}

/*
 * Renders a string, optionally styled by a WalrusTextStyle, into an SVGA dynamic entity under a
 * given key. The apply function builds a base TextPaint from the style and turns the configured
 * style ranges into spans. It then calls either the entity's plain setText or its layout-based
 * setTextWithAlignment. Font files and assets are loaded on demand; a load failure is logged and
 * treated as no font. WalrusTypefaceSpan applies a segment's typeface and bold flag to the paint
 * whenever that text is measured or drawn.
 */
package com.zentezo.walrus.svga.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan

import com.zentezo.opensource.svgaplayer.SVGADynamicEntity
import com.zentezo.walrus.common.dynamic.TextFont
import com.zentezo.walrus.common.dynamic.WalrusLayoutAlignment
import com.zentezo.walrus.common.dynamic.WalrusTextStyle
import com.zentezo.walrus.common.dynamic.resolveTextStyleSegments
import com.zentezo.walrus.common.utils.WalrusLogger

internal object WalrusSvgaDynamicTextHelper {
    private const val TAG = "WalrusSvgaDynamicText"

    /**
     * 将 [text] 以 SVGA 模板的方式注入到动态实体中。
     */
    fun apply(
        context: Context,
        dynamicEntity: SVGADynamicEntity,
        key: String,
        text: CharSequence,
        style: WalrusTextStyle?
    ) {
        val textPaint = createTextPaint(context, style)
        val spannedText = applyRangeSpans(context, text, style, textPaint.typeface)
        val maxLines = normalizeMaxLines(style)
        val hasSpans = spannedText is Spanned
        // hasSpans tests only the type, so a builder with no spans still counts. Because
        // normalizeMaxLines returns non-null for any non-null style, the plain path is taken only
        // when style is null and the input text is not Spanned.
        val needAdvanced = hasSpans || maxLines != null
        if (needAdvanced) {
            // Alignment is passed separately as a Layout.Alignment, so the paint stays LEFT and
            // the text is not aligned twice.
            textPaint.textAlign = Paint.Align.LEFT
            dynamicEntity.setTextWithAlignment(
                spannedText,
                textPaint,
                key,
                maxLines,
                style?.alignment.toLayoutAlignment()
            )
        } else {
            // Without a layout, the paint's own alignment positions the text; a missing alignment
            // becomes CENTER.
            textPaint.textAlign = style?.alignment.toPaintAlignment()
            dynamicEntity.setText(spannedText, textPaint, key)
        }
    }

    /**
     * 对 [text] 应用 `styleRanges` 中配置的样式，如颜色、字号和加粗，并返回结果。
     */
    private fun applyRangeSpans(
        context: Context,
        text: CharSequence,
        style: WalrusTextStyle?,
        baseTypeface: Typeface?
    ): CharSequence {
        // With no style or no ranges, the input is returned as is, so any spans it already carries
        // are kept.
        if (style == null) {
            return text
        }
        val ranges = style.styleRanges.orEmpty()
        if (ranges.isEmpty()) {
            return text
        }
        // 创建可编辑文本，逐项应用片段样式
        val spannable =
            SpannableStringBuilder(text)
        // 先清理已有样式，确保最终结果只受配置控制
        clearStyleSpans(spannable)
        return applySegments(
            context,
            spannable,
            style,
            baseTypeface
        )
    }

    /**
     * 根据 [baseStyle] 的 `styleRanges` 配置对每一段文本施加 span 样式。
     */
    private fun applySegments(
        context: Context,
        spannable: SpannableStringBuilder,
        baseStyle: WalrusTextStyle,
        baseTypeface: Typeface?
    ): CharSequence {
        // 将样式区间解析为有效的文本片段
        val segments = resolveTextStyleSegments(
            text = spannable,
            ranges = baseStyle.styleRanges.orEmpty(),
            baseStyle = baseStyle
        )
        // At this point the color, size and StyleSpan spans have already been cleared. The result
        // therefore loses them even though no segment is applied, and it still takes the advanced
        // path as a Spanned.
        if (segments.isEmpty()) {
            WalrusLogger.logWarn(
                TAG,
                "styleRanges 全部无效已忽略: size=${baseStyle.styleRanges?.size}, textLength=${spannable.length}"
            )
            return spannable
        }
        // Each segment gets its own color and size spans only when those values are set.
        segments.forEach { segment ->
            // 按片段配置依次叠加前景色
            segment.textColor?.let { color ->
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    segment.start,
                    segment.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // 若片段指定了字号，则应用到对应区间
            segment.fontSize?.let { size ->
                spannable.setSpan(
                    AbsoluteSizeSpan(size.toInt(), false),
                    segment.start,
                    segment.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // 根据片段字体/加粗需求构造 Typeface，未指定时回退到基础字体
            val resolvedTypeface = resolveTypeface(context, segment.font) ?: baseTypeface
            // This span is added for every segment, even one with no font or bold set. Take
            // style.bold = true and a segment whose fontBold is null: the span clears fake bold on
            // the paint, so that segment is drawn non-bold.
            spannable.setSpan(
                WalrusTypefaceSpan(
                    typeface = resolvedTypeface,
                    bold = segment.fontBold ?: false
                ),
                segment.start,
                segment.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * 清理已有的前景色、字号和样式 span。
     */
    private fun clearStyleSpans(spannable: SpannableStringBuilder) {
        // 参照前景色 span 进行定向清理
        spannable.getSpans(0, spannable.length, ForegroundColorSpan::class.java).forEach {
            spannable.removeSpan(it)
        }
        // 同样需要清理字号和加粗信息
        spannable.getSpans(0, spannable.length, AbsoluteSizeSpan::class.java).forEach {
            spannable.removeSpan(it)
        }
        // Only these three span types are removed; a WalrusTypefaceSpan already in the text stays.
        spannable.getSpans(0, spannable.length, StyleSpan::class.java).forEach {
            spannable.removeSpan(it)
        }
    }

    /**
     * 根据 [style] 创建底层 [TextPaint]，用于动态实体的初始化绘制。
     */
    private fun createTextPaint(context: Context, style: WalrusTextStyle?): TextPaint {
        return TextPaint().apply {
            isAntiAlias = true
            // Each property is set only when the style provides it; otherwise the TextPaint
            // default remains.
            style?.color?.let { setColor(it) }
            // setTextSize takes pixels, and segment sizes are applied in pixels too.
            style?.fontSize?.let { setTextSize(it) }
            style?.bold?.let { isFakeBoldText = it }
            // If the font cannot be loaded, the paint keeps its default typeface.
            resolveTypeface(context, style?.font)?.let { typeface = it }
        }
    }

    /**
     * 计算受支持的最大行数：未配置时为 1，负值归一为 1。
     */
    private fun normalizeMaxLines(style: WalrusTextStyle?): Int? {
        // Null means no line limit and is used only when there is no style at all.
        if (style == null) {
            return null
        }
        val maxLines = style.maxLines
        // Worked values: null becomes 1, -3 becomes 1 with a warning, 0 passes through as 0, and 4
        // stays 4.
        return when {
            maxLines == null -> 1
            maxLines < 0 -> {
                WalrusLogger.logWarn(TAG, "maxLines 为负值已归一为默认行数: maxLines=$maxLines")
                1
            }

            else -> maxLines
        }
    }

    /**
     * 基于 [font] 的配置，从 asset 或文件系统中加载字体，失败时返回 `null`。
     */
    private fun resolveTypeface(context: Context, font: TextFont?): Typeface? {
        // A non-empty filePath takes priority over assetPath. Any exception is logged and yields
        // null. When both paths are empty, null is returned without a log entry.
        return runCatching {
            when {
                // 优先使用本地文件路径
                !font?.filePath.isNullOrEmpty() -> Typeface.createFromFile(font?.filePath)
                // 否则尝试从 assets 中读取
                !font?.assetPath.isNullOrEmpty() -> Typeface.createFromAsset(
                    context.assets,
                    font?.assetPath
                )

                else -> null
            }
        }.onFailure {
            WalrusLogger.logWarn(TAG, "加载动态文本字体失败: ${it.message}")
        }.getOrNull()
    }

    /**
     * 将 Walrus 对齐方式映射到 Layout.Alignment。
     */
    private fun WalrusLayoutAlignment?.toLayoutAlignment(): Layout.Alignment {
        // ALIGN_NORMAL and ALIGN_OPPOSITE follow the text direction, so in right-to-left text LEFT
        // lands on the right side.
        val resolved = this ?: WalrusLayoutAlignment.CENTER
        return when (resolved) {

            WalrusLayoutAlignment.LEFT -> Layout.Alignment.ALIGN_NORMAL
            WalrusLayoutAlignment.CENTER -> Layout.Alignment.ALIGN_CENTER
            WalrusLayoutAlignment.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
        }
    }

    /**
     * 将 Walrus 对齐映射到底层文本绘制的 Paint.Align。
     */
    private fun WalrusLayoutAlignment?.toPaintAlignment(): Paint.Align {
        val resolved = this ?: WalrusLayoutAlignment.CENTER
        return when (resolved) {
            WalrusLayoutAlignment.LEFT -> Paint.Align.LEFT
            WalrusLayoutAlignment.CENTER -> Paint.Align.CENTER
            WalrusLayoutAlignment.RIGHT -> Paint.Align.RIGHT
        }
    }

    /**
     * 将指定字体与加粗状态应用到 [TextPaint] 的自定义 span。
     */
    class WalrusTypefaceSpan(
        private val typeface: Typeface?,
        private val bold: Boolean
    ) : MetricAffectingSpan() {
        /**
         * Draw and measure apply the same state, so measured widths match the drawn glyphs.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            applyTypeface(textPaint)
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            applyTypeface(textPaint)
        }

        /**
         * 实际将字体和加粗状态写入 `TextPaint`，供绘制或测量使用。
         */
        private fun applyTypeface(textPaint: TextPaint) {
            // The span's own typeface is used first, then the paint's current one, then the system
            // default.
            val base: Typeface = typeface ?: textPaint.typeface ?: Typeface.DEFAULT
            val targetTypeface = Typeface.create(base, if (bold) Typeface.BOLD else Typeface.NORMAL)
            textPaint.typeface = targetTypeface
            // Fake bold is used only when bold is requested and the created typeface does not
            // report the BOLD style. When bold is false, fake bold is switched off.
            textPaint.isFakeBoldText = bold && (targetTypeface.style and Typeface.BOLD) == 0
        }
    }
}

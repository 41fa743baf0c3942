/*
 * Applies background, image and text styles to Android views and paints, and measures text to fit
 * ellipsized strings into a view's line limit. Fill colours follow three cases: null leaves the
 * target untouched, a solid fill sets one colour, and a linear gradient is used only when its
 * isValid check passes. applyBackgroundStyle relies on toGradientOrientation to snap a gradient's
 * direction to one of eight drawable orientations. ellipsizeText relies on countLines to test each
 * candidate string against the view's maxLines. The object has no fields of its own.
 */
package ui.style

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.SizeF
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.circle.StrokeCircleDrawable
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.utils.image.DolphinImageLoadOptions
import com.zentezo.bizarch.dolphin.commonui.utils.image.ImageLoaderFacade
import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import style.DolphinBackgroundStyle
import style.Fill
import style.DolphinTextStyle
import kotlin.math.PI
import kotlin.math.atan2

object ViewStyler {
    /**
     * Gradient points are fractions of size, e.g. start (0, 0.5) and end (1, 0.5) on a 200x40 size
     * give a horizontal shader from (0, 20) to (200, 20); a null fill or an invalid gradient
     * leaves the paint as it was.
     */
    fun applyPaintStyle(paint: Paint, size: SizeF, style: DolphinBackgroundStyle) {
        MethodTracer.i(53666)
        when (val fill = style.color) {
            null -> {}
            is Fill.Solid -> {
                // A shader left by an earlier gradient call would otherwise be drawn instead of
                // the solid colour.
                paint.shader = null
                paint.color = fill.color.resolvedColor
            }

            is Fill.LinearGradient -> {
                if (fill.isValid()) {
                    val startX = size.width * fill.startPoint.x
                    val startY = size.height * fill.startPoint.y
                    val endX = size.width * fill.endPoint.x
                    val endY = size.height * fill.endPoint.y

                    // An empty locations list is passed as null, so the colours are spread evenly;
                    // CLAMP extends the edge colours beyond the end points.
                    paint.shader = LinearGradient(
                        startX, startY, endX, endY,
                        fill.colors.map { it.resolvedColor }.toIntArray(),
                        fill.locations?.takeIf { it.isNotEmpty() }?.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                }
            }
        }
        MethodTracer.o(53666)
    }

    /**
     * Unlike applyPaintStyle, only the direction (snapped to eight orientations) and the colours
     * reach the GradientDrawable; exact points and locations are dropped, and the drawable
     * replaces the view's whole background.
     */
    fun applyBackgroundStyle(view: View, style: DolphinBackgroundStyle) {
        MethodTracer.i(53664)
        when (val fill = style.color) {
            null -> {}
            is Fill.Solid -> view.setBackgroundColor(fill.color.resolvedColor)
            is Fill.LinearGradient -> {
                if (fill.isValid()) {
                    val orientation = toGradientOrientation(
                        fill.startPoint.x, fill.startPoint.y,
                        fill.endPoint.x, fill.endPoint.y
                    )
                    val colors = fill.colors.map { it.resolvedColor }.toIntArray()
                    view.background = GradientDrawable(orientation, colors)
                }
            }
        }
        MethodTracer.o(53664)
    }

    fun applyImageResource(
        imageView: ImageView,
        imageRes: DolphinImageRes,
        options: DolphinImageLoadOptions? = null
    ) {
        MethodTracer.i(53668)
        when {
            // Branch order matters: a drawable resource wins over a URL when both are present, and
            // the URL's non-null assertion below depends on hasUrl having passed.
            imageRes.hasDrawableRes() -> {
                imageView.setImageResource(imageRes.drawableRes)
            }

            imageRes.hasUrl() -> {
                ImageLoaderFacade.load(
                    imageView,
                    imageRes.url!!,
                    options ?: DolphinImageLoadOptions()
                )
            }

            imageRes.isEmpty() -> {}
        }
        MethodTracer.o(53668)
    }

    /**
     * Differs from applyImageResource: a drawable resource becomes the view's background rather
     * than its image content, and a URL is loaded only into an ImageView, so for any other view
     * the URL is ignored.
     */
    fun applyImageRes(
        view: View,
        imageRes: DolphinImageRes,
        options: DolphinImageLoadOptions? = null
    ) {
        MethodTracer.i(53670)
        when {
            imageRes.hasDrawableRes() -> {
                view.setBackgroundResource(imageRes.drawableRes)
            }

            imageRes.hasUrl() -> {
                (view as? ImageView)?.let {
                    ImageLoaderFacade.load(
                        it,
                        imageRes.url!!,
                        options ?: DolphinImageLoadOptions()
                    )
                }
            }

            imageRes.isEmpty() -> {}
        }
        MethodTracer.o(53670)
    }

    fun createStyledDrawable(
        style: DolphinBackgroundStyle,
        cornerRadius: Float
    ): Drawable {
        MethodTracer.i(53667)
        // The cornerRadius argument is handed to the drawable as its strokeWidth.
        val drawable = StrokeCircleDrawable(
            style = style,
            strokeWidth = cornerRadius
        )
        MethodTracer.o(53667)
        return drawable
    }

    fun applyTextStyle(
        view: DolphinTextView,
        style: DolphinTextStyle
    ) {
        MethodTracer.i(53660)

        // 应用字体（优先使用预解析字体，其次使用可用的基础字体）
        style.font?.let { font ->
            val typeface = font.resolvedTypeface
            // A pre-resolved typeface is used as is; otherwise the view's current typeface is
            // rederived from the font's weight and italic flag.
            if (typeface != null) {
                view.typeface = typeface
            } else {
                // Weights of 700 and above are drawn as fake bold on the paint, e.g. 600 stays
                // regular and 700 turns bold; the API 28+ typeface is created at weight 400, so
                // boldness comes only from this flag.
                view.paint.isFakeBoldText = font.weight >= 700
                val isItalic = font.isItalic
                view.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Typeface.create(view.typeface, 400, isItalic)
                } else {
                    val style = if (isItalic) Typeface.ITALIC else Typeface.NORMAL
                    // Before API 28 only the italic bit is carried over; this local style shadows
                    // the method's style parameter inside the branch.
                    Typeface.create(view.typeface, style)
                }
            }
        }

        // 应用字号
        style.sizeSp?.let {
            // The size is in scale-independent pixels, so a sizeSp of 14 follows the user's font
            // scale setting.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }

        // 应用透明度
        style.alpha?.let {
            // This is the alpha of the whole view, not of the text colour alone.
            view.alpha = it
        }

        // 应用颜色（纯色 / 渐变）
        when (val fill = style.color) {
            null -> {}
            is Fill.Solid -> {
                view.setTextColor(fill.color.resolvedColor)
                // 清除可能存在的文字渐变
                view.paint.shader = null
            }
            is Fill.LinearGradient -> {
                if (fill.isValid()) {
                    val colors = fill.colors.map { it.resolvedColor }.toIntArray()
                    val locations = fill.locations?.takeIf { it.isNotEmpty() }?.toFloatArray()
                    // 动态计算文字渐变边界
                    val text = view.text.toString()
                    val paint = view.paint
                    // The gradient is fitted to the text as it is now: width is the measured
                    // single-line width and height is the text size, so a later setText does not
                    // resize it.
                    val textWidth = paint.measureText(text)
                    val textHeight = paint.textSize
                    // 文字颜色设置为第一个颜色
                    view.setTextColor(colors[0])
                    // x is scaled by the text width and y by the text size, e.g. start (0, 0) and
                    // end (1, 0) on text measuring 120 px span x 0 to 120.
                    paint.shader = LinearGradient(
                        fill.startPoint.x * textWidth,
                        fill.startPoint.y * textHeight,
                        fill.endPoint.x * textWidth,
                        fill.endPoint.y * textHeight,
                        colors,
                        locations,
                        Shader.TileMode.CLAMP
                    )
                }
            }
        }

        // 应用阴影
        style.shadow?.let { shadow ->
            val density = view.resources.displayMetrics.density
            // Radius and offsets are multiplied by the display density, e.g. a radius of 2 at
            // density 3.0 becomes 6 px.
            view.setShadowLayer(
                shadow.radius * density,
                shadow.offset.width * density,
                shadow.offset.height * density,
                shadow.color.resolvedColor
            )
        }

        // 应用描边
        style.stroke?.let { stroke ->
            val density = view.resources.displayMetrics.density
            view.strokeColor = stroke.color.resolvedColor
            // Stroke width is scaled like the shadow, e.g. 1.5 at density 2.0 gives 3 px.
            view.strokeWidth = stroke.width * density
        }

        MethodTracer.o(53660)
    }

    fun toGradientOrientation(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float
    ): GradientDrawable.Orientation {
        MethodTracer.i(53665)
        val dx = endX - startX
        val dy = endY - startY

        // A zero-length vector has no direction, so it falls back to left-to-right instead of
        // using atan2(0, 0).
        if (dx == 0f && dy == 0f) {
            val result = GradientDrawable.Orientation.LEFT_RIGHT
            MethodTracer.o(53665)
            return result
        }

        val angle = atan2(dy.toDouble(), dx.toDouble())
        val pi = PI
        // Each orientation covers a 45-degree sector centred on an axis or diagonal; y grows
        // downward on screen, so start (0, 0) to end (1, 1) gives atan2(1, 1) = pi/4, inside
        // [pi/8, 3pi/8), hence TL_BR. The else catches angles near pi on both sides of the wrap,
        // giving RIGHT_LEFT.
        val result = when {
            angle >= -pi / 8 && angle < pi / 8 -> GradientDrawable.Orientation.LEFT_RIGHT
            angle >= pi / 8 && angle < 3 * pi / 8 -> GradientDrawable.Orientation.TL_BR
            angle >= 3 * pi / 8 && angle < 5 * pi / 8 -> GradientDrawable.Orientation.TOP_BOTTOM
            angle >= 5 * pi / 8 && angle < 7 * pi / 8 -> GradientDrawable.Orientation.TR_BL
            angle >= -7 * pi / 8 && angle < -5 * pi / 8 -> GradientDrawable.Orientation.BR_TL
            angle >= -5 * pi / 8 && angle < -3 * pi / 8 -> GradientDrawable.Orientation.BOTTOM_TOP
            angle >= -3 * pi / 8 && angle < -pi / 8 -> GradientDrawable.Orientation.BL_TR
            else -> GradientDrawable.Orientation.RIGHT_LEFT
        }
        MethodTracer.o(53665)
        return result
    }

    /**
     * 使用 StaticLayout 计算文字行数
     */
    fun countLines(paint: TextPaint, text: String, maxWidth: Float): Int {
        MethodTracer.i(53663)
        // Empty text returns 1 without building a layout.
        if (text.isEmpty()) {
            MethodTracer.o(53663)
            return 1
        }
        // The width is truncated to whole pixels and kept at least 1, e.g. 0.6 is measured as 1
        // px.
        val width = maxWidth.toInt().coerceAtLeast(1)
        // The builder serves API 23 and up, the deprecated constructor older versions; only
        // lineCount is read from either.
        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                .build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(
                text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                0f, 0f, false
            )
        }
        val lineCount = layout.lineCount
        MethodTracer.o(53663)
        return lineCount
    }

    /**
     * 二分法找最大容纳字数，实现 maxLines 收缩时的省略号自动追加
     *
     * 支持书名号(《》)包裹的文本：省略号会添加在《》内部
     *
     * @param textView 目标 TextView，提供 maxLines 属性和 paint
     * @param fullText 完整文案
     * @param defaultWidth 无法获取控件宽度时使用的宽度
     * @return 处理后的文案（若被截断则追加 ellipsize 字符，否则返回原文）
     */
    fun ellipsizeText(textView: TextView, fullText: String, defaultWidth: Int = 0): String {
        MethodTracer.i(53661)
        val maxLines = textView.maxLines
        if (fullText.isEmpty() || maxLines <= 0) {
            MethodTracer.o(53661)
            return fullText
        }

        // 优先使用实际已布局的宽度，其次使用 layoutParams 宽度，否则使用传入默认宽度
        var viewWidth = (textView.width.takeIf { it > 0 }
            ?: textView.layoutParams?.takeIf { it.width > 0 }?.width
                    ?: defaultWidth)
        // Width falls back from the measured width to a positive layoutParams width to
        // defaultWidth; with the default 0 on a view not yet laid out, padding makes the width
        // non-positive and the text comes back unchanged.
        val availableWidth = (viewWidth - textView.paddingLeft - textView.paddingRight).toFloat()
        if (availableWidth <= 0f) {
            MethodTracer.o(53661)
            return fullText
        }

        val textPaint = textView.paint

        // 是否为书名号(《》)包裹的文本
        val containsBook = fullText.startsWith("《") && fullText.endsWith("》")

        // 判断是否需要截断
        if (countLines(textPaint, fullText, availableWidth) <= maxLines) {
            MethodTracer.o(53661)
            return fullText
        }
        // Built-in ellipsizing is switched off only once truncation is needed, so the view adds no
        // second ellipsis to the one inserted here.
        textView.ellipsize = null

        // 二分法找最大容纳字数
        val contentStart = if (containsBook) 1 else 0
        // For text wrapped in 《》 the search runs over the inner content only, so the brackets stay
        // and the ellipsis goes inside, e.g. 《ABCDEF》 may become 《ABC…》.
        val contentEnd = if (containsBook) fullText.length - 1 else fullText.length
        val contentToSearch = fullText.substring(contentStart, contentEnd)

        var lo = 0
        var hi = contentToSearch.length
        var bestC = 0

        // Searches for the largest prefix length whose trimmed prefix plus ellipsis fits in
        // maxLines; bestC keeps the last fitting mid and stays 0 if none fits, leaving just the
        // ellipsis. With 10 characters: mid 5 fits so lo becomes 6, mid 8 fails so hi becomes 7,
        // and so on.
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            var seg = contentToSearch.substring(0, mid).trimEnd()
            // 计算测试字符串
            val testStr = if (containsBook) {
                "《$seg…》"
            } else {
                "$seg…"
            }

            val lines = countLines(textPaint, testStr, availableWidth)
            if (lines <= maxLines) {
                bestC = mid
                lo = mid + 1
            } else {
                hi = mid - 1
            }
        }

        // 校正断点，避免打散 UTF-16 代理对（emoji 或扩展 CJK 字）
        if (bestC in 1 until contentToSearch.length &&
            Character.isHighSurrogate(contentToSearch[bestC - 1]) &&
            Character.isLowSurrogate(contentToSearch[bestC])
        ) {
            // Stepping back one keeps a high surrogate from being cut off from its low surrogate,
            // which would leave half a character before the ellipsis.
            bestC -= 1
        }

        var result = contentToSearch.substring(0, bestC).trimEnd()
        var current = if (containsBook) {
            "《$result…》"
        } else {
            "$result…"
        }

        // 二分非单调时微调，保证实际渲染不超过 maxLines
        while (current.isNotEmpty() && countLines(textPaint, current, availableWidth) > maxLines && result.isNotEmpty()) {
            // Drops one character at a time and trims again; the loop stops at an empty prefix
            // even if the bare ellipsis still overflows.
            result = result.dropLast(1).trimEnd()
            current = if (containsBook) {
                "《$result…》"
            } else {
                "$result…"
            }
        }

        MethodTracer.o(53661)
        return current
    }

    /**
     * 若 value 为 Int.MIN_VALUE 则返回 fallback
     */
    fun valueOrFallback(value: Int, fallback: Int): Int =
        if (value == Int.MIN_VALUE) fallback else value
}

/*
 * Draws an optional outline, and in one case a hand-drawn shadow, under the normal text of an
 * AppCompatTextView. It also widens the measured width so that a trailing italic glyph is not
 * clipped. onDraw uses the stroke fields and the recorded shadow values to decide which extra
 * passes to run. drawShadow and drawStroke then redraw each layout line with their own Paint,
 * shifted by getTextTopOffset, before super.onDraw paints the real text on top. Shadows must be
 * set through setShadowLayer so that the stored fields match the paint's own shadow layer.
 */
package com.zentezo.bizarch.dolphin.commonui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 支持描边与阴影的 TextView。
 *
 * 继承 [AppCompatTextView]，在父类绘制文字前额外逐行绘制描边（stroke）和阴影（shadow）。
 */
class DolphinTextView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // ── 描边相关 ─────────────────────────────────────────────────

    /** 描边颜色，默认透明（禁用） */
    var strokeColor: Int = Color.TRANSPARENT
        set(value) {
            MethodTracer.i(54236)
            if (field != value) {
                field = value
                invalidate()
            }
            MethodTracer.o(54236)
        }

    /** 描边宽度 (px)，设置 > 0 时启用描边 */
    var strokeWidth: Float = 0f
        set(value) {
            MethodTracer.i(54237)
            if (field != value) {
                field = value
                // The width is pushed into strokePaint here because drawStroke sets the size,
                // typeface and colour on each draw but never the width; the first change also
                // creates the lazy paint.
                strokePaint.strokeWidth = value
                invalidate()
            }
            MethodTracer.o(54237)
        }

    // ── 阴影相关 ─────────────────────────────────────────────────

    /** 阴影模糊半径 */
    private var shadowRadius: Float = 0f

    /** 阴影 X 偏移 (px) */
    private var shadowDx: Float = 0f

    /** 阴影 Y 偏移 (px) */
    private var shadowDy: Float = 0f

    /** 阴影颜色 */
    private var shadowColor: Int = Color.TRANSPARENT

    // ── 内部属性 ─────────────────────────────────────────────────

    private val strokePaint: Paint by lazy {
        MethodTracer.i(54232)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
        }
        MethodTracer.o(54232)
        paint
    }

    private val shadowPaint: Paint by lazy {
        MethodTracer.i(54230)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        MethodTracer.o(54230)
        paint
    }

    /** 是否设置了阴影颜色 */
    private val hasShadowLayer: Boolean
        get() = shadowColor != Color.TRANSPARENT

    /** 是否需要手动绘制阴影（文字使用 Shader 时） */
    private val needsManualShadow: Boolean
        get() {
            MethodTracer.i(54238)
            // A shadow is drawn by hand only when a shadow colour is set and the text paint
            // carries a shader; without a shader, the shadow given to super.setShadowLayer is left
            // to the parent's own drawing.
            val result = hasShadowLayer && paint.shader != null
            MethodTracer.o(54238)
            return result
        }

    /** 是否需要绘制描边 */
    private val needsStroke: Boolean
        get() = strokeColor != Color.TRANSPARENT && strokeWidth > 0

    // ── 绘制入口 ─────────────────────────────────────────────────

    /**
     * 返回 Layout 绘制起始 Y 偏移（按垂直 gravity 计算）。
     */
    private fun getTextTopOffset(textLayout: Layout): Float {
        MethodTracer.i(54244)
        // Gravity is resolved against the layout direction and masked to its vertical bits, so it
        // can be compared with CENTER_VERTICAL and BOTTOM below.
        val verticalGravity = layoutDirection.let { gravity.let { g -> Gravity.getAbsoluteGravity(g, it) } } and Gravity.VERTICAL_GRAVITY_MASK
        val boxHeight = measuredHeight - extendedPaddingTop - extendedPaddingBottom
        val layoutHeight = textLayout.height

        // Example: measuredHeight 100 with 10 px padding top and bottom gives boxHeight 80, so a
        // 40 px layout is offset by 20 for CENTER_VERTICAL (result 30) or by 40 for BOTTOM (result
        // 50). Any other gravity, or a layout at least as tall as the box, keeps the offset at 0.
        val offset = if (boxHeight > layoutHeight && (verticalGravity == Gravity.CENTER_VERTICAL || verticalGravity == Gravity.BOTTOM)) {
            if (verticalGravity == Gravity.BOTTOM) boxHeight - layoutHeight else (boxHeight - layoutHeight) shr 1
        } else {
            0
        }

        val result = (extendedPaddingTop + offset).toFloat()
        MethodTracer.o(54244)
        return result
    }

    private fun drawStroke(canvas: Canvas, textLayout: Layout, renderingText: CharSequence) {
        MethodTracer.i(54243)
        strokePaint.textSize = textSize
        strokePaint.typeface = typeface
        strokePaint.color = strokeColor
        canvas.save()
        canvas.translate(compoundPaddingLeft.toFloat(), getTextTopOffset(textLayout))
        for (i in 0 until textLayout.lineCount) {
            // Each line is drawn as a plain String cut at the layout's line offsets, so spans do
            // not reach the outline; x comes from getLineLeft and y from the line baseline,
            // matching where the layout places that line.
            val lineText = renderingText.subSequence(
                textLayout.getLineStart(i), textLayout.getLineEnd(i)
            ).toString()
            canvas.drawText(
                lineText,
                textLayout.getLineLeft(i),
                textLayout.getLineBaseline(i).toFloat(),
                strokePaint
            )
        }
        canvas.restore()
        MethodTracer.o(54243)
    }

    private fun drawShadow(canvas: Canvas, textLayout: Layout, renderingText: CharSequence) {
        MethodTracer.i(54242)
        shadowPaint.textSize = textSize
        shadowPaint.typeface = typeface
        // The fill uses the shadow colour so the shadow layer keeps its alpha; the visible text
        // comes later from super.onDraw and covers the glyphs.
        shadowPaint.color = shadowColor
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        canvas.save()
        canvas.translate(compoundPaddingLeft.toFloat(), getTextTopOffset(textLayout))
        for (i in 0 until textLayout.lineCount) {
            val lineText = renderingText.subSequence(
                textLayout.getLineStart(i), textLayout.getLineEnd(i)
            ).toString()
            canvas.drawText(
                lineText,
                textLayout.getLineLeft(i),
                textLayout.getLineBaseline(i).toFloat(),
                shadowPaint
            )
        }
        canvas.restore()
        MethodTracer.o(54242)
    }

    override fun onDraw(canvas: Canvas) {
        MethodTracer.i(54241)
        val manualShadow = needsManualShadow
        val stroke = needsStroke

        // When neither extra pass is needed, only the parent draws.
        if (!manualShadow && !stroke) {
            super.onDraw(canvas)
            MethodTracer.o(54241)
            return
        }

        val textLayout = layout
        val text = text
        // With no layout yet or no text there is nothing to trace, so only the parent draws.
        if (textLayout == null || text == null || text.isEmpty()) {
            super.onDraw(canvas)
            MethodTracer.o(54241)
            return
        }

        // 阴影必须在文字前面绘制。
        if (manualShadow) {
            drawShadow(canvas, textLayout, text)
        }

        // 绘制描边（在文字下方绘制 stroke，fill 绘制在上方）
        if (stroke) {
            drawStroke(canvas, textLayout, text)
        }

        // 调用父类绘制正常文字；手动绘制阴影时临时去掉父类 shadowLayer
        if (manualShadow) {
            // Removing the paint's shadow keeps the hand-drawn one from being doubled; the shadow
            // is then restored from the recorded fields so the paint keeps it for later draws.
            paint.clearShadowLayer()
            super.onDraw(canvas)
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        } else {
            super.onDraw(canvas)
        }
        MethodTracer.o(54241)
    }

    /**
     * 解决斜体文字被截断：末字符右侧倾斜超出 advance width 时会被裁切，
     * 宽度非 EXACTLY 时补足超出部分。
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MethodTracer.i(54240)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (View.MeasureSpec.getMode(widthMeasureSpec) ==
            View.MeasureSpec.EXACTLY
        ) {
            MethodTracer.o(54240)
            return
        }
        val tf = typeface
        // Only a typeface flagged italic triggers the widening; italics that come from spans alone
        // do not.
        if (tf == null || !tf.isItalic) {
            MethodTracer.o(54240)
            return
        }

        val raw = text
        if (raw == null) {
            MethodTracer.o(54240)
            return
        }
        var len = raw.length
        if (len == 0) {
            MethodTracer.o(54240)
            return
        }

        val rawStr = raw.toString()
        // Trailing newlines are skipped so that the last visible character is the one measured;
        // text made only of newlines returns here.
        while (len > 0 && rawStr[len - 1] == '\n') len--
        if (len == 0) {
            MethodTracer.o(54240)
            return
        }

        // A surrogate pair is kept together, so a supplementary code point at the end is measured
        // whole.
        val lastCharLen = if (len > 1 && rawStr[len - 2].isHighSurrogate() && rawStr[len - 1].isLowSurrogate())
            len - 2
        else
            len - 1
        val lastChar = rawStr.substring(lastCharLen, len)

        val bounds = Rect()
        paint.getTextBounds(lastChar, 0, lastChar.length, bounds)
        val measureW = paint.measureText(lastChar)

        // extra is how far the glyph's ink reaches past its advance; for example, bounds.right 14
        // against an advance of 12.3 gives 1.7, which rounds up to 2, plus 1, so the width grows
        // by 3 px.
        val extra = bounds.right - measureW
        if (extra > 0) {
            var newWidth = measuredWidth + Math.ceil(extra.toDouble()).toInt() + 1
            // AT_MOST caps the grown width at the spec size, while UNSPECIFIED leaves it uncapped;
            // the height stays as the parent measured it.
            if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST) {
                newWidth = newWidth.coerceAtMost(View.MeasureSpec.getSize(widthMeasureSpec))
            }
            setMeasuredDimension(newWidth, measuredHeight)
        }
        MethodTracer.o(54240)
    }

    /** 记录阴影参数，供手动绘制阴影使用。 */
    override fun setShadowLayer(radius: Float, dx: Float, dy: Float, color: Int) {
        MethodTracer.i(54239)
        // super still receives the values so the paint gets its shadow; onDraw and drawShadow read
        // the copies kept here.
        super.setShadowLayer(radius, dx, dy, color)
        shadowRadius = radius
        shadowDx = dx
        shadowDy = dy
        shadowColor = color
        MethodTracer.o(54239)
    }
}

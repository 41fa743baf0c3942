/*
 * An ImageView that clips its picture to a 45°-rotated rounded square (a diamond) and outlines
 * that shape with a gradient. Whenever measuring yields a new non-zero size, createMask rebuilds a
 * mask bitmap holding the filled diamond, together with the diamond size, offsets and gradient.
 * onDraw then draws the image into an offscreen layer, keeps only the parts under the mask using
 * DST_IN, and strokes the same diamond with the gradient. The same paint serves both passes, so
 * its style, xfermode and shader are set and reset around each use.
 */
package com.zentezo.hy.ai.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.zentezo.heiye.ai.R
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp

import kotlin.math.sin

// 菱形渐变边框 ImageView
internal class AiDiamondImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * Only the black colour's alpha matters for the mask, because DST_IN keeps destination pixels
     * according to source alpha; the 1dp width applies to the STROKE outline.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        strokeWidth = 1.getDp().toFloat()
    }
    private val cornerRadius = 8.getDp()
    private val strokeWidth = 1.getDp()
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    /**
     * These stay null or 0 until the first measure with non-zero size, and until then onDraw draws
     * the plain image only.
     */
    private var maskBitmap: Bitmap? = null
    private var gradientShader: Shader? = null
    private var diamondSize = 0
    private var offsetX = 0
    private var offsetY = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        createMask()
    }

    private fun createMask() {
        // The mask is rebuilt whenever the measured size changes and is non-zero.
        val width = measuredWidth
        val height = measuredHeight
        // This is also true when maskBitmap is null, since a null width never equals an Int.
        if (width > 0 && height > 0 && (maskBitmap?.width != width || maskBitmap?.height != height)) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val bitmap = maskBitmap ?: return
            val canvas = Canvas(bitmap)
            // 1. 移动到顶部中点
            canvas.translate((width / 2).toFloat(), 0f)
            // 2. 旋转 45 度
            canvas.rotate(45f)

            val tangent = sin(Math.toRadians(45.0))
            // 3. 计算变换后的坐标
            diamondSize = (width / 2 / tangent).toInt()
            // Example: with 300×300, offsetX = offsetY = (300 − 212) / 2 = 44, and the gradient
            // runs from (44, 44) to (256, 256).
            offsetX = (width - diamondSize) / 2
            offsetY = (height - diamondSize) / 2
            // 初始化渐变
            gradientShader = LinearGradient(
                offsetX.toFloat(),
                offsetY.toFloat(),
                (offsetX + diamondSize).toFloat(),
                (offsetY + diamondSize).toFloat(),
                R.color.ai_color_fcdcff.getColor(),
                R.color.ai_color_fcdcff_50.getColor(),
                Shader.TileMode.CLAMP
            )
            // 绘制实心菱形遮罩
            // onDraw leaves the shared paint in STROKE style, so a rebuilt mask sets FILL again.
            paint.style = Paint.Style.FILL
            // The rect is given in the rotated frame, so it lands on the bitmap as a diamond and
            // leaves the rest transparent.
            canvas.drawRoundRect(
                0f,
                0f,
                diamondSize.toFloat(),
                diamondSize.toFloat(),
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                paint
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        // 1. 绘制图片内容：启动一个离屏图层 (Layer)
        val saveLayer = canvas.saveLayer(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            null,
            Canvas.ALL_SAVE_FLAG
        )
        // 绘制原图
        super.onDraw(canvas)

        // 2. 绘制菱形遮罩：使用 DST_IN 模式，这会保留原图中与遮罩重叠的部分，并使遮罩外部分透明
        maskBitmap?.let {
            paint.style = Paint.Style.FILL
            paint.xfermode = xfermode
            // Drawn at the origin with no transform, because the rotation is already baked into
            // the bitmap.
            canvas.drawBitmap(it, 0f, 0f, paint)
            // 还原画笔
            paint.xfermode = null
            // 将图层合并回 Canvas
            canvas.restoreToCount(saveLayer)
        }


        // 3. 绘制渐变菱形边框
        gradientShader?.let {
            paint.shader = it
            paint.style = Paint.Style.STROKE
            // The outline is drawn after the masked layer is merged, so DST_IN does not trim it,
            // and save/restore keeps the rotation from leaking into later drawing.
            canvas.save()
            canvas.translate(width / 2.0f, 0f)
            canvas.rotate(45f)
            // 绘制空心菱形边框
            canvas.drawRoundRect(
                0f,
                0f,
                diamondSize.toFloat(),
                diamondSize.toFloat(),
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                paint
            )
            canvas.restore()
            // Cleared so that a later mask rebuild fills with the plain paint colour rather than
            // the gradient.
            paint.shader = null
        }
    }
}

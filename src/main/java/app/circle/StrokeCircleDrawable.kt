/*
 * Draws a stroked circle sized to its bounds, with a paint styled from DolphinBackgroundStyle by
 * ViewStyler. The paint is styled again on each bounds change because the current size is passed
 * in. Nothing is drawn unless the style's color is valid.
 */
package app.circle

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.SizeF
import style.DolphinBackgroundStyle
import ui.style.ViewStyler

class StrokeCircleDrawable(private val style: DolphinBackgroundStyle, private val strokeWidth: Float) : Drawable() {

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

  init {
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = strokeWidth
  }

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    ViewStyler.applyPaintStyle(paint, SizeF(bounds.width().toFloat(), bounds.height().toFloat()), style)
  }


  override fun draw(canvas: Canvas) {
    if(style.color?.isValid() == true) {
      // The stroke is centered on the path, so insetting by half its width keeps it inside the
      // bounds. For example, 100x60 bounds with a stroke of 4 give a 96x56 rect, radius 28,
      // centered at (50, 30).
      val halfStrokeWidth = strokeWidth / 2
      val rect = RectF(halfStrokeWidth.toFloat(), halfStrokeWidth.toFloat(), bounds.width().toFloat()  - halfStrokeWidth , bounds.height().toFloat()- halfStrokeWidth)
      // The radius comes from the smaller of the width and height.
      val radius = minOf(rect.width(), rect.height()) / 2
      canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint)
    }

  }

  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
  }

  override fun getOpacity(): Int {
    return PixelFormat.TRANSLUCENT
  }
}

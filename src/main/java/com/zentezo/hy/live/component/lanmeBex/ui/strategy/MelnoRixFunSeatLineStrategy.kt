/*
 * Supplies seat-line geometry and styling for one room mode. isValid accepts a struct when any of
 * six inherited pair checks matches, and isLeft picks the side from the three Toilet checks.
 * calculateAnchorPoint writes both control points into the struct in place, and
 * calculateIconLocation then reads them back to place the icon on the curve. Anchors must
 * therefore be computed before the icon location. The angle, colors and stop positions do not
 * depend on the struct.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.strategy

import android.graphics.PointF
import android.graphics.RectF

import com.zentezo.hy.basic.utils.resource.ResourceUtil
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView
import com.zentezo.hy.live.component.lanmeBex.util.LiveFunSeatLineUtil

import com.dorvinia.cylavik.livebusiness.R

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class MelnoRixFunSeatLineStrategy: LiveAbsFunSeatLineStrategy() {

  companion object {

    /**
     * Control points sit 1.4 × radius sideways from the endpoints, e.g. radius 20
     * gives a 28px shift.
     */
    private const val anchorOffsetFactor = 1.4

    /**
     * Curve parameter for the icon, passed to calculateBezierPoint; 0.5 asks for the point halfway
     * along the parameter range.
     */
    private const val iconPivot = 0.5f  // 在0-1

    /**
     * Read from resources once, on first use, and then shared by every instance; getColorArray
     * hands out this same array each time.
     */
    private val colors by lazy { ResourceUtil.getIntArray(R.array.live_fun_seat_line_normal) }

    /**
     * Five evenly spaced stops from 0 to 1, returned by getColorLocation beside colors.
     */
    private val positions by lazy { floatArrayOf(0f, 0.25f, 0.5f, 0.75f,1F) }
  }

  /**
   * True when any of the three Toilet or three FF pair checks holds; false if none does.
   */
  override fun isValid(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Boolean {
    MethodTracer.enter(92746)
    val isValid = (isInstructToiletPair1(struct) || isInstructToiletPair2(struct) ||
    isInstructToiletPair3(struct)) ||
    (isInstructFFPair1(struct) || isInstructFFPair2(struct) || isInstructFFPair3(struct))
    MethodTracer.exit(92746)
    return isValid
  }

  override fun calculateAnchorPoint(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct) {
    MethodTracer.enter(92742)
    // Toilet pairs push control points to +x and FF pairs to -x. Each control point keeps its
    // endpoint's y, so the curve leaves and enters horizontally. E.g. start (100,50), radius
    // 20 gives start control (128,50).
    if (isLeft(seatBondStruct)) {
      seatBondStruct.anchorPoint1.x =
        (seatBondStruct.startPoint.x + seatBondStruct.radius * anchorOffsetFactor).toFloat()
      seatBondStruct.anchorPoint1.y = seatBondStruct.startPoint.y
      seatBondStruct.anchorPoint2.x =
        (seatBondStruct.endPoint.x + seatBondStruct.radius * anchorOffsetFactor).toFloat()
      seatBondStruct.anchorPoint2.y = seatBondStruct.endPoint.y
    } else {
      seatBondStruct.anchorPoint1.x =
        (seatBondStruct.startPoint.x - seatBondStruct.radius * anchorOffsetFactor).toFloat()
      seatBondStruct.anchorPoint1.y = seatBondStruct.startPoint.y
      seatBondStruct.anchorPoint2.x =
        (seatBondStruct.endPoint.x - seatBondStruct.radius * anchorOffsetFactor).toFloat()
      seatBondStruct.anchorPoint2.y = seatBondStruct.endPoint.y
    }
    MethodTracer.exit(92742)
  }

  /**
   * Reads anchorPoint1 and anchorPoint2, so calculateAnchorPoint must already have run on this
   * struct, or the icon sits on stale control points.
   */
  override fun calculateIconLocation(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct): RectF {
    MethodTracer.enter(92743)
    val center = LiveFunSeatLineUtil.instance.calculateBezierPoint(
      seatBondStruct.startPoint,
      seatBondStruct.anchorPoint1,
      seatBondStruct.anchorPoint2,
      seatBondStruct.endPoint,
      iconPivot
    )
    val rectF = RectF()
    // The box is centred on the curve point: a centre of (121,50) with iconWidth 40 gives left 101
    // and right 141.
    rectF.left = center.x - LiveCommonFunSeatLineView.iconWidth / 2
    rectF.top = center.y - LiveCommonFunSeatLineView.iconHeight / 2
    rectF.right = rectF.left + LiveCommonFunSeatLineView.iconWidth
    rectF.bottom = rectF.top + LiveCommonFunSeatLineView.iconHeight
    MethodTracer.exit(92743)
    return rectF
  }

  override fun calculateIconAngle(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Float {
    MethodTracer.enter(92744)
    MethodTracer.exit(92744)
    // The icon is never rotated, whatever the curve's direction.
    return 0F
  }

  /**
   * Splits valid structs by side: Toilet pairs count as left, which sends their control points
   * toward +x.
   */
  private fun isLeft(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Boolean {
    MethodTracer.enter(92749)
    val isLeft = this.isInstructToiletPair1(seatBondStruct) || this.isInstructToiletPair2(
      seatBondStruct
    ) || this.isInstructToiletPair3(seatBondStruct)
    MethodTracer.exit(92749)
    return isLeft
  }

  override fun getColorArray(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct): IntArray {
    MethodTracer.enter(92747)
    MethodTracer.exit(92747)
    return colors
  }

  override fun getColorLocation(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct): FloatArray {
    MethodTracer.enter(92748)
    MethodTracer.exit(92748)
    return positions
  }
}

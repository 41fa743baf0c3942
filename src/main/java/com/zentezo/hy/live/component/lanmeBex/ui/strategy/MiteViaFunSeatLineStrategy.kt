/*
 * Computes the drawing geometry and gradient for curved lines between neighbouring seats of an
 * eight-seat ring (pairs 0-1 through 7-0), using adjacency checks inherited from
 * AbstractSeatLineStrategy. calculateAnchorPoint writes two control points into the
 * InnerSeatLineStruct, and calculateIconLocation then evaluates the curve between startPoint,
 * those control points and endPoint at t = 0.5, so anchors must be calculated first. The
 * offsetPoint* helpers place each control point relative to centerPoint, scaled by radius and a
 * per-pair factor, and use angleBetween and the degree-based cos/sin helpers. Colour and stop
 * arrays live in a companion object and are shared by every instance.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.strategy

import android.graphics.PointF
import android.graphics.RectF

import app.ui.ResourceUtil
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView
import com.zentezo.hy.live.component.lanmeBex.util.LiveFunSeatLineUtil
import com.dorvinia.cylavik.livebusiness.R
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 约会房功能座位连线策略
 *
 * 相邻座位连线锚点规则：
 * 1、0-1座位间锚点向上偏移：距离=偏移距离
 * 2、1-2座位间锚点偏移：距离=偏移距离
 * 3、2-3座位间锚点偏移：距离=1.2*偏移距离
 * 4、3-4座位间锚点偏移：距离=0.8*偏移距离
 * 5、4-5座位间锚点向下偏移：距离=偏移距离
 * 6、5-6座位间锚点偏移：距离=0.8*偏移距离
 * 7、6-7座位间锚点偏移：距离=1.2*偏移距离
 * 8、7-0座位间锚点偏移：距离=偏移距离
 */
class MiteViaFunSeatLineStrategy : AbstractSeatLineStrategy() {

    /**
     * Each lazy value is built on first access and the same array instance is returned afterwards,
     * so a caller that mutates a returned array changes it for every later line and every
     * instance.
     */
    companion object {
        /** 正常状态颜色路径渐变色值 */
        private val colorsLazy = lazy {
            MethodTracer.i(10196)
            val colors = ResourceUtil.getIntArray2(R.array.live_fun_seat_line_normal)
            MethodTracer.o(10196)
            colors
        }

        /** 正常状态颜色路径渐变位置 */
        private val positionsLazy = lazy {
            floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
        }

        /** 3-4座位颜色渐变位置 */
        private val positions45Lazy = lazy {
            floatArrayOf(0.25f, 0.4f, 0.5f, 0.6f, 0.9f)
        }

        /** 5-6座位颜色渐变位置 */
        private val positions67Lazy = lazy {
            floatArrayOf(0.1f, 0.4f, 0.5f, 0.6f, 0.75f)
        }

        /**
         * The colour resource is read only on the first call; later calls reuse that array.
         */
        private fun getColors(): IntArray {
            MethodTracer.i(10201)
            val colors = colorsLazy.value
            MethodTracer.o(10201)
            return colors
        }

        private fun getPositions(): FloatArray {
            MethodTracer.i(10202)
            val positions = positionsLazy.value
            MethodTracer.o(10202)
            return positions
        }

        private fun getPositions45(): FloatArray {
            MethodTracer.i(10203)
            val positions45 = positions45Lazy.value
            MethodTracer.o(10203)
            return positions45
        }

        private fun getPositions67(): FloatArray {
            MethodTracer.i(10204)
            val positions67 = positions67Lazy.value
            MethodTracer.o(10204)
            return positions67
        }
    }

    /**
     * Writes anchorPoint1 and anchorPoint2 in place. A pair matching none of the eight
     * checks keeps its previous control points.
     */
    override fun calculateAnchorPoint(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct) {
        MethodTracer.i(10209)
        // 座位圆心位置（也是Y轴、X轴坐标基准点）
        val seatCenter = seatBondStruct.centerPoint

        // Canvas y grows downward, so subtracting lifts both control points straight up by
        // radius and the curve bows upward.
        if (isAdjacent0To1(seatBondStruct)) {
            seatBondStruct.anchorPoint1.x = seatBondStruct.startPoint.x
            seatBondStruct.anchorPoint1.y = seatBondStruct.startPoint.y - seatBondStruct.radius * 1f
            seatBondStruct.anchorPoint2.x = seatBondStruct.endPoint.x
            seatBondStruct.anchorPoint2.y = seatBondStruct.endPoint.y - seatBondStruct.radius * 1f
        } else if (isAdjacent1To2(seatBondStruct)) {
            // Each control point is offset from its own end (anchorN from startPoint, anchorE from
            // endPoint), in the direction worked through on offsetPointPrimary, at 1.0 × radius.
            val anchorN = offsetPointPrimary(seatCenter, seatBondStruct.startPoint, seatBondStruct.radius)
            val anchorE = offsetPointPrimary(seatCenter, seatBondStruct.endPoint, seatBondStruct.radius)
            seatBondStruct.anchorPoint1.x = anchorN.x
            seatBondStruct.anchorPoint1.y = anchorN.y
            seatBondStruct.anchorPoint2.x = anchorE.x
            seatBondStruct.anchorPoint2.y = anchorE.y
        } else if (isAdjacent2To3(seatBondStruct)) {
            // Uses the same direction as the 1-2 pair but 1.2 × radius, giving a wider bow.
            val anchorN = offsetPointWide(seatCenter, seatBondStruct.startPoint, seatBondStruct.radius)
            val anchorE = offsetPointWide(seatCenter, seatBondStruct.endPoint, seatBondStruct.radius)
            seatBondStruct.anchorPoint1.x = anchorN.x
            seatBondStruct.anchorPoint1.y = anchorN.y
            seatBondStruct.anchorPoint2.x = anchorE.x
            seatBondStruct.anchorPoint2.y = anchorE.y
        } else if (isAdjacent3To4(seatBondStruct)) {
            // offsetPointNarrow measures its angle against a vertical arm rather than a horizontal
            // one, and moves 0.8 × radius.
            val anchorN = offsetPointNarrow(seatCenter, seatBondStruct.startPoint, seatBondStruct.radius)
            val anchorE = offsetPointNarrow(seatCenter, seatBondStruct.endPoint, seatBondStruct.radius)
            seatBondStruct.anchorPoint1.x = anchorN.x
            seatBondStruct.anchorPoint1.y = anchorN.y
            seatBondStruct.anchorPoint2.x = anchorE.x
            seatBondStruct.anchorPoint2.y = anchorE.y
        } else if (isAdjacent4To5(seatBondStruct)) {
            seatBondStruct.anchorPoint1.x = seatBondStruct.startPoint.x
            // Adding radius moves both control points straight down, so this curve bows downward,
            // mirroring the 0-1 pair.
            seatBondStruct.anchorPoint1.y = seatBondStruct.startPoint.y + seatBondStruct.radius * 1f
            seatBondStruct.anchorPoint2.x = seatBondStruct.endPoint.x
            seatBondStruct.anchorPoint2.y = seatBondStruct.endPoint.y + seatBondStruct.radius * 1f
        } else if (isAdjacent5To6(seatBondStruct)) {
            // Moves each end opposite to the offsetPointPrimary direction, at 0.8 × radius.
            val anchorN = offsetPointMirrorNarrow(seatCenter, seatBondStruct.startPoint, seatBondStruct.radius)
            val anchorE = offsetPointMirrorNarrow(seatCenter, seatBondStruct.endPoint, seatBondStruct.radius)
            seatBondStruct.anchorPoint1.x = anchorN.x
            seatBondStruct.anchorPoint1.y = anchorN.y
            seatBondStruct.anchorPoint2.x = anchorE.x
            seatBondStruct.anchorPoint2.y = anchorE.y
        } else if (isAdjacent6To7(seatBondStruct)) {
            // Algebraically, offsetPointMirrorWide gives the same point as offsetPointWide; see
            // its comment.
            val anchorN = offsetPointMirrorWide(seatCenter, seatBondStruct.startPoint, seatBondStruct.radius)
            val anchorE = offsetPointMirrorWide(seatCenter, seatBondStruct.endPoint, seatBondStruct.radius)
            seatBondStruct.anchorPoint1.x = anchorN.x
            seatBondStruct.anchorPoint1.y = anchorN.y
            seatBondStruct.anchorPoint2.x = anchorE.x
            seatBondStruct.anchorPoint2.y = anchorE.y
        } else if (isAdjacent7To0(seatBondStruct)) {
            val anchorN = offsetPointMirrorPrimary(seatCenter, seatBondStruct.startPoint, seatBondStruct.radius)
            val anchorE = offsetPointMirrorPrimary(seatCenter, seatBondStruct.endPoint, seatBondStruct.radius)
            seatBondStruct.anchorPoint1.x = anchorN.x
            seatBondStruct.anchorPoint1.y = anchorN.y
            seatBondStruct.anchorPoint2.x = anchorE.x
            seatBondStruct.anchorPoint2.y = anchorE.y
        }
        MethodTracer.o(10209)
    }

    /**
     * The straight-offset pairs (0-1, 4-5), the 2-3 and 6-7 pairs and any unmatched pair all get
     * 0; the other four pairs get the signed angle of the start-end line against a horizontal
     * through one of its ends.
     */
    override fun calculateIconAngle(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Float {
        MethodTracer.i(10217)
        val iconAngle = if (isAdjacent0To1(seatBondStruct)) {
            0f
        } else if (isAdjacent1To2(seatBondStruct)) {
            // The corner (end.x, start.y) makes a horizontal arm from startPoint; e.g. start
            // (0,0), end (10,10) gives a cross sign of +1 and cos 0.707, so 45.
            val complementPoint = PointF(seatBondStruct.endPoint.x, seatBondStruct.startPoint.y)
            angleBetween(seatBondStruct.endPoint, complementPoint, seatBondStruct.startPoint)
        } else if (isAdjacent2To3(seatBondStruct)) {
            0f
        } else if (isAdjacent3To4(seatBondStruct)) {
            // Swapping the arms flips angleBetween's sign and the minus flips it back, so this
            // equals angleBetween(endPoint, complementPoint, startPoint), the same formula as the
            // 1-2 pair.
            val complementPoint = PointF(seatBondStruct.endPoint.x, seatBondStruct.startPoint.y)
            -angleBetween(complementPoint, seatBondStruct.endPoint, seatBondStruct.startPoint)
        } else if (isAdjacent4To5(seatBondStruct)) {
            0f
        } else if (isAdjacent5To6(seatBondStruct)) {
            val complementPoint = PointF(seatBondStruct.startPoint.x, seatBondStruct.endPoint.y)
            angleBetween(seatBondStruct.startPoint, complementPoint, seatBondStruct.endPoint)
        } else if (isAdjacent6To7(seatBondStruct)) {
            0f
        } else if (isAdjacent7To0(seatBondStruct)) {
            // As with 3-4, the swap and the minus cancel, giving angleBetween(startPoint,
            // complementPoint, endPoint), the 5-6 formula.
            val complementPoint = PointF(seatBondStruct.startPoint.x, seatBondStruct.endPoint.y)
            -angleBetween(complementPoint, seatBondStruct.startPoint, seatBondStruct.endPoint)
        } else {
            0f
        }
        MethodTracer.o(10217)
        return iconAngle
    }

    override fun calculateIconLocation(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct): RectF {
        MethodTracer.i(10216)
        // 获取图标所在位置（曲线中点）
        val point = LiveFunSeatLineUtil.get().bezierPoint(seatBondStruct.startPoint, seatBondStruct.anchorPoint1, seatBondStruct.anchorPoint2, seatBondStruct.endPoint, 0.5F)
        // Centres an iconWidth by iconHeight rect on the point at t = 0.5, which depends on the
        // control points already set.
        val left = point.x - LiveCommonFunSeatLineView.iconWidth / 2
        val top = point.y - LiveCommonFunSeatLineView.iconHeight / 2
        val right = left.plus(LiveCommonFunSeatLineView.iconWidth)
        val bottom = top.plus(LiveCommonFunSeatLineView.iconHeight)
        // E.g. a curve point of (100, 50) with a 40 by 20 icon gives left 80, top 40, right 120,
        // bottom 60.
        val iconRect = RectF(left, top, right, bottom)
        MethodTracer.o(10216)
        return iconRect
    }

    /** 获取颜色渐变 */
    override fun getColorArray(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct): IntArray {
        MethodTracer.i(10219)
        // The when has only an else branch, so every pair, valid or not, gets the same shared
        // colour array.
        val colors = when {
            else -> {
                // 默认渐变色
                getColors()
            }
        }
        MethodTracer.o(10219)
        return colors
    }

    /** 获取颜色渐变分割点 */
    override fun getColorLocation(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct): FloatArray {
        MethodTracer.i(10220)
        // Only the 3-4 and 5-6 pairs get shifted stops; every other pair, including one that
        // matches no adjacency check, gets the five evenly spaced stops.
        val positions = when {
            isAdjacent3To4(seatBondStruct) -> {
                // 3-4座位颜色渐变位置
                getPositions45()
            }

            isAdjacent5To6(seatBondStruct) -> {
                getPositions67()
            }

            else -> {
                // 默认渐变位置
                getPositions()
            }
        }
        MethodTracer.o(10220)
        return positions
    }

    override fun isValid(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Boolean {
        MethodTracer.i(10218)
        // True when any of the eight adjacency checks matches; calculateAnchorPoint writes anchors
        // only for these same pairs.
        val isValid = isAdjacent0To1(struct) || isAdjacent1To2(struct) ||
                isAdjacent2To3(struct) || isAdjacent3To4(struct) ||
                isAdjacent4To5(struct) || isAdjacent5To6(struct) ||
                isAdjacent6To7(struct) || isAdjacent7To0(struct)
        MethodTracer.o(10218)
        return isValid
    }

    /**
     * With vertex point, one arm toward center and one horizontal toward center.x, angle = 90 − θ,
     * so the point moves by (distance·sin θ, −distance·cos θ). E.g. center (0,0), point (−10,−10):
     * θ = 45, angle = 45, and distance 10 gives (−2.93, −17.07), an offset perpendicular to the
     * line to center.
     */
    fun offsetPointPrimary(center: PointF, point: PointF, distance: Int): PointF {
        MethodTracer.i(10210)
        val offsetPoint = PointF()

        val angle = 90 - angleBetween(center, PointF(center.x, point.y), point)

        offsetPoint.x = (point.x + cosDegrees(angle.toDouble()) * distance * 1.0).toFloat()
        offsetPoint.y = (point.y - sinDegrees(angle.toDouble()) * distance * 1.0).toFloat()
        MethodTracer.o(10210)
        return offsetPoint
    }

    /**
     * The same construction as offsetPointPrimary, with the offset scaled by 1.2.
     */
    fun offsetPointWide(center: PointF, point: PointF, distance: Int): PointF {
        MethodTracer.i(10211)
        val offsetPoint = PointF()

        val angle = 90 - angleBetween(center, PointF(center.x, point.y), point)

        offsetPoint.x = (point.x + cosDegrees(angle.toDouble()) * distance * 1.2).toFloat()
        offsetPoint.y = (point.y - sinDegrees(angle.toDouble()) * distance * 1.2).toFloat()
        MethodTracer.o(10211)
        return offsetPoint
    }

    /**
     * The second arm runs vertically to (point.x, center.y). E.g. center (0,0), point (10,10):
     * angleBetween gives −45, angle = 135, and distance 10 yields (15.66, 4.34), an offset of
     * length 8 perpendicular to the line to center.
     */
    fun offsetPointNarrow(center: PointF, point: PointF, distance: Int): PointF {
        MethodTracer.i(10212)
        val offsetPoint = PointF()

        val angle = 90 - angleBetween(center, PointF(point.x, center.y), point)

        offsetPoint.x = (point.x + sinDegrees(angle.toDouble()) * distance * 0.8).toFloat()
        offsetPoint.y = (point.y + cosDegrees(angle.toDouble()) * distance * 0.8).toFloat()
        MethodTracer.o(10212)
        return offsetPoint
    }

    /**
     * The angle matches offsetPointPrimary, but both signs are reversed, so the point moves the
     * opposite way at 0.8 × distance: (−distance·0.8·sin θ, +distance·0.8·cos θ).
     */
    fun offsetPointMirrorNarrow(center: PointF, point: PointF, distance: Int): PointF {
        MethodTracer.i(10213)
        val offsetPoint = PointF()

        val angle = 90 - angleBetween(center, PointF(center.x, point.y), point)

        offsetPoint.x = (point.x - cosDegrees(angle.toDouble()) * distance * 0.8).toFloat()
        offsetPoint.y = (point.y + sinDegrees(angle.toDouble()) * distance * 0.8).toFloat()
        MethodTracer.o(10213)
        return offsetPoint
    }

    /**
     * With the arms swapped, angleBetween returns −θ, so angle = 90 + θ; since cos(90+θ) = −sin θ
     * and sin(90+θ) = cos θ, the result equals offsetPointWide's for the same inputs.
     */
    fun offsetPointMirrorWide(center: PointF, point: PointF, distance: Int): PointF {
        MethodTracer.i(10214)
        val offsetPoint = PointF()

        val angle = 90 - angleBetween(PointF(center.x, point.y), center, point)

        offsetPoint.x = (point.x - cosDegrees(angle.toDouble()) * distance * 1.2).toFloat()
        offsetPoint.y = (point.y - sinDegrees(angle.toDouble()) * distance * 1.2).toFloat()
        MethodTracer.o(10214)
        return offsetPoint
    }

    /**
     * By the same identity as offsetPointMirrorWide, this yields offsetPointPrimary's point
     * (factor 1.0).
     */
    fun offsetPointMirrorPrimary(center: PointF, point: PointF, distance: Int): PointF {
        MethodTracer.i(10215)
        val offsetPoint = PointF()

        val angle = 90 - angleBetween(PointF(center.x, point.y), center, point)
        offsetPoint.x = (point.x - cosDegrees(angle.toDouble()) * distance * 1.0).toFloat()
        offsetPoint.y = (point.y - sinDegrees(angle.toDouble()) * distance * 1.0).toFloat()
        MethodTracer.o(10215)
        return offsetPoint
    }

    /**
     * 计算以vertex为顶点、pointA与pointB之间的有向夹角（角度制）
     */
    fun angleBetween(pointA: PointF, pointB: PointF, vertex: PointF): Float {
        // The magnitude is acos of the normalised dot product of vertex→A and vertex→B (0 to 180),
        // and the sign is that of the cross product. E.g. vertex (0,0), A (1,0), B (0,1): cross =
        // −1 and cos = 0, so −90.
        MethodTracer.i(10221)
        val vex: Float = pointA.x - vertex.x
        val vey: Float = pointA.y - vertex.y
        val ux: Float = pointB.x - vertex.x
        val uy: Float = pointB.y - vertex.y
        var cross: Float = ux * vey - vex * uy //叉乘结果
        // Dividing by its own absolute value reduces cross to ±1; collinear arms take +1, so they
        // yield +0 or +180.
        cross = if (cross == 0F) {
            1F
        } else {
            cross / sqrt((cross * cross).toDouble()).toFloat()
        }
        // If either arm has zero length this is 0/0, so the returned angle is NaN.
        var cosAngle: Float =
            ((vex * ux + vey * uy) / (sqrt((ux * ux + uy * uy).toDouble()).toFloat() * sqrt(
                (vex * vex + vey * vey).toDouble()
            ).toFloat()))
        val angle = (acos(cosAngle.toDouble()).toFloat() * 180 / Math.PI * cross)
        MethodTracer.o(10221)
        return angle.toFloat()
    }

    fun cosDegrees(angle: Double): Double {
        MethodTracer.i(10223)
        // Multiplying by 2π/360 converts degrees to radians, so 60 becomes π/3 and gives 0.5.
        val cos = cos(angle * Math.PI * 2 / 360)
        MethodTracer.o(10223)
        return cos
    }

    fun sinDegrees(angle: Double): Double {
        MethodTracer.i(10222)
        val sin = sin(angle * Math.PI * 2 / 360)
        MethodTracer.o(10222)
        return sin
    }
}

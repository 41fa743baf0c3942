/*
 * Builds the CP style of a line between two seats, with the geometry stored in a
 * LiveCommonFunSeatLineView.InnerSeatLineStruct. calculateAnchorPoint writes the two control
 * points of a Bézier curve from startPoint to endPoint. calculateIconLocation then reads those
 * points back to center an icon box on the curve, so it must run after them. The gradient colors
 * and stop positions live in the companion; they are built once per class on first use and shared
 * by every instance. isValid lets through only the seat pair 0-1.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.strategy

import android.graphics.RectF
import app.ui.ResourceUtil
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView.Companion.iconHeight
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView.Companion.iconWidth
import com.zentezo.hy.live.component.lanmeBex.util.LiveFunSeatLineUtil
import com.dorvinia.cylavik.livebusiness.R

class LiveCpFunSeatLineStrategy : AbstractSeatLineStrategy() {

    companion object {
        /**
         * 渐变色
         */
        private val colors: IntArray by lazy {
            // This block runs once, on the first read of colors from any instance. The loaded
            // IntArray is then cached and handed out by reference.
            MethodTracer.i(10183)
            val colorArray =
                ResourceUtil.getIntArray2(R.array.live_fun_seat_line_normal)
            MethodTracer.o(10183)
            colorArray
        }

        /**
         * 渐变色位置
         */
        private val positions: FloatArray by lazy {
            // Five ascending stop positions between 0 and 1, returned by getColorLocation beside
            // colors.
            floatArrayOf(0.1f, 0.3f, 0.5f, 0.7f, 0.9f)
        }
    }


    /**
     * 计算控制点
     */
    override fun calculateAnchorPoint(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct) {
        MethodTracer.i(10190)

        // Both anchors sit above their end points on screen, so the curve bows upward between the
        // seats. Only radius scales the offsets.
        val startPoint = struct.startPoint
        // With startPoint = (100, 200) and radius = 40, anchorPoint1 becomes (120, 172). Subtracting from y moves it
        // upward on screen.
        struct.anchorPoint1.x = startPoint.x + struct.radius * 0.5f
        struct.anchorPoint1.y = startPoint.y - struct.radius * 0.7f

        val endPoint = struct.endPoint
        // This mirrors anchorPoint1, but places anchorPoint2 to the left of endPoint instead of the right.
        struct.anchorPoint2.x = endPoint.x - struct.radius * 0.5f
        struct.anchorPoint2.y = endPoint.y - struct.radius * 0.7f

        MethodTracer.o(10190)
    }

    /**
     * 计算icon的角度
     */
    override fun calculateIconAngle(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Float {
        MethodTracer.i(10192)
        // Returns 0 for every struct; the struct is not read.
        val angle = 0f
        MethodTracer.o(10192)
        return angle
    }

    /**
     * 计算Icon的位置信息
     */
    override fun calculateIconLocation(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): RectF {
        MethodTracer.i(10191)
        var rect = RectF()
        // Evaluates the curve through startPoint, both anchors and endPoint at parameter 0.5. The
        // anchors must already have been filled by calculateAnchorPoint for this struct.
        val mt = LiveFunSeatLineUtil.get().bezierPoint(
            struct.startPoint, struct.anchorPoint1,
            struct.anchorPoint2, struct.endPoint, 0.5f
        )
        rect = RectF()
        // Centers an iconWidth × iconHeight box on mt. With mt = (200, 150), iconWidth 40 and
        // iconHeight 30, the rect is left 180, top 135, right 220, bottom 165.
        rect.left = mt.x - iconWidth / 2
        rect.top = mt.y - iconHeight / 2
        rect.right = rect.left + iconWidth
        rect.bottom = rect.top + iconHeight
        MethodTracer.o(10191)
        return rect
    }

    override fun getColorArray(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): IntArray {
        MethodTracer.i(10194)
        // This hands back the shared cached array itself, so any change a caller makes shows up in
        // every later call and instance.
        val array = colors
        MethodTracer.o(10194)
        return array
    }


    override fun getColorLocation(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): FloatArray {
        MethodTracer.i(10195)
        // The same shared positions array is returned on every call, whatever the struct holds.
        val array = positions
        MethodTracer.o(10195)
        return array
    }

    /**
     * 校验数据有效性
     */
    override fun isValid(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Boolean {
        MethodTracer.i(10193)
        //数据有效性校验
        //CP 仅0-1
        val isAdjacent = isAdjacent0To1(struct)
        MethodTracer.o(10193)
        return isAdjacent
    }

}

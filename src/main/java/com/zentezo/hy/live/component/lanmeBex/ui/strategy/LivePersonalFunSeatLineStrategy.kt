/*
 * Builds the personal style of a line between two seats, with the geometry stored in a
 * LiveCommonFunSeatLineView.InnerSeatLineStruct. The flow is the same as in the other strategies:
 * calculateAnchorPoint fills the two control points, and calculateIconLocation then samples the
 * Bézier curve they define to place the icon. The two gradient arrays are created lazily in the
 * companion and shared across every instance. Which lines may be drawn is limited by isValid to
 * the consecutive pairs 1-2, 2-3 and 3-4.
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

class LivePersonalFunSeatLineStrategy : AbstractSeatLineStrategy() {

    companion object {
        /**
         * 渐变色
         */
        private val colors: IntArray by lazy {
            // This is evaluated once, when colors is first read, and the same array is reused
            // afterwards.
            MethodTracer.i(10237)
            val colorArray =
                ResourceUtil.getIntArray2(R.array.live_fun_seat_line_normal)
            MethodTracer.o(10237)
            colorArray
        }

        /**
         * 渐变色位置
         */
        private val positions: FloatArray by lazy {
            // These five ascending stops, 0.2 to 0.8, are handed out unchanged by
            // getColorLocation.
            floatArrayOf(0.2f, 0.3f, 0.5f, 0.7f, 0.8f)
        }
    }


    /**
     * 计算控制点
     */
    override fun calculateAnchorPoint(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct) {
        MethodTracer.i(10244)

        // The anchors are written into the struct in place, and calculateIconLocation reads them
        // back later.
        val startPoint = struct.startPoint
        // Worked example: startPoint = (0, 100) and radius = 50 put anchorPoint1 at (25, 65). anchorPoint2 is mirrored, 25 to
        // the left of endPoint.
        struct.anchorPoint1.x = startPoint.x + struct.radius * 0.5f
        struct.anchorPoint1.y = startPoint.y - struct.radius * 0.7f

        val endPoint = struct.endPoint
        struct.anchorPoint2.x = endPoint.x - struct.radius * 0.5f
        struct.anchorPoint2.y = endPoint.y - struct.radius * 0.7f

        MethodTracer.o(10244)
    }

    /**
     * 计算icon的角度
     */
    override fun calculateIconAngle(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Float {
        MethodTracer.i(10246)
        // The struct is ignored and the angle is always 0.
        val angle = 0f
        MethodTracer.o(10246)
        return angle
    }

    /**
     * 计算Icon的位置信息
     */
    override fun calculateIconLocation(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): RectF {
        MethodTracer.i(10245)
        var rect = RectF()

        // The midpoint parameter 0.5 is used with the anchors already stored in struct, so this
        // must follow calculateAnchorPoint.
        val mt = LiveFunSeatLineUtil.get().bezierPoint(struct.startPoint, struct.anchorPoint1,
            struct.anchorPoint2, struct.endPoint, 0.5f
        )
        rect = RectF()
        // Centers the icon on mt. With mt = (50, 40), iconWidth 24 and iconHeight 16, left is 38,
        // top 32, right 62 and bottom 48.
        rect.left = mt.x - iconWidth / 2
        rect.top = mt.y - iconHeight / 2
        rect.right = rect.left + iconWidth
        rect.bottom = rect.top + iconHeight

        MethodTracer.o(10245)
        return rect
    }

    override fun getColorArray(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): IntArray {
        MethodTracer.i(10248)
        // The cached array is returned by reference, so any edit a caller makes reaches every
        // later call.
        val array = colors
        MethodTracer.o(10248)
        return array
    }

    override fun getColorLocation(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): FloatArray {
        MethodTracer.i(10249)
        // The positions array comes back as the shared instance, with no copy made.
        val array = positions
        MethodTracer.o(10249)
        return array
    }


    /**
     * 校验数据有效性
     */
    override fun isValid(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Boolean {
        MethodTracer.i(10247)
        //数据有效性校验
        //1-2 2-3 3-4
        val valid = isAdjacent1To2(struct) || isAdjacent2To3(struct) || isAdjacent3To4(struct)
        MethodTracer.o(10247)
        return valid
    }

}

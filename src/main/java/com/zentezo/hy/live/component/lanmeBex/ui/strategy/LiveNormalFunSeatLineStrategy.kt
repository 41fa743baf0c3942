/*
 * Builds the normal style of a line between two seats, with the geometry stored in a
 * LiveCommonFunSeatLineView.InnerSeatLineStruct. calculateAnchorPoint sets the struct's two Bézier
 * control points from startPoint, endPoint and radius. calculateIconLocation samples the curve
 * built from those points, so it depends on calculateAnchorPoint having run first. Colors come
 * from a resource array and stops from a fixed list; both are held lazily in the companion and
 * shared across instances. isValid accepts six neighbouring seat pairs.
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

class LiveNormalFunSeatLineStrategy : AbstractSeatLineStrategy() {

    companion object {
        /**
         * 渐变色
         */
        private val colors: IntArray by lazy {
            // This runs on the first access only, and the resource lookup result is kept for the
            // life of the class.
            MethodTracer.i(10224)
            val colorArray =
                ResourceUtil.getIntArray2(R.array.live_fun_seat_line_normal)
            MethodTracer.o(10224)
            colorArray
        }


        /**
         * 渐变色位置
         */
        private val positions: FloatArray by lazy {
            // Five stops rising from 0.2 to 0.8, kept in the companion and returned unchanged by
            // getColorLocation.
            floatArrayOf(0.2f, 0.3f, 0.5f, 0.7f, 0.8f)
        }
    }


    /**
     * 计算控制点
     */
    override fun calculateAnchorPoint(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct) {
        MethodTracer.i(10231)
        // Each anchor depends only on its own end point and radius, so moving one seat never
        // shifts the other anchor.
        val startPoint = struct.startPoint
        // anchorPoint1 sits half of radius to the right of startPoint and 0.7 × radius above it. anchorPoint2 mirrors this, going
        // left from endPoint.
        struct.anchorPoint1.x = startPoint.x + struct.radius * 0.5f
        struct.anchorPoint1.y = startPoint.y - struct.radius * 0.7f

        val endPoint = struct.endPoint
        struct.anchorPoint2.x = endPoint.x - struct.radius * 0.5f
        struct.anchorPoint2.y = endPoint.y - struct.radius * 0.7f

        MethodTracer.o(10231)
    }

    /**
     * 计算icon的角度
     */
    override fun calculateIconAngle(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Float {
        MethodTracer.i(10233)
        // The angle is fixed at 0 and nothing in the struct affects it.
        val angle = 0f
        MethodTracer.o(10233)
        return angle
    }

    /**
     * 计算Icon的位置信息
     */
    override fun calculateIconLocation(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): RectF {
        MethodTracer.i(10232)
        var rect = RectF()
        // The curve is sampled at 0.5 using the anchors stored in struct. If calculateAnchorPoint
        // has not run, whatever values those points hold are used.
        val mt = LiveFunSeatLineUtil.get().bezierPoint(struct.startPoint, struct.anchorPoint1,
            struct.anchorPoint2, struct.endPoint, 0.5f)
        rect = RectF()
        // The box is centered on mt. For mt = (100, 60), iconWidth 20 and iconHeight 20, the box
        // spans 90 to 110 horizontally and 50 to 70 vertically.
        rect.left = mt.x - iconWidth / 2
        rect.top = mt.y - iconHeight / 2
        rect.right = rect.left + iconWidth
        rect.bottom = rect.top + iconHeight
        MethodTracer.o(10232)
        return rect
    }

    override fun getColorArray(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): IntArray {
        MethodTracer.i(10235)
        // The cached IntArray is returned without a copy, so every caller sees the same instance.
        val array = colors
        MethodTracer.o(10235)
        return array
    }

    override fun getColorLocation(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): FloatArray {
        MethodTracer.i(10236)
        // The same positions instance is returned on every call, shared by all instances of this
        // class.
        val array = positions
        MethodTracer.o(10236)
        return array
    }

    /**
     * 校验数据有效性
     */
    override fun isValid(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Boolean {
        MethodTracer.i(10234)
        //数据有效性校验
        //0-1 1-2 2-3 4-5 5-6 6-7互相麦上用户
        val valid =
            isAdjacent0To1(struct) || isAdjacent1To2(struct) || isAdjacent2To3(struct) ||
                isAdjacent4To5(struct) || isAdjacent5To6(struct) || isAdjacent6To7(struct)
        MethodTracer.o(10234)
        return valid
    }



}

/*
 * Draws a seat line as a curve that arches above its two seats. calculateAnchorPoint writes the
 * two control points into the struct. calculateIconLocation then reads those points, so it must
 * run after calculateAnchorPoint. The gradient colours and stop positions live in the companion
 * object, so every instance shares them. The colours are loaded from resources the first time they
 * are used.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.strategy

import android.graphics.RectF
import app.ui.ResourceUtil
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView
import com.zentezo.hy.live.component.lanmeBex.util.LiveFunSeatLineUtil
import com.dorvinia.cylavik.livebusiness.R

class MelnoRixHorizontalFunSeatLineStrategy : AbstractSeatLineStrategy() {

    public companion object {
        /**
         * Loaded once, on first access, and shared by every instance; getColorArray returns this
         * same array object on every call.
         */
        private val colorsLazy = lazy {
            ResourceUtil.getIntArray2(R.array.live_fun_seat_line_normal)
        }

        /**
         * The stops run from 0.2 to 0.8, not from 0 to 1.
         */
        private val positionsLazy = lazy {
            floatArrayOf(0.2f, 0.3f, 0.5f, 0.7f, 0.8f)
        }

        private fun getColors(): IntArray {
            return colorsLazy.value
        }

        private fun getPositions(): FloatArray {
            return positionsLazy.value
        }
    }

    /**
     * Each control point moves inward from its endpoint by half a radius and upward by 0.7 radius,
     * since a smaller y is higher on screen. For example, start (100,200), end (300,200) and
     * radius 40 give anchor1 (120,172) and anchor2 (280,172).
     */
    override fun calculateAnchorPoint(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct) {
        struct.startPoint.run {
            struct.anchorPoint1.x = this.x + struct.radius * 0.5f
            struct.anchorPoint1.y = this.y - struct.radius * 0.7f
        }
        struct.endPoint.run {
            struct.anchorPoint2.x = this.x - struct.radius * 0.5f
            struct.anchorPoint2.y = this.y - struct.radius * 0.7f
        }
    }

    /**
     * The icon is drawn without rotation, whatever the slope of the line.
     */
    override fun calculateIconAngle(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Float {
        return 0f
    }

    /**
     *  图标居中放在曲线 t = 0.5 处
     */
    override fun calculateIconLocation(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): RectF {
       // The rectangle is centred on the curve point, with iconWidth and iconHeight as its size.
       return RectF().apply {
           var point = LiveFunSeatLineUtil.get().bezierPoint(
              struct.startPoint,
              struct.anchorPoint1,
              struct.anchorPoint2,
              struct.endPoint,
              0.5f
           )
           left = point.x - LiveCommonFunSeatLineView.iconWidth/2
           top = point.y - LiveCommonFunSeatLineView.iconHeight/2
           right = left + LiveCommonFunSeatLineView.iconWidth
           bottom = top+ LiveCommonFunSeatLineView.iconHeight
       }
    }

    /**
     * isAdjacent3To4 and isAdjacent7To0 are left out of this check, so a line between seats 3 and
     * 4, or between 7 and 0, returns false.
     */
    override fun isValid(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Boolean {
        return isAdjacent0To1(struct) || isAdjacent1To2(struct) || isAdjacent2To3(struct) || isAdjacent4To5(
            struct
        ) || isAdjacent5To6(struct) || isAdjacent6To7(struct)
    }

    override fun getColorArray(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): IntArray {
        return getColors()
    }

    override fun getColorLocation(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): FloatArray {
        return getPositions()
    }
}

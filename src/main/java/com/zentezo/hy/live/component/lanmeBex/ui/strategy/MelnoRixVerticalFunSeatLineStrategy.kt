/*
 * Draws lines between seats stacked one above another, as curves that bulge out sideways. Both
 * control points keep their endpoint's y and move 1.4 radius horizontally. isOnRightSide decides
 * whether they move right or left. calculateAnchorPoint must run before calculateIconLocation,
 * which samples the curve through those anchors. The colours and stops are lazy values in the
 * companion object, so all instances share them.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.strategy

import android.graphics.RectF
import app.ui.ResourceUtil
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView
import com.zentezo.hy.live.component.lanmeBex.util.LiveFunSeatLineUtil
import com.dorvinia.cylavik.livebusiness.R

class MelnoRixVerticalFunSeatLineStrategy : AbstractSeatLineStrategy() {

    public companion object {
        private val colorsLazy = lazy {
            ResourceUtil.getIntArray2(R.array.live_fun_seat_line_normal)
        }

        private val positionsLazy = lazy {
            // Five evenly spaced stops that cover the whole gradient, from 0 to 1.
            floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
        }

        private fun getColors(): IntArray {
           return colorsLazy.value
        }

        private fun getPositions(): FloatArray {
            return positionsLazy.value
        }
    }

    override fun calculateAnchorPoint(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct) {
        if(isOnRightSide(struct)){// 两边位于右边
            struct.startPoint.run {
                // radius * 1.4 is a Double, so the sum is converted back to Float. For example,
                // start (50,100) with radius 20 gives anchor1 (78,100).
                struct.anchorPoint1.x = (this.x + struct.radius * 1.4).toFloat()
                struct.anchorPoint1.y = this.y
            }
            struct.endPoint.run {
                struct.anchorPoint2.x = (this.x + struct.radius * 1.4).toFloat()
                struct.anchorPoint2.y = this.y
            }
        }else{// 两边位于左边
            struct.startPoint.run {
                // This mirrors the right-side case: start (50,100) with radius 20 gives anchor1
                // (22,100).
                struct.anchorPoint1.x = (this.x - struct.radius * 1.4).toFloat()
                struct.anchorPoint1.y = this.y
            }
            struct.endPoint.run {
                struct.anchorPoint2.x = (this.x - struct.radius * 1.4).toFloat()
                struct.anchorPoint2.y = this.y
            }
        }
    }

    override fun calculateIconAngle(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Float {
        return 0f
    }

    /**
     * 计算坐标
     */
    override fun calculateIconLocation(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): RectF {
        return RectF().apply {
            val point = LiveFunSeatLineUtil.get().bezierPoint(
                struct.startPoint,
                struct.anchorPoint1,
                struct.anchorPoint2,
                struct.endPoint,
                0.5f
            )
            // Centres the icon on the curve point, so the rectangle is iconWidth wide and
            // iconHeight tall.
            left = point.x - LiveCommonFunSeatLineView.iconWidth / 2
            top = point.y - LiveCommonFunSeatLineView.iconHeight / 2
            right = left + LiveCommonFunSeatLineView.iconWidth
            bottom = top + LiveCommonFunSeatLineView.iconHeight
        }
    }

    // 校验两点是否符合，对应场景样式的规则
    override fun isValid(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Boolean {
        // This accepts the same pairs as the horizontal strategy: 3-4 and 7-0 are rejected. Among
        // valid lines, the left-bending branch therefore handles 4-5, 5-6 and 6-7.
        return isAdjacent0To1(struct) || isAdjacent1To2(struct) || isAdjacent2To3(struct) || isAdjacent4To5(struct) || isAdjacent5To6(struct) || isAdjacent6To7(struct)
    }

    override fun getColorArray(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): IntArray {
        return getColors()
    }

    override fun getColorLocation(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): FloatArray {
        return getPositions()
    }

    /**
      * 麦位 0 - 1 - 2 - 3 之间的连线向右弯曲，其他则向左
      */
    fun isOnRightSide(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Boolean {
       // Any struct that matches none of these three checks bends left, including pairs that
       // isValid would reject.
       return isAdjacent0To1(struct) || isAdjacent1To2(struct) || isAdjacent2To3(struct)
    }

}

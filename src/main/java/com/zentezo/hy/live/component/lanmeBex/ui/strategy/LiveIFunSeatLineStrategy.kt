/*
 * Declares what a seat-line strategy computes for one InnerSeatLineStruct: the curve's control
 * points, the icon's rectangle and rotation, whether the seat pair is drawable, and the gradient
 * colours with their stop positions.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.strategy

import android.graphics.RectF

import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView

/**
 * calculateAnchorPoint returns nothing, so implementations write their results into the struct,
 * where calculateIconLocation can read them.
 */
interface LiveIFunSeatLineStrategy {

    /**
     * 计算锚点位置
     */
    fun calculateAnchorPoint(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct)

    /**
     * 计算图标位置
     */
    fun calculateIconLocation(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct): RectF

    /**
     * 计算图标旋转角度
     */
    fun calculateIconAngle(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Float

    /**
     * 连线状态是否有效
     */
    fun isValid(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct): Boolean
    /**
     * 获取颜色渐变
     */
    fun getColorArray(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct): IntArray

    /**
     * 获取颜色渐变分割点
     */
    fun getColorLocation(seatBondStruct: LiveCommonFunSeatLineView.InnerSeatLineStruct): FloatArray
}

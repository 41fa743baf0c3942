/*
 * Sizes and places a PK view for the room's current seat mode as reported by LiveRoomSeatManager.
 * createLayoutParams measures the view's natural width and picks a scale that fits it into the
 * screen width minus a mode-specific margin, along with a negative top margin. It applies the
 * scale to the view directly and returns wrap-content, horizontally centred params. Screen width
 * is read once, lazily. A throwable anywhere in the calculation is swallowed, so callers always
 * get params back.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.useCase

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.view.core.ext.getScreenWidth

/**
 * @Description: 直播房间活动战队 PK视图 useCase
 */
class LiveRoomOperationTeamWarPKViewUseCase {

    // 延迟获取屏幕宽度，避免每次调用都重新计算
    val mScreenWidth: Int by lazy { getScreenWidth() }

    /**
     * 创建布局参数
     */
    fun createLayoutParams(pkView: View): LinearLayout.LayoutParams {
        MethodTracer.i(6807)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER_HORIZONTAL }

        try {

            // Starting scale is 1 in mode zero and 0.72 otherwise; it stays when the measured
            // width is 0 or the mode matches no branch.
            var scale = if (LiveRoomSeatManager.getInstance().isModeZero) {
                1f
            } else {
                0.72f
            }

            // measureWidth returns 0 on failure, which skips every scale recalculation below.
            val viewWidth = measureWidth(pkView)

            val marginTop = when {
                LiveRoomSeatManager.getInstance().isModeZero -> {
                    if (viewWidth > 0) {
                        // If 32dp is 96px on a 1080px screen, availableWidth is 984, and a 1200px
                        // view gets scale 0.82.
                        val availableWidth = mScreenWidth - 32.getDp()
                        scale = availableWidth / viewWidth
                    }
                    (-4f).getDp()
                }

                LiveRoomSeatManager.getInstance().isModeSix -> {
                    if (viewWidth > 0) {
                        // Mode six leaves 156dp of side space and lifts the view by 140dp.
                        val availableWidth = mScreenWidth - 156f.getDp()
                        scale = availableWidth / viewWidth
                    }
                    (-140f).getDp()
                }

                LiveRoomSeatManager.getInstance().isModeSeven -> {
                    if (viewWidth > 0) {
                        // In mode seven the width budget depends on the seat mode: screen minus
                        // 148dp, or 70% of the screen; for example 1080 × 0.7 = 756, so a 900px
                        // view gets scale 0.84.
                        val availableWidth = if (LiveRoomSeatManager.getInstance().isSeatModeNotTwo) {
                            (mScreenWidth - 148f.getDp()).toFloat()
                        } else {
                            mScreenWidth * 0.7f
                        }
                        scale = availableWidth / viewWidth
                    }
                    // The top offset follows the same seat-mode split: −338dp or −8dp.
                    if (LiveRoomSeatManager.getInstance().isSeatModeNotTwo) {
                        (-338f).getDp()
                    } else {
                        (-8f).getDp()
                    }
                }

                else -> {
                    // 未知模式，使用默认值
                    0
                }
            }

            layoutParams.topMargin = marginTop
            // Scale is a draw-time transform, so the wrap-content params still reserve the
            // unscaled measured size.
            pkView.scaleX = scale
            pkView.scaleY = scale

        } catch (_: Throwable) {
            // 捕获异常，使用默认布局参数
        }
        MethodTracer.o(6807)

        return layoutParams
    }

    /***
     * 测量宽度
     */
    fun measureWidth(view: View) = try {
        // Measuring with UNSPECIFIED on both axes gives the view's natural width with no parent
        // limit.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.measuredWidth.toFloat()
    } catch (_: Throwable) {
        0f
    }


    /**
     * Values below −999999 become −999999 and values above 9999999 become 9999999, so 12000000
     * returns 9999999 and −5 comes back unchanged.
     */
    fun clampCoordinate(value: Int): Int {
        return when {
            value < -999999 -> -999999
            value > 9999999 -> 9999999
            else -> value
        }
    }


    companion object
}

/*
 * Turns the raw touch stream of a host ViewGroup into callbacks: touch down and up, a click when
 * the finger lifts before any long press without having left the view, and drags only after a long
 * press has fired. State carries from one event to the next: the last raw screen coordinates, the
 * long-press flag set by a delayed runnable, and whether the finger has left the host's on-screen
 * bounds. Hosts call onTouchEvent for each event and must consume ACTION_DOWN to receive the rest.
 */
package com.zentezo.hy.live.component.roomPendant.ui.widget

import android.view.MotionEvent
import android.view.ViewGroup
import com.zentezo.hy.basic.ext.vibrator
import kotlin.math.absoluteValue

class DraggableViewWrapper(private var viewGroup: ViewGroup) {

    private var lastRawX = 0f
    private var lastRawY = 0f

    private var listener: OnViewTouchListener? = null

    //长按时长
    private var longPressDelay = 500L

    //长按触发标志
    private var longPressTriggered = false

    //手指超出布局
    private var outsideView: Boolean = false

    @get:JvmName("viewLocationLazy")
    private val viewLocation by lazy {
        IntArray(2)
    }

    /**
     * Posted on ACTION_DOWN and removed on UP, on CANCEL, or when a move leaves the view. It
     * therefore fires only if the finger stays down inside the view for the full delay, 500 ms by
     * default.
     */
    private val longPressRunnable =
            Runnable { onLongPress() }

    private fun onLongPress() {
        viewGroup.context.vibrator.vibrate(200)
        longPressTriggered = true
    }

    /**
     * 获取view的坐标
     */
    fun getViewLocation(): IntArray {
        return viewLocation
    }

    fun setOnViewTouchListener(listener: OnViewTouchListener?) {
        this.listener = listener
    }

    // 定义一个辅助接口，用于支持点击和拖动状态
    interface OnViewTouchListener {
        fun onClick(x: Float, y: Float)
        fun onDrag(dx: Float, dy: Float)
        fun onTouchDown()
        fun onTouchUp()
    }

    /**
     * 在宿主view覆写的onTouchEvent方法中调用
     */
    fun onTouchEvent(ev: MotionEvent) {
        // Asks the parent chain not to intercept, so a scrolling ancestor cannot take the gesture
        // partway through a drag.
        viewGroup.parent.requestDisallowInterceptTouchEvent(true)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = ev.rawX
                lastRawY = ev.rawY
                //初始化
                longPressTriggered = false
                outsideView = false

                viewGroup.removeCallbacks(longPressRunnable)
                // 延迟longPressDelay后执行长按逻辑
                viewGroup.postDelayed(longPressRunnable, longPressDelay)
                listener ?.onTouchDown()
            }

            MotionEvent.ACTION_UP -> {
                lastRawX = ev.rawX
                lastRawY = ev.rawY
                //未触发长按且未超出布局时，视为点击
                if (!longPressTriggered && !outsideView) {
                    listener ?.onClick(lastRawX, lastRawY)
                }
                //重置
                longPressTriggered = false

                viewGroup.removeCallbacks(longPressRunnable)
                listener ?.onTouchUp()
            }

            MotionEvent.ACTION_CANCEL -> {
                longPressTriggered = false
                viewGroup.removeCallbacks(longPressRunnable)
                listener ?.onTouchUp()
            }

            MotionEvent.ACTION_MOVE -> {
                // Deltas are measured between consecutive events, not from the down point: a move
                // from rawX 100 to 112 gives dx 12, and the next move is measured from 112.
                val dx = ev.rawX - lastRawX // 水平方向的移动距离
                val dy = ev.rawY - lastRawY // 垂直方向的移动距离
                lastRawX = ev.rawX // 更新原始 X 坐标
                lastRawY = ev.rawY // 更新原始 Y 坐标

                //获取view在屏幕上的坐标
                viewGroup.getLocationOnScreen(getViewLocation())
                //如果手指移出了view的范围
                outsideView = if (lastRawX < (getViewLocation()[0])
                    || lastRawX > (getViewLocation()[0] + viewGroup.width)
                    || lastRawY < (getViewLocation()[1])
                    || lastRawY > (getViewLocation()[1] + viewGroup.height)
                ) {
                    // Leaving the bounds cancels a pending long press, but a long press that has
                    // already fired keeps drags coming.
                    viewGroup.removeCallbacks(longPressRunnable)
                    true
                } else {
                    false
                }

                //仅在长按触发后才分发拖动
                if (longPressTriggered) {
                    if (dx.absoluteValue > 0 || dy.absoluteValue > 0) {
                        listener ?.onDrag(dx, dy)
                    }
                }
            }
        }
    }
}

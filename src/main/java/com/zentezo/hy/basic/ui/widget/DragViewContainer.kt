/*
 * Lets its content be dragged and released to dismiss, driven either by its own touch events or,
 * with dispatchMode set, by events passing down through it. Each accepted event goes through
 * handleDragRelease, which feeds the GestureDetector. onScroll moves the content through the
 * Scroller, and computeScroll applies that scroll. On release, a drag of at least dragDistance
 * asks the listener to dismiss; otherwise settleAnimator animates the offset back to zero.
 */
package com.zentezo.hy.basic.ui.widget

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Scroller
import com.zentezo.hy.basic.ext.dp2px
import com.dorvinia.cylavik.common.R
import com.dorvinia.cylavik.lzlogan.Logz
import kotlin.math.abs
import kotlin.math.min

/**
 * 支持上拉拖拽关闭的容器
 */

class DragViewContainer : FrameLayout, GestureDetector.OnGestureListener {
    // 当前拖拽模式，为false时表示view拖拽，true表示宿主的触摸事件分发下来的时间拖拽
    var dispatchMode: Boolean = false

    // 是否处于拖拽中
    private var dragging = false

    // 本次手势累计的纵向拖拽距离
    private var dragOffset = 0

    // 自动回弹动画
    private val settleAnimator: ValueAnimator

    // 关闭view的距离设置
    private var dragDistance = 0

    /**
     * Receives drag progress, dismiss, long-press and tap events. When it is absent, a long enough
     * drag springs back instead of dismissing.
     */
    private var draggedContainerListener: OnDraggedContainerListener? = null

    /**
     * If set, it decides for each event whether dragging is allowed. Without it, every
     * single-pointer event is handled.
     */
    private var viewDraggableListener: OnViewDraggableListener? = null

    private var gestureDetector: GestureDetector
    private var scroller: Scroller

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.DragViewContainer,
            defStyleAttr,
            0
        )
        // Defaults to 30dp in pixels when dvc_distance is absent from XML.
        dragDistance = attributes.getDimensionPixelOffset(
            R.styleable.DragViewContainer_dvc_distance,
            dp2px(30)
        )
        attributes.recycle()

        gestureDetector = GestureDetector(context, this)
        scroller = Scroller(context)

        settleAnimator = ValueAnimator()
        settleAnimator.duration = 250
        // Each frame restarts the scroller at the animated x and y with zero delta, so
        // computeScroll scrolls to exactly that point.
        settleAnimator.addUpdateListener {
            Logz.tag(this::class.java.simpleName).d("value = ${it.animatedValue}")
            val value = it.getAnimatedValue("y")
            val aX = it.getAnimatedValue("x") as Int
            val aY = value as Int
            scroller.startScroll(aX, aY, 0, 0)
            invalidate()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // 处理分发下来的拖拽事件
        if (event.pointerCount == 1 && dispatchMode && handleDrag(event)) {
            handleDragRelease(event)
        } else {
            // 否则不进行拖拽
            dragging = false
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // view本身就可以进行拖拽
        if (event.pointerCount == 1 && !dispatchMode && handleDrag(event)) {
            handleDragRelease(event)
        } else {
            // 否则不进行拖拽
            dragging = false
        }
        // Always consumes the event, so later events of the same gesture keep arriving here.
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Resets the offset for each gesture, so every new drag measures from zero.
        dragOffset = 0
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(event: MotionEvent) {
        if (event.pointerCount == 1 && dragging) {
            draggedContainerListener?.onLongPress()
        }
    }

    override fun onScroll(e1: MotionEvent?, event: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // 不能进行拖拽就不需要处理了
        if (!dragging) {
            return false
        }
        Logz.tag(DragViewContainer::class.java.simpleName).d("onScroll distanceX = $distanceX distanceY = $distanceY")
        // 判断滑动方向
        if (abs(distanceY) < abs(distanceX) || event.pointerCount > 1) {
            return false
        }
        // 更新拖拽状态
        dragOffset += distanceY.toInt()
        if (dragOffset <= 0) {
            // 移动view
            scroller.startScroll(scroller.finalX, scroller.finalY, 0, distanceY.toInt())
            // With dragDistance 90 and dragOffset -45, progress is 45/90 = 0.5. Past -90 it stays
            // at 1.
            draggedContainerListener?.onDragged((min(abs(dragOffset), dragDistance).toFloat() / dragDistance))
            invalidate()
        }
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        draggedContainerListener?.onTap()
        return true
    }

    private fun handleDrag(event: MotionEvent): Boolean {
        // Passes the listener's verdict to intercept and returns it. With no listener, dragging is
        // allowed.
        viewDraggableListener?.run {
            val onDrawIntercept = onDrag(event)
            intercept(onDrawIntercept)
            return onDrawIntercept
        }
        return true
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            // Keeps requesting redraws until the scroller reports it has finished.
            postInvalidate()
        }
    }

    private fun handleDragRelease(event: MotionEvent): Boolean {
        // Set before the detector runs, because onScroll and onLongPress check this flag.
        dragging = true
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // finalY holds the total scroll offset, so its absolute value is how far the drag
                // reached.
                if (abs(scroller.finalY) >= dragDistance) {
                    if (draggedContainerListener != null) {
                        draggedContainerListener?.dismiss(this)
                    } else {
                        settleAnimator.setValues(
                            PropertyValuesHolder.ofInt("y", scroller.finalY, 0),
                            PropertyValuesHolder.ofInt("x", scroller.finalX, 0)
                        )
                        settleAnimator.start()
                    }
                } else {
                    draggedContainerListener?.onDragged(0F)
                    // 自动回弹
                    settleAnimator.setValues(
                        PropertyValuesHolder.ofInt("y", scroller.finalY, 0),
                        PropertyValuesHolder.ofInt("x", scroller.finalX, 0)
                    )
                    settleAnimator.start()
                }
            }
        }
        return true
    }

    /**
     * 设置关闭事件监听
     */
    fun setOnDraggedDismissListener(listener: OnDraggedContainerListener) {
        draggedContainerListener = listener
    }

    fun setOnViewDraggableListener(listener: OnViewDraggableListener) {
        viewDraggableListener = listener
    }

    fun isDragging() = dragging

    interface OnDraggedContainerListener {
        fun onDragged(progress: Float)
        fun dismiss(v: View)
        fun onLongPress()
        fun onTap()
    }

    interface OnViewDraggableListener {
        fun intercept(intercepted: Boolean)

        fun onDrag(event: MotionEvent): Boolean
    }
}

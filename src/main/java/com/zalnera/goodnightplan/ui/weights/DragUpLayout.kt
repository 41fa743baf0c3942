/*
 * Turns a vertical layout into a drag-up panel: a ViewDragHelper moves only the contentView child,
 * and the bottomView child is shifted by the same dy on each position change so both travel
 * together. While a finger moves, clampViewPositionVertical limits the top and stores it in
 * offsetVertical. On release, onReleasedSlide compares that offset with thresholds that depend on
 * currentState and starts a smooth slide. computeScroll keeps the slide going frame by frame and,
 * once it settles after a close decision, reports onClose. After the panel is opened or dragged,
 * onLayout keeps the children where they are instead of using the normal linear arrangement.
 */
package com.zalnera.goodnightplan.ui.weights

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.customview.widget.ViewDragHelper
import com.zalnera.goodnightplan.R
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.lzlogan.Logz
import kotlin.math.abs

/**
 * 思路 ： contentView 是上下滑动的视图，bottomView 是底层视图，要跟随 content 一起滑动
 *        关键在于：actionMove的过程中，记录下滑动的top值，actionUp的时候根据top值做判断
 */
class DragUpLayout(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both are found by id in onFinishInflate and stay null until then; the !! uses below assume
     * the layout contains both ids.
     */
    private var bottomView: ViewGroup? = null
    private var contentView: ViewGroup? = null
    /**
     * Holds the captured child's start position during a drag, then is overwritten by
     * onReleasedSlide with the target the content slides to.
     */
    private var startTop = 0
    private var startLeft = 0
    /**
     * alreadyShock resets on release, and alreadyDragUpShock resets when the offset falls back
     * below dragUpOffset.
     */
    private var alreadyShock = false
    private var alreadyDragUpShock = false
    private var shockOffsetThreshold = 10
    /**
     * For example, a 2400 px screen gives 600 px.
     */
    private var dragUpOffset = DensityUtils.getScreenHeight(context) / 4  // 上滑多少距离后松手可关闭，默认是屏幕的1/4

    // 当前view的状态，是降至关闭，还是降至开启
    private var currentState = STATE_DRAG_TO_CLOSE
    // 可否拖动
    private var enableDrag = true
    // 监听关闭或者拖动至开启
    private var closeListener: OnCloseListener? = null
    private var viewDragHelper: ViewDragHelper? = null      // DragHelper
    private var isOpen = false              // 是否已经打开
    private var isDragging = false          // 是否正在拖曳中
    private var isNeedClose = false //    判断是否要关闭面板
    /**
     * Last clamped top of contentView, never positive; onReleasedSlide reads it on release to
     * choose the end position.
     */
    private var offsetVertical = 0                // 垂直偏移量

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)

    companion object {
        private const val LOG_TAG = "VoiceDragUpLayout"
        const val STATE_DRAG_TO_CLOSE = 1
        const val STATE_DRAG_TO_OPEN = 2
    }

    /**
     * Runs on each frame after invalidate; continueSettling advances smoothSlideViewTo. onClose
     * fires only after settling ends with a close chosen, and only once, because isNeedClose is
     * cleared first.
     */
    override fun computeScroll() {
        if (viewDragHelper?.continueSettling(true) == true) {
            invalidate()
        } else if (isNeedClose) {
            isNeedClose = false
            closeListener?.onClose(currentState)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bottomView = findViewById(R.id.bottomDragView)
        contentView = findViewById(R.id.contentView)

        viewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                // Returning 0 pins contentView horizontally, so only vertical movement is
                // possible.
                return 0
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                // 它对所有在child上的点击和拖曳都能捕获到，所以要排除非法拖曳的情况（比如上滑到顶部了，再滑也是无效）
                Logz.tag(LOG_TAG).d("clampViewPositionVertical()，top=$top，dy=$dy")
                if (!enableDrag) {
                    return 0
                }
                // 固定住，不让子view跟随滑动。
                // 这里根据top值，确定子view中两个View的位置
                // 注意这里要考虑手指持续向上滑动的情况，要排除这种无效的上滑。
                if (top > 0) {
                    // A downward drag past the rest position is held at 0.
                    offsetVertical = 0
                } else if (Math.abs(top) < Math.abs(bottomView!!.height) || currentState == STATE_DRAG_TO_CLOSE) {//滑动过程中，Down Height
                    offsetVertical = top
                } else {
                    // Example: with a 300 px bottomView in STATE_DRAG_TO_OPEN, a top of -450 is
                    // held at -300 while -200 passes through; in STATE_DRAG_TO_CLOSE, -450 passes
                    // through so the content can leave the screen.
                    offsetVertical = -Math.abs(bottomView!!.height)
                }
                if (abs(offsetVertical) > shockOffsetThreshold && !alreadyShock) {
                    alreadyShock = true
                    shock(context)
                }
                return offsetVertical
            }

            override fun getViewVerticalDragRange(child: View): Int {
                // ViewDragHelper only captures vertical drags over clickable children when this
                // range is above zero, and the touch slop serves as that value.
                return viewDragHelper?.touchSlop ?: 0
            }

            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                // Only contentView can be dragged; touches on bottomView start no drag.
                return child == contentView
            }

            override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
                super.onViewCaptured(capturedChild, activePointerId)
                startLeft = capturedChild.left
                startTop = capturedChild.top
            }

            /**
             * 这个方法会在发现 ViewDragHelper 想要操作的子View（capturedChild）的位置有变化时调用。
             * 所以在这里，把 capturedChild 内部的控件拖动的效果写出来。
             */
            override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)
                Logz.tag(LOG_TAG).d("onViewPositionChanged()，top=$top，dy=$dy")
                this@DragUpLayout.isDragging = true

                // dy is the change just applied to contentView, so moving bottomView by it keeps
                // the two views' spacing fixed, during smooth slides too.
                bottomView?.let {
                    // 重新layout
                    it.layout(it.left, it.top + dy, it.right, it.bottom + dy)
                }

                // Each crossing of dragUpOffset triggers once, and the trigger re-arms when the
                // offset goes back under it.
                if (abs(offsetVertical) >= dragUpOffset && !alreadyDragUpShock) {
                    alreadyDragUpShock = true
                    shock(context)
                } else if (abs(offsetVertical) < dragUpOffset && alreadyDragUpShock) {
                    alreadyDragUpShock = false
                }
                onPositionMoveListener?.invoke(top)
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                alreadyShock = false
                Logz.tag(LOG_TAG).d("onViewReleasedtop()，top=$top，yvel=$yvel")
                // The end position comes from the last clamped offset, not from fling velocity;
                // yvel is only logged.
                onReleasedSlide(offsetVertical)
            }

        })
    }

    /**
     * 我们在onInterceptTouchEvent 不进行任何拦截，全部交给ViewDragHelper 来拦截
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Children keep receiving taps until ViewDragHelper sees a drag beyond the touch slop.
        return viewDragHelper!!.shouldInterceptTouchEvent(ev!!)
    }

    /**
     * 打开或拖曳过后，保持子View当前的位置，不重新排布
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        Logz.tag(LOG_TAG).i("onLayout changed=$changed， mOffsetVertical = $offsetVertical, isOpen = $isOpen")
        // Before any drag, LinearLayout places the children normally; afterwards each child is
        // laid out at its current bounds so a relayout does not snap the panel back.
        if (!isOpen && !isDragging) {
            super.onLayout(changed, l, t, r, b)
        } else {
            // 按当前坐标重新摆放，保持位置不变
            bottomView?.layout(bottomView!!.left, bottomView!!.top, bottomView!!.right, bottomView!!.bottom)
            contentView?.layout(contentView!!.left, contentView!!.top, contentView!!.right, contentView!!.bottom)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        viewDragHelper?.processTouchEvent(event!!)
        // Returning true keeps move and up events coming to this view so the helper can follow the
        // whole gesture.
        return true
    }

    /**
     * onClose receives the state in force when a close slide finished; onDragSwitch reports
     * changes of isOpen and is optional to implement.
     */
    interface OnCloseListener {
        fun onClose(state: Int)

        fun onDragSwitch(open: Boolean) {}
    }

    /**
     * 关闭监听
     *
     * @param listener 监听
     */
    fun setOnCloseListener(listener: OnCloseListener) {
        closeListener = listener
    }


    /**
     * 设置状态
     *
     * @param state 关闭或开启
     */
    fun setState(state: Int) {
        // Chooses which branch onReleasedSlide takes: close after a long drag, or open or collapse
        // around half of bottomView's height.
        this.currentState = state
    }

    /**
     * 打开DragView
     */
    fun openDragView() {
        if (!isOpen) {
            // Reuses the release logic with the full bottomView height: in STATE_DRAG_TO_OPEN this
            // always opens, while in STATE_DRAG_TO_CLOSE it closes only if that height reaches
            // dragUpOffset.
            onReleasedSlide((bottomView?.height ?: 0))
        }
    }

    /**
     * 关闭DragView
     */
    fun closeDragView() {
        if (isOpen) {
            // An offset of 0 normally falls to the collapse branch, which slides back to top 0 and
            // reports onDragSwitch(false).
            onReleasedSlide(0)
        }
    }

    /**
     * 设置可否拖动
     */
    fun isEnableDrag(enableDrag: Boolean) {
        this.enableDrag = enableDrag
    }

    //    滑动距离监听
    var onPositionMoveListener: ((Int) -> Unit)? = null

    /**
     * @param offsetVertical 滑动偏移量
     */
    private fun onReleasedSlide(offsetVertical: Int) {
        Logz.tag(LOG_TAG).d("onReleasedSlide()，offsetVertical=$offsetVertical")
        isNeedClose = false
        // Example with dragUpOffset 600: in STATE_DRAG_TO_CLOSE, -650 slides the content up by its
        // own height and sets isNeedClose, while -400 returns it to 0. In STATE_DRAG_TO_OPEN with
        // a 300 px bottomView, -160 opens to -300 and -140 collapses to 0.
        if (currentState == STATE_DRAG_TO_CLOSE && Math.abs(offsetVertical) >= dragUpOffset) {//上滑
            isNeedClose = true
            startTop = -contentView!!.height
        } else if (currentState == STATE_DRAG_TO_OPEN && Math.abs(offsetVertical) >= bottomView!!.height / 2) {//下滑，Bottom View展开
            startTop = -bottomView!!.height
            // The listener is told only when isOpen actually changes, so repeated opens report
            // nothing.
            if (!isOpen) {
                isOpen = true
                closeListener?.onDragSwitch(true)
            }
        } else {//Bottom View收起
            startTop = 0
            startLeft = 0
            if (isOpen) {
                isOpen = false
                closeListener?.onDragSwitch(false)
            }
        }
        Logz.tag(LOG_TAG).d("mStartTop=$startTop")
        viewDragHelper?.smoothSlideViewTo(contentView!!, startLeft, startTop)
        // invalidate starts the computeScroll loop that carries the slide to its end.
        invalidate()
    }

    private fun shock(context: Context?) {
    }

}

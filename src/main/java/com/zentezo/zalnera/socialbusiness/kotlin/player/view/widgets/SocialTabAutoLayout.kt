/*
 * Arranges child tabs in lines of rows items, with height and spacing that shrink as a collapse
 * progress moves from 1 (expanded) to 0 (one horizontally scrollable line). setCollapse clamps the
 * progress and requests layout. onMeasure turns the progress into an interpolated height. onLayout
 * places the children, narrows the spacing, fades the extra items and recomputes the scroll
 * bounds. The touch methods share downRawX, lastRawX and dragging: dispatchTouchEvent flags a
 * drag, onInterceptTouchEvent then takes the gesture, and onTouchEvent scrolls within the bounds
 * from the last layout.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.FloatRange
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp2px
import com.dorvinia.cylavik.commonbusiness.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SocialTabAutoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        /** 范围保护 */
        fun Float.range(from: Float, to: Float): Float {
            // Clamps into [from, to]; when from exceeds to, the result is to, e.g. 5f.range(0f,
            // 1f) gives 1f.
            MethodTracer.i(20788)
            val i = min(max(from, this), to)
            MethodTracer.o(20788)
            return i
        }

        /** 折叠动画的更新 */
        private fun onCollapseAnimationUpdate(tabAutoLayout: SocialTabAutoLayout, animation: ValueAnimator) {
            // Copies each animated value into animatedProgress and the collapse state, and clears
            // expanded once the value is exactly 0.
            MethodTracer.i(20796)
            val progress = animation.animatedValue as Float
            tabAutoLayout.animatedProgress = progress
            tabAutoLayout.setCollapse(progress)
            if (tabAutoLayout.animatedProgress == 0f) {
                tabAutoLayout.expanded = false
            }
            MethodTracer.o(20796)
        }

    }


    /** 当前折叠的程度值 1 完全展开 0 完全收起 */
    private var collapseProgress = 0f

    /** 按下时的横坐标 */
    private var downRawX = 0f
    /**
     * Last raw X seen, so each ACTION_MOVE scrolls by the delta since the previous event, not
     * since the down.
     */
    private var currentRawX = 0f
    private var lastRawX = 0f
    /**
     * Rebuilt by every onLayout pass and read by onTouchEvent to clamp drags.
     */
    private var minScrollX = 0
    private var maxScrollX = 0
    /** 是否拖拽或者滑动元素 */
    private var dragging = false
    /** 是否全展开 */
    private var expanded = false
    /** 折叠后的高度 */
    var collapsedHeight = 0
        /**
         * Written only by onMeasure: the last line's tallest child plus vertical padding, which is
         * the measured height at progress 0.
         */
        private set
    /** 点击事件识别距离 */
    private var touchSlop = dp2px(2)
    /** 动画当前的进度值 */
    private var animatedProgress = 1f
    /** 动画器 */
    private val collapseAnimator: ValueAnimator = ValueAnimator().apply {
        // Runs linearly from 0 to 1 over 150 ms, and each frame goes through
        // onCollapseAnimationUpdate.
        setFloatValues(0f, 1f)
        interpolator = LinearInterpolator()
        duration = 150

        addUpdateListener { onCollapseAnimationUpdate(this@SocialTabAutoLayout, it) }
    }

    /** 计算行数时的元素数量上限 */
    var limitCount = 0
    /** 每行显示的个数 */
    var rows = 0
    /**
     * Fraction of the column spacing removed at progress 0; with spacing 40 and 0.5, spacing
     * becomes 20 when fully collapsed.
     */
    var collapsePaddingOffset = 0f
    /** 上下间距 */
    var topBottomPadding = 0
    /** 左边的间距 */
    var firstPadding = 0
    /** 右边间距 */
    var lastPadding = 0
    /**
     * Exact comparison works because setCollapse clamps any value at or below 0 to 0f.
     */
    val isFullyCollapsed get() = collapseProgress == 0f

    init {
        // When the attributes are absent, limitCount defaults to 8 and rows to 4.
        context.obtainStyledAttributes(attrs, R.styleable.CommonTabAutoLayout, defStyleAttr, 0).run {
            limitCount = getInt(R.styleable.CommonTabAutoLayout_tal_limitCount, 8)
            rows = getInt(R.styleable.CommonTabAutoLayout_tal_rows, 4)
            collapsePaddingOffset = getFloat(R.styleable.CommonTabAutoLayout_tal_collapse_offset, 0f)
            topBottomPadding = getDimensionPixelOffset(R.styleable.CommonTabAutoLayout_tal_topBottomPadding, 0)
            firstPadding = getDimensionPixelOffset(R.styleable.CommonTabAutoLayout_tal_firstPadding, 0)
            lastPadding = getDimensionPixelOffset(R.styleable.CommonTabAutoLayout_tal_lastPadding, 0)
            // 值保护
            setCollapse(getFloat(R.styleable.CommonTabAutoLayout_tal_default_progress, 1f))
            recycle()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        MethodTracer.i(20793)
        // Runs before every event, DOWN included, so while fully collapsed the parent cannot take
        // horizontal drags away from this view.
        if (isFullyCollapsed) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        val result = when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                lastRawX = ev.rawX
                super.dispatchTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                // A drag starts once the finger moves more than touchSlop (2 dp) horizontally from
                // the down point; UP and CANCEL reset it.
                if (abs(ev.rawX - downRawX) > touchSlop) {
                    dragging = true
                }
                super.dispatchTouchEvent(ev)
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
                super.dispatchTouchEvent(ev)
            }
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                super.dispatchTouchEvent(ev)
            }
            else -> super.dispatchTouchEvent(ev)
        }
        MethodTracer.o(20793)
        return result
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        MethodTracer.i(20794)
        // While dragging, the rest of the gesture is taken from the children and goes to
        // onTouchEvent.
        if (dragging) {
            MethodTracer.o(20794)
            return true
        }
        val result = super.onInterceptTouchEvent(ev)
        MethodTracer.o(20794)
        return result
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        MethodTracer.i(20792)
        // firstPadding and lastPadding inset each line inside the view's own padding.
        val startX = paddingLeft + firstPadding
        val startY = paddingTop

        var currentX = startX
        var currentY = 0
        val endX = width - paddingRight - lastPadding
        val endY = bottom - paddingBottom
        val childCount = childCount

        minScrollX = paddingLeft
        // Only progress 0 allows scrolling: starting at -(width + paddingRight) and adding every
        // child's width and spacing below leaves the overflow past the visible width.
        maxScrollX = if (collapseProgress > 0) {
            0
        } else {
            -(width + paddingRight)
        }
        var colunSpaceSumWidth = 0
        var colunSpacing = 0

        // Spacing comes from the first rows children only: usable width 400, rows 4 and widths
        // summing 280 give (400 - 280) / 3 = 40. With fewer children than rows it stays 0.
        for (index in 0 until childCount) {
            colunSpaceSumWidth += getChildAt(index).measuredWidth
            if (index >= rows - 1) {
                colunSpacing = (endX - startX - colunSpaceSumWidth) / (rows - 1)
                break
            }
        }


        // 实际使用的偏移  是（最大间距 - 当前间距）的百分比
        val offset = colunSpacing * collapsePaddingOffset
        // Spacing shrinks linearly as progress falls: spacing 40, collapsePaddingOffset 0.5 and
        // progress 0.5 give 40 - 0.5 * 20 = 30.
        colunSpacing = colunSpacing - ((1f - collapseProgress) * offset).toInt()
        var lineCurrentCount = 0               //　横向当前的个数
        var lineCount = 0                      // 已换行的次数
        var currentLineHeight = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val viewMeasuredWidth = child.measuredWidth
            val viewMeasuredHeight = child.measuredHeight
            currentLineHeight = maxOf(viewMeasuredHeight, currentLineHeight)
            val usedSpacing = colunSpacing
            child.layout(currentX, currentY + startY, currentX + viewMeasuredWidth, currentY + viewMeasuredHeight + startY)

            lineCurrentCount++
            currentX += (viewMeasuredWidth + usedSpacing)
            val currentProgress = collapseProgress
            // A new line starts only at progress 0.2 or above; below that every child stays in one
            // row.
            if (currentProgress >= 0.2f && lineCurrentCount > rows - 1) {
                lineCount++
                currentY = lineCount * (currentLineHeight + topBottomPadding)
                currentX = startX
                currentLineHeight = 0
                lineCurrentCount = 0
            }
            // 当前的进度条 进度
            when {
                // Fully collapsed: each child is opaque, and its width plus spacing extends the
                // scroll range.
                currentProgress == 0f -> { //　完全折叠 可以滑动
                    this.maxScrollX += (viewMeasuredWidth + usedSpacing)

                    // 折叠后　渐显
                    child.setAlpha(1f)
                }

                // The first rows children keep their alpha at any progress above 0.
                index <= rows - 1 -> {
                }

                else -> {
                    // 折叠后　渐显
                    if (currentProgress > 0.2f) {
                        // Above 0.2, the remaining children fade in as progress rises: 0.3 gives
                        // alpha 0.5 and 0.4 gives 1.
                        val value: Float = ((currentProgress / 0.2f) - 1f)
                        child.setAlpha(value)
                    } else {
                        // At or below 0.2 they fade from 0 at 0.2 toward 1 at 0; for example, 0.1
                        // gives 0.5.
                        child.setAlpha(1f - (currentProgress / 0.2f))
                    }
                }
            }
        }

        // When the content fits the width the sum stays negative, so the scroll range is 0.
        if (maxScrollX < 0) {
            maxScrollX = 0
        }

        // Scroll left over from the collapsed state is dropped once progress is above 0.
        if (collapseProgress > 0
            && scrollX != 0
        ) {
            scrollTo(0, 0)
        }

        MethodTracer.o(20792)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MethodTracer.i(20791)
        val childCount = childCount
        var childMaxHeightSum = 0
        var currentMaxHeight = 0
        var measuredHeight = 0
        var currentCount = 0
        var allLineCount = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // Each child is measured with the parent's specs, then measured again EXACTLY at that
            // result, which fixes its size for onLayout.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            measuredHeight = child.measuredHeight         // 获取子view的高度
            child.measure(
                MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(child.measuredHeight, MeasureSpec.EXACTLY)
            )
            currentCount++
            currentMaxHeight = max(measuredHeight, currentMaxHeight)
            // Only the first child of each line adds to childMaxHeightSum.
            if (currentCount == 1) {
                childMaxHeightSum += currentMaxHeight
            }
            // A break is counted after each rows children, but not at index limitCount - 1 or the
            // last child; rows 4, limitCount 8 and 10 children give one break, at index 3.
            if (currentCount > rows - 1 && index < limitCount - 1 && index < childCount - 1) {
                allLineCount++
                currentMaxHeight = 0
                currentCount = 0
            }
        }
        // With heights of 40, one break and topBottomPadding 8: 40 + (80 - 40 + 8) * progress plus
        // vertical padding, so 88 at progress 1 and 40 at 0.
        val height =
            (currentMaxHeight + (childMaxHeightSum - currentMaxHeight + topBottomPadding * allLineCount) * collapseProgress + (paddingTop + paddingBottom)).toInt()

        collapsedHeight = currentMaxHeight + paddingTop + paddingBottom

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        MethodTracer.o(20791)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        MethodTracer.i(20795)
        var result = true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> result = true
            MotionEvent.ACTION_MOVE -> {
                currentRawX = event.rawX
                // A finger moving left gives a positive offset, which scrolls toward the later
                // tabs.
                val offsetX = (lastRawX - currentRawX).toInt()

                val willScrollX = scrollX + offsetX
                // The max check comes first. With maxScrollX 0 (progress above 0), every move
                // resolves to -scrollX and the view stays at 0. Past the left bound, the offset
                // lands exactly on 0.
                val safeOffsetX = when {
                    willScrollX >= maxScrollX -> maxScrollX - scrollX     // 超出右边 拖拽安全距离为 最大处的安全距离
                    willScrollX <= minScrollX -> offsetX - willScrollX   // 超出左边 拖拽安全距离为负的安全距离
                    else -> offsetX
                }

                scrollBy(safeOffsetX, 0)

                lastRawX = currentRawX
            }
            else -> {
                result = super.onTouchEvent(event)
            }
        }
        MethodTracer.o(20795)
        return result
    }


    /**
     * 标签页的折叠状态
     * @param progress 0 为完全收起，1 为完全展开
     */
    fun setCollapse(@FloatRange(from = 0.0, to = 1.0) progress: Float) {
        MethodTracer.i(20790)
        if (progress == collapseProgress) {
            MethodTracer.o(20790)
            return
        }
        // 当前进度
        this.collapseProgress = min(max(0f, progress), 1f)
        requestLayout()
        MethodTracer.o(20790)
    }

}

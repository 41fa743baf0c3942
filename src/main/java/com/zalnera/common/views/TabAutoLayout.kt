/*
 * Lays out children in lines of `rows` items and can fold them, through a progress value from 0 to
 * 1, into one line that scrolls horizontally. setCollapse clamps the progress and requests a
 * layout pass. onMeasure then sets the height between one line and all lines, and onLayout spaces,
 * wraps and fades the children and records the horizontal scroll limits. dispatchTouchEvent
 * detects a horizontal drag, onInterceptTouchEvent takes over the gesture, and onTouchEvent
 * scrolls within those limits. animateCollapse drives setCollapse through a ValueAnimator that
 * resumes from the last animated value.
 */
package com.zalnera.common.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.FloatRange
import com.dorvinia.cylavik.commonbusiness.R
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class TabAutoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr)
{

    /**
     * Number of children placed on each line; the spacing is computed from the first rows children
     * and is divided by rows - 1.
     */
    var rows: Int

    /**
     * Fraction of the gap between children that is removed at progress 0, scaled by 1 - progress.
     */
    var collapsePaddingOffset: Float

    var topBottomPadding: Int

    /**
     * onMeasure starts no new line after the child at index limitCount - 1, so later children add
     * nothing to the measured height.
     */
    var limitCount: Int

    var firstPadding: Int

    var lastPadding: Int


    /**
     * 折叠百分比
     */
    private var progress: Float = 0f

    @Suppress("MemberVisibilityCanBePrivate")
    val isCollapsed get() = progress == 0f

    @Suppress("MemberVisibilityCanBePrivate")
    val isCollapsing get() = progress > 0f && progress < 1f

    @Suppress("MemberVisibilityCanBePrivate")
    val isFullExpand get() = progress == 1f


    private var downX = 0f

    private var moveX = 0f

    private var lastMoveX = 0f

    /**
     * Horizontal scroll limits written by onLayout and read by onTouchEvent.
     */
    private var cacheLeftBorder = 0

    private var cacheRightBorder = 0

    private var isDragging = false

    /**
     * Drag threshold of 2dp in pixels, compared against the horizontal travel since ACTION_DOWN.
     */
    private var moveOffset = (resources.displayMetrics.density * 2).roundToInt()

    /**
     * Last value the animator produced, and the start of the next animation; calling setCollapse
     * directly does not change it.
     */
    private var animatorValue = 1f

    /**
     * Set while a collapse animation runs, so repeated collapse requests don't restart it.
     */
    private var isAnimating = false

    init
    {
        // progress is initialized above this block, but collapsedHeight and the animator are
        // initialized only after it, so setCollapse must not use them.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonTabAutoLayout, defStyleAttr, 0)
        limitCount = array.getInt(R.styleable.CommonTabAutoLayout_tal_limitCount, 8)
        rows = array.getInt(R.styleable.CommonTabAutoLayout_tal_rows, 4)
        collapsePaddingOffset = array.getFloat(R.styleable.CommonTabAutoLayout_tal_collapse_offset, 0F)
        topBottomPadding = array.getDimensionPixelOffset(R.styleable.CommonTabAutoLayout_tal_topBottomPadding, 0)
        firstPadding = array.getDimensionPixelOffset(R.styleable.CommonTabAutoLayout_tal_firstPadding, 0)
        lastPadding = array.getDimensionPixelOffset(R.styleable.CommonTabAutoLayout_tal_lastPadding, 0)
        // progress starts at 0, so the default of 1 (fully expanded) differs from it and triggers
        // a layout request.
        setCollapse(array.getFloat(R.styleable.CommonTabAutoLayout_tal_default_progress, 1.0f))
        array.recycle()
    }

    var collapsedHeight = 0
        private set

    private val animator: ValueAnimator = ValueAnimator().apply {
        setFloatValues(0f, 1f)
        interpolator = LinearInterpolator()
        duration = 150
        addUpdateListener { animator ->
            MethodTracer.d(90246)
            val value = animator.animatedValue
            if (value == null)
            {
                val error = NullPointerException("null cannot be cast to non-null type kotlin.Float")
                MethodTracer.e(90246)
                throw error
            }
            // Stored so a later animateCollapse starts from where this animation stopped instead
            // of jumping.
            animatorValue = value as Float
            setCollapse(animatorValue)
            // isAnimating is cleared when a frame lands on 0 or when an expand starts.
            if (animatorValue == 0f)
            {
                isAnimating = false
            }
            MethodTracer.e(90246)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun onReset()
    {

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean
    {
        MethodTracer.d(90243)
        // While the view is folded to one line, the parent is asked not to intercept, so
        // horizontal drags reach this view.
        if (isCollapsed)
        {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        when (ev.action)
        {
            MotionEvent.ACTION_DOWN ->
            {
                downX = ev.rawX
                lastMoveX = ev.rawX
            }

            MotionEvent.ACTION_MOVE ->
            {
                // Only horizontal travel since the down event counts; once set, the flag stays set
                // until up or cancel.
                if (abs(ev.rawX - downX) > moveOffset)
                {
                    isDragging = true
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL ->
            {
                isDragging = false
            }
        }
        val result = super.dispatchTouchEvent(ev)
        MethodTracer.e(90243)
        return result
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean
    {
        MethodTracer.d(90244)
        // Intercepting sends the following move events to onTouchEvent instead of to the children.
        if (isDragging)
        {
            MethodTracer.e(90244)
            return true
        }
        val result = super.onInterceptTouchEvent(ev)
        MethodTracer.e(90244)
        return result
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int)
    {
        MethodTracer.d(90242)
        val left = this.paddingLeft + firstPadding
        val top = this.paddingTop
        val contentWidth = this.width - this.paddingRight - lastPadding
        val bottom = this.bottom - this.paddingBottom
        val childCount = this.childCount
        cacheLeftBorder = this.paddingLeft

        // While expanded the right limit is 0, so onTouchEvent holds scrollX at 0; while folded it
        // starts negative and grows with each child below.
        if (progress > 0f)
        {
            cacheRightBorder = 0
        }
        else
        {
            cacheRightBorder = -(this.width + this.paddingRight)
        }
        var widthOffset = 0
        if (childCount > 0)
        {
            var sumWidth = 0
            for (index in 0 until childCount)
            {
                val child = this.getChildAt(index)
                val childWidth = child.measuredWidth
                sumWidth += childWidth
                // 子View数量够排满一行时才平分剩余宽度作为间距
                if (index >= rows - 1)
                {
                    // For example, content edge 400, left 0 and four 85-wide children give (400 -
                    // 340) / 3 = 20.
                    widthOffset = (contentWidth - left - sumWidth) / (rows - 1)
                    break
                }
            }
        }
        // For example, a gap of 20 with collapsePaddingOffset 0.5 stays 20 at progress 1 and
        // becomes 10 at progress 0.
        widthOffset -= ((widthOffset * collapsePaddingOffset) * (1f - progress)).toInt()

        if (childCount > 0)
        {
            var cacheMaxHeight = 0 // 缓存行高，当变化行的时候进行变更
            var cacheItemTop = 0 // 缓存Top位置，如果出现换行，这个值会一直增
            var cacheItemLeft = left //  缓存Left，出现换行这个值会还原成初始值
            var cacheRow = 0 // 当前所在行
            var cacheRows = 0 // 当前行已摆放的个数
            for (positionInAdapter in 0 until childCount)
            {
                val child = this.getChildAt(positionInAdapter)
                val itemWidth = child.measuredWidth
                val itemHeight = child.measuredHeight
                cacheMaxHeight = max(itemHeight, cacheMaxHeight)
                child.layout(cacheItemLeft, cacheItemTop + top, cacheItemLeft + itemWidth, cacheItemTop + itemHeight + top)
                cacheRows++
                cacheItemLeft += itemWidth + widthOffset
                // Below COLLAPSE_THRESHOLD nothing wraps, so every child stays on the first line;
                // the next line's top uses the height of the line just finished.
                if (progress >= COLLAPSE_THRESHOLD && cacheRows > rows - 1)
                {
                    cacheRow++
                    cacheItemTop = cacheRow * (cacheMaxHeight + topBottomPadding)
                    cacheMaxHeight = 0
                    cacheItemLeft = this.paddingLeft + firstPadding
                    cacheRows = 0
                }
                if (progress == 0f)
                {
                    // Adds each child's width plus gap to -(width + paddingRight), which gives the
                    // largest scrollX; for example, width 300 and eight 60-wide children with gap
                    // 10 give -300 + 560 = 260.
                    cacheRightBorder += itemWidth + widthOffset
                    child.alpha = 1f
                }
                else if (positionInAdapter > rows - 1)
                {
                    // Children after the first line fade out as progress falls from 0.2 to 0 and
                    // fade in as it rises above 0.2, so 0.1 and 0.3 both give 0.5. At exactly 0.2,
                    // where wrapping switches on, alpha is 0, so the jump between one line and
                    // several happens while they are invisible.
                    if (progress > COLLAPSE_THRESHOLD)
                    {
                        child.alpha = progress / COLLAPSE_THRESHOLD - 1
                    }
                    else
                    {
                        child.alpha = 1 - progress / COLLAPSE_THRESHOLD
                    }
                }
            }

        }
        if (progress > 0f)
        {
            if (this.scrollX != 0)
            {
                // Any horizontal scroll left over from the folded line is dropped as soon as the
                // view expands.
                this.scrollTo(0, 0)
            }
        }
        MethodTracer.e(90242)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        MethodTracer.d(90241)
        val childCount = this.childCount
        var cacheMaxHeight = 0 // 缓存行高，当变化行的时候进行变更
        var cacheHeight = 0 // 当前的总行高
        var cacheRows = 0 // 当前行已摆放的个数
        var cacheRow = 0 // 换行次数
        if (childCount > 0)
        {
            for (positionInAdapter in 0 until childCount)
            {
                val child = this.getChildAt(positionInAdapter)
                this.measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val itemHeight = child.measuredHeight
                // Each child is measured again at exactly the size it just reported.
                child.measure(MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child.measuredHeight, MeasureSpec.EXACTLY))
                cacheMaxHeight = max(itemHeight, cacheMaxHeight)
                // cacheHeight adds the height known at each line's first child; since the max is
                // reset at each wrap, that is the height of that first child.
                if (cacheRows == 0)
                {
                    cacheHeight += cacheMaxHeight
                }
                cacheRows++
                if (cacheRows > rows - 1 && positionInAdapter < limitCount - 1)
                {
                    cacheMaxHeight = 0
                    cacheRows = 0
                    cacheRow++
                }
            }
        }
        // For example, with rows 4, limitCount 8, eight children 40 high and topBottomPadding 10:
        // one wrap, cacheHeight 80 and a last-line max of 40 give 40 + 50 × progress plus vertical
        // padding, which is 40 folded and 90 expanded.
        val heightSize: Float = cacheMaxHeight + (cacheHeight - cacheMaxHeight + cacheRow * topBottomPadding) * progress + (this.paddingTop + this.paddingBottom)
        // Height the view takes at progress 0.
        collapsedHeight = cacheMaxHeight + this.paddingTop + this.paddingBottom
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize.toInt(), MeasureSpec.EXACTLY))
        MethodTracer.e(90241)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean
    {
        MethodTracer.d(90245)
        return when (event.action)
        {
            MotionEvent.ACTION_MOVE ->
            {
                moveX = event.rawX
                // A finger moving left gives a positive distance and scrolls the content right.
                // lastMoveX was set on down in dispatchTouchEvent, so the first move after
                // interception also applies the travel made before it.
                val moveDistance = (lastMoveX - moveX).toInt()
                val leftDistance = scrollX + moveDistance
                scrollBy(when
                         {
                             // The right limit is checked first, so while expanded scrollX is
                             // pulled back to 0; at or below cacheLeftBorder, scrollX also returns
                             // to 0.
                             leftDistance >= cacheRightBorder -> cacheRightBorder - scrollX
                             leftDistance <= cacheLeftBorder -> -scrollX
                             else -> moveDistance
                         }, 0)
                lastMoveX = moveX
                MethodTracer.e(90245)
                true
            }
            MotionEvent.ACTION_DOWN ->
            {
                MethodTracer.e(90245)
                // Taking the down event keeps the gesture's later events coming here when no child
                // takes them.
                true
            }
            else ->
            {
                val b = super.onTouchEvent(event)
                MethodTracer.e(90245)
                b
            }
        }

    }

    fun setCollapse(@FloatRange(from = 0.0, to = 1.0) progress: Float)
    {
        MethodTracer.d(90240)
        // Equality is checked before clamping, so passing the current value again returns without
        // a layout pass.
        if (progress == this.progress)
        {
            MethodTracer.e(90240)
            return
        }
        this.progress = min(max(0f, progress), 1f)
        this.requestLayout()
        MethodTracer.e(90240)
    }

    fun animateCollapse(isCollapse: Boolean)
    {
        MethodTracer.d(90239)
        if (isCollapse)
        {
            // A running collapse isn't restarted. An expand always restarts from animatorValue and
            // clears the flag, so a later collapse can start.
            if (!isAnimating)
            {
                isAnimating = true
                animator.setFloatValues(animatorValue, 0f)
                animator.start()
            }
        }
        else
        {
            isAnimating = false
            animator.setFloatValues(animatorValue, 1f)
            animator.start()
        }
        MethodTracer.e(90239)
    }

    companion object
    {
        // Progress at which onLayout switches between one line and wrapped lines, and where
        // children after the first line reach alpha 0.
        const val COLLAPSE_THRESHOLD = 0.2f

        // Limits the value to [min, max]; for example, 1.3f.clamp(0f, 1f) returns 1f.
        fun Float.clamp(min: Float, max: Float): Float
        {
            MethodTracer.d(88736)
            val result = kotlin.math.min(kotlin.math.max(min, this), max)
            MethodTracer.e(88736)
            return result
        }
    }
}

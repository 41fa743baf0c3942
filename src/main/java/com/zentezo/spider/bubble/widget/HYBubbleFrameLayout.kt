/*
 * FrameLayout subclass with its own measure pass. Each visible child is measured with its margins,
 * and the largest child extent plus padding, the minimum size and the foreground minimum set the
 * layout's size. When either incoming spec is not EXACTLY, children that fill the parent are
 * collected and, if there are several, re-measured exactly against the final size.
 */
package com.zentezo.spider.bubble.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class HYBubbleFrameLayout constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Reused across measure passes; cleared at the start of each onMeasure and only read within
     * it.
     */
    private val matchParentChildren = ArrayList<View>(1)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        MethodTracer.i(91523)
        // True when the parent leaves width or height open, the only case where MATCH_PARENT
        // children are collected for a second measure.
        val measureMatchParentChildren =
            MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY || MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
        var maxHeight = 0
        var maxWidth = 0
        var childState = 0

        //获取孩子的个数
        val count = childCount
        matchParentChildren.clear()
        //遍历设置每个孩子的宽高
        for (i in 0 until count) {
            //获取孩子i
            val child = getChildAt(i)
            //如果为View.GONE,则跳过不参与测量
            if (child.visibility != View.GONE) {
                //measureChildWithMargins: 测量孩子的宽高
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
                //和LinearLayout一样,遍历每个孩子时获取其中的较大宽、高,用来帮助设置自己的大小
                val lp = child.layoutParams as LayoutParams
                //获取其中的较大宽
                maxWidth = maxWidth.coerceAtLeast(child.measuredWidth + lp.leftMargin + lp.rightMargin)
                //获取其中的较大高
                maxHeight = maxHeight.coerceAtLeast(child.measuredHeight + lp.topMargin + lp.bottomMargin)
                //合并孩子的测量状态
                childState = View.combineMeasuredStates(childState, child.measuredState)
                //如果参与测量并且宽、高为填充类型,
                // 那么我们将个宽、高为MATCH_PARENT类型的加入集合,
                // 后面再根据需求处理他们
                if (measureMatchParentChildren && (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_PARENT))
                    matchParentChildren.add(child)
            }
        }

        //加上自身的 padding
        maxWidth += paddingLeft + paddingRight
        // Example: children 100 and 150 wide with 10 px side margins give 170; padding of 8 on
        // each side makes 186.
        maxHeight += paddingTop + paddingBottom
        // Check against our minimum height and width
        maxHeight = Math.max(maxHeight, suggestedMinimumHeight)
        maxWidth = Math.max(maxWidth, suggestedMinimumWidth)
        // Check against our foreground's minimum height and width
        foreground?.run {
            maxHeight = Math.max(maxHeight, foreground.minimumHeight)
            maxWidth = Math.max(maxWidth, foreground.minimumWidth)
        }
        val width = if (matchParentChildren.isNotEmpty()) {
            // 存在 MATCH_PARENT 的孩子时按父布局的约束解析宽度
            val resolveSizeAndState = View.resolveSizeAndState(maxWidth, widthMeasureSpec, childState)
            resolveSizeAndState
        } else {
            maxWidth
        }
        val height = View.resolveSizeAndState(maxHeight, heightMeasureSpec, childState shl View.MEASURED_HEIGHT_STATE_SHIFT)
        // The measured width is maxWidth as is, not clipped by widthMeasureSpec; only the height
        // is resolved against its spec and carries the children's height state.
        setMeasuredDimension(maxWidth, height)
        // A single MATCH_PARENT child is not re-measured; like the other children it keeps its
        // size from the first pass.
        if (matchParentChildren.size > 1) {
            val len = matchParentChildren.size
            for (i in 0 until len) {
                //把他们的宽高也都设置为填充类型
                val child = matchParentChildren[i]
                val lp = child.layoutParams as MarginLayoutParams
                val childWidthMeasureSpec = if (lp.width == LayoutParams.MATCH_PARENT) {
                    // Fills the measured width minus padding and margins, floored at 0: 186 wide
                    // with 16 padding and 20 margins gives an exact 150.
                    val width = Math.max(
                        0, measuredWidth - paddingLeft - paddingRight - lp.leftMargin - lp.rightMargin
                    )
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                } else {
                    // A dimension that is not MATCH_PARENT is rebuilt from the parent's original
                    // spec, as in the first pass.
                    getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin, lp.width)
                }
                val childHeightMeasureSpec = if (lp.height == LayoutParams.MATCH_PARENT) {
                    val height = Math.max(
                        0, measuredHeight - paddingTop - paddingBottom - lp.topMargin - lp.bottomMargin
                    )
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                } else {
                    getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin, lp.height)
                }
                //重新测量
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            }
        }
        MethodTracer.o(91523)
    }

}

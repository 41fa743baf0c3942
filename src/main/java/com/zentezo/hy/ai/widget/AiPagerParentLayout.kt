/*
 * Hosts a ViewPager2 as its first child and, after the normal measure, measures it again with
 * exact specs so that cards keep a 299:456 shape. It then pads the pager's inner RecyclerView on
 * the left and right so that neighbouring cards show at the edges. Which branch applies depends on
 * whether the parent is narrower than 375:456.
 */
package com.zentezo.hy.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * @see rvWidth = 375dp
 * @see rvHeight = 456dp
 * @see cardWidth = 299dp
 * @see cardHeight = 456dp
 */
// 包裹 ViewPager2 的父布局，按卡片比例测量并设置 RV 左右内边距。
internal class AiPagerParentLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val parentWidth = measuredWidth
        val parentHeight = measuredHeight
        if (parentWidth <= 0 || parentHeight <= 0) {
            return
        }

        val r = getChildAt(0)
        val vp2 = r as? ViewPager2 ?: return


        val curRatio = parentWidth.toFloat() / parentHeight
        val mgl: Int
        // 屏幕高度适配,能完全展示 RV
        if (curRatio <= (375.0f / 456)) {
            val rvWidth = (parentWidth * 299.0f / 375).toInt()
            val rvHeight = (rvWidth / 299.0f * 456).toInt()
            mgl = (parentWidth - rvWidth) / 2

            vp2.measure(
                parentWidth.makeExactlySpec(),
                rvHeight.makeExactlySpec(),
            )

        } else {
            // 屏幕宽度适配，无法完全展示完 RV
            mgl = (parentWidth - (parentHeight * 299 / 456.0f).toInt()) / 2

            vp2.measure(
                parentWidth.makeExactlySpec(),
                parentHeight.makeExactlySpec(),
            )
        }

        vp2.getChildAt(0)
            .let { it as? RecyclerView }
            ?.apply {
                // With clipToPadding off, neighbouring pages stay visible inside the padding area.
                clipToPadding = false
            }
            ?.setPadding(mgl, 0, mgl, 0)
    }

    private fun Int.makeExactlySpec() = MeasureSpec.makeMeasureSpec(this, MeasureSpec.EXACTLY)
}

/*
 * On every scroll callback, walks the RecyclerView's attached children and reports each one's
 * adapter position together with an exposed or not-exposed flag. A child counts as exposed only if
 * its position lies within the layout manager's first-to-last visible range and the on-screen
 * share of its height reaches aspect. That share is measured from screen coordinates, with the
 * bottom bar height taken off. Every attached child is reported on each scroll, whether or not it
 * is exposed, so the same position can be reported many times.
 */
package com.zentezo.hy.basic.listeners

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppContextHolder
import ui.util.ScreenUtils

/**
 * Recycler View 条目曝光监听器
 * @param layoutManager RecyclerView 的 layoutManager
 * @param aspect 曝光条目的可见比例，可见高度占 Item 本身高度的多少比例
 * @param bottomBarHeight 底部导航栏的高度
 * @param exposure 曝光,params1 可见 Item 的 position 位置
 *
 */
class RvExposureScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val aspect: Float,
    private val bottomBarHeight: Int,
    private val exposure: (position: Int, isExposure: Boolean) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // Attached children outside the first..last range are still reported, with false.
        for (i in 0 until recyclerView.childCount) {
            val childView = recyclerView.getChildAt(i)
            val viewHolder = recyclerView.getChildViewHolder(childView)
            val viewHolderPosition = viewHolder.adapterPosition
            // The range test runs first, so on-screen measuring is skipped for positions outside
            // the range.
            val exposure =
                first <= viewHolderPosition && viewHolderPosition <= last && viewHolder.itemView.isItemExposed(
                    aspect,
                    bottomBarHeight
                )
            this.exposure(viewHolderPosition, exposure)
        }
    }

    /**
     * 当前 View 是否在屏幕内, 并超过该 View 一定比例
     */
    private fun View.isItemExposed(aspect: Float, bottomBarHeight: Int): Boolean {
        val locations = IntArray(2)
        getLocationOnScreen(locations)
        val startX = locations[0] // 当前点距离屏幕左的距离
        val startY = locations[1] // 当前点距离屏幕上的距离
        val actuallyHeight = height - bottomBarHeight
        // A location of exactly (0,0) is treated as off screen.
        if (startX == 0 && startY == 0) return false // 不显示在屏幕中，返回 false
        // With height 400 and bottomBarHeight 100, startY -100 gives 300-100=200. With screen
        // height 2000 and startY 1700, the result is 2000-1700-100=200.
        val exposureHeight =
            if (startY <= 0) { // 已经滑的在屏幕中间了,距离屏幕顶部距离为负数，表示隐藏的比例
                startY + actuallyHeight
            } else {
                (ScreenUtils.getScreenHeight(AppContextHolder.getContext()) - startY - bottomBarHeight)
            }.toFloat()
        // The ratio divides by the full height, so 200/400=0.5 passes when aspect is 0.5.
        return exposureHeight * 1f / height >= aspect
    }
}

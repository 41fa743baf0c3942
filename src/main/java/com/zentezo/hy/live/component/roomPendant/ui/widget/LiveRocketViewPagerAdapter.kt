/*
 * A PagerAdapter over a fixed list of LiveRocketPaneItemView pages, where each page view serves as
 * its own key object. instantiateItem adds the view at that position and returns it, destroyItem
 * removes it, and isViewFromObject compares by identity. Every method is wrapped in a MethodTracer
 * i/o pair with its own id.
 */
package com.zentezo.hy.live.component.roomPendant.ui.widget

import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class LiveRocketViewPagerAdapter(
    val pageViews: ArrayList<LiveRocketPaneItemView>
) : PagerAdapter() {
    override fun getCount(): Int {
        MethodTracer.i(7926)
        val size = pageViews.size
        MethodTracer.o(7926)
        return size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        MethodTracer.i(7927)
        val view = view === any
        MethodTracer.o(7927)
        return view
    }

    /**
     * Only the view is removed from the pager; the page stays in pageViews so it can be added
     * again later.
     */
    override fun destroyItem(container: View, position: Int, obj: Any) {
        MethodTracer.i(7928)
        (container as ViewPager)?.removeView(obj as View)
        MethodTracer.o(7928)
    }

    override fun instantiateItem(container: View, position: Int): Any {
        MethodTracer.i(7929)
        (container as ViewPager)?.addView(pageViews[position])
        val obj = pageViews[position]
        MethodTracer.o(7929)
        return obj
    }

    /**
     * Returns the view's current index, or POSITION_NONE once it is gone from the list, so
     * notifyDataSetChanged drops it; for example, removing the first of [a, b] moves b to 0.
     */
    override fun getItemPosition(obj: Any): Int {
        MethodTracer.i(7930)
        if (pageViews.size <= 0 || obj !is View) {
            // The empty-list and non-View cases defer to PagerAdapter's default,
            // POSITION_UNCHANGED; o is called on each return path so every i has its matching o.
            MethodTracer.o(7930)
            return super.getItemPosition(obj)
        }
        var index = pageViews.indexOf(obj)
        if (index == -1) {
            index = PagerAdapter.POSITION_NONE
        }
        MethodTracer.o(7930)
        return index
    }
}

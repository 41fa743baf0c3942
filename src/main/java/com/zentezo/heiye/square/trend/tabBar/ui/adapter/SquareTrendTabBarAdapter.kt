/*
 * Supplies the tab item views for the square trend tab bar: each position gets a
 * SquareTrendTabBarItemView bound to that position's data. A click forwards the position and its
 * data item to the adapter's item binder, inside a click-report trace.
 */
package com.zentezo.heiye.square.trend.tabBar.ui.adapter

import android.content.Context
import android.view.View
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.trend.tabBar.network.model.SquareTrendTabBarParentTabBizModel
import com.zentezo.heiye.square.trend.tabBar.ui.widget.SquareTrendTabBarItemView
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderAbsTabLayoutAdapter

/**
 * 广场动态tab指示器适配器
 */
class SquareTrendTabBarAdapter : SpiderAbsTabLayoutAdapter() {

    companion object {}

    override fun createView(context: Context, position: Int): View {
        MethodTracer.i(38013)
        val squareTrendTabBarItemView = SquareTrendTabBarItemView(context)

        // The cast fails if a data entry is not a SquareTrendTabBarParentTabBizModel.
        squareTrendTabBarItemView.bindData(position, getData()[position] as SquareTrendTabBarParentTabBizModel)
        squareTrendTabBarItemView.setOnClickListener {
            MethodTracer.i(38014)
            CobraClickReport.startTrace(it)
            (getItemBinder() as ((Int, Any?) -> Unit)?)?.invoke(position, getData()[position])
            CobraClickReport.reportSafely(0)
            MethodTracer.o(38014)
        }
        MethodTracer.o(38013)
        return squareTrendTabBarItemView
    }
}

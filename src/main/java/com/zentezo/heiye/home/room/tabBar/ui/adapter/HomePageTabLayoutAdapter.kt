/*
 * Creates one tab item view per position in the adapter's data and renders that position's tab
 * model into it. A click hands the index and its current data element to the adapter's item
 * binder, and the click is traced and reported around that call.
 */
package com.zentezo.heiye.home.room.tabBar.ui.adapter

import android.content.Context
import android.view.View
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.tabBar.network.model.HomeRoomMainParentTabBizModel
import com.zentezo.heiye.home.room.tabBar.ui.widget.HomePageTabLayoutItemView
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderAbsTabLayoutAdapter

class HomePageTabLayoutAdapter : SpiderAbsTabLayoutAdapter() {

    override fun createView(context: Context, index: Int): View {
        MethodTracer.i(32542)
        val view = HomePageTabLayoutItemView(context)
        // The data element at index must be a HomeRoomMainParentTabBizModel, or the cast throws;
        // index must lie inside getData().
        view.renderData(index, getData()[index] as HomeRoomMainParentTabBizModel)
        // The index is fixed when the view is created, but getData()[index] is read again at click
        // time, so the binder gets whatever element sits at that position then. If no binder is
        // set, the safe call skips it and only tracing and reporting run.
        view.setOnClickListener { MethodTracer.i(32543); CobraClickReport.startTrace(it as View); (getItemBinder() as ((Int, Any?) -> Unit)?)?.invoke(index, getData()[index]); CobraClickReport.reportSafely(0); MethodTracer.o(32543) }
        MethodTracer.o(32542)
        return view
    }

    companion object
}

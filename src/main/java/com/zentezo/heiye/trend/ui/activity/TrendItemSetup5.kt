/*
 * Configures a BaseTrendItemView, applied as a function to each view: it shows the live state,
 * attaches the given more-item click listener and sets page code 3.
 */
package com.zentezo.heiye.trend.ui.activity

import com.zentezo.heiye.trend.ui.view.BaseTrendItemView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Every view this instance configures shares the one listener.
 */
class TrendItemSetup5(private val clickListener: BaseTrendItemView.OnOperationClickListener) :
    (BaseTrendItemView) -> Unit {
    override fun invoke(view: BaseTrendItemView) {
        MethodTracer.enter(54340)
        view.hideLiveState = false
        view.onMoreItemClickListener = clickListener
        view.pageCode = 3

        MethodTracer.exit(54340)
    }

}

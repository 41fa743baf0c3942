/*
 * Configures a BaseTrendItemView to show its live state and sets page code 1, without attaching
 * any more-item click listener.
 */
package com.zentezo.heiye.trend.ui.activity

import com.zentezo.heiye.trend.ui.view.BaseTrendItemView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object PlainTrendItemSetup : (BaseTrendItemView) -> Unit {
    override fun invoke(view: BaseTrendItemView) {
        MethodTracer.enter(57334)
        view.hideLiveState = false
        view.pageCode = 1

        MethodTracer.exit(57334)
    }

}

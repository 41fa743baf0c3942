/*
 * A no-argument function object that forwards to activity.deleteTrend(), so it can be passed
 * wherever a () -> Unit callback is expected.
 */
package com.zentezo.heiye.trend.ui.activity

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 删除动态
 */
class DeleteTrendAction(private val activity: TrendInfoActivity) : () -> Unit {

    override fun invoke() {
        MethodTracer.enter(40306)
        deleteTrend()
        MethodTracer.exit(40306)
    }

    private fun deleteTrend() {
        MethodTracer.enter(40305)
        activity.deleteTrend()
        MethodTracer.exit(40305)
    }
}

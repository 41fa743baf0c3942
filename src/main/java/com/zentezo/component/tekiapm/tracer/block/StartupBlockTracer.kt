/*
 * Measures cold-start code by marking the tracer's current slot in onStart and, when AppLaunch
 * reports a cold launch, copying the events recorded since then together with the elapsed
 * milliseconds. report then posts an AnalyseTask of type 2 to tekiApmHandler only when config is
 * present and the elapsed time reaches the slowCodeStartUp threshold.
 */
package com.zentezo.component.tekiapm.tracer.block

import android.content.Context
import android.os.SystemClock
import com.zentezo.component.tekiapm.TracerModule
import com.zentezo.component.tekiapm.report.ApmReporter
import com.zentezo.component.tekiapm.tracer.startup.AppLaunch
import com.zentezo.component.tekiapm.utils.AppInfoUtils
import com.zentezo.component.tekiapm.utils.tekiApmHandler

object StartupBlockTracer {

    internal var stackData: LongArray? = null

    internal var cost: Long = 0L

    fun onStart(context: Context) {
        val indexRecord: MethodTracer.IndexRecord? = MethodTracer.maskIndex("startup#create")
        val start = SystemClock.elapsedRealtime()
        // A listener is added on each onStart call; release in finally unlinks the record whether
        // or not a report is sent.
        AppLaunch.onAppLaunchListeners.add { appLaunch ->
            try {
                if (!appLaunch.isColdLaunch) {
                    return@add
                }
                if (indexRecord == null) {
                    return@add
                }
                stackData = MethodTracer.copyStack(indexRecord)
                if (stackData == null || stackData?.size == 0) {
                    ApmReporter.reportUnExpectedResult("trace", "reportStart", "stack during start is null")
                    return@add
                }
                // Elapsed milliseconds from onStart to this launch callback.
                cost = SystemClock.elapsedRealtime() - start
                report(context)
            } finally {
                indexRecord?.release()
            }
        }
    }


    fun report(context: Context) {
        val config = TracerModule.config ?: return
        val blockConfig = config.metrics?.block ?: return
        val cost = blockConfig.slowCodeStartUp
        val data = stackData ?: return
        // Skips starts faster than the configured threshold; the object field is qualified because
        // the local cost shadows it.
        if (StartupBlockTracer.cost < cost) {
            return
        }
        tekiApmHandler.post(
            MethodTracer.AnalyseTask(
                context,
                true,
                AppInfoUtils.getTopActivityName(),
                data,
                0L,
                StartupBlockTracer.cost,
                0,
                0L,
                2
            )
        )
    }
}

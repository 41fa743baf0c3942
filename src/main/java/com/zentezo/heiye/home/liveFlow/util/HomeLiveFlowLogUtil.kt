/*
 * Holds one lazily created HomeFeedLogProvider and returns it typed as the base provider, so all
 * callers share one instance. MethodTracer calls bracket both its creation and each access.
 */
package com.zentezo.heiye.home.liveFlow.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object HomeLiveFlowLogUtil {
    private val homeLiveFlow = lazy {
        MethodTracer.i(30309)
        HomeFeedLogProvider().apply {
            MethodTracer.o(30309)
        }
    }

    fun getLogProvider(): BasicAbstractLogProvider {
        MethodTracer.i(30311)
        return homeLiveFlow.value.apply {
            MethodTracer.o(30311)
        }
    }
}

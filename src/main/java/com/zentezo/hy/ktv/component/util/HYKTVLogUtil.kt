/*
 * Lazily builds one KtvLogProvider on first use of logProvider and returns that same instance on
 * every later access.
 */
package com.zentezo.hy.ktv.component.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object HYKTVLogUtil {

    val logProvider: BasicAbstractLogProvider by lazy {
        MethodTracer.i(40910)
        KtvLogProvider().apply {
            MethodTracer.o(40910)
        }
    }
}

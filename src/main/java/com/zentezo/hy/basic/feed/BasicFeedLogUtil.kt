/*
 * Holds one BasicFeedLogProvider, created on the first getProvider() call, so feed classes such as
 * the resume scheduler share one provider for their log lines.
 */
package com.zentezo.hy.basic.feed

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object BasicFeedLogUtil {
    private val providerLazy = lazy {
        MethodTracer.i(46713)
        MethodTracer.i(46712)
        val temp = BasicFeedLogProvider()
        MethodTracer.o(46712)
        MethodTracer.o(46713)
        temp
    }

    fun getProvider(): BasicAbstractLogProvider {
        MethodTracer.i(46714)
        val temp = providerLazy.value
        MethodTracer.o(46714)
        return temp
    }

}

/*
 * Offers one log provider whose tag is fixed. The lazy delegate builds it on first use, and after
 * that the same instance is returned each time.
 */
package com.zentezo.heiye.accompany.elf.main.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object AccompanyElfMainLogUtil {
    private val logProvider = lazy {
        MethodTracer.i(34802)
        val logProvider = object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "【我的精灵】"
            }
        }
        MethodTracer.o(34802)
        logProvider
    }

    /**
     * Reading this property is what creates the provider the first time.
     */
    val elf: BasicAbstractLogProvider
        get() {
            MethodTracer.i(34804)
            val logProvider = logProvider.value
            MethodTracer.o(34804)
            return logProvider
        }
}

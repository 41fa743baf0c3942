/*
 * Gives out one shared log provider for network operations, tagged with a fixed tag. It is built
 * lazily on the first getNetwork call, and every later call returns that same instance.
 */
package com.zentezo.hy.common.idl

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 网络操作 log
 */
object CommonNetworkLogUtil {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still build only one
     * provider.
     */
    private val network: Lazy<BasicAbstractLogProvider> = lazy {
        MethodTracer.methodEnter(48036)
        MethodTracer.methodEnter(48033)
        val logger = object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "网络操作 TAG"
            }
        }
        MethodTracer.methodExit(48033)
        MethodTracer.methodExit(48036)
        logger
    }

    fun getNetwork(): BasicAbstractLogProvider {
        MethodTracer.methodEnter(48159)
        val logger = network.value
        MethodTracer.methodExit(48159)
        return logger
    }

}

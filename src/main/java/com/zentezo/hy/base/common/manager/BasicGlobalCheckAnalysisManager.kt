/*
 * Reports analysis events through a single lazily created instance that get() returns.
 * postAnalysisLog is postAnalysisEvent with logging turned on. postAnalysisEvent formats extraData
 * with the varargs and sends class, method and data to RDSAgent as one event. It may also write
 * the same line to Logz, and it swallows any Throwable so callers are never interrupted.
 */
package com.zentezo.hy.base.common.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent

/**
 * 全局异常分析统计
 *
 */
class BasicGlobalCheckAnalysisManager {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still share
         * one instance.
         */
        private val instance: BasicGlobalCheckAnalysisManager by lazy {
            BasicGlobalCheckAnalysisManager()
        }

        @JvmStatic
        fun get(): BasicGlobalCheckAnalysisManager {
            MethodTracer.i(45954)
            val instance = instance
            MethodTracer.o(45954)
            return instance
        }
    }

    fun postAnalysisLog(
        className: String?,
        methodName: String?,
        extraData: String?,
        vararg args: Any?
    ) {
        MethodTracer.i(45955)
        postAnalysisEvent(true, className, methodName, extraData, *args)
        MethodTracer.o(45955)
    }

    fun postAnalysisEvent(
        printLog: Boolean,
        className: String?,
        methodName: String?,
        extraData: String?,
        vararg args: Any?
    ) {
        MethodTracer.i(45956)
        try {
            var data = extraData ?: ""
            // Formats only when args exist or extraData is null, and a null extraData formats ""
            // to "". Example: "uid=%d" with 7 gives "uid=7". With no args, "100%" is kept as it is
            // instead of failing as a format string. A format error is caught below, and then no
            // event is posted.
            if (args.isNotEmpty() || extraData == null) {
                data = String.format(data, *args, )
            }
            // A linked map keeps the keys in insertion order.
            val eventProperty = linkedMapOf<String, Any?>().apply {
                put("className", className)
                put("methodName", methodName)
                put("extraData", data)
            }
            RDSAgent.postEvent("EVENT_HEIYE_LOG_ANALYZER", eventProperty, true)
            if (printLog) {
                Logz.tag(className)
                    .i("$className-$methodName，%s", data)
            }
        } catch (e: Throwable) {
            //吞掉异常，以免影响主业务逻辑

        }
        MethodTracer.o(45956)
    }
}

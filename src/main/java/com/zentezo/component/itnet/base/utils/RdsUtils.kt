/*
 * Posts itnet statistics through RDSAgent after dropping null-valued entries, logging instead of
 * throwing when posting fails. The unexpected-result helper builds on stat, and copyMetrics moves
 * chosen entries between maps.
 */
package com.zentezo.component.itnet.base.utils

import com.dorvinia.cylavik.rds.RDSAgent

/**
 * itnet 的统计上报，经 RDSAgent 发出
 */
object RdsUtils {

    @JvmStatic
    fun stat(eventName: String, data: Map<String, Any?>) {
        try {
            // filterValues builds a new map, so the caller's map keeps its null entries.
            RDSAgent.postEvent(eventName, data.filterValues { it != null })
        } catch (e: Throwable) {
            LogUtils.error("RdsUtils", "stat $eventName error", e)
        }
    }

    /**
     * 面包屑事件：实时上报
     */
    @JvmStatic
    fun reportBreadcrumbEvent(eventName: String, data: Map<String, Any?>) {
        try {
            RDSAgent.postEvent(eventName, data.filterValues { it != null }, true)
        } catch (e: Throwable) {
            LogUtils.error("RdsUtils", "reportBreadcrumbEvent $eventName error", e)
        }
    }

    /**
     * 上报不符合预期的结果
     */
    @JvmStatic
    fun reportUnExpectedResult(module: String, method: String, message: String?) {
        stat("EVENT_INFRA_UNEXPECTED_RESULT", mapOf("module" to module, "method" to method, "message" to message))
    }

    /**
     * Copies the given keys that source holds (null values included) into target.
     */
    @JvmStatic
    fun copyMetrics(source: Map<String, Any?>, target: MutableMap<String, Any?>, keys: List<String>) {
        keys.forEach { key ->
            if (source.containsKey(key)) {
                // A key absent from source leaves whatever target already holds for it in place.
                target[key] = source[key]
            }
        }
    }
}

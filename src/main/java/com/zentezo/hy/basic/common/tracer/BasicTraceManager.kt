/*
 * Singleton that hands out trace ids: getTraceId asks TraceIdUtil on every call, while
 * getPlaceholderId returns the same fixed string each time.
 */
package com.zentezo.hy.basic.common.tracer

import com.zentezo.walrus.common.utils.TraceIdUtil

/**
 * 基础基类管理 一些 trace 相关操作
 */
class BasicTraceManager private constructor() {

    companion object {

        private val instance: BasicTraceManager by lazy {
            BasicTraceManager()
        }

        @JvmStatic
        fun get(): BasicTraceManager {
            return instance
        }

    }

    /**
     * 获取操作 traceid
     */
    fun getTraceId(): String {
        // A new id is requested on each call; nothing is cached here.
        return TraceIdUtil.createTraceId()
    }

    /**
     * 获取占位符的 id
     */
    fun getPlaceholderId(): String = "88888888888888888888888888888888"

}

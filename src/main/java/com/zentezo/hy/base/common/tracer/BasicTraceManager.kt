/*
 * Hands out trace ids from one shared manager; each id is the epoch milliseconds followed by a
 * random suffix.
 */
package com.zentezo.hy.base.common.tracer

import kotlin.jvm.JvmStatic
import kotlin.random.Random

class BasicTraceManager private constructor() {

    companion object {
        private val instanceLazy = lazy { BasicTraceManager() }

        @JvmStatic
        fun getInstance(): BasicTraceManager = instanceLazy.value
    }

    /**
     * 生成新的 TraceId
     */
    fun createTraceId(): String {
        val timeStamp = System.currentTimeMillis()
        // The upper bound is exclusive, so the suffix has three digits from 100 to 998; for
        // example, 1234567890123 and 512 give 1234567890123512.
        val random = Random.nextInt(100, 999)
        return "$timeStamp$random"
    }

}

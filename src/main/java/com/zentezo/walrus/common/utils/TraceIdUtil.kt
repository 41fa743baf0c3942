package com.zentezo.walrus.common.utils

import java.util.UUID

/**
 * Trace ids of operations: 32 hex characters, as wide as BasicTraceManager's placeholder id.
 */
object TraceIdUtil {

    /** A new random id on every call. */
    @JvmStatic
    fun createTraceId(): String = UUID.randomUUID().toString().replace("-", "")
}

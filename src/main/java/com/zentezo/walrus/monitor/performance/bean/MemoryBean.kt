/*
 * Memory statistics; the body-declared isSuccess is left out of equals, hashCode and copy.
 */
package com.zentezo.walrus.monitor.performance.bean

/**
 * 描述: Memory bean
 */

data class MemoryBean(
    val avgMemory: Int,
    val minMemory: Int,
    val maxMemory: Int,
    val midMemory: Int
) {
    var isSuccess: Boolean = false
}

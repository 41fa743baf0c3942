/*
 * Declares the priority property that executor tasks are ordered by.
 */
package com.zentezo.hy.basic.utils.executor

interface Prioritized {
    val priority: Priority
}

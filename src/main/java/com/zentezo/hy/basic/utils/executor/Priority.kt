package com.zentezo.hy.basic.utils.executor

/**
 * How soon a TaskExecutor task runs: a smaller value runs first.
 */
enum class Priority(val value: Int) {
    IMMEDIATE(1),
    HIGH(2),
    NORMAL(3),
    LOW(4),
    BACKGROUND(5)
}

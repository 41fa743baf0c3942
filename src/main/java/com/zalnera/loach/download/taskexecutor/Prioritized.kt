/*
 * Lets an implementing object report the Priority it should run with.
 */
package com.zalnera.loach.download.taskexecutor

import com.zentezo.hy.basic.utils.executor.Priority

/**
 * 优先级
 */
interface Prioritized {

    fun getPriority(): Priority
}

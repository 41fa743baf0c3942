/*
 * Holds one interval task's settings and run state. The Builder creates a single instance up front
 * and its setters write straight into it, so every build call on the same Builder returns that
 * same object. BeeIntervalTaskProvider later changes inStart, lastTime and isFirstPeriodExecute as
 * its timer ticks.
 */
package com.zentezo.beeper.common.interval.bean

import java.util.UUID

class BeeIntervalTaskConfig private constructor(){

    val taskId: String = UUID.randomUUID().toString()
    var name = "任务名"
        private set
    var interval: Long = 0

    var isFirstPeriodExecute = true
    var inStart: Boolean = false
    /**
     * 0 means the task has never been due; otherwise this is the timer tick count at which it was
     * last due.
     */
    var lastTime: Long = 0
    var runnable: Runnable? = null
        private set

    class Builder {
        private var taskConfig = BeeIntervalTaskConfig()

        fun setName(name: String): Builder {
            taskConfig.name = name
            return this
        }

        fun setInterval(interval: Long): Builder {
            taskConfig.interval = interval
            return this
        }

        fun setFirstPeriodExecute(isFirstPeriodExecute: Boolean): Builder {
            taskConfig.isFirstPeriodExecute = isFirstPeriodExecute
            return this
        }

        fun setStartWhenAddTask(inStart: Boolean): Builder {
            taskConfig.inStart = inStart
            return this
        }

        fun setRunnable(runnable: Runnable?): Builder {
            taskConfig.runnable = runnable
            return this
        }

        fun build(): BeeIntervalTaskConfig {
            return taskConfig
        }

    }
}

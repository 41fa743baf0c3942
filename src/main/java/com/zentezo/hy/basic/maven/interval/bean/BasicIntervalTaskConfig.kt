/*
 * Describes one repeating task for an interval scheduler, and the private constructor leaves
 * Builder as the only way to create it. The builder creates its config up front. Each setter
 * writes straight into that object and returns the builder for chaining, and build hands back that
 * same instance rather than a copy.
 */
package com.zentezo.hy.basic.maven.interval.bean

import java.util.UUID

/**
 * 间隔执行任务配置，使用了building模式构造定时任务实例
 */
class BasicIntervalTaskConfig private constructor() {
    /**
     * 任务唯一Id
     */
    val taskId = UUID.randomUUID().toString()

    /**
     * 任务名
     */
    var name = "任务名"
        /**
         * Only code inside this class, including Builder, can change the name after creation.
         */
        private set

    /**
     * 间隔时间
     */
    var interval: Long = 0L

    /**
     * 最近一次执行的时刻
     */
    var lastTime: Long = 0L

    /**
     * 是否立即执行任务
     */
    var isFirstPeriodExecute = true

    /**
     * 添加任务时开启任务
     */
    var inStart = false

    /**
     * 需要执行的任务
     */
    var runnable: Runnable? = null
        private set

    companion object {
        const val TAG = "BasicIntervalTaskConfig"
    }

    /**
     * 建造者模式实例化间隔任务
     */
    class Builder {
        /**
         * The config and its taskId are fixed when the builder is made, so repeated build calls
         * return one object that later setter calls still change.
         */
        private var taskConfig = BasicIntervalTaskConfig()

        fun build(): BasicIntervalTaskConfig = taskConfig

        /**
         * 添加任务时开启任务
         */
        fun setStartWhenAddTask(inStart: Boolean): Builder {
            this.taskConfig.inStart = inStart
            return this
        }

        /**
         * 任务名
         */
        fun setName(name: String): Builder {
            this.taskConfig.name = name
            return this
        }

        /**
         * 任务间隔执行时间
         */
        fun setInterval(interval: Long): Builder {
            this.taskConfig.interval = interval
            return this
        }

        /**
         * 是否第一个周期立即执行任务
         */
        fun setFirstPeriodExecute(isFirstPeriodExecute: Boolean): Builder {
            this.taskConfig.isFirstPeriodExecute = isFirstPeriodExecute
            return this
        }

        /**
         * 需要执行的任务
         */
        fun setRunnable(runnable: Runnable?): Builder {
            this.taskConfig.runnable = runnable
            return this
        }


    }
}

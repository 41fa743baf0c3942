/*
 * Declares the operations for managing interval tasks described by BasicIntervalTaskConfig:
 * adding, starting, pausing, removing and checking whether a task is present, plus releasing the
 * service. Every task parameter is nullable.
 */
package com.zentezo.hy.basic.maven.interval.contract

import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig

interface BasicIIntervalTaskService {

    /**
     * 启动任务
     */
    fun startTask(task: BasicIntervalTaskConfig?)

    /**
     * 取消定时任务
     * @param task 取消的任务
     */
    fun removeTask(task: BasicIntervalTaskConfig?)

    /**
     * 添加任务
     */
    fun addTask(task: BasicIntervalTaskConfig?)

    /**
     * 如果任务已经执行,则暂停.
     */
    fun pauseTask(task: BasicIntervalTaskConfig?)


    /**
     * 获取当前 TaskManagerService 是否已经包含当前的 Task
     */
    fun isExistTask(task: BasicIntervalTaskConfig?): Boolean

    fun release()

}

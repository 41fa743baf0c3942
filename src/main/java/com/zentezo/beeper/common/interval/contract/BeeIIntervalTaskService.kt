/*
 * Controls interval tasks described by a nullable BeeIntervalTaskConfig: add, remove, pause and
 * start each take one config, while release takes none.
 */
package com.zentezo.beeper.common.interval.contract

import com.zentezo.beeper.common.interval.bean.BeeIntervalTaskConfig

interface BeeIIntervalTaskService {
    /**
     * 添加任务
     */
    fun addTask(task: BeeIntervalTaskConfig?)

    /**
     * 移除任务
     */
    fun removeTask(task: BeeIntervalTaskConfig?)

    /**
     * 暂停任务
     */
    fun pauseTask(task: BeeIntervalTaskConfig?)

    /**
     * 开始任务
     */
    fun startTask(task: BeeIntervalTaskConfig?)

    /**
     * 移除所有任务
     */
    fun release()
}

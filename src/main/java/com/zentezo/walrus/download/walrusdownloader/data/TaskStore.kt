/*
 * Defines how download tasks are persisted. Subclasses supply the storage operations, and the
 * final helpers doSave, doSaveAll, clear and removeTask are marked @WorkerThread and only forward
 * to them. With all its defaults, getWithState asks for every column of every task, unsorted and
 * with no limit.
 */
package com.zentezo.walrus.download.walrusdownloader.data

import android.content.Context
import androidx.annotation.WorkerThread
import com.zentezo.walrus.download.walrusdownloader.task.TaskInfo

/**
 * 任务持久化的抽象类
 */
abstract class TaskStore {
    /**
     *初始化
     */
    abstract fun init(context: Context, callback: ((success: Boolean) -> Unit)?)

    /**
     * 保存单个任务
     */
    abstract fun save(taskInfo: TaskInfo, saveStrategy: IntSaveStrategy)

    /**
     * 保存多个任务
     */
    abstract fun saveAll(taskInfoList: List<TaskInfo>, saveStrategy: IntSaveStrategy)

    /**
     * 获取单个任务
     */
    abstract fun get(url: String): TaskInfo?

    /**
     * 根据状态[states]和urls[urls]，返回固定[fields]字段，并根据[sortArg]排序获取前[limit]个任务
     */
    abstract fun getWithState(
            states: Set<Int> = emptySet(),
            urls: Set<String> = emptySet(),
            fields: Set<String> = emptySet(),
            sortArg: List<Pair<String, Boolean>> = emptyList(),
            limit: Int = -1
    ): List<TaskInfo>

    /**
     * 更新任务的状态，将满足[states]条件的任务转变为[targetStatus]状态
     */
    abstract fun updateStatus(states: Set<Int>, targetStatus: Int): Int

    /**
     * 删除方法
     */
    abstract fun delete(url: String): Int

    /**
     * 删除所有任务
     */
    abstract fun deleteAll(): Int

    /**
     * 保存任务
     */
    @WorkerThread
    fun doSave(taskInfo: TaskInfo, strategy: IntSaveStrategy = 1) {
        // If no strategy is given, 1 is passed on to save.
        save(taskInfo, strategy)
    }

    /**
     * 保存多个任务
     */
    @WorkerThread
    fun doSaveAll(taskInfoList: List<TaskInfo>, strategy: IntSaveStrategy) {
        // Unlike doSave, this helper has no default strategy, so callers must always pass one.
        saveAll(taskInfoList, strategy)
    }

    /**
     * 清除所有的任务
     */
    @WorkerThread
    fun clear() = deleteAll()

    /**
     * 移除任务
     */
    @WorkerThread
    fun removeTask(url: String) = delete(url)

}

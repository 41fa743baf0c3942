/*
 * Defines the contract for a download manager whose tasks are keyed by URL. Callers add tasks by
 * URL with a priority or as TaskInfo objects, then look them up, pause, start or remove them by
 * that URL. Per-URL TaskCallback listeners receive status changes and progress with speed.
 * Concurrency and speed limits apply to the whole downloader, a TaskStore is exposed, and
 * readiness is reported through whenReady, which is marked for the main thread.
 */
package com.zentezo.walrus.download.walrusdownloader

import androidx.annotation.MainThread
import com.zentezo.walrus.download.walrusdownloader.data.TaskStore
import com.zentezo.walrus.download.walrusdownloader.task.TaskInfo

/**
 * 文件描述：下载器接口
 */
interface Downloader {

    /**
     * 添加下载任务
     * @param[url] 下载链接，可以是单个或序列
     */
    fun addTask(url: String, priority: Int)

    /**
     * Batch form of addTask: one priority argument is shared by every URL in the list.
     */
    fun addTask(urls: List<String>, priority: Int)

    /**
     * Takes a prepared TaskInfo and, unlike addTask, no separate priority argument.
     */
    fun addTaskWithInfo(taskInfo: TaskInfo)

    /**
     * List form of addTaskWithInfo.
     */
    fun addTaskWithInfo(taskInfo: List<TaskInfo>)

    /**
     * 根据下载链接，获取到指定任务的信息
     */
    fun getTaskInfo(url: String, callback: (taskInfo: TaskInfo?) -> Unit)

    /**
     * 通过【url】获取文件路径
     */
    fun getFilePath(url: String): String?

    /**
     * 根据下载链接，移除下载任务
     */
    fun removeTask(url: String)

    /**
     * 移除所有下载任务
     */
    fun removeAllTask()

    /**
     * 根据下载链接，停止下载任务
     */
    fun suspendTask(url: String)

    /**
     * 停止所有下载任务
     */
    fun suspendAllTask()

    /**
     * 根据下载链接，开始下载任务
     */
    fun runImmediately(url: String)

    /**
     * 开始所有下载任务
     */
    fun startAllTask()

    /**
     * 是否就绪状态
     */
    val ready: Boolean

    /**
     * 下载器启动
     */
    val isStart: Boolean

    /**
     * 任务是否已经下载完成
     */
    fun isDownloaded(url: String): Boolean

    /**
     * 注册任务更新回调
     */
    fun registerTaskCallback(url: String, callback: TaskCallback)

    /**
     * 注销任务更新回调
     */
    fun unregisterTaskCallback(url: String, callback: TaskCallback? = null)

    /**
     * 完成准备
     */
    @MainThread
    fun whenReady(onReady: (ready: Boolean) -> Unit)

    /**
     * 设置最大并行数
     */
    fun setMaxConcurrent(count: Int)

    /**
     * 设置限速
     * @param speed 限速的值
     */
    fun setMaxSpeedLimit(speed: Int)

    /**
     * 获取任务存储器实例
     */
    val taskStore: TaskStore

    /**
     * 任务状态改变回调
     */
    interface TaskCallback {
        /**
         * @param[url] 下载任务链接
         * @param[status] 任务状态
         * @param[error] 当有错误时，携带错误信息
         */
        fun onStatusChanged(url: String, status: Int, error: Throwable? = null)

        /**
         * 进度信息更新
         * @param[progress] 下载进度
         * @param[speed] 下载速度
         */
        fun onProgressChanged(url: String, progress: Int, speed: Int)
    }
}

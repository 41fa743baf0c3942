/*
 * Wraps the download engine behind the Downloader interface. initialize starts a dedicated
 * HandlerThread and builds the DownloaderConfig. It then posts initOnWorkThread, which wires up
 * the TaskManagerImpl, the queue, the state machine and the scheduler, publishes the manager's
 * handler, and opens the task store asynchronously. Task operations become Event objects sent to
 * that handler. Lookups and callback registration are posted to the work thread, and their results
 * and ready notifications are delivered through postToMain. initialize must run before any other
 * member, because most of them read the lateinit fields without checking.
 */
package com.zentezo.walrus.download.walrusdownloader

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import download.cache.DownloadCacheManager
import com.zentezo.walrus.download.walrusdownloader.control.Event
import com.zentezo.walrus.download.walrusdownloader.control.TaskQueueImpl
import com.zentezo.walrus.download.walrusdownloader.control.TaskStateMachineImpl
import com.zentezo.walrus.download.walrusdownloader.control.ThreadPoolScheduler
import com.zentezo.walrus.download.walrusdownloader.data.TaskStore
import com.zentezo.walrus.download.walrusdownloader.task.CallbackManager
import com.zentezo.walrus.download.walrusdownloader.task.TaskInfo
import com.zentezo.walrus.download.walrusdownloader.task.TaskManager
import com.zentezo.walrus.download.walrusdownloader.task.TaskManagerImpl
import com.zentezo.walrus.download.walrusdownloader.task.TekiStreamTaskFactory
import download2.DownloadLogger

/**
 * Implementation of [Downloader] that coordinates task management and state transitions.
 */
public class DownloaderImpl : Downloader {

    /**
     * Created in initialize. Only setMaxConcurrent checks isInitialized before using it, so every
     * other member throws if initialize has not run yet.
     */
    private lateinit var dlContext: DownloaderConfig
    private lateinit var workThread: HandlerThread

    /**
     * Assigned on the work thread in initOnWorkThread and read only by queryTaskInfo, which is
     * also posted to the work thread.
     */
    private lateinit var taskManager: TaskManager

    @Volatile
    private lateinit var taskHandler: Handler

    /**
     * The non-null assertion throws if the config holds no store.
     */
    override val taskStore: TaskStore
        get() = dlContext.taskStore!!

    override fun addTask(url: String, priority: Int) {
        DownloadLogger.logInfo("addTask,priority=$priority,url=$url")
        // The event is only queued on the manager's handler, so this returns before the task is
        // actually added.
        val event = Event.createAdd(url, priority)
        event.sendTo(taskHandler)
    }

    override fun addTaskWithInfo(taskInfo: TaskInfo) {
        DownloadLogger.logInfo("addTask,taskInfo=$taskInfo")
        val event = Event.createAdd(taskInfo)
        event.sendTo(taskHandler)
    }

    /**
     * Rewrites stored statuses in bulk and does nothing when the store is null. For example, with
     * isStart a record at 50 becomes 40 and a record at 40 is left alone; otherwise records at
     * either 50 or 40 become 30.
     */
    private fun correctTaskRecord(taskStore: TaskStore?, isStart: Boolean) {
        DownloadLogger.logInfo("correctTaskRecord $taskStore,isStart=$isStart")
        if (isStart) {
            taskStore?.updateStatus(setOf(50), 40)
        } else {
            taskStore?.updateStatus(setOf(50, 40), 30)
        }
    }

    /**
     * Answers synchronously from the cache manager, without touching the work thread or waiting
     * for ready.
     */
    override fun getFilePath(url: String): String? {
        return DownloadCacheManager.getCachePath(url)
    }

    override fun getTaskInfo(url: String, callback: (TaskInfo?) -> Unit) {
        // The lookup runs on the work thread, and the callback is later invoked on the main
        // thread.
        dlContext.postToWork { queryTaskInfo(url, callback) }
    }

    /**
     * Reads the config's flag rather than this class's ready property.
     */
    override val isStart: Boolean get() = dlContext.ready

    override fun isDownloaded(url: String): Boolean {
        return DownloadCacheManager.isFullyCached(url)
    }

    /**
     * Runs on the work thread. The cache root is set before any component is built. The queue acts
     * as both queue and batchTransform. The handler is published only after the manager is fully
     * wired.
     */
    private fun initOnWorkThread(context: Context, param: WalrusTekiDownload.InitParam) {
        DownloadCacheManager.setRootDir(dlContext.rootPath)
        val manager = TaskManagerImpl(dlContext)
        val queue = TaskQueueImpl(dlContext, TekiStreamTaskFactory(manager), dlContext.taskStore!!)
        val machine = TaskStateMachineImpl(manager)
        manager.taskStore = dlContext.taskStore
        manager.queue = queue
        manager.batchTransform = queue
        manager.scheduler = ThreadPoolScheduler(manager, dlContext)
        manager.stateMachine = machine
        taskHandler = manager.handler
        taskManager = manager
        // If taskStore is null, the safe call skips this callback, so notifyReady is never reached
        // and queued whenReady callbacks are not invoked.
        manager.taskStore?.init(context) { success ->
            dlContext.postToWork {
                if (success) {
                    ready = true
                    DownloadLogger.logInfo("taskStore init successfully.")
                    if (param.autoStart) {
                        // The records are corrected before the StartAll event is sent.
                        correctTaskRecord(manager.taskStore, true)
                        startAllTask()
                    } else {
                        correctTaskRecord(manager.taskStore, false)
                    }
                    notifyReady(true)
                    DownloadLogger.logInfo("walrusTekiDownloader[0.1.0] init successfully.")
                } else {
                    notifyReady(false)
                    DownloadLogger.logInfo("taskStore init failed.")
                    DownloadLogger.logInfo("walrusTekiDownloader[0.1.0] init failed.")
                }
            }
        }
    }

    /**
     * Touched only inside postToMain blocks. Duplicate callbacks are skipped, and the list is
     * cleared after each delivery.
     */
    private val readyCallbacks = mutableListOf<(Boolean) -> Unit>()

    /**
     * Set once notifyReady has delivered a result; only touched inside postToMain blocks.
     */
    private var readyNotified = false

    @Volatile
    override var ready: Boolean = false
        private set

    /**
     * The thread is started before the config is built from it. applyParam runs before the work
     * post, so initOnWorkThread sees the applied settings.
     */
    internal fun initialize(appContext: Context, param: WalrusTekiDownload.InitParam) {
        DownloadLogger.logInfo("walrusTekiDownloader[0.1.0] init start,param=$param.")
        workThread = HandlerThread("walrusTekiDownloader", 8)
        workThread.start()
        dlContext = DownloaderConfig(appContext, workThread)
        dlContext.initialize()
        dlContext.applyParam(param)
        DownloadLogger.setThreadPrefixEnabled(dlContext.debug)
        dlContext.postToWork {
            initOnWorkThread(appContext, param)
        }
    }

    /**
     * Runs the delivery on the main thread. readyNotified is set before the loop, so later
     * whenReady calls take the re-post path instead of waiting in the list.
     */
    private fun notifyReady(isReady: Boolean) {
        DownloadLogger.logInfo("addTask,ready=$isReady")
        dlContext.postToMain {
            readyNotified = true
            val iterator = readyCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().invoke(isReady)
            }
            readyCallbacks.clear()
        }
    }

    override fun registerTaskCallback(url: String, callback: Downloader.TaskCallback) {
        // Registration is done on the work thread, so CallbackManager changes are ordered with the
        // task events handled there.
        dlContext.postToWork {
            registerCallback(url, callback)
        }
    }

    override fun removeAllTask() {
        DownloadLogger.logInfo("removeAllTask")
        val event = Event.createRemoveAll()
        event.sendTo(taskHandler)
    }

    override fun removeTask(url: String) {
        DownloadLogger.logInfo("removeTask,url=$url")
        val event = Event.createRemove(url)
        event.sendTo(taskHandler)
    }

    override fun runImmediately(url: String) {
        DownloadLogger.logInfo("runImmediately,url=$url")
        // The same add event as addTask, but with isGrab set.
        val event = Event.createAdd(url, isGrab = true)
        event.sendTo(taskHandler)
    }

    override fun setMaxConcurrent(maxConcurrent: Int) {
        // Before initialize this call silently does nothing. The config is updated at once, while
        // the event is sent with a delay argument of 80.
        if (::dlContext.isInitialized) {
            DownloadLogger.logInfo("setMaxConcurrent:$maxConcurrent")
            dlContext.maxConcurrent = maxConcurrent
            val event = Event.createSetMaxConcurrent(maxConcurrent)
            event.sendTo(taskHandler, 80L)
        }
    }

    /**
     * There is no isInitialized guard here, unlike setMaxConcurrent.
     */
    override fun setMaxSpeedLimit(speedLimit: Int) {
        DownloadLogger.logInfo("setMaxSpeedLimit:$speedLimit")
        dlContext.activeCount = speedLimit
        val event = Event.createSetSpeedLimit(speedLimit)
        event.sendTo(taskHandler, 80L)
    }

    override fun startAllTask() {
        DownloadLogger.logInfo("startAllTask")
        val event = Event.createStartAll()
        event.sendTo(taskHandler)
    }

    override fun suspendAllTask() {
        DownloadLogger.logInfo("suspendAllTask")
        val event = Event.createSuspendAll()
        event.sendTo(taskHandler)
    }

    override fun suspendTask(url: String) {
        DownloadLogger.logInfo("suspendTask,url=$url")
        val event = Event.createSuspend(url)
        event.sendTo(taskHandler)
    }

    override fun unregisterTaskCallback(url: String, callback: Downloader.TaskCallback?) {
        dlContext.postToWork {
            unregisterCallback(url, callback)
        }
    }

    override fun whenReady(onReady: (Boolean) -> Unit) {
        // Hops to the main thread so that readyCallbacks and readyNotified are only touched there.
        dlContext.postToMain {
            dispatchWhenReady(onReady)
        }
    }

    override fun addTask(urls: List<String>, priority: Int) {
        DownloadLogger.logInfo("addTask,priority=$priority,urls=$urls")
        val event = Event.createAdd(urls, priority)
        event.sendTo(taskHandler)
    }

    override fun addTaskWithInfo(taskInfo: List<TaskInfo>) {
        DownloadLogger.logInfo("addTask,taskInfo=$taskInfo")
        val event = Event.createAdd(taskInfo)
        event.sendTo(taskHandler)
    }

    private fun registerCallback(url: String, callback: Downloader.TaskCallback) {
        CallbackManager.registerTaskCallback(url, callback)
    }

    private fun unregisterCallback(url: String, callback: Downloader.TaskCallback?) {
        CallbackManager.unregisterTaskCallback(url, callback)
    }

    /**
     * Runs on the main thread. When already ready or init has finished it posts again instead of
     * calling inline, so onReady is never run inside whenReady itself.
     */
    private fun dispatchWhenReady(onReady: (Boolean) -> Unit) {
        // This also covers failed init. notifyReady(false) leaves ready false but sets
        // readyNotified, so a later whenReady posts invokeWithReady and onReady receives false.
        if (ready || readyNotified) {
            dlContext.postToMain {
                invokeWithReady(onReady)
            }
            return
        }
        // The same lambda instance is queued at most once.
        if (!readyCallbacks.contains(onReady)) {
            readyCallbacks.add(onReady)
        }
    }

    private fun invokeWithReady(onReady: (Boolean) -> Unit) {
        // Passes the current ready value, not the value that was given to notifyReady.
        onReady.invoke(ready)
    }

    private fun queryTaskInfo(url: String, callback: (TaskInfo?) -> Unit) {
        val task = taskManager.findTask(url)
        // Null when no task matches the url. The copy is made on the work thread, so the
        // main-thread callback does not receive the task's own TaskInfo instance.
        val info = task?.taskInfo?.copy()
        dlContext.postToMain {
            deliverTaskInfo(callback, info)
        }
    }

    private fun deliverTaskInfo(callback: (TaskInfo?) -> Unit, info: TaskInfo?) {
        callback.invoke(info)
    }
}

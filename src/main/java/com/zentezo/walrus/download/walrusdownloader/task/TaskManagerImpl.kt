/*
 * Coordinates download tasks: events arrive through the work-thread Handler or direct calls and go
 * to the state machine, the batch delegate or config changes. Tasks move from the TaskQueue into
 * runningTasks through scheduleNext, but only while dlContext.ready is true and the running count
 * is below maxConcurrent. Task callbacks hop onto the work thread, drop finished tasks and pull
 * the next queued one. Once nothing runs, a delayed message 10 releases the service on the main
 * thread, and scheduleStart cancels that message whenever a task starts. The nullable
 * collaborators must be assigned before tasks are polled: scheduleNext dereferences scheduler with
 * !!, while the others are skipped silently when null.
 */
package com.zentezo.walrus.download.walrusdownloader.task

import android.os.Handler
import android.os.Message
import com.zentezo.walrus.download.walrusdownloader.DownloaderConfig
import com.zentezo.walrus.download.walrusdownloader.ServiceHandler
import com.zentezo.walrus.download.walrusdownloader.control.Event
import com.zentezo.walrus.download.walrusdownloader.control.Scheduler
import com.zentezo.walrus.download.walrusdownloader.control.TaskBatchTransform
import com.zentezo.walrus.download.walrusdownloader.control.TaskQueue
import com.zentezo.walrus.download.walrusdownloader.control.TaskStateMachine
import com.zentezo.walrus.download.walrusdownloader.data.TaskStore
import com.zentezo.walrus.download.walrusdownloader.task.execpt.TaskExecuteException
import download.cache.DownloadCacheManager
import download2.DownloadLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * TaskManager 的核心实现，组合多个控制模块并负责运行态任务的调度与生命周期管理。
 *
 * 该类担任两大角色：
 * - 作为“执行层”，维护正在运行的 Task、协调队列与调度器、驱动状态机并与回调体系联动；
 * - 作为“事件枢纽”，处理分发进来的 Event，并通过 workThread 上的 Handler 处理消息。
 *
 * 设计要点：
 * 1. 队列与调度：使用 TaskQueue + Scheduler 维持最大并发与降级策略；
 * 2. 状态机：通过 TaskStateMachine 将 Event 转换为 Task 的状态流转；
 * 3. 持久化：配合 TaskStore 保存任务信息与进度；
 * 4. 回调：向 CallbackManager 注册并推送任务状态；
 * 5. 线程模型：任务回调转到 workThread 执行，任务服务的启动与停止投递到主线程。
 */
class TaskManagerImpl(val dlContext: DownloaderConfig) : TaskManager, TaskBatchTransform,
    Handler.Callback {

    /** 状态机：负责在 Task 与 Event 之间应用状态流转策略 */
    var stateMachine: TaskStateMachine? = null
    /** 等待队列：缓存待运行的任务，并在调度器允许后依序取出 */
    var queue: TaskQueue? = null
    /** 批量操作委托：处理批量添加、启动、暂停与移除 */
    var batchTransform: TaskBatchTransform? = null
    /** 调度器：运行任务时使用，并同步最大并发数 */
    var scheduler: Scheduler? = null
    /** 本地持久化：保存任务信息与进度 */
    var taskStore: TaskStore? = null

    /** 任务创建工厂：根据 TaskInfo 构造 Task 实例 */
    val taskFactory: TaskFactory = TekiStreamTaskFactory(this)

    /** 正在运行的任务集合（url -> Task），用于状态检索与生命周期追踪 */
    val runningTasks = ConcurrentHashMap<String, Task>()

    /**
     * 运行在 workThread 上的 Handler，处理事件消息与延迟停止服务的消息。
     */
    val handlerLazy = lazy {
        // Built on first access to handler, on the work thread's looper with this class as its
        // Callback, so handleMessage always runs on the work thread.
        Handler(dlContext.workThread.looper, this)
    }

    val handler: Handler
        get() = handlerLazy.value

    init {
        // initialize receives runningTasks together with a periodic lambda whose interval is
        // divided by 1000 and tested for evenness.
        CallbackManager.setTaskManager(this)
        // 初始化回调分发器，将运行中任务信息与进度回调关联
        CallbackManager.initialize(
            dlContext,
            runningTasks
        ) { interval ->
            // 仅在偶数秒时保存一次进度，减少磁盘写入
            val downLoadingTasks = runningTasks.filter {
                // Only status-50 tasks are kept; filter yields a separate map that serves both the
                // in-memory update and the store write below.
                it.value.taskInfo.status == 50
            }
            downLoadingTasks.forEach {
                if (it.value.taskInfo.status == 50) {
                    saveTaskInfo(it.value)

                }
            }
            // Example: interval 4000 gives 4, which is even, so the store is written; 5000 gives 5
            // and is skipped; 4999 gives 4 and saves. updateProgress itself runs on every tick.
            if (interval / 1000 % 2 == 0L) {
                saveProgress(downLoadingTasks)
            }

        }
    }

    /**
     * 批量任务列表事件预处理：为每个任务填充缺失的配置信息。
     *
     * 若已有缓存任务则复用并继承其任务信息；否则补齐上下文并置为等待状态。
     */
    override fun addAll(tasks: List<TaskInfo>) {

        // Existing task at status -10: the incoming info only gets the context and status 40,
        // without merging. At 20 it merges and keeps whatever status the merge leaves. Any other
        // status merges, then forces 40. Unknown urls get the context and 40.
        tasks.forEach { taskInfo ->
            val task = findTask(taskInfo.url)
            if (task != null) {
                when (task.status) {
                    -10 -> {
                        taskInfo.bindContext(dlContext)
                        taskInfo.status = 40
                    }

                    20 -> {
                        taskInfo.mergeFrom(task.taskInfo)
                    }

                    else -> {
                        taskInfo.mergeFrom(task.taskInfo)
                        taskInfo.status = 40
                    }
                }
            } else {
                attachContext(taskInfo)
                taskInfo.status = 40
            }
        }

        // Infos are persisted before any Task is queued; the second argument is passed through
        // unchanged.
        taskStore?.saveAll(tasks, 1)
        // A fresh Task is built for every info, including those whose url matched an existing task
        // above.
        queue?.addAll(tasks.map { createTask(it) })


        // Status 40 is pushed only for registered urls whose found task already sits at 40.
        CallbackManager.getUrls().forEach { url ->
            val task = findTask(url)
            if (task != null) {
                if (task.taskInfo.status == 40) {
                    CallbackManager.updateStatus(url, 40)
                }
            }
        }

        // When not ready, startAll sets ready and then fills slots itself, so both branches end by
        // scheduling.
        if (dlContext.ready) {
            fillRunningTasks()
        } else {
            startAll()
        }

    }

    /**
     * 任务事件分发入口：按事件类型交给状态机处理，或执行并发数、限速等配置变更。
     */
    override fun dispatchTaskEvent(event: Event) {
        // Types 1 to 6 are cast to TaskListEvent and 8 and 9 to ConfigEvent, so a mismatched
        // subclass throws ClassCastException; any other type is ignored.
        when (event.type) {
            1 -> {
                val taskListEvent = event as Event.TaskListEvent
                val taskInfos = taskListEvent.tasks
                if (taskInfos != null) {
                    // A one-element list goes through the state machine; a longer list is handed
                    // to addAll, and a null list does nothing.
                    if (taskInfos.size == 1) {
                        val taskInfo = taskInfos[0]
                        // A stored record at status 20 with a fully cached file is reported
                        // complete straight away, without creating or transforming a task.
                        if (isPendingRecord(taskInfo.url)) {
                            CallbackManager.markComplete(taskInfo.url)
                            return
                        }
                        //单个任务走状态机
                        val task = findTask(taskInfo.url) ?: run {
                            attachContext(taskInfo)
                            // The new task is built from a snapshot and is not placed in the queue
                            // or in runningTasks here; the state machine receives it as is.
                            createTask(taskInfo.snapshot())
                        }
                        stateMachine?.transform(task, taskListEvent)
                    } else {
                        //多个任务走batchTransform
                        addAll(taskInfos)
                    }
                }
            }

            // Types 2 and 3 behave the same way: every url without a found task is skipped, and
            // each found task is transformed separately.
            2 -> {
                val taskListEvent = event as Event.TaskListEvent
                taskListEvent.tasks?.forEach { taskInfo ->
                    val task = findTask(taskInfo.url) ?: return@forEach
                    stateMachine?.transform(task, taskListEvent)
                }
            }

            3 -> {
                val taskListEvent = event as Event.TaskListEvent
                taskListEvent.tasks?.forEach { taskInfo ->
                    val task = findTask(taskInfo.url)
                    if (task != null) {
                        stateMachine?.transform(task, taskListEvent)
                    }
                }
            }

            // Types 4, 5 and 6 pass a null task, so the state machine works from the event's list
            // alone.
            4 -> {
                val taskListEvent = event as Event.TaskListEvent
                stateMachine?.transform(null, taskListEvent)
            }

            5 -> {
                val taskListEvent = event as Event.TaskListEvent
                stateMachine?.transform(null, taskListEvent)
            }

            6 -> {
                val taskListEvent = event as Event.TaskListEvent
                stateMachine?.transform(null, taskListEvent)
            }

            8 -> {
                val configEvent = event as Event.ConfigEvent
                setMaxConcurrent(configEvent.count)
            }

            9 -> {
                val configEvent = event as Event.ConfigEvent
                setSpeedLimit(configEvent.speed)
            }

        }
    }

    /**
     * 查询指定 URL 的 Task 实例，优先取运行集合，再尝试从队列中获取等待任务。
     */
    override fun findTask(url: String): Task? {
        // A running task wins over a queued one when both share the url.
        return runningTasks[url] ?: queue?.find(url)
    }

    /**
     * 立即执行任务的“插队”流程：将任务放至队列头部并触发调度，必要时降级最低优先级任务。
     */
    override fun grabTask(task: Task) {
        DownloadLogger.logInfo("$this->grabTask")
        // The true flag is the only difference from the normal add used when requeuing below.
        queue?.add(task, true)
        if (dlContext.ready) {
            // When full, the lowest-priority running task is told to fall back, leaves
            // runningTasks and is requeued, which frees exactly one slot. If none is found,
            // scheduleNext starts nothing because the set is still full.
            if (runningTasks.size >= dlContext.maxConcurrent) {
                findLowPriorityRunningTask()?.let {
                    //通知fallback
                    it.fallback()
                    runningTasks.remove(it.taskInfo.url)
                    queue?.add(it)
                    scheduleNext()
                } ?: scheduleNext()
            } else {
                scheduleNext()
            }
        } else {
            startAll()
        }

    }

    /**
     * 处理 Handler 消息：携带事件时分发事件；延迟消息到达时在主线程停止任务服务。
     */
    override fun handleMessage(msg: Message): Boolean {
        // Any message carrying obj is treated as an Event whatever its what value; only an
        // obj-less message 10 releases the service.
        val event = msg.obj
        return if (event != null) {
            dispatchTaskEvent(event as Event)
            true
        } else if (msg.what == 10) {
            dlContext.postToMain {
                ServiceHandler(dlContext).release()
            }

            true
        } else {
            false
        }
    }


    /**
     * 从队列中取出一个任务并加入运行集合；若成功触发服务启动逻辑。
     */
    fun scheduleNext() {
        // Starts at most one task per call, and none when not ready or when running equals or
        // exceeds maxConcurrent.
        val currentRunningSize = runningTasks.size
        if (dlContext.ready && currentRunningSize < dlContext.maxConcurrent) {
            //runTask
            DownloadLogger.logInfo("$this->scheduleNext->runTask,runningTasks:$currentRunningSize, maxConcurrent:${dlContext.maxConcurrent}")
            queue?.poll()?.apply {
                val taskInfo = taskInfo
                // Throws NullPointerException if scheduler is unset and the queue yielded a task.
                run(scheduler!!)
                // Inside apply this resolves to the task's own setSpeedLimit, so only the new task
                // receives activeCount.
                setSpeedLimit(dlContext.activeCount)
                runningTasks[taskInfo.url] = this
                // A snapshot is passed so the main-thread service call does not read the live
                // TaskInfo.
                scheduleStart(taskInfo.snapshot())
            }
        }

    }

    /**
     * 更新所有运行中任务的限速。
     */
    fun setSpeedLimit(i: Int) {

        DownloadLogger.logInfo("${this}_setSpeedLimit:$i, ${runningTasks.size}")
        // Only running tasks change; queued tasks get dlContext.activeCount when scheduleNext
        // starts them.
        runningTasks.forEach { (k, v) ->
            v.setSpeedLimit(i)
        }
    }

    /**
     * 更新任务信息中的进度数据。
     */
    fun saveTaskInfo(task: Task) {
        // Updates memory only; the store is written by saveProgress and onTaskStatusChanged.
        task.taskInfo.updateProgress()
    }

    fun saveProgress(downLoadingTasks:  Map<String, Task>) {
        // Each task's progress is refreshed and then written to the store one by one.
        downLoadingTasks.forEach { (k, v) ->
            saveTaskInfo(v)
            taskStore?.doSave(v.taskInfo)
            DownloadLogger.logInfo("${this}_saveProgress:$v")
        }
    }

    /**
     * 取消延迟停止服务的消息，并在主线程上启动任务服务。
     */
    fun scheduleStart(taskInfo: TaskInfo) {
        // Cancels every pending stop message, so a release queued by scheduleDelayedFlush cannot
        // fire after a new task starts.
        handler.removeMessages(10)
        dlContext.postToMain {
            ServiceHandler(dlContext).handleTaskInfo(taskInfo)
        }

    }

    /**
     * 发送延迟事件在运行任务都结束后退出服务。
     */
    fun scheduleDelayedFlush() {
        // Each call queues another 3000 ms message; all of them are removed together by
        // scheduleStart.
        handler.sendEmptyMessageDelayed(10, 3000)
    }

    /**
     * 调用工厂为 TaskInfo 构造实际的 Task 实例，供调度器执行。
     */
    fun createTask(info: TaskInfo): Task {
        return taskFactory.createTask(dlContext, info)
    }

    /**
     * 任务成功完成的回调：更新运行集合并尝试调度下一任务。
     */
    override fun onTaskCompleted(task: Task) {
        dlContext.postToWork {
            DownloadLogger.logInfo("TaskManager_OnTaskCompleted:$task")
            // The slot is freed before scheduleNext, so a queued task can take it at once.
            runningTasks.remove(task.taskInfo.url)
            scheduleNext()
            // Checked after scheduleNext, so the flush is queued only when nothing could be
            // started.
            if (runningTasks.isEmpty()) {
                scheduleDelayedFlush()
            }
        }

    }

    /**
     * 任务失败的回调：同样更新运行集合并尝试补位调度。
     */
    override fun onTaskFailed(task: Task) {

        dlContext.postToWork {
            DownloadLogger.logInfo("TaskManager_OnTaskFailed:$task")
            runningTasks.remove(task.taskInfo.url)
            scheduleNext()
            if (runningTasks.isEmpty()) {
                scheduleDelayedFlush()
            }
        }

    }

    /**
     * 调度降级回调：记录日志。
     */
    override fun onTaskFallback(task: Task) {
        // Only logs; fallback bookkeeping is done by the callers that invoke fallback.
        dlContext.postToWork {
            DownloadLogger.logInfo("TaskManager_onTaskFallback:$task")
        }

    }

    /**
     * 任务被移除的回调：处理缓存清理与后续调度。
     */
    override fun onTaskRemoved(task: Task) {

        // Unlike the completed and failed paths, runningTasks is not modified here; removeTask
        // does that.
        dlContext.postToWork {
            DownloadLogger.logInfo("TaskManager_onTaskRemoved:$task")
            DownloadCacheManager.deleteCache(task.taskInfo.url)
            scheduleNext()
            if (runningTasks.isEmpty()) {
                scheduleDelayedFlush()
            }
        }

    }

    /**
     * 调度拒绝回调：移出运行集合、置为等待状态并重新入队。
     */
    override fun onTaskScheduleReject(task: Task) {

        // The task is requeued at status 40 but scheduleNext is not called, so it waits for the
        // next scheduling trigger.
        dlContext.postToWork {
            DownloadLogger.logInfo("TaskManager_onTaskScheduleReject:$task")
            runningTasks.remove(task.taskInfo.url)
            task.status = 40
            DownloadLogger.logInfo("$this->addQueue")
            queue?.add(task)
        }

    }

    /**
     * 状态变更回调：推送状态，状态为 50 时更新进度信息，并触发持久化。
     */
    override fun onTaskStatusChanged(task: Task, status: Int) {
        // Runs on the caller's thread. The error branch depends on task.status, not on the status
        // argument, and it builds the exception from the task's stored code and message.
        if (task.status == -10) {
            CallbackManager.updateStatus(
                task.taskInfo.url,
                status,
                TaskExecuteException(task.taskInfo.errorCode, task.taskInfo.errorMessage)
            )
        } else {
            CallbackManager.updateStatus(task.taskInfo.url, status)
        }
        // Whatever the status, the store is written after the callback push.
        if (status == 50) {
            task.taskInfo.updateProgress()
        }

        //save db
        taskStore?.doSave(task.taskInfo)
    }

    /**
     * 任务挂起回调：继续后续调度，无运行任务时延迟停止服务。
     */
    override fun onTaskSuspend(task: Task) {
        dlContext.postToWork {
            DownloadLogger.logInfo("TaskManager_onTaskSuspend:$task")
            scheduleNext()
            if (runningTasks.isEmpty()) {
                scheduleDelayedFlush()
            }
        }

    }

    /**
     * 根据最大并发数量尝试填满运行集合，通常在启动或参数变更后调用。
     */
    fun fillRunningTasks() {
        val logger = DownloadLogger
        logger.logInfo("${this}_fillRunningTasks")
        val currentRunningSize = runningTasks.size
        // Example: maxConcurrent 3 with 1 running gives 2 scheduleNext calls; fewer tasks start if
        // the queue runs short.
        if (currentRunningSize < dlContext.maxConcurrent) {
            val availableSlots = dlContext.maxConcurrent - currentRunningSize
            logger.logInfo("fill Tasks:$availableSlots")
            repeat(availableSlots) {
                scheduleNext()
            }
        }
    }

    /**
     * 选择当前运行集合中优先级最低的任务用于降级。
     */
    fun findLowPriorityRunningTask(): Task? {
        // The overload receives a list snapshot of the running tasks rather than the map itself.
        return findLowPriorityRunningTask(runningTasks.toList().map { it.second })
    }

    /** 移除全部任务，并同步更新内存状态、回调和持久化。 */
    override fun removeAll() {
        // 1. 立即更新全局状态，阻断新任务自动补任务的逻辑。
        dlContext.ready = false
        // Urls are read from the store before anything is removed, so the cache clean-up at the
        // end still knows them. Running tasks are iterated over a copy, and ready is cleared first
        // so that scheduleNext refuses to refill slots.
        val suspendTasks = taskStore?.getWithState(fields = setOf("url"))
        // 2. 停止所有正在运行的 Task。
        runningTasks.toMap().forEach { (_, task) ->
            task.remove()
        }
        // 3. 通知批量处理模块移除。
        batchTransform?.removeAll()
        //4.更新callback状态
        CallbackManager.getUrls().forEach { url ->
            CallbackManager.updateStatus(url, 10)
        }
        //5,清除缓存
        suspendTasks?.forEach { taskInfo ->
            DownloadCacheManager.deleteCache(taskInfo.url)
        }
    }

    /**
     * 移除单个任务：清理缓存、从数据库删除并尝试调度后续任务。
     */
    override fun removeTask(task: Task) {
        // Order: store, queue, cache, running set; then scheduleNext fills the freed slot if
        // ready.
        taskStore?.removeTask(task.taskInfo.url)
        queue?.remove(task)
        DownloadCacheManager.deleteCache(task.taskInfo.url)
        runningTasks.remove(task.taskInfo.url)
        //通知下一个
        scheduleNext()
    }

    /**
     * 恢复暂停任务：重新入队，再依据就绪状态调度或启动全部。
     */
    override fun resumeTask(task: Task) {
        val logger = DownloadLogger
        logger.logInfo("$this->doSave")
        logger.logInfo("$this->addQueue")
        // Uses the normal add, so the task is not given the front slot that grabTask uses.
        queue?.add(task)
        if (dlContext.ready) {
            logger.logInfo("$this->scheduleNext")
            scheduleNext()
        } else {
            logger.logInfo("$this->startAll")
            startAll()
        }
    }

    /**
     * 调整最大并发数，必要时增补或降级调用队列中的任务。
     */
    override fun setMaxConcurrent(maxConcurrent: Int) {
        DownloadLogger.logInfo("${this}_setMaxConcurrent:$maxConcurrent, ${runningTasks.size}")
        // The scheduler limit is updated even when not ready; in that case the running set is left
        // untouched.
        scheduler?.setMaxConcurrent(maxConcurrent)
        if (dlContext.ready) {
            val concurrentRunning = runningTasks.size
            // Example: 5 running and a new limit of 3 means 2 lowest-priority tasks fall back;
            // they are not removed from runningTasks here.
            if (concurrentRunning < maxConcurrent) {
                fillRunningTasks()
            } else if (concurrentRunning > maxConcurrent) {
                //降级部分任务，保持在可控范围
                val needFallbackCount = concurrentRunning - maxConcurrent
                val lowPriorityRunningTask =
                    findLowPriorityRunningTasks(runningTasks.toList().map { it.second }, needFallbackCount)
                lowPriorityRunningTask.forEach {
                    it.fallback()
                }
            }

        }
    }


    /**
     * 启动所有等待任务：置为就绪、通知批量处理、推送等待状态并填满运行集合。
     */
    override fun startAll() {
        DownloadLogger.logInfo("${this}_startAll")
        // ready is set before fillRunningTasks because scheduleNext refuses to start anything
        // while it is false.
        dlContext.ready = true
        batchTransform?.startAll()
        CallbackManager.getUrls().forEach { url ->
            val task = findTask(url)
            if (task != null) {
                if (task.taskInfo.status == 40) {
                    CallbackManager.updateStatus(url, 40)
                }
            }
        }
        fillRunningTasks()

    }

    /**
     * 暂停全部任务：逐一暂停 Task、通知批量处理并更新队列回调。
     */
    override fun suspendAll() {
        // Cleared first so callbacks triggered by suspend cannot start queued tasks through
        // scheduleNext.
        dlContext.ready = false
        runningTasks.toMap().forEach { (_, task) ->
            task.suspend()
        }
        batchTransform?.suspendAll()
        CallbackManager.getUrls().forEach { url ->
            val task = findTask(url)
            if (task != null) {
                // Only urls whose task already reports status 30 are pushed.
                if (task.taskInfo.status == 30) {
                    CallbackManager.updateStatus(url, 30)
                }
            }
        }

    }

    /**
     * 手动将指定任务降级至等待队列，并尝试启动下一个任务。
     */
    override fun suspendTask(task: Task) {
        // The task leaves the running set and is requeued, so scheduleNext may start a different
        // task, or this same one, in its slot.
        runningTasks.remove(task.taskInfo.url)
        queue?.add(task)
        scheduleNext()
    }

    override fun toString(): String {
        // Gives logs a short identity made of the class simple name and the hash code.
        return this::class.java.simpleName + "@" + hashCode()
    }

    /**
     * 为任务信息补齐下载上下文。
     */
    fun attachContext(taskInfo: TaskInfo) {
        taskInfo.bindContext(dlContext)
    }

    /**
     * 库中记录状态为 20 且文件已完整缓存时返回 true。
     */
    fun isPendingRecord(url: String): Boolean {
        // Needs all three: a stored record, status 20 and a fully cached file; a null taskStore
        // always yields false.
        val record = taskStore?.get(url)
        return record != null && record.status == 20 && DownloadCacheManager.isFullyCached(
            url
        )
    }
}

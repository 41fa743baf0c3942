/*
 * Deduplicates and schedules keyed jobs under a concurrency limit by routing every state change
 * through one coroutine that reads an unlimited command channel. The public submit and cancel
 * methods only post commands. The loop owns the task map and two FIFO queues of versioned records,
 * starts workers on an IO scope, and each worker posts Finished or Failed back, so counters,
 * queues and callbacks are changed only inside the loop. Each entry keeps its callbacks and copies
 * them into an atomic snapshot, which workers read for throttled progress and which the loop hands
 * to executeCallback once with the final result. A run in prefetch mode that gains a non-prefetch
 * caller is run again before anything is delivered.
 */
package com.zentezo.bizarch.conch.manager

import com.zentezo.bizarch.conch.constants.ConchActionType
import com.zentezo.bizarch.conch.executeCallback
import com.zentezo.bizarch.conch.model.ConchSongResourceContext
import com.zentezo.bizarch.conch.util.logE
import com.zentezo.bizarch.conch.util.logI
import com.zentezo.bizarch.oceandl.api.constants.TaskPriority
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.util.concurrent.atomic.AtomicReference

/**
 * Conch 任务管理器（Actor 模型）。
 *
 * 职责（线程安全、单写入者）：
 * - 合并同 key 的重复请求（`callbacks` 去重），避免重复进入解密流水线。
 * - 调度队列（高优先级 / 普通两个 `ArrayDeque`）与并发控制（最多 `maxConcurrent` 个任务同时执行）。
 * - 进度回调节流（`PROGRESS_THROTTLE_MS`）与完成后回调派发。
 * - 支持取消（按 key / 按歌曲 / 全量）与内部控制指令（等待完成、完成回写）。
 *
 * 并发模型：
 * - 使用 `Channel.UNLIMITED` 作为指令邮箱，`coroutineScope.launch` 中的单个 `for(command in mailbox)`
 *   串行处理所有 `Command`，将共享状态变更收敛到同一协程，天然避免锁和数据竞争。
 * - 真正的解密工作在 `startWorker` 里以 `coroutineScope.launch` 新协程执行，不阻塞 actor；
 *   完成后以内部 `Command.Finished` 回写 actor 进行状态收敛。
 *
 * 关键点：
 * - 以 `queueVersion` 标记队列记录，出队时以版本号判断记录是否已过期。
 * - 维护按 key 的回调快照 `callbackSnapshot`，供 actor 协程外读取，避免访问可变集合。
 *
 * @param T 业务层定义的任务结果类型（例如解密后的资源路径、错误码等）。
 * @param maxConcurrent 并发工作者上限；至少为 1。
 * @param reservedForImmediate 预留给高优先级(IMMEDIATE)的名额；普通任务并发上限为
 *   `maxConcurrent - reservedForImmediate`；有空闲时优先启动 IMMEDIATE。
 * @param operation 实际执行任务的挂起函数。入参包含：上下文、优先级、是否跳过增强解密、
 *   以及进度回调 `(progress: Double) -> Unit` 的适配入口。
 */
class ConchTaskManager<T>(
    private val maxConcurrent: Int = 2,
    /**
     * 预留给高优先级(IMMEDIATE)的名额数；普通任务并发 = maxConcurrent - reservedForImmediate。
     * 0 <= reservedForImmediate <= maxConcurrent - 1，即至少保留 1 个名额给普通任务。
     * 当 reservedForImmediate == 0 时与“共用队列”的效果等价。
     */
    private val reservedForImmediate: Int = if (maxConcurrent <= 1) 0 else 1,
    internal val operation: suspend (
        context: ConchSongResourceContext,
        priority: TaskPriority,
        skipEnhancedDecryption: Boolean,
        report: (Double) -> Unit
    ) -> T
) {
    /** 日志标签 */
    internal val TAG = "ConchTaskManager"

    /** 协程作用域；SupervisorJob 保证子协程异常相互隔离 */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** 进度回调最小间隔（ms）；用以降低 UI 侧频繁刷新与回调风暴 */
    internal val PROGRESS_THROTTLE_MS = 200L

    /**
     * 指令邮箱：外部通过 `submit/cancel...` 投递命令；actor 协程消费处理。
     * 使用 `trySend` 方式入队，避免在非协程环境下调用需要 suspend 的 `send`。
     */
    internal val mailbox = Channel<Command<T>>(Channel.UNLIMITED)

    /**
     * 内部指令定义。所有修改共享可变状态的操作都通过指令在 actor 中串行执行。
     */
    sealed interface Command<T> {
        /**
         * 提交/附加一次调用。
         * - 若任务不存在：新建 `Entry` 并入队。
         * - 若任务已存在：增量合并回调、必要时提升优先级；非预取提交会取消 skip 语义（两种模式合并）。
         */
        data class Submit<T>(
            val key: String,
            val context: ConchSongResourceContext,
            val priority: TaskPriority,
            val callback: Callback<T>?,
            val prefetchOnly: Boolean
        ) : Command<T>

        /** 按 key 取消任务（清空对应 Entry 的回调集合）。 */
        data class CancelByKey<T>(val key: String) : Command<T>

        /** 按 songID 取消所有相关任务（遍历 Map 过滤）。 */
        data class CancelBySongID<T>(val songID: String) : Command<T>

        /** 取消全部任务的回调（运行中的 Entry 保留）。 */
        class CancelAll<T> : Command<T>

        /**
         * worker 完成后回写的内部指令；
         * - 在此对 running 计数与 active 计数进行收敛、派发最终结果与回收 Entry。
         */
        data class Finished<T>(val key: String, val result: T) : Command<T>

        /** worker 执行抛出异常后回写的内部指令；释放名额与等待者并回收 Entry。 */
        data class Failed<T>(val key: String) : Command<T>

        /**
         * 等待完成的控制指令：
         * - songID 非空：等待该 song 下全部运行中的任务完成。
         * - songID 为空：等待管理器全局空闲（`activeWorkers == 0`）。
         */
        data class AwaitCompletion<T>(val songID: String?, val done: CompletableDeferred<Unit>) : Command<T>
    }

    /**
     * 单个任务 key 的元数据容器。
     *
     * 注意：仅在 actor 协程内修改其字段，避免跨线程竞态。
     */
    class Entry<T>(
        val context: ConchSongResourceContext,
        priority: TaskPriority,
        var skipEnhancedDecryption: Boolean,
    ) {
        /** 当前任务优先级；用于决定队列类型与是否需要重排优先级。 */
        var priority: TaskPriority = priority

        /**
         * 等待当前 key 完成的信号集合。
         * - `AwaitCompletion` 指令会将 done 加入此集合。
         * - worker 完成时统一 complete。
         */
        val completionAwaiters = mutableListOf<CompletableDeferred<Unit>>()

        /** 是否已在队列中等待（避免重复入队）。 */
        var enqueued: Boolean = false

        /** 当前排队是属于高优先级队列还是普通队列（仅在 enqueued=true 时有效）。 */
        var enqueuedAsImmediate: Boolean = false

        /** 入队版本号的自增序列；用于判定 Queued 记录是否有效/过期。 */
        var queueVersion: Long = 0L

        /** 是否正在执行（worker 已启动但尚未完成）。 */
        var running: Boolean = false

        /** 当前执行是否作为高优先级在跑。 */
        var runningAsImmediate: Boolean = false

        /** 本轮执行是否启用了“跳过增强解密”(如预取场景)。用于在完成后决定是否重新入队。 */
        var runningSkipDecryption: Boolean = false

        /**
         * 该 key 的回调集合。
         * - 仅在 actor 协程内增删。
         * - 完成后一次性读取快照并在回调线程调度中回调，随后清空并移除 Entry。
         */
        val callbacks = LinkedHashSet<Callback<T>>()

        /**
         * 当前 Entry 的“回调引用快照”，供 actor 协程外安全读取回调集合副本。
         * - 仅在 actor 内修改时刷新。
         */
        val callbackSnapshot: AtomicReference<List<Callback<T>>> = AtomicReference(emptyList())

        /** 完成所有等待者（completionAwaiters）。在 actor 内调用。 */
        fun completeAwaiters() {
            // One AwaitCompletion adds the same done deferred to every matching running entry, so
            // a deferred here may already be completed. The check skips those.
            completionAwaiters.forEach { if (!it.isCompleted) it.complete(Unit) }
            completionAwaiters.clear()
        }

        /** 刷新回调快照；在 actor 内调用，将 `callbacks` 复制为引用快照。 */
        fun refreshSnapshot() {
            // Publishes an immutable copy so worker coroutines can read listeners without touching
            // the LinkedHashSet that only the actor mutates. Every change to callbacks must be
            // followed by this call, or progress goes to an out-of-date set.
            callbackSnapshot.set(callbacks.toList())
        }
    }

    /**
     * actor 主循环：
     * - 串行消费 `Command`，在单一协程上下文中变更内部状态，避免并发问题。
     * - 通过两个 Deque 表示高/普通优先级队列；高优先级优先出队。
     * - 并发度由 actor 内部计数维护（`activeWorkers/activeHigh/activeNormal`）。
     */
    private suspend fun actorLoop() {
        /** 记录等待队列的出队单元；携带 key 与入队版本号用于判定有效性。 */
        data class Queued(
            val key: String,
            val version: Long
        )

        // An entry stays in this map from its first Submit until it finishes, fails, or is found
        // not running with no pending work.
        val tasks = HashMap<String, Entry<T>>()
        // The queues hold Queued records rather than entries, so one key can have several records
        // at once. Only a record whose version equals the entry's current queueVersion is live.
        val queueHigh = ArrayDeque<Queued>()
        val queueNormal = ArrayDeque<Queued>()

        // activeWorkers counts started workers whose Finished or Failed has not yet been handled,
        // and drain keeps it below maxConcurrent. activeHigh and activeNormal split that count by
        // the mode captured at start, and only activeNormal is checked against normalLimit.
        var activeWorkers = 0
        var activeHigh = 0
        var activeNormal = 0
        // The single global idle barrier. A newer AwaitCompletion(null) replaces it.
        var awaitAllRunningCompletion: CompletableDeferred<Unit>? = null

        // Example: maxConcurrent 3 with the default reservation of 1 gives normalLimit 2, so the
        // third slot can only be taken by an IMMEDIATE task. With maxConcurrent 1 the reservation
        // defaults to 0 and normalLimit is 1.
        val normalLimit = (maxConcurrent - reservedForImmediate).coerceAtLeast(0)
        val minImmediateSlots = maxOf(0, maxConcurrent - 1)

        // These checks run inside the actor coroutine, not in the constructor. When this one
        // passes and maxConcurrent is positive, normalLimit falls in 1..maxConcurrent.
        require(reservedForImmediate in 0..minImmediateSlots) {
            "reservedForImmediate must be in [0, maxConcurrent-1]"
        }
        require(normalLimit in 0..maxConcurrent) {
            "normalLimit must be in [0, maxConcurrent]"
        }

        fun isImmediate(p: TaskPriority): Boolean = p == TaskPriority.IMMEDIATE
        // An entry is worth running while any caller still waits on it or while it is still in
        // prefetch mode. A prefetch entry therefore stays alive after all its callbacks are
        // cancelled.
        fun hasPendingWork(entry: Entry<T>): Boolean = entry.callbacks.isNotEmpty() || entry.skipEnhancedDecryption

        // Called after a worker reports back. It completes and drops the barrier only when no
        // worker is running.
        fun completeAwaitAllBarrierIfIdle() {
            if (activeWorkers > 0) return
            awaitAllRunningCompletion?.let {
                if (!it.isCompleted) it.complete(Unit)
            }
            awaitAllRunningCompletion = null
        }

        // Receives the snapshot taken at completion and passes the whole list to executeCallback
        // in one call. Each onComplete is wrapped so one throwing callback does not stop the rest.
        fun dispatchComplete(callbacks: List<Callback<T>>, result: T, traceID: String) {
            if (callbacks.isEmpty()) return
            executeCallback {
                // 完成回调使用快照，确保一次性完整交付
                callbacks.forEach { cb ->
                    try {
                        cb.onComplete?.invoke(result)
                    } catch (e: Exception) {
                        logE(TAG, "[TraceID:$traceID] onComplete failed", e)
                    }
                }
            }
        }

        // Only entries that are not running and have pending work are queued; a running entry is
        // reconsidered when its Finished arrives. If the entry is already queued, the only allowed
        // change is a move from the normal queue to the high queue.
        fun enqueueIfNeeded(key: String, entry: Entry<T>) {
            if (entry.running) return
            if (!hasPendingWork(entry)) return

            val isHigh = isImmediate(entry.priority)
            if (entry.enqueued) {
                // 已在队列中：如需提升优先级，迁移到高优先级队列
                if (isHigh && !entry.enqueuedAsImmediate) {
                    // Bumping the version makes the existing normal-queue record stale, so
                    // pollNormal later discards it instead of handing the key out twice.
                    entry.queueVersion++
                    queueHigh.addLast(Queued(key, entry.queueVersion))
                    entry.enqueuedAsImmediate = true
                }
                return
            }
            // 首次入队：按优先级放入对应队列，并刷新版本号
            entry.queueVersion++
            if (isHigh) {
                queueHigh.addLast(Queued(key, entry.queueVersion))
                entry.enqueuedAsImmediate = true
            } else {
                queueNormal.addLast(Queued(key, entry.queueVersion))
                entry.enqueuedAsImmediate = false
            }
            // enqueued stays true until a poll hands the key out, which keeps repeated Submits
            // from adding duplicate records.
            entry.enqueued = true
        }

        // Returns the oldest live high-priority key. It discards records whose entry is gone,
        // whose version has been superseded, or whose entry is already running. Clearing enqueued
        // before returning lets the entry be queued again after its run.
        fun pollImmediate(): String? {
            while (queueHigh.isNotEmpty()) {
                val q = queueHigh.removeFirst() // 从头出队，保持入队顺序
                val e = tasks[q.key] ?: continue
                if (e.queueVersion != q.version || e.running) continue
                // The running check above guarantees this entry is idle, so dropping it cannot
                // lose a worker's report.
                if (!hasPendingWork(e)) { tasks.remove(q.key); continue } // WHY: 避免空 Entry 长期驻留
                e.enqueued = false
                e.enqueuedAsImmediate = false
                return q.key
            }
            return null
        }

        // Uses the same discard rules as pollImmediate. drain checks the normal limit before
        // calling, so a key returned here is started at once.
        fun pollNormal(): String? {
            while (queueNormal.isNotEmpty()) {
                val q = queueNormal.removeFirst()
                val e = tasks[q.key] ?: continue
                if (e.queueVersion != q.version || e.running) continue
                if (!hasPendingWork(e)) { tasks.remove(q.key); continue }
                // Reached when a live normal record belongs to an entry now at IMMEDIATE while
                // enqueuedAsImmediate is still false. enqueueIfNeeded then adds a high record with
                // a new version, which makes this record stale.
                if (isImmediate(e.priority)) {
                    // 优先级已被提升到 IMMEDIATE，不在普通队列等待，转回高优先级队列
                    enqueueIfNeeded(q.key, e)
                    continue
                }
                e.enqueued = false
                e.enqueuedAsImmediate = false
                return q.key
            }
            return null
        }

        // Called only from drain with an entry that is not running. It marks the entry running,
        // charges the slot to the high or normal count, and fixes the mode for this run.
        fun startWorker(key: String, entry: Entry<T>) {
            entry.running = true
            entry.runningAsImmediate = isImmediate(entry.priority)
            // 快照化运行模式，运行期优先级变化不影响本轮 skip 语义
            entry.runningSkipDecryption = entry.skipEnhancedDecryption
            activeWorkers++
            if (entry.runningAsImmediate) activeHigh++ else activeNormal++
            val traceID = entry.context.traceID
            // The worker reads these locals, not the entry, so a Submit that raises priority or
            // clears skip mode during the run does not change this run's arguments.
            val context = entry.context
            val priority = entry.priority
            val skipEnhancedDecryption = entry.runningSkipDecryption
            val songID = context.songID
            // NOTE: 重要日志，这里可以看到每首歌将会被调度的时间
            logI(TAG, "[TraceID:$traceID] start | key=$key, songID=$songID, priority=$priority, skipDecryption=$skipEnhancedDecryption, active=$activeWorkers/$maxConcurrent")
            // The worker runs outside the actor and can only talk back through the mailbox. The
            // Finished or Failed it sends is the only thing that releases its slot.
            coroutineScope.launch {
                // 进度按 PROGRESS_THROTTLE_MS 节流后派发给回调快照
                var lastProgressTime = 0L
                val result = try {
                operation(
                    context,
                    priority,
                    skipEnhancedDecryption
                ) { progress ->
                    val now = System.currentTimeMillis()
                    // Throttle example: reports at 1000, 1120 and 1250 ms pass, drop and pass. The
                    // first report always passes because lastProgressTime starts at 0, and any
                    // report of 1.0 or more always passes.
                    if (progress >= 1.0 || now - lastProgressTime >= PROGRESS_THROTTLE_MS) {
                        lastProgressTime = now
                        val p = progress.coerceIn(0.0, 1.0)
                        // Reads the atomic snapshot because this lambda runs on the worker's
                        // dispatcher, not the actor. A callback cancelled mid-run stops getting
                        // progress once the actor refreshes the snapshot. onProgress is called
                        // here without the try/catch that guards onComplete.
                        val listeners = entry.callbackSnapshot.get()
                        listeners.forEach { cb ->
                            cb.onProgress?.invoke(p)
                        }
                    }
                }
                } catch (e: Exception) {
                    logE(TAG, "[TraceID:$traceID] operation failed | key=$key", e)
                    // send does not suspend on the unlimited channel. Failed releases the slot and
                    // completes waiters but delivers no onComplete.
                    mailbox.send(Command.Failed(key))
                    return@launch
                }
                // The result travels inside the command so the actor can decide whether to deliver
                // it or run the task again.
                mailbox.send(Command.Finished(key, result))
            }
        }

        // Fills free slots with high-priority keys first, limited only by maxConcurrent, then with
        // normal keys while activeNormal is below normalLimit. Example: with maxConcurrent 2,
        // normalLimit 1 and one normal task running, another normal key stays queued but an
        // IMMEDIATE key can still take the second slot. Submit, Finished and Failed call this.
        fun drain() {
            while (activeWorkers < maxConcurrent) {
                // 1) 优先尝试启动 IMMEDIATE —— 任意时刻只要有空闲名额，就优先强插
                val immediateKey = pollImmediate()
                if (immediateKey != null) {
                    val e = tasks[immediateKey] ?: continue
                    if (e.running) continue
                    if (!hasPendingWork(e)) {
                        tasks.remove(immediateKey) // 无待办，直接回收 Entry
                        continue
                    }
                    startWorker(immediateKey, e)
                    continue
                }
                // 2) 无 IMMEDIATE 可启动时，检查普通任务是否被预留名额限制
                if (activeNormal >= normalLimit) break
                // The loop ends when the normal queue has no live record, or earlier once
                // activeWorkers reaches maxConcurrent.
                val normalKey = pollNormal() ?: break
                val e = tasks[normalKey] ?: continue
                if (e.running) continue
                if (!hasPendingWork(e)) {
                    tasks.remove(normalKey) // 防止空 Entry 停留
                    continue
                }
                startWorker(normalKey, e)
            }
        }

        // The loop ends only if the mailbox is closed. Each command is handled fully before the
        // next, so the handlers read and write the shared locals without locks.
        for (command in mailbox) {
            try {
                when (command) {
                    is Command.Submit -> {
                        // A second Submit for a known key never creates a second worker. It merges
                        // into the existing entry, whether that entry is queued or running.
                        val existing = tasks[command.key]
                        if (existing != null) {
                            // 已有同 key：增量合并 + 条件提升优先级；必要时将 skip 模式切换为“统一需要解密”
                            val traceID = existing.context.traceID
                            val newIsHigh = isImmediate(command.priority)
                            // Priority can only rise to IMMEDIATE; a later Submit with lower
                            // priority never lowers it.
                            if (newIsHigh && !isImmediate(existing.priority)) {
                                existing.priority = command.priority
                            }
                            var changedToRun = false
                            // A real request joining a prefetch-mode entry turns skip mode off. If
                            // that entry is already running in skip mode, Finished will see
                            // runningSkipDecryption true and skip false, and will queue a rerun.
                            if (!command.prefetchOnly && existing.skipEnhancedDecryption) {
                                existing.skipEnhancedDecryption = false
                                changedToRun = true
                                // The entry keeps its original context. Only a PREFETCH action
                                // type is replaced by the joining request's type.
                                if(existing.context.actionType == ConchActionType.PREFETCH) {
                                    existing.context.actionType = command.context.actionType
                                }
                            }
                            // Set semantics: adding a Callback equal to one already present
                            // returns false, and the snapshot is rebuilt only when something was
                            // added.
                            val added = command.callback?.let { existing.callbacks.add(it) } ?: false
                            if (added) existing.refreshSnapshot()

                            logI(TAG, "[TraceID:${command.context.traceID}] submit join | key=${command.key}, songID=${command.context.songID}, currentTraceID=$traceID, priority=${existing.priority}, prefetchOnly=${command.prefetchOnly}, upgradedSkip=$changedToRun, added=$added")

                            // Does nothing while the entry is running. Otherwise it queues the
                            // entry or moves it to the high queue after a promotion.
                            enqueueIfNeeded(command.key, existing)
                        } else {
                            // 新建 Entry
                            val entry = Entry<T>(command.context, command.priority, command.prefetchOnly)
                            // A prefetch Submit has no callback but starts with skip mode on, so
                            // hasPendingWork holds and the entry is still queued.
                            command.callback?.let { entry.callbacks.add(it) }
                            entry.refreshSnapshot()
                            tasks[command.key] = entry
                            logI(TAG, "[TraceID:${command.context.traceID}] submit new | key=${command.key}, songID=${command.context.songID}, priority=${command.priority}, prefetchOnly=${command.prefetchOnly}")
                            enqueueIfNeeded(command.key, entry)
                        }
                        // Draining after every Submit lets a free slot pick up the new work at
                        // once.
                        drain()
                    }

                    is Command.CancelByKey -> {
                        // 仅清空回调；即便 running 仍允许完成态逻辑（无回调时只回收跳过完成）
                        tasks[command.key]?.let { entry ->
                            entry.callbacks.clear()
                            entry.refreshSnapshot()

                            logI(TAG, "[TraceID:${entry.context.traceID}] cancelByKey | key=${command.key}, running=${entry.running}")

                            // Queue records are left in place; records of a removed entry are
                            // dropped when polled because the key is missing. A running or
                            // prefetch-mode entry stays until its worker reports back.
                            if (!entry.running && !hasPendingWork(entry)) {
                                tasks.remove(command.key)
                            }
                        }
                    }

                    is Command.CancelBySongID -> {
                        // filter builds a new map, so removing from tasks inside the loop does not
                        // disturb the iteration.
                        val keys = tasks.filter { it.value.context.songID == command.songID }.keys
                        for (k in keys) {
                            tasks[k]?.let { entry ->
                                entry.callbacks.clear()
                                entry.refreshSnapshot()
                                logI(TAG, "[TraceID:${entry.context.traceID}] cancelBySongID | key=$k, songID=${command.songID}, running=${entry.running}")
                                if (!entry.running && !hasPendingWork(entry)) {
                                    tasks.remove(k)
                                }
                            }
                        }
                    }

                    is Command.CancelAll -> {
                        // 全量取消：仅清回调与快照；有效性由 running 或 pendingWork 决定是否回收
                        val beforeSize = tasks.size
                        tasks.values.forEach { entry ->
                            entry.callbacks.clear() // 仅清空回调，不动运行态
                            entry.refreshSnapshot() // 刷新快照，保持与 callbacks 同步
                        }
                        // Applies the same removal rule as the single-key cancels, after every
                        // callback set has been emptied. Only running entries and prefetch-mode
                        // entries can remain.
                        val keysToRemove = tasks.entries
                            .filter { (_, entry) -> !entry.running && !hasPendingWork(entry) }
                            .map { it.key }
                        keysToRemove.forEach { tasks.remove(it) } // 先移除已空、非运行 Entry

                        // Both queues are rebuilt from scratch. Every surviving entry's flags are
                        // reset, and each non-running one is queued again with a new version,
                        // which also drops stale records. This handler does not call drain.
                        queueHigh.clear()
                        queueNormal.clear()
                        tasks.forEach { (key, entry) ->
                            entry.enqueued = false
                            entry.enqueuedAsImmediate = false
                            if (!entry.running) {
                                // 仍有待办的记录重新入队
                                enqueueIfNeeded(key, entry)
                            }
                        }
                        logI(TAG, "cancelAllCallbacks: cleared callbacks | entries(before)=$beforeSize, entries(after)=${tasks.size}")
                    }

                    is Command.Finished -> {
                        // 完成态收敛：更新计数 -> 若需要 skip 重跑则重入队 -> 否则派发回调并回收 Entry
                        activeWorkers = (activeWorkers - 1).coerceAtLeast(0)
                        // With no entry to consult, only activeWorkers is released in this branch.
                        val e = tasks[command.key]
                        if (e == null) {
                            completeAwaitAllBarrierIfIdle()
                            drain()
                        } else {
                            // The slot is released from the counter chosen when the worker
                            // started, even if the priority has changed since.
                            if (e.runningAsImmediate) activeHigh = (activeHigh - 1).coerceAtLeast(0)
                            else activeNormal = (activeNormal - 1).coerceAtLeast(0)
                            e.running = false
                            e.runningAsImmediate = false

                            // True when this run used skip mode and a non-prefetch Submit arrived
                            // during it. Example: a prefetch starts with skip on, a normal submit
                            // joins, and Finished arrives. If callbacks are waiting, the prefetch
                            // result is not delivered; a second run without skip is queued, and
                            // callbacks and awaiters are kept for it.
                            val needResetSkip = e.runningSkipDecryption && !e.skipEnhancedDecryption
                            if (needResetSkip && e.callbacks.isNotEmpty()) {
                                logI(TAG, "[TraceID:${e.context.traceID}] finished rerun | key=${command.key}, songID=${e.context.songID}, callbacks=${e.callbacks.size}")
                                e.runningSkipDecryption = false
                                enqueueIfNeeded(command.key, e)
                                drain()
                            } else {
                                // On the completion path, waiters are completed first. The entry
                                // then leaves the map before callbacks are dispatched, so a later
                                // Submit for the same key creates a fresh entry.
                                e.completeAwaiters()
                                e.skipEnhancedDecryption = false

                                tasks.remove(command.key)
                                // The snapshot is taken and then emptied, so the worker's
                                // reference to the entry can no longer push progress to these
                                // callbacks.
                                val dispatchList = e.callbackSnapshot.get()
                                e.callbackSnapshot.set(emptyList())
                                dispatchComplete(dispatchList, command.result, e.context.traceID)

                                logI(TAG, "[TraceID:${e.context.traceID}] finished | key=${command.key}, songID=${e.context.songID}, active=$activeWorkers/$maxConcurrent, callbacks=${dispatchList.size}")
                                // The barrier check runs after the counter drops, and drain then
                                // refills the freed slot.
                                completeAwaitAllBarrierIfIdle()
                                drain()
                            }
                        }
                    }

                    is Command.Failed -> {
                        activeWorkers = (activeWorkers - 1).coerceAtLeast(0)
                        tasks[command.key]?.let { e ->
                            if (e.runningAsImmediate) activeHigh = (activeHigh - 1).coerceAtLeast(0)
                            else activeNormal = (activeNormal - 1).coerceAtLeast(0)
                            e.running = false
                            e.runningAsImmediate = false
                            // Waiters are released on failure too, so awaitRunningTaskCompletion
                            // does not sit until its timeout. Callbacks get no onComplete and are
                            // dropped with the entry.
                            e.completeAwaiters()
                            tasks.remove(command.key)
                            e.callbackSnapshot.set(emptyList())
                            logI(TAG, "[TraceID:${e.context.traceID}] failed | key=${command.key}, songID=${e.context.songID}, active=$activeWorkers/$maxConcurrent")
                        }
                        // Both calls run whether or not an entry was found.
                        completeAwaitAllBarrierIfIdle()
                        drain()
                    }

                    is Command.AwaitCompletion -> {
                        // Only entries running at this moment are waited on. Queued tasks for the
                        // song, or ones started later, are not included.
                        val targetSongID = command.songID
                        if (targetSongID != null) {
                            // 1) 精确等待“我关心 songID”的 runningKeys；若无则视为空集，立即结束
                            val targetKeys =
                                tasks.filterValues { it.context.songID == targetSongID }
                                    .filterValues { it.running }
                            if (targetKeys.isEmpty()) {
                                command.done.complete(Unit)
                            } else {
                                // The single done deferred is added to the awaiter list of each
                                // matching running entry.
                                targetKeys.forEach { it.value.completionAwaiters.add(command.done) }
                            }
                        } else {
                            // 空闲判定：activeWorkers==0 即表示全局无运行中任务
                            if (activeWorkers == 0) {
                                // Idle means every started worker has reported back, so queued
                                // work alone does not hold the barrier open.
                                command.done.complete(Unit)
                            } else {
                                // 覆盖语义：后来的 barrier 替换先前的，先前的随之完成
                                awaitAllRunningCompletion?.let { prev ->
                                    command.done.invokeOnCompletion { prev.complete(Unit) }
                                }
                                // A replaced barrier is chained to the new one and completes when
                                // the new one does, so earlier callers are still released.
                                awaitAllRunningCompletion = command.done
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Catching per command keeps the loop reading later commands after a handler
                // throws.
                logE(TAG, "actorLoop: unhandled exception processing command | cmd=$command", e)
            }
        }
    }

    /**
     * 构造函数初始化块：强校验参数并启动 Actor。
     * - `maxConcurrent` 必须为正数；
     * - 启动 actor 协程持续消费邮箱。
     */
    init {
        // Runs before the actor is launched. Properties declared above init, including the
        // mailbox, are already initialized at this point, so the loop starts on a ready channel.
        require(maxConcurrent > 0) { "maxConcurrent must be > 0" }
        // The actor lives as long as coroutineScope, and this class never cancels that scope or
        // closes the mailbox.
        coroutineScope.launch { actorLoop() }
    }

    /**
     * 提交一次请求；若同 key 任务已在执行/排队，则“合并”回调与状态。
     * @param key 任务唯一键（相同 key 视为同一任务；会合并回调并尝试提升优先级）。
     * @param context 业务上下文（包含 songID、traceID 等）。
     * @param priority 任务优先级；高优提升与是否进入高优先级队列的决策依据。
     * @param callback 完成与进度回调入口。
     * @param prefetchOnly true 表示仅预取，不影响“真正执行解密”的语义；后续若有非预取提交会提升。
     */
    fun submit(
        key: String,
        context: ConchSongResourceContext,
        priority: TaskPriority,
        callback: Callback<T>,
        prefetchOnly: Boolean = false,
    ) {
        // trySend on an unlimited channel succeeds unless the channel is closed, and its result is
        // ignored. So submit never suspends and can be called from code outside coroutines.
        mailbox.trySend(
            Command.Submit(
                key = key,
                context = context,
                priority = priority,
                callback = callback,
                prefetchOnly = prefetchOnly
            )
        )
    }

    /**
     * 语义化的“预取提交”，以 prefetchOnly=true 且无回调提交。
     * @param context 业务上下文。
     * @param priority 默认 NORMAL。
     */
    fun submitPrefetch(
        key: String,
        context: ConchSongResourceContext,
        priority: TaskPriority = TaskPriority.NORMAL
    ) {
        // Creates a skip-mode entry with no callback. Unless a real submit joins it first, its
        // result reaches no callback.
        mailbox.trySend(
            Command.Submit(
                key = key,
                context = context,
                priority = priority,
                callback = null,
                prefetchOnly = true
            )
        )
    }

    /**
     * 取消单个 key 的回调（不会中断已在执行中的任务，但会阻止其完成后的回调投递并回收 Entry）。
     */
    fun cancelTask(key: String) {
        // Takes effect only when the actor reaches this command, so progress already in flight may
        // still arrive before then.
        mailbox.trySend(Command.CancelByKey(key))
    }

    /**
     * 按 songID 取消所有相关 key 的回调（同上，不强制中断执行，但会清空回调并在完成后回收 Entry）。
     */
    fun cancelBySongID(songID: String) {
        // Matches on the songID stored in each entry's context, which a joining Submit never
        // replaces.
        mailbox.trySend(Command.CancelBySongID(songID))
    }

    /**
     * 取消全部回调（不中断执行中的任务）；当执行中任务完成后，其回调集合为空，将只做回收。
     */
    fun cancelAllCallbacks() {
        // Running entries and prefetch-mode entries survive; the rest are removed and the queues
        // are rebuilt.
        mailbox.trySend(Command.CancelAll())
    }

    /**
     * 等待指定 songID 的所有运行中任务完成；若当前没有该 song 的运行中任务则立即完成。
     * @param songID 要等待的歌曲 ID。
     * @param timeoutMs 超时时间，默认 120s。
     * @throws kotlinx.coroutines.TimeoutCancellationException 超时会抛出。
     * 注意：
     * - 不会尝试取消执行中的任务；将等待信号加入各运行中任务的 completionAwaiters 等待完成。
     * - 若 actor 邮箱已关闭（理论不会关闭），send 会抛异常，应用需保证管理器常驻。
     */
    suspend fun awaitRunningTaskCompletion(songID: String, timeoutMs: Long = 120_000L) {
        // A timeout cancels only this wait. done stays in the entries' awaiter lists, and
        // completing it later has no effect on anyone.
        val done = CompletableDeferred<Unit>()
        mailbox.send(Command.AwaitCompletion(songID, done))
        withTimeout(timeoutMs) { done.await() }
    }

    /**
     * 等待“全局空闲”：不关心任何 songID，只要所有运行中的任务都完成即返回。
     * - 不会尝试取消执行中的任务；将屏障加入 actor，并等待 activeWorkers 归零触发。
     */
    suspend fun awaitAllRunningTasksCompletion(timeoutMs: Long = 120_000L) {
        // Completes at once if no worker is running when the actor handles the command; otherwise
        // it waits for the count to reach zero or for the timeout.
        val done = CompletableDeferred<Unit>()
        mailbox.send(Command.AwaitCompletion(null, done))
        withTimeout(timeoutMs) { done.await() }
    }

    /**
     * 回调结构：两者均可为空，允许上层按需只实现其中一部分。
     * - onProgress 的取值范围为 [0.0, 1.0]，关系到 UI 进度条或同步准备。
     * - onComplete 在任务完成时回调一次。
     */
    data class Callback<T>(
        val onProgress: ((Double) -> Unit)?,
        val onComplete: ((T) -> Unit)?
    )
}

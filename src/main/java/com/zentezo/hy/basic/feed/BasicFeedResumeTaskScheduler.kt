/*
 * Defers feed item play tasks until the list has been idle briefly, then runs them a few per
 * frame. enqueue stores one pending task per id. onListIdle posts a debounce on the main-looper
 * handler, and when it fires, startPump registers a Choreographer frame callback. Each frame,
 * drainFrame drops tasks whose views were collected or detached and runs up to three tasks of one
 * priority, and the callback reposts itself until the queue is empty. cancelPending stops the
 * debounce and the pump and clears the queue; the queue and flags have no locking, so callers are
 * expected to stay on the handler's thread.
 */
package com.zentezo.hy.basic.feed

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.lang.ref.WeakReference
import kotlin.comparisons.compareValues

class BasicFeedResumeTaskScheduler{

    /**
     * The item view is held weakly so a queued task does not keep a removed view alive; a cleared
     * reference makes drainFrame drop the task.
     */
    private class PendingPlay(
        val id: String,//item对应的id，不同的item就不一样
        val priority: Int,//优先级，数字越小执行越早
        val itemViewRef: WeakReference<View>,
        val play: () -> Unit
    )

    private val handler = Handler(Looper.getMainLooper())
    private val choreographer = Choreographer.getInstance()

    /**
     * Keyed by id, so enqueueing an id again replaces its task but keeps its first insertion
     * position, which the stable sort in drainFrame preserves among equal entries.
     */
    private val queue = LinkedHashMap<String, PendingPlay>()
    private val visibleRect = Rect()

    /**
     * Set from the debounce post until it fires, so repeated idle signals post only once.
     */
    private var idleScheduled = false
    /**
     * Set while the frame callback is registered; doFrame checks it so a callback that still
     * arrives after cancelPending does nothing.
     */
    private var pumpActive = false

    private val debounceRunnable = Runnable { onDebounceFired() }

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(l: Long) {
            MethodTracer.i(46720)
            if (!pumpActive) {
                MethodTracer.o(46720)
                return
            }
            drainFrame()
            // Reposts only while tasks remain; once it stops, only another onListIdle restarts the
            // pump.
            if (queue.isNotEmpty()) {
                choreographer.postFrameCallback(this)
            } else {
                pumpActive = false
                BasicFeedLogUtil.getProvider().logInfoWithArgs("SquareTrendFeedEffectResumeScheduler", "doFrame" ,"queue empty, stop pump")
            }
            MethodTracer.o(46720)
        }
    }

    private fun onDebounceFired() {
        MethodTracer.i(46727)
        idleScheduled = false
        startPump()
        MethodTracer.o(46727)
    }

    /**
     * Sorts lower priority numbers first.
     */
    private    object PriorityComparator : Comparator<PendingPlay> {
        override fun compare(o1: PendingPlay, o2: PendingPlay): Int {
            MethodTracer.i(46718)
            val temp = compareValues(o1.priority, o2.priority)
            MethodTracer.o(46718)
            return temp
        }
    }

    private class AttachedFirstComparator(private val comparator: Comparator<PendingPlay>) : Comparator<PendingPlay> {
        override fun compare(o1: PendingPlay?, o2: PendingPlay?): Int {
            MethodTracer.i(46719)
            var result = comparator.compare(o1,o2)
            if(result == 0){ //判断这个item是否还挂载在窗口上
                // Each flag is true when the view is collected or detached, and false sorts before
                // true, so attached items come first at equal priority.
                val o1ViewVisible = o1?.itemViewRef?.get()?.isAttachedToWindow != true
                val o2ViewVisible = o2?.itemViewRef?.get()?.isAttachedToWindow != true
                //同优先级时，未挂载到窗口的item排在后面
                result = compareValues(o1ViewVisible,o2ViewVisible)
            }
            MethodTracer.o(46719)
            return result
        }
    }

    private fun drainFrame() {
        MethodTracer.i(46726)
        // Example: priorities 1, 0, 0 with the first 0 detached sort to the attached 0, then the
        // detached 0, then 1.
        val snapshot = queue.values.toList() //避免边遍历边修改
            .sortedWith(AttachedFirstComparator(PriorityComparator))

        var executed = 0
        var lastPriority: Int? = null

        for (item in snapshot) {
            // Caps each frame at MAX_PER_FRAME plays; dropped stale tasks do not count toward it.
            if (executed >= MAX_PER_FRAME) break

            val view = item.itemViewRef.get()
            val stillVisible = view != null && view.isAttachedToWindow

            if (!stillVisible) {
                queue.remove(item.id)
                BasicFeedLogUtil.getProvider().logInfoWithArgs("SquareTrendFeedEffectResumeScheduler", "drainFrame", "drop id = ${item.id}")
                continue//未执行计数
            }

            // The first runnable item fixes the frame's priority; attached priorities 0, 0, 1 run
            // both 0s now and leave the 1 for the next frame.
            if (lastPriority == null) {
                lastPriority = item.priority
            } else if (item.priority != lastPriority) {//一帧内只执行同一优先级的任务
                break
            }
            // Removed before running, so a play that enqueues its own id again is kept for a later
            // frame.
            queue.remove(item.id)
            BasicFeedLogUtil.getProvider().logInfoWithArgs(
                "SquareTrendFeedEffectResumeScheduler",
                "drainFrame",
                "play id = ${item.id}, priority = ${item.priority}"
            )
            // runCatching swallows exceptions from play, so one failing task still counts but does
            // not stop the frame.
            executed++
            runCatching { item.play() }
        }
        MethodTracer.o(46726)
    }

    /**
     * Ignored while a debounce is pending or the pump runs; tasks added during a running pump are
     * reached by its next frames.
     */
    fun onListIdle() {
        MethodTracer.i(46721)
        if (idleScheduled || pumpActive) {
            MethodTracer.o(46721)
            return
        }
        idleScheduled = true
        handler.postDelayed(debounceRunnable, DEBOUNCE_MS)
        BasicFeedLogUtil.getProvider().logInfoWithArgs(
            "SquareTrendFeedEffectResumeScheduler", "onListIdle", "debounce ${DEBOUNCE_MS}ms, pending = ${queue.size}"
        )
        MethodTracer.o(46721)
    }

    /**
     * Clears both flags as well as the callbacks, so a later onListIdle starts a fresh debounce.
     */
    fun cancelPending() {
        MethodTracer.i(46722)
        val pendingSize = queue.size
        idleScheduled = false
        pumpActive = false
        handler.removeCallbacks(debounceRunnable)
        choreographer.removeFrameCallback(frameCallback)
        queue.clear()
        if (pendingSize > 0) {
            BasicFeedLogUtil.getProvider().logInfoWithArgs("SquareTrendFeedEffectResumeScheduler", "onListScroll", "cancel pending = $pendingSize")
        }
        MethodTracer.o(46722)
    }

    /**
     * Only stores the task; it runs once a debounce starts the pump, or a pump that is already
     * running reaches it.
     */
    fun enqueue(id: String, priority: Int, itemView: View, play: () -> Unit) {
        MethodTracer.i(46723)
        queue[id] = PendingPlay(id, priority, WeakReference(itemView), play)

        BasicFeedLogUtil.getProvider().logInfoWithArgs(
            "SquareTrendFeedEffectResumeScheduler",
            "offer",
            "id = $id, priority = $priority, queue = ${queue.size}"
        )
        MethodTracer.o(46723)
    }

    /**
     * Reached only through the debounce; with an empty queue pumpActive stays false and no frame
     * is requested.
     */
    private fun startPump() {
        MethodTracer.i(46725)
        if (queue.isEmpty()) {
            BasicFeedLogUtil.getProvider().logInfoWithArgs("SquareTrendFeedEffectResumeScheduler", "startPump", "empty queue")
            MethodTracer.o(46725)
            return
        }
        pumpActive = true
        BasicFeedLogUtil.getProvider().logInfoWithArgs("SquareTrendFeedEffectResumeScheduler", "startPump", "queue = ${queue.size}")
        choreographer.postFrameCallback(frameCallback)
        MethodTracer.o(46725)
    }

    companion object {
        /**
         * Wait after the last idle signal before the pump starts.
         */
        private const val DEBOUNCE_MS = 80L
        private const val MAX_PER_FRAME = 3

        /**
         * Created on first use and shared through getInstance().
         */
        private val instanceLazy = lazy {
            MethodTracer.i(46716)
            MethodTracer.i(46715)
            val temp = BasicFeedResumeTaskScheduler()
            MethodTracer.o(46715)
            MethodTracer.o(46716)
            temp
        }

        fun getInstance(): BasicFeedResumeTaskScheduler {
            MethodTracer.i(46717)
            val temp = instanceLazy.value
            MethodTracer.o(46717)
            return temp
        }
    }
}

/*
 * Measures main-thread frame cost and dropped frames. It does this by using reflection to insert
 * its own callbacks at the head of the Choreographer's input, animation and traversal queues, and
 * by observing looper dispatch start and end through LooperCore. start arms an input callback. run
 * executes when the Choreographer handles the input queue; it marks the message as a vsync frame
 * and chains head callbacks into the animation and traversal queues that time each phase. When the
 * looper message carrying that frame ends, dispatchEnd closes the phases, re-arms the input
 * callback for the next frame and posts the frame cost and dropped-frame count to the frame
 * monitor thread, where the callback receives them.
 */
package com.zentezo.component.tekiapm.core.frame

import android.content.Context
import android.os.SystemClock
import android.view.Choreographer
import android.view.WindowManager

import androidx.annotation.MainThread

import com.zentezo.component.tekiapm.core.LooperCore
import com.zentezo.component.tekiapm.logger.ApmLog
import com.zentezo.component.tekiapm.utils.enforceMainThread
import com.zentezo.component.tekiapm.utils.ReflectUtils

import java.lang.reflect.Method

class FrameApi21Impl(context: Context) : FrameBase(), Runnable {
    companion object {
        private const val TAG = "FrameApi21Impl"
        /**
         * Indices into the Choreographer's callback queue array; the per-type arrays here have
         * CALLBACK_LAST + 1 slots, one per type.
         */
        private const val CALLBACK_INPUT = 0
        private const val CALLBACK_ANIMATION = 1
        private const val CALLBACK_TRAVERSAL = 2
        private const val CALLBACK_LAST = CALLBACK_TRAVERSAL
        private const val ADD_CALLBACK = "addCallbackLocked"
        private const val DO_QUEUE_DEFAULT = 0
        private const val DO_QUEUE_BEGIN = 1
        private const val DO_QUEUE_END = 2
        /**
         * Written into queueCost for a phase that did not reach its end within the frame.
         */
        private const val DO_QUEUE_END_ERROR = -100L
        private const val DEFAULT_FRAME_DURATION = 16666667L
        /**
         * Holds the Choreographer's vsync timestamp for the frame being processed; it is read
         * after each frame to get that frame's intended start time.
         */
        private val choreographerLastFrameTimeField =
            Choreographer::class.java.getDeclaredField("mLastFrameTimeNanos").apply {
                isAccessible = true
            }
    }

    private val choreographer: Choreographer = Choreographer.getInstance()
    /**
     * Per-type phase state for the current frame; replaced with a fresh zeroed array after every
     * frame.
     */
    private var queueStatus = IntArray(CALLBACK_LAST + 1)
    private var isVsyncFrame = false
    /**
     * Stops a second callback of the same type from being added before the first has run;
     * doQueueEnd clears it.
     */
    private var callbackExist = BooleanArray(CALLBACK_LAST + 1)
    /**
     * Holds a start timestamp while a phase runs, and its duration in ns after doQueueEnd.
     */
    private var queueCost = LongArray(CALLBACK_LAST + 1)
    /**
     * The previous frame's intended time plus one interval, i.e. when the next frame would have
     * started with no delay; 0 until the first vsync frame ends.
     */
    private var lastIntendedFrameEndTimeNs = 0L

    @Volatile
    private var token = 0L
    private val callbackQueueLock: Any
    private val callbackQueues: Array<Any?>?
    private var addInputQueue: Method? = null
    private var addAnimationQueue: Method? = null
    private var addTraversalQueue: Method? = null

    init {
        // Choreographer.getInstance() returns the instance for the calling thread's looper, so
        // construction belongs on the main thread to hook the UI Choreographer.
        enforceMainThread()
        callbackQueueLock = ReflectUtils.reflectObject(choreographer, "mLock", Any())!!
        callbackQueues =
            ReflectUtils.reflectObject<Array<Any?>?>(choreographer, "mCallbackQueues", null)

        // Hook Choreographer's internal callback queues to time each frame phase
        if (callbackQueues != null) {
            addInputQueue = ReflectUtils.reflectMethod(
                callbackQueues[CALLBACK_INPUT], ADD_CALLBACK,
                Long::class.java, Any::class.java, Any::class.java
            )
            addAnimationQueue = ReflectUtils.reflectMethod(
                callbackQueues[CALLBACK_ANIMATION], ADD_CALLBACK,
                Long::class.java, Any::class.java, Any::class.java
            )
            addTraversalQueue = ReflectUtils.reflectMethod(
                callbackQueues[CALLBACK_TRAVERSAL], ADD_CALLBACK,
                Long::class.java, Any::class.java, Any::class.java
            )
        }

        // 60 Hz gives 16,666,666 ns and 90 Hz gives 11,111,111 ns; with no WindowManager or
        // display, 60 Hz is assumed.
        val frameIntervalNs: Long = (1000000000 / ((
                context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            )?.defaultDisplay?.refreshRate ?: 60f)).toLong()
        // Stored in the FrameBase companion, so the value is shared with every frame
        // implementation.
        frameIntervalNanos = ReflectUtils.reflectObject(
            choreographer,
            "mFrameIntervalNanos",
            frameIntervalNs
        )!!

        // The looper observer supplies the message boundaries that frame timing is measured
        // against.
        LooperCore.registerObserver(object : LooperCore.LooperDispatchObserver {
            override fun isEnable(): Boolean {
                return enable
            }

            override fun onDispatchStart(msg: String?) {
                dispatchBegin()
            }

            override fun onDispatchEnd(msg: String?) {
                dispatchEnd()
            }
        })
    }

    /**
     * Inserts the callback into the Choreographer queue for the given type, at the head when
     * isAddHeader is set. It skips a type that is already pending, and it refuses new input
     * callbacks once disabled, which is how stop ends the per-frame chain. It runs under this
     * instance's monitor, shared with doQueueEnd and start, and holds the Choreographer's mLock
     * while touching its queue. A reflection failure is logged and leaves callbackExist unset, so
     * a later call can try again.
     */
    @Synchronized
    @MainThread
    private fun addFrameCallback(type: Int, callback: Runnable, isAddHeader: Boolean) {
        if (callbackExist[type]) {
            ApmLog.w(
                TAG,
                "[addFrameCallback] this type $type callback has exist! isAddHeader: $isAddHeader"
            )
            return
        }

        if (!enable && type == CALLBACK_INPUT) {
            ApmLog.w(TAG, "[addFrameCallback] UIThreadMonitor is not alive!")
            return
        }

        try {
            synchronized(callbackQueueLock) {
                // A type whose method lookup failed maps to null, and the callback is then not
                // added.
                val method: Method? = when (type) {
                    CALLBACK_INPUT ->
                        addInputQueue

                    CALLBACK_ANIMATION ->
                        addAnimationQueue

                    CALLBACK_TRAVERSAL ->
                        addTraversalQueue

                    else ->
                        null
                }

                method?.let {
                    // A due time of -1 puts the callback at the head of the queue
                    it.invoke(
                        callbackQueues!![type],
                        if (isAddHeader) -1 else SystemClock.uptimeMillis(),
                        callback, null
                    )
                    // Set only after a successful insert.
                    callbackExist[type] = true
                }
            }
        } catch (e: Exception) {
            ApmLog.e(TAG, e.toString())
        }
    }

    private fun dispatchBegin() {
        token = System.nanoTime()
    }

    /**
     * Runs after every main-looper message; only a message in which run() executed counts as a
     * frame.
     */
    private fun dispatchEnd() {
        val startNs = token
        val endNs = System.nanoTime()
        if (isVsyncFrame) {
            // Closes the traversal phase, marks unfinished phases and re-arms the input callback
            // for the next frame.
            doFrameEnd()
            val originLastIntendedFrameTimeNs = lastIntendedFrameEndTimeNs
            // Falls back to the dispatch start time when the field read fails.
            val intendedFrameTimeNs = getIntendedFrameTimeNs(startNs)
            lastIntendedFrameEndTimeNs = intendedFrameTimeNs + frameIntervalNanos
            // Values are copied into locals first because the main thread overwrites the fields on
            // the next frame.
            frameHandler.post {
                // The first frame has no previous intended time, so no cost is reported for it.
                if (originLastIntendedFrameTimeNs == 0L) {
                    return@post
                }
                // Dispatch time plus how late this frame's vsync was compared with the expected
                // one. Example at 16,666,666 ns per frame: a previous intended time of 0 gives an
                // expected 16,666,666. A vsync at 50,000,000 and a 10,000,000 ns dispatch then
                // give 43,333,334 ns, so dropFrames is 2 after truncation.
                val lastFrameCost =
                    endNs - startNs + (intendedFrameTimeNs - originLastIntendedFrameTimeNs)
                val dropFrames = (lastFrameCost / frameIntervalNanos).toInt()
                callback?.onFrame(lastFrameCost, dropFrames, frameIntervalNanos)
            }
        }
        // Reset after every dispatch so that later non-frame messages are not counted.
        isVsyncFrame = false
    }

    private fun doFrameBegin() {
        isVsyncFrame = true
    }

    private fun doFrameEnd() {
        doQueueEnd(CALLBACK_LAST)
        // Any phase that did not reach DO_QUEUE_END this frame gets the error marker instead of a
        // duration.
        for (i in queueStatus.indices) {
            if (queueStatus[i] != DO_QUEUE_END) {
                queueCost[i] = DO_QUEUE_END_ERROR
            }
        }
        queueStatus = IntArray(CALLBACK_LAST + 1)
        addFrameCallback(CALLBACK_INPUT, this, true)
    }

    private fun doQueueBegin(type: Int) {
        queueStatus[type] = DO_QUEUE_BEGIN
        queueCost[type] = System.nanoTime()
    }

    private fun doQueueEnd(type: Int) {
        queueStatus[type] = DO_QUEUE_END
        // Turns the start timestamp saved by doQueueBegin into an elapsed duration.
        queueCost[type] = System.nanoTime() - queueCost[type]
        // Uses the same monitor as addFrameCallback, so clearing a flag and a new registration do
        // not interleave.
        synchronized(this) { callbackExist[type] = false }
    }

    private fun getIntendedFrameTimeNs(defaultValue: Long): Long {
        try {
            return choreographerLastFrameTimeField.getLong(choreographer)
        } catch (e: Exception) {
            ApmLog.e(TAG, e = e)
        }
        return defaultValue
    }

    /**
     * Runs as the input-queue callback. Each chained callback ends the previous phase and starts
     * its own, so input lasts until the animation head callback and animation until the traversal
     * head callback; doFrameEnd ends traversal.
     */
    @MainThread
    override fun run() {
        doFrameBegin()
        doQueueBegin(CALLBACK_INPUT)
        addFrameCallback(
            CALLBACK_ANIMATION, {
                doQueueEnd(CALLBACK_INPUT)
                doQueueBegin(CALLBACK_ANIMATION)
            }, true
        )
        addFrameCallback(
            CALLBACK_TRAVERSAL, {
                doQueueEnd(CALLBACK_ANIMATION)
                doQueueBegin(CALLBACK_TRAVERSAL)
            }, true
        )
    }

    /**
     * Acts only on a change from disabled to enabled; resets the per-frame arrays and arms the
     * first input callback.
     */
    override fun start() {
        if (!enable) {
            enable = true
            synchronized(this) {
                ApmLog.i(TAG, "[onStart] callbackExist:$callbackExist")
                callbackExist = BooleanArray(CALLBACK_LAST + 1)
            }

            queueStatus = IntArray(CALLBACK_LAST + 1)
            queueCost = LongArray(CALLBACK_LAST + 1)
            addFrameCallback(CALLBACK_INPUT, this, true)
        }
    }

    /**
     * Only clears enable; the input callback is then not re-armed, so the hooks stop after the
     * current frame.
     */
    override fun stop() {
        enable = false
    }
}

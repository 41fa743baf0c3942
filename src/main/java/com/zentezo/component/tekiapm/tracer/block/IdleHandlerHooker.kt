/*
 * Hooks the main thread's idle handler list by reflection so that slow IdleHandler calls can be
 * timed. detectIdleHandler swaps the MessageQueue's mIdleHandlers field for a MyArrayList, copies
 * the existing handlers into it, and skips all of this while enable is set. MyIdleHandler wraps
 * one handler and measures its queueIdle. When a call lasts at least 2500 ms, it posts a
 * MethodTracer.AnalyseTask, which needs the stored context, to tekiApmHandler.
 */
package com.zentezo.component.tekiapm.tracer.block

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import com.zentezo.component.basetool.common.AppStateWatcher
import com.zentezo.component.tekiapm.logger.ApmLog
import com.zentezo.component.tekiapm.utils.AppInfoUtils
import com.zentezo.component.tekiapm.utils.tekiApmHandler
import java.lang.reflect.Field

/**
 * @hide
 * @description 反射Hook Idlehandler行为，探测耗时的IdleHandler
 */
object IdleHandlerHooker {
    private var enable = false
    private var context: Application? = null
    const val TAG = "IdleHandlerHooker"

    @SuppressLint("PrivateApi")
    fun detectIdleHandler(context: Context) {
        try {
            // Looper.getQueue exists only from API 23, so older devices are left unhooked.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return
            }
            if (this.enable) {
                return
            }
            this.context = context.applicationContext as Application

            val queue = Looper.getMainLooper().queue
            val queueClass = MessageQueue::class.java
            val field: Field = queueClass.getDeclaredField("mIdleHandlers")
            field.isAccessible = true
            val oldList = field.get(queue)
            val oldList2: List<MessageQueue.IdleHandler>? = oldList as? List<MessageQueue.IdleHandler>
            val myList = MyArrayList<MessageQueue.IdleHandler>()
            // The replacement list is installed before the old handlers are copied in. Any
            // reflection failure before enable is set is logged and leaves enable false.
            field[queue] = myList
            enable = true

            if (oldList2 != null) {
                for (item in oldList2) {
                    myList.add(item)
                }
            }
        } catch (t: Throwable) {
            ApmLog.e(TAG, "reflect idle handler error = ${t.message}")
        }
    }

    /**
     * Only clears the flag: the replaced list stays installed, and MyIdleHandler then just runs
     * the wrapped handler and releases its mask.
     */
    fun stop() {
        enable = false
    }

    class MyIdleHandler(val idleHandler: MessageQueue.IdleHandler) :
        MessageQueue.IdleHandler {
        override fun queueIdle(): Boolean {
            val beginMs = if (enable) SystemClock.uptimeMillis() else 0L
            val masker = MethodTracer.maskIndex("idleHandler:queueIdle")
            val ret = this.idleHandler.queueIdle()
            if (enable) {
                try {
                    val endMs = SystemClock.uptimeMillis()
                    // For example, with begin 10000 and end 12600, the 2600 ms is at least 2500,
                    // so a task is posted with 2600 as both durations. With no masker, nothing is
                    // posted.
                    if (endMs - beginMs >= 2500L) {
                        masker ?: return ret
                        tekiApmHandler.post(
                            MethodTracer.AnalyseTask(
                                context!!,
                                AppStateWatcher.isForeground ?: false,
                                AppInfoUtils.getTopActivityName(),
                                MethodTracer.copyStack(masker),
                                endMs - beginMs,
                                endMs - beginMs,
                                Int.MAX_VALUE,
                                endMs,
                                0
                            )
                        )
                    }
                } finally {
                    masker?.release()
                }
            } else {
                masker?.release()
            }
            return ret
        }

    }
}

/*
 * Sends a pre-encoded byte request as a network task and exposes the outcome as a Deferred.
 * sendAsync starts a timeout coroutine and then submits the task to ITNetSvcProxy. The network
 * layer calls req2Buf for the outgoing bytes, then buf2Resp to store a copy of the reply, then
 * onTaskEnd to complete result. result, response and timer are shared across these calls, and
 * whichever of the timeout or onTaskEnd finishes result first wins.
 */
package com.zentezo.net_lzflutter.op

import com.dorvinia.cylavik.itnet.remote.AbstractTaskWrapper
import com.dorvinia.cylavik.itnet.remote.ITNetSvcProxy
import com.dorvinia.cylavik.itnet.remote.TaskException
import com.dorvinia.cylavik.itnet.remote.TaskHandler

import io.reactivex.functions.Consumer

import coroutine.AppCoroutineScope

import log.NetLog

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

open class PbByteTask(var request: ByteArray) : AbstractTaskWrapper() {

    /**
     * Set by buf2Resp; on success onTaskEnd completes result with this copy.
     */
    private var response: ByteArray? = null
    /**
     * invokeCallback clears this before calling it, so each assigned consumer runs at most once.
     */
    private var callback: Consumer<ByteArray>? = null
    /**
     * Assigned only in sendAsync, and onTaskEnd cancels it, so sendAsync must run before the task
     * ends.
     */
    lateinit var timer: kotlinx.coroutines.Job

    open fun onPostEncode(bytes: ByteArray?) {}

    val result = CompletableDeferred<ByteArray>()

    /**
     * Any exception, including a null buffer hitting !!, is logged and turned into -1; otherwise
     * the handleResponse value is returned.
     */
    override fun buf2Resp(taskId: Int, buffer: ByteArray?, offset: Int, length: Int): Int {
        try {
            NetLog.info(NetLog.tag(), "PTW.buf2Resp: taskId=$taskId;cmdId=${op}, length=${buffer?.size}")
            val res = copyResponse(buffer!!, offset, length).also { response = it }
            return handleResponse(res)
        } catch (e: Exception) {
            NetLog.error(NetLog.tag(), "PTW.buf2Resp Error!", e)
            return -1
        }
    }

    /**
     * Subclasses override this to inspect the reply; the default reports 0.
     */
    open fun handleResponse(response: ByteArray): Int {
        return 0
    }

    fun invokeCallback(bytes: ByteArray) {
        val callback: Consumer<ByteArray>?
        callback = this.callback
        this.callback = null
        if (callback != null) {
            try {
                // An exception thrown by the consumer is logged and swallowed, so req2Buf still
                // returns the request.
                callback.accept(bytes)
            } catch (e: java.lang.Exception) {
                NetLog.info(NetLog.tag(), "set param failed")
            }
        }
    }

    fun sendAsync(timeout: Long = 60_000L): Deferred<ByteArray?> {
        // A "timeout" entry in properties overrides the argument; with neither, the wait is 60_000
        // ms.
        val timeoutMs = this.properties.getLong("timeout", timeout)
        // Fails the task with a timeout error and cancels it if no result arrived in time
        this.timer = AppCoroutineScope.get().launch(Dispatchers.IO) {
            delay(timeoutMs)
            // Fails with error type 2 and code -1 only when onTaskEnd has not already completed
            // result.
            if (!result.isCompleted) {
                result.completeExceptionally(
                        TaskException(
                                taskId,
                                op,
                                2,
                                -1
                        )
                )
                TaskHandler.cancel(this@PbByteTask)
            }
        }
        // The timer is launched before submitting, so it is already set when onTaskEnd cancels it.
        ITNetSvcProxy.submitTask(this)
        return result
    }

    override fun onTaskEnd(taskId: Int, err_type: Int, err_code: Int) {
        // Once the timeout has failed result, a later or repeated end report is ignored.
        if (result.isCompleted) {
            return
        }

        timer.cancel()
        var tid = taskId
        // A -1 id from the network layer falls back to this task's own taskId.
        if (tid == -1) {
            tid = this.taskId
        }
        val op = op
        NetLog.info(NetLog.tag(), "PTW.onTaskEnd: taskId=$tid;cmdId=$op, errType=$err_type, errCode=$err_code")
        // Both values must be 0; if no reply was stored, success still fails result.
        if (err_code == 0 && err_type == 0) {
            response?.let {
                result.complete(it)
            } ?: result.completeExceptionally(Throwable("mResponse cannot be null"))
        } else {
            result.completeExceptionally(TaskException(tid, op, err_type, err_code))
        }
    }

    override fun req2Buf(taskId: Int): ByteArray {
        var res = EMPTY_BUF
        try {
            invokeCallback(this.request)
            NetLog.info(NetLog.tag(), "PTW.req2Buf: taskId=$taskId;cmdId=$op, length=${request.size}")
            // res takes request before onPostEncode, so an exception in that hook still returns
            // the request, not EMPTY_BUF.
            res = request
            onPostEncode(res)
        } catch (e: java.lang.Exception) {
            NetLog.error(NetLog.tag(), "PTW.req2Buf Error!", e)
        }
        return res
    }

    /**
     * With offset 4 and length 10, this returns a new 10-byte array holding data[4..13]; a range
     * past the end of data throws.
     */
    fun copyResponse(data: ByteArray, offset: Int, length: Int): ByteArray {
        val target = ByteArray(length)
        System.arraycopy(data, offset, target, 0, length)
        return target
    }

    companion object {

    }
}

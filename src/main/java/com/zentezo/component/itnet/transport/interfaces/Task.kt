/*
 * Carries one request through its chain: the request in flight, its stage, timing metrics, and
 * properties that other code reads by key, such as cancelAction, callJob, ip and netChannel.
 * cancel sets the flag that NextChainHandler and RealCall check, then stops whatever was
 * registered.
 */
package com.zentezo.component.itnet.transport.interfaces

import com.zentezo.component.itnet.transport.interfaces.protocol.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.io.IOException
import java.util.Collections
import java.util.UUID

/**
 * 一次请求的执行过程：当前（可能已被重试替换的）请求、所处阶段、耗时统计与附加属性
 */
class Task(val originalRequest: Request) {

    /**
     * 32 hex characters: a random UUID without dashes.
     */
    val uuid: String = UUID.randomUUID().toString().replace("-", "")

    @Volatile
    var currentRequest: Request = originalRequest

    @Volatile
    var stage: Stage = Stage.INIT

    val metrics = Metrics()

    /**
     * 任务内启动的协程所在的作用域，任务取消时一并取消
     */
    val taskScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Only cancel sets this flag and nothing resets it, so a cancelled task stays cancelled.
     */
    @Volatile
    var isCancelled: Boolean = false
        private set

    private val properties: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap<String, Any?>())

    fun addProperty(key: String, value: Any?) {
        properties[key] = value
    }

    fun getProperty(key: String): Any? = properties[key]

    /**
     * 取消任务：停止任务内的协程，并通知登记了取消动作的一方（如正在进行的连接）
     */
    fun cancel() {
        // The flag is set first, so code that fails because of the steps below already sees the
        // task as cancelled.
        isCancelled = true
        (getProperty("callJob") as? Job)?.cancel()
        (getProperty("cancelAction") as? () -> Unit)?.invoke()
        taskScope.cancel()
    }

    /**
     * 请求所处的阶段
     */
    enum class Stage(val value: String) {
        INIT("init"),
        DNS("dns"),
        CONNECT("connect"),
        SEND("send"),
        WAIT("wait"),
        RECEIVE("receive"),
        END("end")
    }

    /**
     * 各阶段耗时（毫秒）与收发字节数
     */
    class Metrics {
        var dispatchTime: Long = 0
        var dnsTime: Long = 0
        var connectTime: Long = 0
        var sslTime: Long = 0
        var requestTime: Long = 0
        var waitTime: Long = 0
        var responseTime: Long = 0
        var totalTime: Long = 0
        var reuse: Boolean = false
        var requestBodySize: Long = 0
        var responseBodySize: Long = 0
        var isForeground: Boolean = false
        var firstFailureThrowable: Throwable? = null
        val queueLabels: MutableList<String> = Collections.synchronizedList(ArrayList())
    }
}

/**
 * 连接的远端 IP，未连接时为 null
 */
fun Task.getIp(): String? = getProperty("ip") as? String

/**
 * 任务被取消
 */
class TaskCancelledException(message: String = "task cancelled") : IOException(message)

/**
 * 任务在有效时长内未完成
 */
class TimeoutException(message: String = "task timeout") : IOException(message)

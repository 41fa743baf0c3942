/*
 * Decides whether uploads may proceed by counting consecutive timeouts and 5xx responses, and
 * opening the breaker once the count reaches maxFailures. While open, a coroutine loop waits a
 * random number of seconds from healthCheckInterval and then checks again. In the main process it
 * runs ServerHealthChecker and closes on OK. In other processes it asks the main process for its
 * status over ContentProvider IPC. The main process persists status and open time in multi-process
 * MMKV and broadcasts every change, which other processes apply through triggerCircuitBreaker or
 * recoverFromCircuitBreaker. Every state change goes through the synchronized setStatus.
 */
package com.dorvinia.cylavik.rds.upload.circuitbreaker

import android.annotation.SuppressLint
import android.content.Context

import com.zentezo.component.basetool.common.ProcessUtil
import com.zentezo.component.basetool.ipc.ContentProviderIPCInterface
import com.zentezo.component.basetool.ipc.IPCInterface
import com.tencent.mmkv.MMKV
import com.dorvinia.cylavik.rds.RDSAgent
import com.dorvinia.cylavik.rds.config.RDSConfig
import com.dorvinia.cylavik.rds.upload.ServerHealthChecker
import com.dorvinia.cylavik.rds.util.RdsScope
import com.dorvinia.cylavik.rds.util.d
import com.dorvinia.cylavik.rds.util.i

import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs
import kotlin.ranges.IntRange

import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Response

/**
 * Rds服务监控熔断器
 * 熔断后会通过 ServerHealthChecker 进行健康检查，用于熔断后进行延迟探测使用
 */
internal class RDSCircuitBreaker(private val context: Context) : CircuitBreaker {

    companion object {
        private const val TAG = "RDSCircuitBreaker"
        private const val MMKV_KEY_LAST_CIRCUIT_BREAKER_TIME = "lastCircuitBreakerTime"
        private const val MMKV_KEY_LAST_CIRCUIT_BREAKER_STATUS = "lastCircuitBreakerStatus"

        /**
         * The first method carries the status value as a decimal string, sent to non-main
         * processes. The second is a request with a null param, sent to the main process, which
         * answers by broadcasting the first.
         */
        private const val IPC_METHOD_ON_RDS_CIRCUIT_BREAKER_STATUS_CHANGED = "onRdsCircuitBreakerStatusChanged"
        private const val IPC_METHOD_GET_RDS_CIRCUIT_BREAKER_STATUS = "getRdsCircuitBreakerStatus"

        @SuppressLint("StaticFieldLeak")
        private var instance: CircuitBreaker? = null

        /**
         * Builds the single instance lazily from RDSAgent.context. While that context is null it
         * returns null and caches nothing, so a later call can try again. Synchronization keeps
         * concurrent first calls from building two instances.
         */
        @Synchronized
        fun getInstance(): CircuitBreaker? {
            if (instance != null) {
                return instance
            }

            val appContext = RDSAgent.context ?: return null

            val instanceTmp = RDSCircuitBreaker(appContext)
            instance = instanceTmp
            return instance
        }
    }

    /**
     * The private constructor means values come only from closed, open or fromInt. Equality
     * compares the wrapped Int, so each fresh instance from the getters still equals the others.
     */
    @JvmInline
    value class CircuitBreakerStatus private constructor(val value: Int) {
        companion object {
            const val CLOSED: Int = 0
            const val OPEN: Int = 1

            /**
             * Any unknown number maps to closed; for example fromInt(2) gives closed, so a bad
             * stored value or IPC param reads as healthy.
             */
            fun fromInt(value: Int) = when (value) {
                CLOSED -> closed
                OPEN -> open
                else -> closed
            }

            val closed: CircuitBreakerStatus
                get() = CircuitBreakerStatus(CLOSED)

            val open: CircuitBreakerStatus
                get() = CircuitBreakerStatus(OPEN)
        }
    }

    private fun getStatus() = status

    // 私有变量status，用于表示当前的熔断状态。
    private var status = CircuitBreakerStatus.closed

    /**
     * 私有变量mmkv，用于存储和读取与熔断器相关的数据。
     */
    private val mmkv = MMKV.mmkvWithID("rds", MMKV.MULTI_PROCESS_MODE)

    // 读取上一次缓存的熔断状态，超过12小时则重置为正常状态。
    private fun lastStatus(): CircuitBreakerStatus {
        // A stored time of 0 means no open has been recorded.
        val lastCircuitBreakerTime = mmkv.getLong(MMKV_KEY_LAST_CIRCUIT_BREAKER_TIME, 0L)
        val currentTime = System.currentTimeMillis()

        // abs makes a clock set backwards count too. For example, opened 13 hours ago gives
        // 46,800,000 ms, which is over 43,200,000, so both keys are cleared before the status is
        // read.
        if (lastCircuitBreakerTime > 0 && abs(currentTime - lastCircuitBreakerTime) > TimeUnit.HOURS.toMillis(12)) {
            i(TAG, "距离上次认为熔断已间隔超过12小时，重置为正常状态")
            mmkv.putLong(MMKV_KEY_LAST_CIRCUIT_BREAKER_TIME, 0)
            mmkv.putInt(MMKV_KEY_LAST_CIRCUIT_BREAKER_STATUS, CircuitBreakerStatus.CLOSED)
        }

        // A missing key defaults to 0, which is closed.
        val fromInt = CircuitBreakerStatus.fromInt(mmkv.getInt(MMKV_KEY_LAST_CIRCUIT_BREAKER_STATUS, 0))
        if (fromInt == CircuitBreakerStatus.closed) {
            i(TAG, "获取缓存的熔断状态：正常")
        } else {
            i(TAG, "获取缓存的熔断状态：熔断")
        }

        return fromInt
    }

    // 私有变量failureCount，用于统计连续失败次数。
    private val failureCount = AtomicInteger(0)

    // 私有变量healthCheckInterval，用于设置健康检查的间隔时间。
    private var healthCheckInterval = RDSConfig.DEFAULT_CIRCUIT_BREAKER_HEALTH_CHECK_INTERVAL

    // 私有变量maxFailures，用于设置允许的最大连续失败次数。
    private var maxFailures = 8

    // 是否开启熔断器
    private var enableCircuitBreaker = true

    // 私有变量healthCheckJob，用于存储健康检查任务。
    private var healthCheckJob: Job? = null

    // 私有变量，用于进行服务健康检查
    private val serverHealthChecker = ServerHealthChecker()

    init {
        // 初始化MMKV
        MMKV.initialize(context)
        // Passing false means a cached open state starts its first health check at once instead of
        // after a random delay.
        setStatus(lastStatus(), false)

        // Captured by the listener below; starting at 0 means the first message with a positive id
        // is accepted.
        var lastReceivedId = 0L

        // 初始化 ContentProvider IPC
        if (!ProcessUtil.isInMainProcess(context)) {
            // 非主进程：接收主进程的熔断状态回调
            ContentProviderIPCInterface.addMessageListener(object : IPCInterface.IPCMessageListener {
                override fun onReceive(method: String, param: String?, id: Long) {
                    if (method != IPC_METHOD_ON_RDS_CIRCUIT_BREAKER_STATUS_CHANGED) {
                        return
                    }
                    // 丢弃滞后的消息
                    if (id <= lastReceivedId) {
                        // Drops stale or repeated broadcasts; for example, after id 7 is accepted,
                        // ids 5 and 7 both return here.
                        return
                    }
                    lastReceivedId = id
                    // The id is recorded even when the param is null or not a number, and that
                    // message is then ignored.
                    param?.toIntOrNull()?.let {
                        val rdsCircuitBreakerStatusChanged = CircuitBreakerStatus.fromInt(it)
                        i(TAG, "onReceive rdsCircuitBreakerStatusChanged: $it")
                        // Goes through trigger or recover rather than setting status directly. In
                        // this process that starts or stops the local check loop, and recovery
                        // also clears failureCount.
                        if (rdsCircuitBreakerStatusChanged != getStatus()) {
                            when (rdsCircuitBreakerStatusChanged) {
                                CircuitBreakerStatus.open -> {
                                    triggerCircuitBreaker()
                                }

                                else -> {
                                    recoverFromCircuitBreaker()
                                }
                            }
                        }
                    }
                }
            })
        } else {
            // 主进程：处理非主进程的获取请求
            ContentProviderIPCInterface.addMessageListener(object : IPCInterface.IPCMessageListener {
                override fun onReceive(method: String, param: String?, id: Long) {
                    if (method == IPC_METHOD_GET_RDS_CIRCUIT_BREAKER_STATUS) {
                        // 返回当前熔断状态
                        val currentStatus = getStatus()
                        i(TAG, "onReceive getRdsCircuitBreakerStatus: $currentStatus")
                        // The reply is a broadcast to all non-main processes, not a direct answer,
                        // so each one filters it by its own id check.
                        ContentProviderIPCInterface.send(
                            IPC_METHOD_ON_RDS_CIRCUIT_BREAKER_STATUS_CHANGED,
                            currentStatus.value.toString(),
                            IPCInterface.ProcessType.NON_MAIN
                        )
                    }
                }
            })
        }
    }

    /**
     * 更新熔断状态，非主进程的状态获取均通过IPC进行
     * 1. 进入熔断状态时启动健康检查任务
     * 2. 进入循环，进行延迟和健康检查
     */
    @Synchronized
    private fun setStatus(newStatus: CircuitBreakerStatus, withHealthCheckDelay: Boolean = true) {
        // 不开启则不更改状态
        if (!enableCircuitBreaker) {
            // When disabled, status stays frozen, even an open state restored at startup, although
            // isServiceHealthy then reports true anyway.
            return
        }

        // 状态无变化
        if (status == newStatus) {
            return
        }

        // 更新状态
        status = newStatus
        i(TAG, "RDS服务状态更新：${if (status == CircuitBreakerStatus.closed) "正常" else "熔断"}")

        // 如果在主进程，保存状态信息
        if (ProcessUtil.isInMainProcess(context)) {
            // Only the main process writes MMKV. The time is written only on open, so after a
            // close the old time stays until the 12-hour check clears it.
            mmkv.putInt(MMKV_KEY_LAST_CIRCUIT_BREAKER_STATUS, newStatus.value)
            if (newStatus == CircuitBreakerStatus.open) {
                mmkv.putLong(MMKV_KEY_LAST_CIRCUIT_BREAKER_TIME, System.currentTimeMillis())
            }
            ContentProviderIPCInterface.send(
                IPC_METHOD_ON_RDS_CIRCUIT_BREAKER_STATUS_CHANGED,
                status.value.toString(),
                IPCInterface.ProcessType.NON_MAIN
            )
        }

        // Starts a loop only when no active job exists, so the breaker never runs two loops at
        // once. On a change to closed the else branch cancels the loop, which would also stop at
        // its next status check.
        synchronized(this) {
            // 判断是否进入熔断状态
            if (newStatus == CircuitBreakerStatus.open && (healthCheckJob == null || healthCheckJob?.isActive == false)) {
                // 启动健康检查任务
                var performDelayCheck = withHealthCheckDelay // 初始化时通过上次缓存的状态进入此处，不延迟，直接进行网络请求
                // Each pass re-reads status, so a recovery from any path (health check, IPC or
                // upload success) ends the loop.
                healthCheckJob = RdsScope.launch(Dispatchers.IO) {
                    while (status == CircuitBreakerStatus.open) {
                        if (performDelayCheck) {
                            // 计算随机间隔时间
                            val delayTime = healthCheckInterval.random() * 1000L
                            i(TAG, "${delayTime / 1000}s后执行延迟健康检查")
                            delay(delayTime)
                        } else {
                            i(TAG, "初始化进入，不延迟，直接进行健康检查")
                            performDelayCheck = true
                        }
                        if (ProcessUtil.isInMainProcess(context)) {
                            d("处于主进程，准备执行健康检查")
                            // Only an OK result closes the breaker; any other result leaves it
                            // open for another pass.
                            serverHealthChecker.check {
                                i("健康检查结果：${it.name}")
                                if (it == ServerHealthChecker.RESULT.OK) {
                                    recoverFromCircuitBreaker()
                                }
                            }
                        } else {
                            d("处于非主进程，准备调用 GET IPC 方法获取状态")
                            // Non-main processes never probe the server themselves; the main
                            // process's reply arrives through the listener registered in init and
                            // can close the breaker here.
                            ContentProviderIPCInterface.send(
                                IPC_METHOD_GET_RDS_CIRCUIT_BREAKER_STATUS,
                                null,
                                IPCInterface.ProcessType.MAIN
                            )
                        }
                    }
                }
            } else {
                d("健康检查任务已取消")
                healthCheckJob?.cancel() // 不需要时取消任务
                healthCheckJob = null // 释放任务对象
            }
        }
    }

    /**
     * 私有方法onServiceReachable，当服务可用时被调用，进行一些重置操作
     */
    private fun onServiceReachable() {
        i(TAG, "onServiceReachable - 服务可用，重置失败次数")
        failureCount.set(0)
        setStatus(newStatus = CircuitBreakerStatus.closed)
    }

    /**
     * 私有方法onServiceUnreachable，当服务不可达时被调用，进行一些标记操作
     */
    private fun onServiceUnreachable() {
        // Responses that are neither counted failures nor 2xx (such as 404) leave the counter
        // alone. With maxFailures 8, the eighth counted failure opens the breaker. Later failures
        // keep incrementing, and setStatus returns early because the state is unchanged.
        val failures = failureCount.incrementAndGet()
        if (failures >= maxFailures) {
            triggerCircuitBreaker()
        }
    }

    /**
     * 熔断恢复
     */
    fun recoverFromCircuitBreaker() {
        i(
            TAG, "recoverFromCircuitBreaker - 从熔断状态中恢复，重置失败次数"
        )
        setStatus(newStatus = CircuitBreakerStatus.closed)
        failureCount.set(0)
    }

    /**
     * 触发熔断
     */
    fun triggerCircuitBreaker() {
        i(TAG, "triggerCircuitBreaker - 触发熔断")
        // 进入熔断状态
        setStatus(newStatus = CircuitBreakerStatus.open)
    }

    /**
     * New values apply to later calls. A running loop picks up a new interval on its next pass.
     * Disabling does not change the current status or stop a running loop.
     */
    override fun initConfig(
        maxFailures: Int,
        healthCheckInterval: IntRange,
        enableCircuitBreaker: Boolean
    ) {
        d(
            TAG,
            "initConfig maxFailures: $maxFailures, healthCheckInterval: $healthCheckInterval , enableCircuitBreaker: $enableCircuitBreaker"
        )
        this.maxFailures = maxFailures
        this.healthCheckInterval = healthCheckInterval
        this.enableCircuitBreaker = enableCircuitBreaker
    }

    /**
     * 是否可以进行上传任务，（是否为正常状态）
     */
    override fun isServiceHealthy(): Boolean {
        if (!enableCircuitBreaker) {
            return true
        }
        return status == CircuitBreakerStatus.closed
    }

    /**
     * 上传状态更改，进行内部分析
     */
    @Suppress("SpellCheckingInspection")
    override fun onUploadResponse(response: Response?, exception: Throwable?) {
        // 是否开启熔断器
        if (!enableCircuitBreaker) {
            return
        }

        // 请求失败或服务返回不符合预期
        val timeoutException = exception is SocketTimeoutException
        val readTimeoutException = exception?.message?.lowercase()?.contains("read timed out") ?: false
        val connectedTimeoutException = exception?.message?.lowercase()?.contains("connect timed out") ?: false
        val connectionTimeoutException = exception?.message?.lowercase()?.contains("connection timed out") ?: false
        // A 5xx counts only when there is no exception; 4xx codes never count.
        val serverException = exception == null && response?.code in 500..599

        val maybeServerException = timeoutException || readTimeoutException || connectedTimeoutException || connectionTimeoutException || serverException

        if (timeoutException) {
            i(TAG, "SocketTimeoutException: ${exception?.message}")
        } else if (readTimeoutException) {
            i(TAG, "Read timed out")
        } else if (connectedTimeoutException) {
            i(TAG, "Connect timed out")
        } else if (connectionTimeoutException) {
            i(TAG, "connection timed out")
        } else if (serverException) {
            d("Server error with status code: ${response?.code}")
        }

        // Failures take priority. Only a 2xx response resets the counter and closes the breaker,
        // and a null response with a non-timeout exception changes nothing.
        if (maybeServerException) {
            i(TAG, "maybeServerException - 可能出现服务异常(${response?.code}, ${exception?.message})")
            onServiceUnreachable()
        } else if (response?.isSuccessful == true) {
            onServiceReachable()
        }
    }
}

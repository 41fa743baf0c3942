/*
 * Drives one task's polling timer and decides whether a push carries new data, by comparing data
 * versions. Two contexts are kept: the polling context, from the last response the task fed in,
 * and the push context, from the latest push whose version differed from the polling version.
 * getRequestParamModel builds each request from the polling context. startTimer fires its callback
 * once after the polling interval, and the task must call startTimer again to keep polling. Both
 * contexts are @Volatile because RxJava timer callbacks and response callbacks can read them on
 * other threads.
 */
package com.zentezo.hy.radar.strategies

import com.zentezo.hy.radar.enums.RadarTriggerType
import com.zentezo.hy.radar.protocol.RadarPollIRequestInfoProtocol
import com.zentezo.hy.radar.protocol.RadarPollingStrategyContextModelProtocol
import com.zentezo.hy.radar.protocol.RadarPushStrategyContextModelProtocol
import com.zentezo.hy.radar.utils.RadarLogUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max
import app.radar.RadarPollRequestInfo
import app.radar.RadarPollingStrategyContextModel
import app.radar.RadarPushStrategyContextModel

/**
 * description：基于数据版本的雷达策略实现
 */
class RadarDataVersionStrategy : RadarBaseStrategy() {
    /**
     * Holds the single pending poll timer. startTimer disposes the old one before replacing it, so
     * at most one timer from this field is pending. stopTimer disposes and clears it.
     */
    private var timerDisposable: Disposable? = null

    // 下次轮询间隔（毫秒），无效时使用默认间隔
    private val intervalMillis: Long
        get() = (pollingStrategyContext.nextInterval.takeIf { it > 0 } ?: DO_INTERVAL).toLong()

    // 推送策略上下文
    @Volatile
    var pushStrategyContext: RadarPushStrategyContextModelProtocol =
        RadarPushStrategyContextModel(
            traceID = "",
            dataVersion = ZERO.toLong(),
            maxDelayRequestTime = ZERO
        )

    // 轮询策略上下文
    @Volatile
    override var pollingStrategyContext: RadarPollingStrategyContextModelProtocol =
        RadarPollingStrategyContextModel(
            traceID = "",
            dataVersion = ZERO.toLong(),
            nextInterval = DO_INTERVAL,
            triggerType = RadarTriggerType.UNKNOWN
        )

    /**
     * 生成请求跟踪ID
     *
     * @param type 触发类型
     * @return 生成的跟踪ID
     */
    private fun generateTraceId(type: RadarTriggerType): String =
        if (type == RadarTriggerType.PUSH) pushStrategyContext.traceID else UUID.randomUUID()
            .toString()

    /**
     * 判断数据版本是否发生变化
     *
     * @return true表示版本已变化，false表示版本未变化
     */
    private fun isVersionChanged(
        pushModel: RadarPushStrategyContextModelProtocol,
        pollingModel: RadarPollingStrategyContextModelProtocol
    ): Boolean = pushModel.versionValue != pollingModel.versionValue

    /**
     * 获取请求参数模型
     *
     * @param triggerType 触发类型
     * @return 请求参数模型对象
     */
    override fun getRequestParamModel(triggerType: RadarTriggerType): RadarPollIRequestInfoProtocol {
        // A PUSH request reuses the trace ID of the push that triggered it, so the request and the
        // push can be matched. Any other trigger gets a fresh random UUID on every call.
        val traceID = generateTraceId(triggerType)
        // This is the raw stored interval, not intervalMillis, so a non-positive value is sent as
        // it is rather than replaced by DO_INTERVAL.
        val currentInterval = pollingStrategyContext.nextInterval
        // The local data version is sent with the request so the response can be compared against
        // it.
        val dataVersion = pollingStrategyContext.versionValue

        // The log and the returned model both use the three values captured above, so they always
        // agree even if a context is replaced concurrently.
        RadarLogUtil.instance.info(
            TAG,
            "getRequestParamModel",
            "traceID=$traceID, currentInterval=$currentInterval, triggerType=$triggerType, dataVersion=$dataVersion"
        )

        // This model is also what RadarTask reads for its request and response reports, through
        // traceID, currentInterval and triggerType.
        return RadarPollRequestInfo(
            traceID = traceID,
            dataVersion = dataVersion,
            currentInterval = currentInterval,
            triggerType = triggerType
        )
    }

    /**
     * 启动定时器
     *
     * @param timerCallback 定时回调函数
     */
    override fun startTimer(timerCallback: () -> Unit) {
        // 获取下次轮询间隔时间
        val interval = intervalMillis
        // 记录日志
        RadarLogUtil.instance.info(TAG, "startTimer", "interval=${interval}ms")

        // 释放旧的定时器
        timerDisposable?.dispose()

        // 启动新的定时器，使用RxJava2的Observable.timer
        timerDisposable =
            Observable.timer(interval, TimeUnit.MILLISECONDS)
                .subscribe(
                    {
                        // 记录定时器触发日志
                        RadarLogUtil.instance.info(TAG, "Observable.timer", "定时器触发")
                        // 执行定时回调，触发下次轮询
                        timerCallback()
                    },
                    { error ->
                        // 记录定时器异常日志
                        RadarLogUtil.instance.error(TAG, "Observable.timer", "定时器异常: ${error.message}")
                    }
                )
    }

    /**
     * 停止定时器
     */
    override fun stopTimer() {
        // 记录定时器停止日志
        RadarLogUtil.instance.info(TAG, "stopTimer", "停止定时器")

        // 释放定时器资源
        timerDisposable?.dispose()
        // 将定时器引用置空
        timerDisposable = null
    }

    /**
     * 更新轮询策略上下文
     *
     * @param strategyContext 轮询策略上下文模型协议
     */
    override fun updatePollStrategyContext(strategyContext: RadarPollingStrategyContextModelProtocol) {
        // 记录轮询策略更新日志
        RadarLogUtil.instance.info(TAG, "updatePollStrategyContext", "strategyContext=$strategyContext")

        // 检查下次轮询间隔是否有效，无效则使用当前间隔与默认间隔中的较大值
        if (strategyContext.nextInterval <= 0) strategyContext.nextInterval =
            max(this.pollingStrategyContext.nextInterval, DO_INTERVAL)

        // 更新轮询策略上下文
        pollingStrategyContext = strategyContext
    }

    /**
     * 更新推送策略上下文
     *
     * @param strategyContext 推送策略上下文模型协议
     * @return 版本是否发生变化
     */
    override fun updatePushStrategyContext(strategyContext: RadarPushStrategyContextModelProtocol): Boolean {
        // 记录推送策略更新日志
        RadarLogUtil.instance.info(TAG, "updatePushStrategyContext", "strategyContext=$strategyContext")

        // 检查数据版本是否发生变化
        return when (isVersionChanged(strategyContext, pollingStrategyContext)) {
            // The versions differ, so the push is kept and true is returned. RadarTask then
            // cancels the pending poll and schedules a delayed PUSH request.
            true -> {
                // 版本发生变化，更新推送策略上下文
                RadarLogUtil.instance.info(
                    TAG, "isDataVersionChange",
                    "策略上下文更新，dataVersion: " +
                            "${pollingStrategyContext.versionValue} -> ${strategyContext.versionValue}"
                )
                // After this, pushStrategyContext only ever holds a push whose version differed
                // from the polling version when it arrived. generateTraceId reads its trace ID
                // from here.
                pushStrategyContext = strategyContext
                // The polling context is not touched here; it only changes when the resulting
                // request's response reaches updatePollStrategyContext.
                true
            }

            // The versions are equal, for example local 7 and push 7, so the push is dropped
            // without replacing the push context, and the task does nothing further.
            false -> false
        }
    }

    /**
     * DO_INTERVAL (2000 ms) serves two roles: it is the fallback in intervalMillis, and the floor
     * in updatePollStrategyContext. For example, an incoming interval of 0 with a current interval
     * of 5000 keeps 5000, while a current interval of 1000 gives 2000.
     */
    companion object {
        private const val TAG = "RadarDataVersionStrategy"

        // 默认轮询间隔（毫秒）
        private const val DO_INTERVAL = 2000
        /**
         * Seeds the initial data versions and the initial maximum push delay of both contexts.
         */
        private const val ZERO = 0
    }
}

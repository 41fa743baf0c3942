/*
 * Runs one polling loop for a business scene and adds push-triggered refreshes on top of it. start
 * marks the task RUNNING and requests at once. Each response, where null means failure, is
 * reported, fed into the strategy's polling context, and followed by scheduleNextTimer, whose
 * strategy timer issues the next POLL request, so the loop continues only while the state stays
 * RUNNING. A push with a new data version cancels the pending poll and fires a PUSH request after
 * a random delay, and the loop resumes from that request's response. Request, response and push
 * events are all reported to RadarLanvoTixManager.
 */
package com.zentezo.hy.radar.tasks

import com.zentezo.hy.radar.enums.RadarStrategyModeType
import com.zentezo.hy.radar.enums.RadarTaskState
import com.zentezo.hy.radar.enums.RadarTriggerType
import com.zentezo.hy.radar.factories.RadarStrategyFactory
import com.zentezo.hy.radar.managers.RadarLanvoTixManager
import com.zentezo.hy.radar.protocol.RadarPollIRequestInfoProtocol
import com.zentezo.hy.radar.protocol.RadarPollingStrategyContextModelProtocol
import com.zentezo.hy.radar.protocol.RadarPushStrategyContextModelProtocol
import com.zentezo.hy.radar.strategies.RadarBaseStrategy
import com.zentezo.hy.radar.utils.RadarLogUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * description：雷达任务类，负责管理单个雷达任务的生命周期
 * 
 * 雷达任务是雷达框架的核心执行单元，负责：
 * 1. 管理任务生命周期（启动、暂停、恢复）
 * 2. 控制轮询策略的执行
 * 3. 处理推送策略更新
 * 4. 管理定时器和请求执行
 * 
 * @param bizSceneID 业务场景标识，用于区分不同的业务场景
 * @param strategyMode 策略模式，决定轮询策略的行为方式
 * @param requestCallback 请求回调函数，用于执行具体的请求
 */
class RadarTask(
    val bizSceneID: String,
    val strategyMode: RadarStrategyModeType,
    private val requestCallback: (RadarPollIRequestInfoProtocol, (RadarPollingStrategyContextModelProtocol?) -> Unit) -> Unit
) {

    /**
     * Created once per instance as a random UUID. It appears in every log and report from this
     * task.
     */
    val taskId: String = generateTaskId()

    @Volatile
    private var taskState: RadarTaskState = RadarTaskState.UNKNOWN

    // 定时器 Disposable
    private var disposable: Disposable? = null

    /**
     * The factory runs only on first access. Kotlin's default lazy is synchronized, so concurrent
     * first accesses get the same instance. Each task owns its own strategy, so contexts are never
     * shared between tasks.
     */
    private val strategyLazy = lazy { RadarStrategyFactory.generateStrategy(strategyMode) }

    /**
     * 获取策略实例（懒加载）
     *
     * @return 雷达策略实例
     */
    val strategy: RadarBaseStrategy get() = strategyLazy.value

    /**
     * 调度定时器下一次执行
     *
     * 根据策略返回的间隔时间设置定时器
     * 用于周期性执行轮询请求
     */
    private fun scheduleNextTimer() {
        // This check is what stops the loop. A response that arrives after pause finds PAUSE here
        // and schedules nothing, leaving resume to restart polling with a fresh request.
        if (taskState != RadarTaskState.RUNNING) {
            RadarLogUtil.instance.warn(
                TAG,
                "scheduleNextTimer",
                "任务已暂停或未启动，taskState=$taskState"
            )
            return
        }

        // 调用策略的开始计时器方法，传入执行请求的回调
        strategy.startTimer {
            // 执行请求，类型为轮询请求
            executeRequest(RadarTriggerType.POLL)
        }
    }

    /**
     * 执行请求
     *
     * 通过请求回调执行请求
     * 处理请求结果，更新策略上下文，并安排下一次定时器执行
     *
     * @param type 触发类型，标识请求是由轮询、推送还是其他方式触发
     */
    private fun executeRequest(type: RadarTriggerType) {
        // 记录请求开始日志，包含任务ID和触发类型信息
        RadarLogUtil.instance.info(TAG, "executeRequest", "taskID=${taskId}, triggerType=$type")

        // 如果触发类型为未知，不执行请求
        if (type == RadarTriggerType.UNKNOWN) {
            // This returns before requestCallback, so no response arrives and no next timer is
            // scheduled from this call.
            return
        }

        // 获取当前策略实例
        val currentStrategy = strategy
        // 获取请求参数模型，根据触发类型生成不同的请求参数
        val requestParamModel = currentStrategy.getRequestParamModel(type)

        // 执行请求回调，将请求参数和结果回调函数传入
        requestCallback(requestParamModel) { model ->
            // 请求完成后的回调处理函数，接收响应模型（可能为null，表示请求失败）
            // 记录请求完成日志
            RadarLogUtil.instance.info(TAG, "executeRequest", "请求完成，更新策略上下文")

            // 上报雷达请求结果事件
            RadarLanvoTixManager.get().reportRadarResponseResultEvent(
                code = if (model == null) 1 else 0, // 错误码，0表示成功，1表示失败
                taskID = taskId, // 任务ID
                bizSceneID = bizSceneID, // 业务场景ID
                strategyMode = strategyMode, // 策略模式
                versionValue = model?.versionValue.toString(), // 当前数据版本
                currentPollingVersionValue = currentStrategy.pollingStrategyContext.versionValue.toString(), // 本地数据版本
                traceID = requestParamModel.traceID, // 跟踪ID
                nextInterval = model?.nextInterval ?: 0, // 下一次请求间隔
                triggerType = type.value // 触发类型
            )

            // 如果响应模型不为null，更新策略上下文
            if (model != null) {
                // On a null (failed) response the polling context stays as it was, so the retry
                // uses the previous interval and version. For example, a failure while the
                // interval is 5000 retries in 5000 ms.
                currentStrategy.updatePollStrategyContext(model)
            }

            // 安排下一次定时器执行
            scheduleNextTimer()
        }

        // 上报雷达请求事件
        RadarLanvoTixManager.get().reportRadarRequestEvent(
            taskID = taskId, // 任务ID
            bizSceneID = bizSceneID, // 业务场景ID
            strategyMode = strategyMode, // 策略模式
            currentPollingVersionValue = currentStrategy.pollingStrategyContext.versionValue.toString(), // 当前数据版本
            currentInterval = requestParamModel.currentInterval, // 当前请求间隔
            traceID = requestParamModel.traceID, // 跟踪ID
            triggerType = requestParamModel.triggerType.value // 触发类型
        )

    }

    /**
     * 延迟执行请求
     *
     * 在指定的最大延迟时间内随机延迟请求
     *
     * @param maxDelayRequestTime 最大延迟时间（毫秒）
     */
    private fun scheduleDelayedRequest(maxDelayRequestTime: Int) {

        // 根据最大延迟时间决定随机延迟
        val delayTime = if (maxDelayRequestTime > 0) {
            // 在0到最大延迟时间之间随机选择延迟时间
            Random.nextInt(0, maxDelayRequestTime)
        } else 0

        // 记录延迟请求信息
        RadarLogUtil.instance.info(TAG, "delayExecuteRequest", "maxDelay = $maxDelayRequestTime, delayTime = $delayTime")

        // 释放可能存在的旧定时器
        disposable?.dispose()
        // 重新创建定时器
        disposable = Observable.timer(
            delayTime.toLong(),
            TimeUnit.MILLISECONDS
        ).subscribe(
            {
                // 延迟结束后执行请求
                executeRequest(RadarTriggerType.PUSH)
            },
            { error ->
                RadarLogUtil.instance.error(TAG, "delayExecuteRequest", "延迟任务异常: ${error.message}")
            }
        )
    }

    /**
     * 暂停任务
     *
     * 停止定时器和所有待处理的任务
     * 同步方法，避免并发问题
     */
    @Synchronized
    fun pause() {
        // Logs the state before the check, so ignored calls still show up.
        RadarLogUtil.instance.info(TAG, "pausePoll", "taskID=${taskId}, taskState=$taskState")

        // Pause only acts on a running task. Pausing twice, or before start, does nothing.
        if (taskState != RadarTaskState.RUNNING) {
            return
        }
        // The state is set before the timers are stopped, so a response already in flight sees
        // PAUSE in scheduleNextTimer and does not restart the timer. Disposing disposable below
        // also cancels a push request that is still waiting out its random delay.
        taskState = RadarTaskState.PAUSE
        // 停止定时器
        strategy.stopTimer()

        // 释放所有待处理的任务
        disposable?.dispose()
    }

    /**
     * 恢复任务
     *
     * 重新启动任务的定时器和轮询
     * 同步方法，避免并发问题
     */
    @Synchronized
    fun resume() {
        // Logs the state before the check, so ignored calls still show up.
        RadarLogUtil.instance.info(TAG, "resumePoll", "taskID=${taskId}, taskState=$taskState")

        // Resume only acts on a paused task. A task still in UNKNOWN has to be started with start
        // instead.
        if (taskState != RadarTaskState.PAUSE) {
            return
        }
        // RUNNING is set before the request so that its response reschedules the loop. The request
        // fires at once rather than waiting out the remaining interval.
        taskState = RadarTaskState.RUNNING
        // 停止现有定时器
        strategy.stopTimer()

        // 执行请求
        executeRequest(RadarTriggerType.POLL)
    }


    /**
     * 启动任务
     *
     * 开始执行轮询策略，安排第一次请求
     */
    fun start() {
        // Logs the state before it is overwritten, so the previous state is visible.
        RadarLogUtil.instance.info(
            TAG,
            "startRequest",
            "taskID=${taskId}, taskState=$taskState"
        )

        // The state is set to RUNNING from any prior state, without the PAUSE check that resume
        // makes, and a POLL request fires immediately.
        taskState = RadarTaskState.RUNNING
        // 执行请求
        executeRequest(RadarTriggerType.POLL)
    }

    /**
     * 更新推送策略上下文
     *
     * 当收到服务器推送时调用，更新任务的推送策略状态
     *
     * @param remoteStrategyContext 推送策略上下文模型
     */
    fun updatePushStrategyContext(remoteStrategyContext: RadarPushStrategyContextModelProtocol) {
        // Logs before the pause check, so pushes ignored while paused still show up.
        RadarLogUtil.instance.info(
            TAG,
            "updatePushStrategyContext",
            "taskID=${taskId}, taskState=$taskState, model=$remoteStrategyContext"
        )

        // Only PAUSE is filtered out here. In UNKNOWN the push is still processed and may fire a
        // PUSH request, but that request's response does not start polling, because
        // scheduleNextTimer requires RUNNING.
        if (taskState == RadarTaskState.PAUSE) {
            RadarLogUtil.instance.warn(
                TAG,
                "updatePushStrategyContext",
                "任务已暂停或未启动，忽略更新"
            )
            // A push dropped here is never reported to RadarLanvoTixManager and never reaches the
            // strategy, so the push context stays unchanged.
            return
        }

        // The strategy is captured once, so the update, the report and the timer stop below all
        // act on the same instance.
        val currentStrategy = strategy
        // 更新策略上下文
        val isUpdated = currentStrategy.updatePushStrategyContext(remoteStrategyContext)

        // 上报雷达接收推送事件
        RadarLanvoTixManager.get().reportRadarReceivePushEvent(
            taskID = taskId, // 任务ID
            bizSceneID = bizSceneID, // 业务场景ID
            strategyMode = strategyMode, // 策略模式
            versionValue = remoteStrategyContext.versionValue.toString(), // 当前数据版本
            currentPollingVersionValue = currentStrategy.pollingStrategyContext.versionValue.toString(), // 本地数据版本
            isValid = isUpdated, // 数据是否发生变化
            traceID = remoteStrategyContext.traceID
        )

        // 如果数据变化，执行后续操作
        if (isUpdated) {
            // The pending poll is cancelled so that the push request takes its place. In
            // scheduleDelayedRequest the delay is drawn from 0 up to but excluding
            // maxDelayRequestTime, so 1000 gives 0 to 999 ms, and a value of 0 or less fires at
            // once.
            currentStrategy.stopTimer()
            // 延迟执行后续操作
            scheduleDelayedRequest(remoteStrategyContext.maxDelayRequestTime)
        }
    }

    /**
     * 生成任务ID
     *
     * 为每个雷达任务生成一个唯一标识符
     *
     * @return UUID格式的任务ID字符串
     */
    private fun generateTaskId(): String = java.util.UUID.randomUUID().toString()

    companion object {
        // The tag used in every log line from this class.
        private const val TAG = "RadarTask"
    }
}

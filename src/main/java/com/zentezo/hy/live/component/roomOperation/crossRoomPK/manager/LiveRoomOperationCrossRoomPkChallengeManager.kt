/*
 * Runs the cross-room PK challenge countdown for one shared instance and holds per-room PK urls
 * and the ids of transitions already played. setChallengeData stores the model, then starts an
 * interval task when challengeDuration is positive and removes it otherwise. On each tick the
 * task's runnable reports the remaining duration to the single listener, then decrements it in
 * place on the model. When the duration reaches zero the task pauses itself. reset stops the task
 * and clears the data, urls and listener, but keeps the transition ids.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager

import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.manager.BasicIntervalTaskManager
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKChallengeBizModel

/**
 * 跨房 PK 对战管理器
 *
 * @constructor new 一个跨房 PK 对战管理器
 */
class LiveRoomOperationCrossRoomPkChallengeManager {
    companion object {

        /**
         * 实例
         */
        private val instance by lazy {
            LiveRoomOperationCrossRoomPkChallengeManager()
        }

        /**
         * 获取实例
         *
         * @return
         */
        @JvmStatic
        fun get() = instance
    }

    /**
     * 对战数据
     */
    private var challengeData: LiveRoomOperationCrossRoomPKChallengeBizModel? = null

    /**
     * 任务配置
     */
    private var taskConfig: BasicIntervalTaskConfig? = null

    /**
     * 各直播间的 PK url
     */
    private val urls = HashMap<Long, String>()

    /**
     * 跨房 PK 对战监听
     */
    private var listener: ((Int) -> Unit)? = null

    /**
     * 已播放过的追加挑战转场特效的 id，记录后同一 id 不再重复播放
     */
    private val transitions = HashSet<Long>()

    /**
     * pk url 数据是否缺失
     */
    fun isUrlMissing(liveId: Long): Boolean =urls[liveId].isNullOrEmpty()

    /**
     * 重置
     */
    fun reset() {
        // Removes the timer before clearing challengeData. The transitions set is not cleared, so
        // played ids stay recorded across resets.
        stopChallengeTask()
        challengeData = null
        urls.clear()
        listener = null
    }

    /**
     * 获取挑战数据
     *
     * @return
     */
    fun getChallengeData() = challengeData

    /**
     * Returns the same value as getChallengeData.
     */
    fun getChallenge() = getChallengeData()

    /**
     * 该转场特效是否还未播放过
     */
    fun canPlayTransition(transitionId: Long): Boolean = !transitions.contains(transitionId)

    /**
     * 记录已播放（或播放失败）的转场特效
     */
    fun saveTransition(transitionId: Long, url: String) {
        // Once added, canPlayTransition returns false for this id for the rest of the instance's
        // life.
        transitions.add(transitionId)
    }

    /**
     * 移除 pk 监听
     *
     * @param listener pk 监听
     */
    fun removeListener(listener: (Int) -> Unit) {
        // Uses an identity check, so only the lambda that is currently registered is cleared and
        // an older owner cannot remove a newer listener.
        if (this.listener === listener) {
            this.listener = null
        }
    }

    /**
     * 设置 pk 挑战监听
     *
     * @param payload pk 监听
     */
    fun setListener(payload: ((Int) -> Unit)?) {
        this.listener = payload
    }

    /**
     * 设置 pk 挑战数据
     *
     * @param data pk 对象
     */
    fun setChallengeData(data: LiveRoomOperationCrossRoomPKChallengeBizModel?) {
        challengeData = data
        // Null data or a duration ≤ 0 stops the timer. For example, a duration of 5 starts it and
        // a duration of 0 removes it.
        if (data != null && data.challengeDuration > 0) {
            startChallengeTask()
        } else {
            stopChallengeTask()
        }
    }

    /**
     * 设置channelUrl
     *
     * @param liveId
     * @param url
     */
    fun putUrl(liveId: Long, url: String) {
        urls[liveId] = url
    }

    /**
     * 开始计时任务
     */
    fun startChallengeTask(){
        // The config is built once and reused while it exists. stopChallengeTask nulls it, so the
        // next start builds a fresh one.
        if (taskConfig == null) {
            taskConfig = BasicIntervalTaskConfig.Builder()
                .setName("PKChallengeIntervalTask")
                .setInterval(1L)
                .setStartWhenAddTask(true)
                .setRunnable(
                    {
                        challengeData?.let {
                            // Clamps a negative duration to 0, so the listener never receives a
                            // negative value.
                            it.challengeDuration = it.challengeDuration.coerceAtLeast(0)
                            // The listener gets the value before the decrement. Starting from 3,
                            // it sees 3, 2, 1, 0, and the task pauses on the tick that reports 0.
                            listener?.invoke(it.challengeDuration)
                            if (it.challengeDuration > 0) {
                                it.challengeDuration -= 1
                            } else {
                                // The task is paused rather than removed, so the config remains
                                // and a later startChallengeTask resumes it.
                                BasicIntervalTaskManager.get().service.pauseTask(taskConfig)
                            }
                        }
                    }
                )
                .build()
        }
        // The existence check avoids adding the task twice. startTask is called every time so that
        // a paused task resumes.
        BasicIntervalTaskManager.get().service.let {
            if (!it.isExistTask(taskConfig)) {
                it.addTask(taskConfig)
            }
            it.startTask(taskConfig)
        }
    }

    /**
     * 停止计时任务
     */
    fun stopChallengeTask() {
        BasicIntervalTaskManager.get().service.removeTask(taskConfig)
        // Nulling the config forces startChallengeTask to build a new one.
        taskConfig = null
    }

}

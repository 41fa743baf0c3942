/*
 * Polls the current live room's cross-room PK state on a repeating job and shuts that job down
 * when the PK goes idle or its ids are no longer valid. A single shared manager owns one lazily
 * built PkPollingTask. startPollingTask adds it to LiveJobManager, runPollingTaskAtOnce runs it
 * right away while it is registered, and stopPollingTask clears the room's caches and removes it.
 * Each run reads the pk id from the data manager and sends the last performanceId. It stores the
 * reply in pollingDataCache, adopts the server's interval and hands the challenge data to the
 * challenge manager. performanceId and lastRequestTime stay on the task between runs until reset
 * clears them.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager

import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.LiveRoomOperationCrossRoomPKNetworkService
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKPollBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.util.LiveRoomOperationCrossRoomPKLogUtil
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import live.pkrefresh.PkPollingRefreshEvent
import live.seating.LiveFunSeatListWrapper
import org.greenrobot.eventbus.EventBus

/**
 * PK 轮询管理器
 */
class LiveRoomOperationCrossRoomPKPollingManager {
    companion object {

        /**
         * 单例实例
         */
        private val instance by lazy {
            LiveRoomOperationCrossRoomPKPollingManager()
        }

        /**
         * 获取实例对象
         * @return LiveRoomOperationCrossRoomPKPollingManager
         */
        @JvmStatic
        fun get() = instance

    }

    /**
     * 轮询任务
     */
    val mPKPollingTask by lazy {
        // The starting period is 3, and each successful poll with a positive requestInterval
        // replaces it.
        PkPollingTask(3L).apply {
            runAtInit = true
        }
    }

    /**
     * 立即执行轮询
     */
    fun runPollingTaskAtOnce() {
        // The registration check keeps a manual run from reviving a stopped poll. The lock keeps
        // two immediate runs from interleaving the lastRunAt update with run().
        synchronized(this) {
            if (LiveJobManager.getInstance().containsTask(mPKPollingTask)) {
                // Records this manual run as the job's last run, using the job manager's own
                // clock.
                mPKPollingTask.lastRunAt = LiveJobManager.getInstance().getCurrentTime().toLong()
                mPKPollingTask.run()
                LiveRoomOperationCrossRoomPKLogUtil.getLogProvider().info(
                    "LiveRoomOperationCrossRoomPKPollingManager",
                    "executePollingTaskAtOnce",
                    "executePollingTaskAtOnce"
                )
            }
        }
    }

    /**
     * Called by the seat layout on each rebuild: the next poll starts afresh, without the last
     * performanceId or the one-second guard. The job itself keeps running.
     */
    fun reset() {
        mPKPollingTask.reset()
    }

    /**
     * 开启轮询任务
     */
    fun startPollingTask() {
        // The contains check stops a second start from adding the same task twice.
        if (!LiveJobManager.getInstance().containsTask(mPKPollingTask)) {
            LiveJobManager.getInstance().addTask(mPKPollingTask, true)
            LiveRoomOperationCrossRoomPKLogUtil.getLogProvider().info(
                "LiveRoomOperationCrossRoomPKPollingManager",
                "startPollingTask",
                "开启轮询任务"
            )
        }
    }

    /**
     * 结束轮询任务
     */
    fun stopPollingTask(liveId: Long) {
        // The caches and the challenge manager are cleared even when the job is not registered.
        // Only the job removal and the events below depend on registration.
        LiveRoomOperationCrossRoomPKDataManager.get().pkIdDataCache.remove(liveId)
        LiveRoomOperationCrossRoomPKDataManager.get().pkProcessStateCache.remove(liveId)
        LiveRoomOperationCrossRoomPKDataManager.get().pollingDataCache.remove(liveId)
        LiveRoomOperationCrossRoomPkChallengeManager.get().reset()
        if (LiveJobManager.getInstance().containsTask(mPKPollingTask)) {
            LiveJobManager.getInstance().removeTask(mPKPollingTask)
            // Posts the room's current seat list again, if LiveRoomSeatManager has one, now that
            // the PK caches for the room are empty.
            LiveRoomSeatManager.getInstance().getLiveData(liveId)?.let {
                EventBus.getDefault()
                    .post(LiveFunSeatListWrapper(it.seats, liveId))
            }
            // Posted after the caches are cleared, so receivers find no polling data for liveId.
            EventBus.getDefault().post(PkPollingRefreshEvent(liveId))
            LiveRoomOperationCrossRoomPKLogUtil.getLogProvider().info(
                "LiveRoomOperationCrossRoomPKPollingManager",
                "stopPollingTask",
                "停止轮询任务"
            )
        }
    }

    /**
     * 轮询任务对象
     */
    class PkPollingTask(repeatPeriod: Long) : LiveJobManager.WeakReferenceTask<String>("", repeatPeriod) {

        /**
         * 获取网络服务
         */
        val mLiveLanmeBexCrossRoomPKNetworkService by lazy {
            LiveRoomOperationCrossRoomPKNetworkService()
        }

        /**
         * 上次轮询返回的 performanceId，下次请求时带上
         */
        private var performanceId: String = ""

        /**
         * Wall-clock time of the last accepted run. A value of 0 means no run yet, which disables
         * the guard.
         */
        private var lastRequestTime: Long = 0L

        fun reset() {
            performanceId = ""
            lastRequestTime = 0L
        }

        override fun runOnTarget(target: String) {
            // 距上次执行不足 1 秒则跳过
            if (lastRequestTime > 0L && System.currentTimeMillis() - lastRequestTime <= 1000L) {
                return
            }
            // The time is stamped before the request, so the guard counts from when the request
            // starts, not from the reply.
            lastRequestTime = System.currentTimeMillis()
            LiveRoomOperationCrossRoomPKLogUtil.getLogProvider()
                .info("LiveRoomOperationCrossRoomPKPollingManager", "run", "PK 轮询任务执行")
            val liveId = LivePlayerHelper.getInstance().getLiveId()
            // A missing cache entry becomes 0L, and the validity check below then decides whether
            // to stop.
            val pkId = LiveRoomOperationCrossRoomPKDataManager.get().pkIdDataCache.get(liveId) as Long?
                ?: 0L
            // run{} puts the isLiveIdValid and isPkIdValid extensions, which belong to the network
            // service, in scope. If either check fails, polling stops.
            if (mLiveLanmeBexCrossRoomPKNetworkService.run { liveId.isLiveIdValid() && pkId.isPkIdValid() }) {
                mLiveLanmeBexCrossRoomPKNetworkService.pkPolling(liveId, pkId, performanceId, object : CommonArchitectureNetworkCallbackContract<LiveRoomOperationCrossRoomPKPollBizModel> {
                    override fun onSuccess(result: LiveRoomOperationCrossRoomPKPollBizModel?) {
                        result?.let {
                            LiveRoomOperationCrossRoomPKDataManager.get().pollingDataCache.put(liveId, it)
                            // Kept so the next request carries it.
                            performanceId = it.performanceId
                            // A zero or negative interval leaves the current period unchanged.
                            if (it.requestInterval > 0) interval = it.requestInterval.toLong()
                            // 设置对战数据
                            LiveRoomOperationCrossRoomPkChallengeManager.get().setChallengeData(it.pkChallengeData)
                            EventBus.getDefault().post(PkPollingRefreshEvent(liveId))
                            // PK 处于空闲状态时立即停止轮询任务
                            if (LiveRoomOperationCrossRoomPKDataManager.get().isIdle()) {
                                LiveRoomOperationCrossRoomPKPollingManager.get().stopPollingTask(liveId)
                            }
                        }
                    }

                    // A failure changes nothing: the caches, performanceId and interval keep their
                    // values.
                    override fun onFailure(errorCode: Int, error: String?) {
                    }

                })
            }
            else{
                LiveRoomOperationCrossRoomPKPollingManager.get().stopPollingTask(liveId)
            }
        }
    }
}

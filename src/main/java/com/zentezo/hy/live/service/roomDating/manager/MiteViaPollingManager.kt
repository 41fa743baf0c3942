/*
 * Runs the periodic dating poll. One task registered with LiveJobManager fetches data for the
 * current live room and hands each result to MiteViaManager on the main thread. startPolling
 * registers the task only if it is absent, stopPolling removes it, and runPollTask runs one poll
 * directly under a lock. The interval in each response can change the task period.
 */
package com.zentezo.hy.live.service.roomDating.manager

import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager
import com.zentezo.hy.live.service.roomDating.bean.MiteViaData
import com.zentezo.hy.live.service.roomDating.network.MiteViaNetworkService
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import logging.LogHelper

/**
 * @des: 相亲  轮询管理
 */
class MiteViaPollingManager private constructor() {

    companion object {

        private var instance: MiteViaPollingManager? = null

        @JvmStatic
        fun destroy() {
            // The next get() builds a new manager with its own task and network service.
            instance = null
        }

        @JvmStatic
        fun get(): MiteViaPollingManager {
            // 双重检查加锁
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two managers.
                instance ?: MiteViaPollingManager().also { instance = it }
            }
        }

        @JvmStatic
        fun obtain(): MiteViaPollingManager = get()
    }

    private val networkServiceLazy = lazy {
        MiteViaNetworkService()
    }

    private fun getNetworkService(): MiteViaNetworkService {
        return networkServiceLazy.value
    }

    /**
     * With run-at-init set, the first poll fires as soon as the task is added. The period starts
     * at 3.
     */
    private val pollingTaskLazy =
        lazy { MiteViaPollTask(3L).apply { setRunAtInit(true) } }

    private fun getPollingTask(): MiteViaPollTask {
        return pollingTaskLazy.value
    }

    fun startPolling() {
        // Checking containsTask keeps repeated starts from adding the same task twice.
        if (!LiveJobManager.getInstance().containsTask(getPollingTask())) {
            LogHelper.d("startPolling")
            LiveJobManager.getInstance().addTask(getPollingTask(), true)
        }
    }

    fun stopPolling() {
        LogHelper.d("stopPolling")
        LiveJobManager.getInstance().removeTask(getPollingTask())
    }

    fun runPollTask() {
        // Locks on this manager so that direct runs from different threads do not overlap.
        synchronized(this) {
            LogHelper.d("executeTask")
            getPollingTask().run()
        }
    }

    /**
     * 请求协议
     */
    fun fetchDatingPollInfo(
        liveId: Long,
        block: (MiteViaData) -> Unit
    ) {
        getNetworkService().fetchMiteViaPolling(liveId) { response ->
            LogHelper.d("fetchDatingPollInfo，rCode=${response.rcode}")
            response.prompt?.showPrompt()
            // The prompt is shown whatever rcode is. The block runs only on rcode 0 with data, so
            // a failed poll leaves the current data as it is.
            if (response.rcode == 0 && response.datingData != null) {
                response.datingData?.let(block)
            }
        }
    }

    class MiteViaPollTask(period: Long) : LiveJobManager.WeakReferenceTask<String>("", period) {

        /**
         * The target string is not used by the poll. It reads the live id itself.
         */
        override fun runOnTarget(weakReference: String?) {
            requestDatingLoop(weakReference)
        }

        private fun requestDatingLoop(weakReference: String?) {
            val liveId = LivePlayerHelper.getInstance().getLiveId()
            LogHelper.i("dating loop request，liveId=${liveId}, userId=${SessionManager.getSessionHelper().getUserId()}")
            // Live ids of 0 or less skip the request for this tick.
            if (liveId > 0) {
                MiteViaPollingManager.get().fetchDatingPollInfo(liveId) { data ->
                    LogHelper.i("dating loop response，MiteViaData = $data")
                    // 切换到主线程执行
                    TaskExecutor.postToMain(Runnable {
                        MiteViaManager.get().updateData(data)
                    })
                    // The period follows the server only while the current interval is positive.
                    // For example, a current 3 and a data.interval of 5 set 5, and equal values
                    // change nothing. Once the interval is set to 0, this check no longer applies.
                    getInterval().takeIf { it > 0 }?.let {
                        if (data.interval.toLong() != it) {
                            setInterval(data.interval.toLong())
                        }
                    }
                }
            }
        }
    }
}

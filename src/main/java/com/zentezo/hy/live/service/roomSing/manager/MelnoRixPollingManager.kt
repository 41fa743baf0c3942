/*
 * Periodically asks the server for sing-room polling data while a live room is open, and hands
 * each successful result to MelnoRixManager on the main thread. A lazily created singleton owns a
 * lazily built network service and one poll task with an interval of 2. startPolling registers
 * that task with LiveJobManager, and stopPolling removes it and clears the stored polling data.
 * Each run reads the current live id, fetches through fetchSingRoomPollInfo, and adopts the
 * server's interval when it differs from the task's own.
 */
package com.zentezo.hy.live.service.roomSing.manager

import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixPollingData
import com.zentezo.hy.live.service.roomSing.network.MelnoRixNetworkService
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import kotlin.jvm.JvmStatic
import live.sing.log.MelnoRixLogger

class MelnoRixPollingManager {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every get() call returns the same instance,
         * created on first use.
         */
        private val instance: Lazy<MelnoRixPollingManager> = lazy {
            MelnoRixPollingManager()
        }

        @JvmStatic
        fun get() : MelnoRixPollingManager {
            return instance.value
        }
    }

    /**
     * 网络服务
     */
    private val mMelnoRixNetworkService : Lazy<MelnoRixNetworkService> = lazy {
        MelnoRixNetworkService()
    }

    /**
     * 轮询任务
     */
    private val pollingTask: Lazy<MelnoRixRoomPollTask> = lazy {
        // The same task object serves every start and stop, which lets containsTask and removeTask
        // find it by identity.
        MelnoRixRoomPollTask(2L).apply {
            runAtInit = true
        }
    }

    /**
     * 网络服务
     */
    fun getMelnoRixNetworkService(): MelnoRixNetworkService = mMelnoRixNetworkService.value

    /**
     * 轮询任务
     */
    fun getPollingTask() : MelnoRixRoomPollTask = pollingTask.value

    /**
     * 执行数据轮询
     */
    fun runPollingTask() = synchronized(this) {
        // Holding the manager's lock means concurrent callers run the poll task one at a time.
        MelnoRixLogger.logDebug("executeTask")
        getPollingTask().run()
    }

    /**
     * 轮询数据
     */
    fun fetchSingRoomPollInfo(liveId : Long, block : (bean : MelnoRixPollingData) -> Unit) {
        getMelnoRixNetworkService().fetchMelnoRixRoomPolling(liveId){
            MelnoRixLogger.logDebug("fetchSingRoomPollInfo，rCode=${it.rcode}")
            it.prompt?.showPrompt()
            // Only an rcode of 0 with non-null data reaches the caller; a failed response still
            // shows any prompt but never invokes block.
            if (it.rcode == 0 && it.singPollingData != null){
                it.singPollingData?.let { pollingData ->
                    block(pollingData)
                }
            }
        }
    }

    /**
     * 开始轮询
     */
    fun startPolling() {
        // The containsTask check keeps repeated startPolling calls from registering the task
        // twice.
        if (!LiveJobManager.getInstance().containsTask(getPollingTask())) {
            MelnoRixLogger.logDebug("startPolling")
            LiveJobManager.getInstance()
                .addTask(getPollingTask(), true)
        }
    }

    /**
     * 停止轮询
     */
    fun stopPolling() {
        MelnoRixLogger.logDebug("stopPolling")
        LiveJobManager.getInstance().removeTask(getPollingTask())
        // Stopping also drops the data held by MelnoRixManager, so a later start begins from
        // empty.
        MelnoRixManager.get().clearPollingData()
    }


    class MelnoRixRoomPollTask(interval: Long) : LiveJobManager.WeakReferenceTask<String>("", interval) {
        override fun runOnTarget(target: String) {
            // The target string is not used to build the request; the live id comes from
            // LivePlayerHelper.
            sendPollRequest(target)
        }

        fun sendPollRequest(target: String) {
            val liveId = LivePlayerHelper.getInstance().getLiveId()
            MelnoRixLogger.logDebug("send sing loop request，liveId=${liveId}, userId=${SessionManager.getSessionHelper().getUserId()}")
            // A liveId of zero or less means there is no current room, so no request is sent.
            if (liveId > 0){
                MelnoRixPollingManager.get().fetchSingRoomPollInfo(liveId){ bean ->
                    MelnoRixLogger.logDebug("MelnoRixData = $bean")
                    // The polling data is updated on the main thread, whichever thread the network
                    // callback runs on.
                    TaskExecutor.postToMain {
                        MelnoRixManager.get().updatePollingData(bean)
                    }
                    // 服务端下发的轮询间隔与当前不同时更新任务间隔
                    (if (this.getInterval() > 0) this else null)?.apply {
                        bean.interval?.toLong()?.let { if (it != getInterval()) this.setInterval(it) }
                    }
                }
            }
        }

    }

}

/*
 * Owns one shared poll task and one wrapped LiveServiceClient, both created on first use.
 * startPolling registers the task with LiveJobManager, and each run of the task calls
 * requestGameInfo, whose reply comes back through GameInfoPollCallback. stopPolling removes the
 * task again, and the task calls it itself once a game is no longer running.
 */
package com.zentezo.hy.live.service.roomOperation.manager

import com.zentezo.hy.common.idl.IdlServiceHelper
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager
import com.zentezo.hy.live.service.roomOperation.bean.LiveMiniGameBean
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestRoomToolGameInfoPoll

class LiveMiniGamePollManager {

    companion object {

        private val instance: Lazy<LiveMiniGamePollManager> = lazy {
            LiveMiniGamePollManager()
        }

        fun getInstance(): LiveMiniGamePollManager {
            return instance.value;
        }

        @JvmStatic
        fun getManager() : LiveMiniGamePollManager {
            return getInstance()
        }
    }

    private val liveServiceClientLazy:Lazy<LiveServiceClient> = lazy { IdlServiceHelper.wrap(LiveServiceClient()) as LiveServiceClient }

    /**
     * Created with an interval of 3 and set to repeat; the task may later replace that interval
     * with one taken from a poll reply.
     */
    private val pollingTaskLazy:Lazy<LiveMiniGamePollTask> = lazy { LiveMiniGamePollTask(3L).apply { setRepeat(true) } }

    fun runPollingTask() {
        synchronized(this) {
            getPollingTask()?.run()
        }
    }

    fun requestGameInfo(liveId: Long, block: (LiveMiniGameBean?) -> Unit) {
        getLiveServiceClient().roomToolGameInfoPoll(RequestRoomToolGameInfoPoll(liveId), GameInfoPollCallback(liveId, block))
    }

    fun getLiveServiceClient(): LiveServiceClient {
        return liveServiceClientLazy.value;
    }

    fun getPollingTask(): LiveMiniGamePollTask {
        return pollingTaskLazy.value;
    }

    fun startPolling() {
        // The hasJob check stops repeated start calls from registering the same shared task twice.
        if (!LiveJobManager.getInstance().hasJob(getPollingTask())) {
            LiveJobManager.getInstance().addJob(getPollingTask(), true)
        }
    }

    fun stopPolling() {
        LiveJobManager.getInstance().removeJob(getPollingTask())
    }
}

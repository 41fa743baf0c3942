/*
 * Repeatedly polls the current vote's state while voting lasts. `startPolling` adds one lazily
 * built task to the shared job manager, and `stopPolling` removes it. On each run the task reads
 * the live id and vote id, then asks the network service for the vote info. When the reply shows
 * state 2, the task posts a push holder on the default EventBus carrying that live id and vote id.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.manager

import app.seating.SeatingVotePushHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.vote.network.LiveLanmeBexVoteNetworkService
import com.zentezo.hy.live.component.lanmeBex.vote.network.contract.LiveLanmeBexVoteNetworkContract
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePushInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLogUtil
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import org.greenrobot.eventbus.EventBus

class LiveLanmeBexVotePollingManager {


    /**
     * 是否正在轮询
     */
    private var polling: Boolean = false

    /**
     * 轮询任务
     */
    private val pollTaskLazy = lazy {
        // Built once per manager with period 2 and `runAtInit` set; the same task object is added
        // and removed each time.
        LiveLanmeBexVotePollTask(2L)
            .apply {
                runAtInit = true
            }
    }

    val pollTask: LiveLanmeBexVotePollTask
        get() {
            MethodTracer.i(10525);
            val value = pollTaskLazy.value
            MethodTracer.o(10525);
            return value
        }

    /**
     * 开始轮询
     */
    fun startPolling() {
        MethodTracer.i(10526);
        // Start is skipped when the job manager already holds the task, and in that case the flag
        // is left as it was.
        val isPolling = LiveJobManager.getInstance().containsTask(pollTask)
        if (!isPolling) {
            LiveLanmeBexVoteLogUtil.voting.info(TAG, "startPolling", "startPolling")
            polling = true
            LiveJobManager.getInstance().addTask(pollTask, true)
        }
        MethodTracer.o(10526);
    }

    /**
     * 停止轮询
     */
    fun stopPolling() {
        MethodTracer.i(10528);
        // If polling was never started here, or was already stopped, this returns early without
        // touching the job manager.
        if (!polling) {
            MethodTracer.o(10528);
            return
        }
        LiveLanmeBexVoteLogUtil.voting.info(TAG, "stopPolling", "stopPolling")
        polling = false
        LiveJobManager.getInstance().removeTask(pollTask)
        MethodTracer.o(10528);
    }

    class LiveLanmeBexVotePollTask(period: Long) :
        LiveJobManager.WeakReferenceTask<Any>("", period) {


        /**
         * The network service is created on first use and reused for every later poll.
         */
        private val networkContractLazy = lazy {
            LiveLanmeBexVoteNetworkService()
        }

        val networkContract: LiveLanmeBexVoteNetworkContract
            get() {
                MethodTracer.i(10520);
                val value = networkContractLazy.value
                MethodTracer.o(10520);
                return value
            }

        override fun runOnTarget(target: Any?) {
            MethodTracer.i(10522);
            // The target is cast to String before the request is made.
            requestVoteState(target as String)
            MethodTracer.o(10522);
        }

        fun requestVoteState(data: String) {
            MethodTracer.i(10521);
            //直播id
            val liveId = LivePlayerHelper.getInstance().liveId
            //投票id
            val voteId = LiveLanmeBexVoteDataManager.get().voteId

            LiveLanmeBexVoteLogUtil.voting
                .info(
                    TAG,
                    "LiveLanmeBexVotePollTask.run",
                    "send vote state loop request，liveId=${liveId}, userId=${SessionManager.getSessionHelper().getUserId()}"
                )

            // When no room is playing (live id 0 or less) the tick only logs and sends no request.
            if (liveId > 0L) {
                networkContract.getVoteInfo(
                    voteId,
                    liveId,
                    LiveLanmeBexVoteDataManager.get().performanceId
                ) { model ->
                    MethodTracer.i(10518);
                    // A null reply or a missing state counts as 0, so it never triggers the end
                    // event.
                    val voteState = model?.stateInfo?.voteState ?: 0
                    // 2 = 投票已结束
                    if (voteState == 2) {
                        // The ids in the event are the ones read before the request, not values
                        // from the reply.
                        val queryVoteResultInfoModel =
                            LiveLanmeBexVotePushInfoBizModel()
                        queryVoteResultInfoModel.liveId = liveId
                        queryVoteResultInfoModel.voteId = voteId
                        EventBus.getDefault().post(
                            SeatingVotePushHolder(
                                queryVoteResultInfoModel
                            )
                        )
                    }
                    MethodTracer.o(10518);
                }
            }
            MethodTracer.o(10521);
        }
    }

    companion object {
        private const val TAG = "LiveLanmeBexVotePollingManager"
    }

}

/*
 * Fetches the room's tool-game info, either repeatedly through a polling job or on demand.
 * startPolling registers one shared polling task with LiveJobManager, and stopPolling removes it
 * and empties the info cache. requestGameInfo sends a poll request through a lazily built client.
 * Its RoomToolGameInfoCallback drops replies for rooms the player has left and shows any prompt.
 * On code 0 it builds a biz model, swaps it into the cache manager and hands both the new and the
 * replaced model to the caller's block.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model.LiveRoomOperationFenvaNiaMainInfoBizModel
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager
import com.zentezo.hy.small.game.bean.HYFenvaNiaData
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import app.convert.GameBeanConverter
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestRoomToolGameInfoPoll
import fm.lizhi.hy.live.protocol.service.ResponseRoomToolGameInfoPoll

class LiveRoomOperationFenvaNiaPollManager private constructor() {

    /**
     * Accepts exactly the types 1, 2 and 3 that the cache manager's isType1/2/3Active checks ask
     * about.
     */
    fun isValidGameType(gameType: Int): Boolean =
        when (gameType) {
            1,
            2,
            3 -> true
            else -> false
        }

    private val liveServiceClient: LiveServiceClient by lazy {
        MethodTracer.i(6519)
        LiveServiceClient().withConfig().also {
            MethodTracer.o(6519)
        }
    }

    /**
     * 游戏信息轮询任务
     */
    private val pollingTask by lazy {
        MethodTracer.i(6521)
        // Created once and reused, so containsTask and removeTask see the same task that addTask
        // registered.
        LiveMiniGamePollTask(3L).apply {
            setRunAtInit(true)
        }.also {
            MethodTracer.o(6521)
        }
    }

    /**
     * 开启游戏信息轮询
     */
    fun startPolling() {
        MethodTracer.i(6525)
        // The containsTask check stops repeated calls from registering the task twice; being
        // disabled blocks a new start but does not stop a task already added.
        if (!LiveJobManager.getInstance().containsTask(pollingTask)
            && LiveRoomOperationFenvaNiaInfoCacheManager.get().isEnabled()) {
            LiveJobManager.getInstance().addTask(pollingTask, true)
        }
        MethodTracer.o(6525)
    }

    /**
     * 停止游戏信息轮询
     */
    fun stopPoll() = stopPolling()

    fun stopPolling() {
        MethodTracer.i(6527)
        // Clearing after removal makes every isType*Active return false until a later response
        // fills the cache again.
        LiveJobManager.getInstance().removeTask(pollingTask)
        LiveRoomOperationFenvaNiaInfoCacheManager.get().clearCache()
        MethodTracer.o(6527)
    }



    /**
     * 立即执行一次轮询任务
     */
    fun runPollIfEnabled() {
        MethodTracer.i(6526)
        // Locks on the manager instance so concurrent manual runs happen one at a time, each on
        // the caller's thread.
        synchronized(this) {
            if (LiveRoomOperationFenvaNiaInfoCacheManager.get().isEnabled()) {
                pollingTask.run()
            }
        }
        MethodTracer.o(6526)
    }

    /**
     * 请求游戏信息
     * @param liveId 直播间Id
     * @param block 回调（新游戏信息，替换前的缓存游戏信息）
     */
    fun requestGameInfo(liveId:Long,block: (LiveRoomOperationFenvaNiaMainInfoBizModel, LiveRoomOperationFenvaNiaMainInfoBizModel?) -> Unit) {
        MethodTracer.i(6523)
        val request = RequestRoomToolGameInfoPoll(liveId)
        liveServiceClient.roomToolGameInfoPoll(
            request, RoomToolGameInfoCallback(
                liveId,block
            )
        )
        MethodTracer.o(6523)
    }

    class RoomToolGameInfoCallback(
        private val roomId: Long,
        private val block: (LiveRoomOperationFenvaNiaMainInfoBizModel, LiveRoomOperationFenvaNiaMainInfoBizModel?) -> Unit
    ) : MethodCallback<ITResponse<ResponseRoomToolGameInfoPoll>> {

        /**
         * Failures are dropped, so the block is not called and the cache keeps its previous
         * content.
         */
        override fun onError(e: Exception) {
        }

        override fun onSuccess(data: ITResponse<ResponseRoomToolGameInfoPoll>) {
            MethodTracer.i(6516)
            // A reply for room 100 that arrives after the player has moved to room 200 is ignored,
            // so it can never overwrite the new room's cache.
            if (data == null || roomId != LivePlayerHelper.getInstance().liveId) {
                MethodTracer.o(6516)
                return
            }
            // Any prompt is shown whatever the response code is, but only after the room check has
            // passed.
            data.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
            // The cache changes only for code 0 with a non-null roomToolGameInfo; in every other
            // case the block is not called.
            if (data.code.toInt() == 0) {
                // The swap runs before the block, so inside the block the cache already holds the
                // new model, and the second argument may be null or come from another room.
                data.data?.roomToolGameInfo?.let { info ->
                    val model = LiveRoomOperationFenvaNiaMainInfoBizModel().apply {
                        gameStatus = info.gameStatus
                        gameStartUserId = info.gameStartUserId
                        gameType = info.gameType
                        landMineGameBean = GameBeanConverter.toLandMineGameBean(info.liveLandMine)
                        grabCrownGameBean =  GameBeanConverter.toGrabCrownGameBean(info.liveGrabCrown)
                        fenvaNiaBean =  HYFenvaNiaData.from(info.liveFenvaNia)
                    }

                    // 替换缓存后回调新数据及旧缓存
                    block(model, LiveRoomOperationFenvaNiaInfoCacheManager.get().swapCachedModel(roomId, model))
                }
            }
            MethodTracer.o(6516)
        }
    }

    companion object {
        /**
         * 管理器引用
         */
        @JvmStatic
        fun get(): LiveRoomOperationFenvaNiaPollManager {
            MethodTracer.i(6515)
            val ret = getInstance()
            MethodTracer.o(6515)
            return ret
        }

        @get:JvmName("instanceLazy")
        private val instance by lazy {
            MethodTracer.i(6513)
            LiveRoomOperationFenvaNiaPollManager().also {
                MethodTracer.o(6513)
            }
        }
        private fun getInstance(): LiveRoomOperationFenvaNiaPollManager {
            MethodTracer.i(6514)
            val ret = instance
            MethodTracer.o(6514)
            return ret
        }

    }
}

/*
 * Sends mini-game commands for a live room to the server through a lazily built service client and
 * publishes the outcomes as LiveData. Each public contract method fixes a game type and operation
 * code, then hands off to a shared coroutine helper, so every request runs in viewModelScope and
 * is cancelled when the view model is cleared. Config fetches, start/end/delay operations and
 * land-mine passes each write to their own LiveData, so observers tell the results apart by which
 * stream fires. Any server prompt in a response is shown before the result is published.
 */
package com.zentezo.hy.live.service.roomOperation.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomOperation.bean.LiveMiniGameConfigInfoBean
import com.zentezo.hy.live.component.roomOperation.bean.LiveMiniGameOperationResultBean
import com.zentezo.hy.live.service.roomOperation.network.contract.LiveIMiniRoomNetworkContract

import app.convert.GameBeanConverter

import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestRoomToolGameConfigInfo
import fm.lizhi.hy.live.protocol.service.RequestRoomToolGameOperation
import fm.lizhi.hy.live.protocol.service.RequestRoomToolGamePass

import kotlinx.coroutines.launch

// Game types: 1 = land mine, 2 = grab crown.
// Operation types: 1 = end, 2 = start, 3 = delay.
class LiveMiniGameOperationViewModel : BaseV2ViewModel(), LiveIMiniRoomNetworkContract {

    /**
     * Built and configured on first use, then reused for every request from this view model.
     */
    private val liveServiceClient  by lazy { LiveServiceClient().withConfig() }

    private val configInfoMutableLiveData by lazy { MutableLiveData<LiveMiniGameConfigInfoBean>() }

    private val operationResultMutableLiveData by lazy { MutableLiveData<LiveMiniGameOperationResultBean>() }

    /**
     * Written only by landMineGamePassOp; holds true when the last pass got code 0.
     */
    private val landMinePassOpMutableLiveData by lazy { MutableLiveData<Boolean>() }

    val configInfoLiveData: LiveData<LiveMiniGameConfigInfoBean>
        get() = configInfoMutableLiveData

    val landMinePassOpLiveData: LiveData<Boolean>
        get() = landMinePassOpMutableLiveData

    val operationResultLiveData: LiveData<LiveMiniGameOperationResultBean>
        get() = operationResultMutableLiveData


    /**
     * gameTime and safeTime default to 0, so start and end calls that omit them still send both
     * fields to the server as zero.
     */
    private fun gameOperation(
        liveId: Long,
        gameType: Int,
        operationType: Int,
        gameTime: Int = 0,
        safeTime: Long = 0L
    ) {
        viewModelScope.launch {
            val response = liveServiceClient.roomToolGameOperation(
                (RequestRoomToolGameOperation(
                    liveId = liveId,
                    gameType = gameType,
                    gameTime = gameTime,
                    landMineSaveTime = safeTime,
                    operationType = operationType
                )
                )
            )
            response.data?.prompt?.let { PromptUtil.getInstance().showPromptFromProto(it) }
            // Published on every response, success or not, so observers must check the flag; e.g.
            // a failed land-mine end gives (1, 1, false).
            operationResultMutableLiveData.value = LiveMiniGameOperationResultBean(
                    gameType,
                    operationType,
                    response.code == 0
                )
        }
    }

    /**
     * 获取游戏配置信息
     */
    private fun fetchGameConfig(gameType: Int) {
        viewModelScope.launch {
            val response = liveServiceClient.roomToolGameConfigInfo(
                RequestRoomToolGameConfigInfo(
                    gameType = gameType
                )
            )
            response.data?.prompt?.let { PromptUtil.getInstance().showPromptFromProto(it) }
            // A non-zero code or null data publishes nothing, so observers keep the previous
            // config and get no failure signal here.
            if (response.code == 0) {
                response.data?.let { configInfo ->
                    configInfoMutableLiveData.value = LiveMiniGameConfigInfoBean().apply {
                        this.helpAction = configInfo.gameInfoAction
                        // The gift info is converted into the app's gift bean before publishing.
                        this.giftProduct = GameBeanConverter.toGiftProductBean(configInfo.roomToolGiftInfo)
                    }
                }
            }
        }
    }

    override fun fetchLandMineGameConfig() {
        fetchGameConfig(1)
    }

    override fun fetchGrabCrownGameConfig() {
        fetchGameConfig(2)
    }

    override fun startLandMineGame(liveId: Long,gameTime:Int,safeTime: Long) {
        // Only the land-mine start sends a nonzero landMineSaveTime; delays pass 0.
        gameOperation(liveId, 1, 2,gameTime,safeTime)
    }

    override fun endLandMineGame(liveId: Long) {
        gameOperation(liveId, 1, 1)
    }

    override fun landMineGamePassOp(liveId: Long, targetUserId: Long) {
        viewModelScope.launch {
            val response = liveServiceClient.roomToolGamePass(
                RequestRoomToolGamePass(
                    liveId = liveId,
                    targetUserId = targetUserId
                )
            )
            response.data?.prompt?.let { PromptUtil.getInstance().showPromptFromProto(it) }
            // Unlike the config fetch, failure is published too, as false.
            landMinePassOpMutableLiveData.value = response.code == 0
        }
    }

    override fun startGrabCrownGame(liveId: Long) {
        gameOperation(liveId, 2, 2)
    }

    override fun endGrabCrownGame(liveId: Long) {
        gameOperation(liveId, 2, 1)
    }

    override fun delayLandMineGameTime(liveId: Long, gameTime: Int) {
        // Operation code 3 reuses the gameTime field for the delay amount and sends safeTime as 0.
        gameOperation(liveId, 1, 3,gameTime,0L)
    }

    override fun delayGrabCrownGameTime(liveId: Long, gameTime: Int) {
        // Same delay request as above, but for game type 2.
        gameOperation(liveId, 2, 3,gameTime,0L)
    }



}

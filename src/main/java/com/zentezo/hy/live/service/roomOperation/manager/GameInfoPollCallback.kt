/*
 * Handles the reply to a room-tool game poll. Any prompt in the payload goes to PromptUtil
 * whatever the result code is. Only code 0 with game info present builds a LiveMiniGameBean,
 * caches it under the live id and passes it to the caller's block. So block only ever receives a
 * non-null bean, and it is not called on other codes, missing info or errors.
 */
package com.zentezo.hy.live.service.roomOperation.manager

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.live.service.roomOperation.bean.LiveMiniGameBean
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import app.convert.GameBeanConverter
import fm.lizhi.hy.live.protocol.service.ResponseRoomToolGameInfoPoll

class GameInfoPollCallback(private val liveId: Long, private val block: (LiveMiniGameBean?) -> Unit) : MethodCallback<ITResponse<ResponseRoomToolGameInfoPoll>> {
    override fun onSuccess(data: ITResponse<ResponseRoomToolGameInfoPoll>) {
        if (null != data) {
            data.data?.prompt?.let {
                PromptUtil.getInstance().handlePrompt(it)
            }
            if (0 == data.code) {
                //成功
                data.data?.roomToolGameInfo?.let {
                    val bean = LiveMiniGameBean().apply {
                        gameStatus = it.gameStatus
                        gameStartUserId = it.gameStartUserId
                        gameType = it.gameType
                        landMineGameBean = GameBeanConverter.toLandMineGameBean(it.liveLandMine)
                        grabCrownGameBean = GameBeanConverter.toGrabCrownGameBean(it.liveGrabCrown)
                    }
                    LiveMiniGameInfoCacheManager.getInstance().putGameInfo(liveId, bean)
                    block.invoke(bean)
                }
            }
        }
    }

    /**
     * Failures are dropped without stopping polling, so the repeating task tries again on its next
     * run.
     */
    override fun onError(e: Exception) {

    }

}

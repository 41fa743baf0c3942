/*
 * Both suspend functions hand their arguments unchanged to one network service and return its
 * result as is, so callers such as the view model must run them inside a coroutine.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.mvvm.repository

import com.zentezo.hy.live.component.roomOperation.quickEmotion.network.LiveRoomOperationQuickEmotionNetworkService

/**
 * @desc: 快捷表情组件数据仓库层
 **/
class LiveRoomOperationQuickEmotionRepository {
    companion object {}

    /**
     * The service is built on first access and then reused for every later call on this repository
     * instance.
     */
    private val networkServiceLazy = lazy {
        LiveRoomOperationQuickEmotionNetworkService()
    }

    private val networkService
        get() = networkServiceLazy.value

    suspend fun getFunPlayConfigList2(liveId: Long) = networkService.getFunPlayConfigList(liveId)

    suspend fun gotoFunPlay2(liveId: Long, funPlayType: Int) = networkService.gotoFunPlay(liveId, funPlayType)

}

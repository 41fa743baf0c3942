/*
 * Passes option fetching and spin submission to a lazily created repository and hands each result
 * callback through unchanged.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.useCase

import com.zentezo.hy.live.component.roomOperation.turntable.mvvm.repository.LiveRoomOperationTurntableRepository
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableInfoBizModel
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableTypeInfoListBizModel

/**
 * 提供 简单封装
 *
 */
class LiveRoomOperationTurntableUseCase {

    companion object {}

    private val mRepository by lazy {
        LiveRoomOperationTurntableRepository()
    }

    /**
     * The function callback is given straight to the repository, so when and on which thread it
     * runs is up to the repository.
     */
    fun fetchOptions(roomId: Long, function: (LiveRoomOperationTurntableTypeInfoListBizModel) -> Unit) {
        mRepository.fetchTurntableList2(roomId, function)
    }

    /**
     * selectedOptionId is forwarded as given, with no check here.
     */
    fun submitSpin(roomId: Long, selectedOptionId: Long, function: (LiveRoomOperationTurntableInfoBizModel) -> Unit) {
        mRepository.startTurntable2(roomId, selectedOptionId, function)
    }
}

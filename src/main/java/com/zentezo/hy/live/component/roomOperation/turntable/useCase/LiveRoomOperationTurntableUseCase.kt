package com.zentezo.hy.live.component.roomOperation.turntable.useCase

import com.zentezo.hy.live.component.roomOperation.turntable.mvvm.repository.LiveRoomOperationTurntableRepository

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
     * The callback receives an untyped Any?, so the caller must check its type.
     */
    fun fetchOptions(roomId: Long, function: (Any?) -> Unit) {
        mRepository.fetchTurntableList2(roomId, function)
    }

    /**
     * The selected option ID is passed through unchanged.
     */
    fun submitSpin(roomId: Long, selectedOptionId: Long, function: (Any?) -> Unit) {
        mRepository.startTurntable2(roomId, selectedOptionId, function)
    }
}

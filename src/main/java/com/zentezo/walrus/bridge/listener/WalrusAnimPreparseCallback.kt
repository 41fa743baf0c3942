package com.zentezo.walrus.bridge.listener

import com.zentezo.walrus.bridge.model.cache.WalrusAnimationPreparseModel

/**
 * Hears how parsing an effect ahead of playing it went: its size and timing, or why it failed.
 */
interface WalrusAnimPreparseCallback {
    fun onSuccess(model: WalrusAnimationPreparseModel)

    fun onError(code: Int, message: String?)
}

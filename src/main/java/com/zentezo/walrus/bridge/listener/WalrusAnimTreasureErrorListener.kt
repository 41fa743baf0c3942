package com.zentezo.walrus.bridge.listener

import com.zentezo.walrus.bridge.model.treasure.WalrusTreasurePlayError

/**
 * Hears about each item of a treasure effect that could not be played; the rest play on.
 */
interface WalrusAnimTreasureErrorListener {
    fun onItemFail(error: WalrusTreasurePlayError)
}

package com.zentezo.walrus.resource.callback

import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceResult

/**
 * Told once when the resources of a treasure effect are ready (result) or could not be had
 * (result null, error says why).
 */
interface WalrusTreasureResourceListener {
    fun onResult(result: WalrusTreasureResourceResult?, error: String?)
}

package com.zentezo.walrus.bridge.model.treasure

/**
 * Why one item of a treasure effect was skipped.
 */
data class WalrusTreasurePlayError(
    val errorMessage: String,
    val effectId: String,
    val effectType: String
)

package com.zentezo.walrus.bridge.model.treasure

/**
 * The resources of a treasure: its base gift and its target gifts.
 */
class WalrusTreasureResourceResult {

    var baseGift: WalrusTreasureResourceItem? = null

    var targetGifts: MutableList<WalrusTreasureResourceItem>? = null
}

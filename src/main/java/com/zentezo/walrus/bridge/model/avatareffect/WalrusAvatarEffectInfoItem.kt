package com.zentezo.walrus.bridge.model.avatareffect

import com.google.gson.annotations.SerializedName

/**
 * An avatar effect as the gift effect config carries it: its animation layers, drawn in order.
 */
class WalrusAvatarEffectInfoItem {
    @SerializedName("animationLayers")
    val animationLayers: List<WalrusAvatarEffectSubInfoItem>? = null
}

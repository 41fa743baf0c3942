package com.zentezo.walrus.bridge.model.avatareffect

import com.google.gson.annotations.SerializedName

/**
 * One layer of an avatar effect: its [type] and the layer's [data], left as parsed JSON until
 * the type says which model it is read as.
 */
class WalrusAvatarEffectSubInfoItem {
    @SerializedName("type")
    val type: Int? = null

    @SerializedName("data")
    val data: Any? = null

    companion object {
        /** Several avatars. */
        const val TYPE_MULTI_AVATAR = 1
        /** One avatar. */
        const val TYPE_AVATAR = 2
        /** An image. */
        const val TYPE_IMAGE = 3
        /** A PAG animation. */
        const val TYPE_PAG = 4
    }
}

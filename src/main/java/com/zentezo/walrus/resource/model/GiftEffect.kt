package com.zentezo.walrus.resource.model

import com.google.gson.annotations.SerializedName
import com.zentezo.walrus.bridge.model.avatareffect.WalrusAvatarEffectInfoItem

/**
 * The effect of a treasure's related gift, as the treasure JSON gives it: which effect (id, type),
 * where to fetch it (effectUrl, md5), or an avatar effect made of layers instead. All fields are
 * nullable, so absent JSON keys leave them null.
 */
data class GiftEffect(
    @SerializedName("effectId")
    val effectId: String? = null,
    @SerializedName("effectType")
    val effectType: String? = null,
    @SerializedName("effectUrl")
    val effectUrl: String? = null,
    @SerializedName("md5")
    val md5: String? = null,
    @SerializedName("avatarEffect")
    val avatarEffect: WalrusAvatarEffectInfoItem? = null
)

package com.zentezo.walrus.resource.model

import com.google.gson.annotations.SerializedName

/**
 * The effect of a treasure's base gift, as the treasure JSON gives it: which effect (id, type),
 * where to fetch it (url, md5), and how many related gifts it must be paired with (giftCount).
 * All fields are nullable, so absent JSON keys leave them null.
 */
data class BaseGiftInfo(
    @SerializedName("effectId")
    val effectId: String? = null,
    @SerializedName("effectType")
    val effectType: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("md5")
    val md5: String? = null,
    @SerializedName("giftCount")
    val giftCount: Int? = null
)

/*
 * Pairs a treasure's base gift with its related gifts from JSON; either may be null.
 */
package com.zentezo.walrus.resource.model

import com.google.gson.annotations.SerializedName

data class TreasureStaticBean(
    @SerializedName("relativeGifts")
    val relativeGifts: List<RelativeGift>? = null,
    @SerializedName("baseGift")
    val baseGift: TreasureGift? = null
)

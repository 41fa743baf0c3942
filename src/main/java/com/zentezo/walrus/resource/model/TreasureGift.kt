/*
 * Gift read from JSON that holds a list of BaseGiftInfo under "effects" and a single one under
 * "effect"; either may be null.
 */
package com.zentezo.walrus.resource.model

import com.google.gson.annotations.SerializedName

data class TreasureGift(
    @SerializedName("giftId")
    val giftId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("effects")
    val effects: List<BaseGiftInfo>? = null,
    @SerializedName("effect")
    val effect: BaseGiftInfo? = null
)

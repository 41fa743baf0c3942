/*
 * Gift entry read from JSON, pairing an id, name and image URL with one GiftEffect; every field
 * defaults to null.
 */
package com.zentezo.walrus.resource.model

import com.google.gson.annotations.SerializedName

data class RelativeGift(
    @SerializedName("giftId")
    val giftId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("effect")
    val effect: GiftEffect? = null,
    @SerializedName("imgUrl")
    val imgUrl: String? = null
)

package com.zentezo.walrus.resource.model

import com.google.gson.annotations.SerializedName

/** Data of an image layer of an avatar effect. */
class ImageData {
    @SerializedName("url")
    val url: String? = null
}

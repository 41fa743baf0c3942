package com.zentezo.walrus.resource.model

import com.google.gson.annotations.SerializedName

/** Data of a PAG layer of an avatar effect: the file, its md5 and the extra passed with the request. */
class PagEffectData {
    @SerializedName("url")
    val url: String? = null

    @SerializedName("md5")
    val md5: String? = null

    @SerializedName("extra")
    val extra: String? = null
}

package com.zentezo.walruspaint.model

import com.google.gson.annotations.SerializedName

/**
 * PaintView 设置宽高
 */
data class PaintViewSize(
    @SerializedName("height")
    var height: Float = 1920f,
    @SerializedName("width")
    var width: Float = 1080f
)

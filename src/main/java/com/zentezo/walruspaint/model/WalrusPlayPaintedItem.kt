/*
 * Gson-mapped record pairing a paint view size, default 1080 wide by 1920 high, with a list of
 * paint point items, empty by default.
 */
package com.zentezo.walruspaint.model

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.zentezo.walrus.bridge.model.paint.WalrusPaintInfoItem

@SuppressLint("LogUsage")
data class WalrusPlayPaintedItem(
    @SerializedName("paintViewSize")
    val paintViewSize: PaintViewSize = PaintViewSize(),
    @SerializedName("pointInfos")
    val pointInfos: ArrayList<WalrusPaintInfoItem> = arrayListOf(),
)

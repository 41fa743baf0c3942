/*
 * Title row item for the multi-type adapter; Gson fills name from the JSON key "name".
 */
package com.zentezo.hy.live.service.roomOperation.moreMenu.bean

import com.google.gson.annotations.SerializedName
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

data class LiveControlMoreTitleItemBean constructor(
    @SerializedName(value = "name")
    var name: String,
) : ItemBean

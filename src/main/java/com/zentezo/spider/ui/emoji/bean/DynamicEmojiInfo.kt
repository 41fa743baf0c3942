/*
 * Holds one emoji as parsed by Gson, with a static thumbnail and an animated url, and classifies
 * it by iconType.
 */
package com.zentezo.spider.ui.emoji.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * @description 动态表情
 */
class DynamicEmojiInfo : ItemBean {

    /**
     * 表情Id
     */
    @SerializedName("emojiId")
    var id: Long = 0

    @SerializedName("emojiName")
    var name: String? = null

    /**
     * iconType: 表情类型
     * 1:显示静态图标
     * 2:显示动态图标
     */
    @SerializedName("iconType")
    var iconType: Int = 0

    /**
     * 静态图标
     */
    @SerializedName("thumbnail")
    var previewIcon: String? = null

    /**
     * 动态图
     */
    @SerializedName("url")
    var resourceIcon: String? = null

    /**
     * With no SerializedName, Gson uses the name resultIcon; Expose matters only if the Gson
     * instance excludes unexposed fields.
     */
    @Expose
    var resultIcon: String? = null

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("type")
    var type: Int = 0


    /**
     * Only iconType 2 counts as dynamic and only 1 as static, so the 0 default makes both checks
     * false.
     */
    fun isDynamicEmoji(): Boolean {
        return iconType == 2
    }

    fun isStaticEmoji(): Boolean {
        return iconType == 1
    }
}

/*
 * Fluent builder for an SVGA overlay's content: image, text and click layer lists, content, avatar
 * and badge strings, and text styling. Each setter stores its value and returns the same instance
 * so calls chain, and the getters hand the stored values back. The companion holds fixed string
 * keys named for text, image, head and badge.
 */
package com.zentezo.dorvinia.svga.bean

import android.graphics.Color
import androidx.annotation.IdRes

/**
 * The constructor is internal, so instances can only be created inside this module.
 */
class ConfigBuild internal constructor() {
    private val imageLayerListValue: MutableList<SvgaImageLayer> = ArrayList()
    private val textLayerListValue: MutableList<SvgaTextLayer> = ArrayList()
    private val clickLayerListValue: MutableList<String> = ArrayList()
    private var contentValue: String? = null
    private var avatarValue: String? = null
    private var badgeValue: String? = null
    /**
     * Text starts white, not fake-bold, at size 22 until a setter changes it.
     */
    private var textColorValue = Color.WHITE
    private var fakeBoldTextValue = false
    private var textSizeValue = 22
    /**
     * Stores the Int exactly as given; getTextColor returns it unchanged.
     */
    fun setTextColor(@IdRes colorId: Int): ConfigBuild {
        textColorValue = colorId
        return this
    }

    fun fakeBoldText(fakeBoldText: Boolean): ConfigBuild {
        fakeBoldTextValue = fakeBoldText
        return this
    }

    fun setTextSize(size: Int): ConfigBuild {
        textSizeValue = size
        return this
    }

    fun setContent(content: String?): ConfigBuild {
        contentValue = content
        return this
    }

    fun setbadge(badge: String?): ConfigBuild {
        badgeValue = badge
        return this
    }

    fun setAvatar(avatar: String?): ConfigBuild {
        avatarValue = avatar
        return this
    }

    /**
     * Replaces rather than appends: the list is cleared first, so null leaves it empty, and the
     * elements are copied in, so later changes to the caller's list are not seen here.
     */
    fun setImageLayerList(imageLayerList: List<SvgaImageLayer>?): ConfigBuild {

        imageLayerListValue.clear()
        if (imageLayerList != null) {
            imageLayerListValue.addAll(imageLayerList)
        }
        return this
    }

    /**
     * Same replace behaviour as setImageLayerList; the nullable return type is never null here
     * because it always returns this.
     */
    fun setTextLayerList(laayerList: List<SvgaTextLayer>?): ConfigBuild? {

        textLayerListValue.clear()
        if (laayerList != null) {
            textLayerListValue.addAll(laayerList)
        }

        return this
    }

    fun setClickLayerList(clickLayerList: List<String>?): ConfigBuild? {

        clickLayerListValue.clear()
        if (clickLayerList != null) {
            clickLayerListValue.addAll(clickLayerList)
        }

        return this
    }

    /**
     * Returns the live internal list, so changes made through it alter this builder's state.
     */
    fun getImageLayerList(): MutableList<SvgaImageLayer> {
        return imageLayerListValue
    }

    fun getTextLayerList(): MutableList<SvgaTextLayer> {
        return textLayerListValue
    }

    fun getClickLayerList(): MutableList<String> {
        return clickLayerListValue
    }

    fun getContent(): String? {
        return contentValue
    }

    fun getBadge(): String? {
        return badgeValue
    }

    fun getAvatar(): String? {
        return avatarValue
    }

    fun getTextColor(): Int {
        return textColorValue
    }

    fun getFakeBoldText(): Boolean {
        return fakeBoldTextValue
    }

    fun getTextSize(): Int {
        return textSizeValue
    }

    companion object {
        const val KEY_NOTICE_TEXT = "text"
        const val KEY_NOTICE_IMAGE = "head"
        const val KEY_NOTICE_TEXT_0 = "text0"
        const val KEY_NOTICE_TEXT_1 = "text1"
        const val KEY_NOTICE_IMAGE_0 = "image0"
        const val KEY_NOTICE_IMAGE_1 = "image1"
        const val KEY_NOTICE_BADGE = "badge"
    }
}

package com.zentezo.bizarch.dolphin.commonui.style

import androidx.annotation.DrawableRes

/**
 * 表示图片资源来源。
 *
 * 支持直接指定可绘制资源 id，
 * 也支持通过 URL 指定远端或相对路径资源。
 *
 * @property drawableRes 图片资源 id
 * @property url 图片 URL 或相对路径
 */
class DolphinImageRes {

    /**
     * Int.MAX_VALUE means no drawable id, and null url means no url. An empty url string still
     * counts as present.
     */
    var drawableRes: Int = Int.MAX_VALUE
        private set
    var url: String? = null
        private set

    /**
     * 使用可绘制资源 id 创建 [DolphinImageRes]。
     *
     * @param drawableRes 图片资源 id
     */
    constructor(@DrawableRes drawableRes: Int) {
        this.drawableRes = drawableRes
    }

    /**
     * 使用图片 URL 或相对路径创建 [DolphinImageRes]。
     *
     * @param url 图片 URL 或相对路径
     */
    constructor(url: String) {
        this.url = url
    }



    /**
     * 判断当前图片资源是否来自可绘制资源 id。
     *
     * @return 当存在可绘制资源 id 时返回 `true`
     */
    fun hasDrawableRes(): Boolean {
        return drawableRes != Int.MAX_VALUE
    }

    /**
     * 判断当前图片资源是否来自 URL 或相对路径。
     *
     * @return 当存在 URL 或相对路径时返回 `true`
     */
    fun hasUrl(): Boolean {
        return url != null
    }

    /**
     * 判断当前图片资源是否为空。
     *
     * @return 当既没有可绘制资源 id，也没有 URL 时返回 `true`
     */
    fun isEmpty(): Boolean {
        // Only an instance built with the no-arg constructor is empty.
        return !hasDrawableRes() && !hasUrl()
    }

    /**
     * 无参构造函数，用于创建空的图片资源对象。
     */
    constructor()

    companion object {
        // Shared empty instance. Its setters are private, so outside code cannot fill it.
        val NONE = DolphinImageRes()
    }
}

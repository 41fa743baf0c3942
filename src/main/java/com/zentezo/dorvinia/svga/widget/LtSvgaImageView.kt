/*
 * Adds frame size and cache settings to SVGAImageView as plain mutable fields, with no behaviour
 * of its own.
 */
package com.zentezo.dorvinia.svga.widget

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView
import java.net.MalformedURLException
import java.security.NoSuchAlgorithmException

open class LtSvgaImageView @JvmOverloads @Throws(MalformedURLException::class, NoSuchAlgorithmException::class) constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) : SVGAImageView(context, attrs, defStyleAttr) {

    /**
     * 图片的宽
     */
    var frameWidth = 0

    /**
     * 图片的高
     */
    var frameHeight = 0

    /**
     * 是否需要内存缓存
     */
    var needCache = false

    /**
     * 内存缓存的key
     */
    var memoryKey: String? = null

    /**
     * 是否需要磁盘缓存
     */
    var needDiskCache = false
}

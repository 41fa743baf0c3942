package com.zentezo.hy.common.effect.util

import app.effect.EffectUtils

/**
 * Sorts a background url by what it points at: a still image, an SVGA animation (plain or
 * zipped) or a PAG animation.
 */
object EffectUrlUtil {

    fun isStaticPicture(url: String?): Boolean = EffectUtils.isImageFile(url)

    fun isDynamicPicture(url: String?): Boolean =
        EffectFileUtil.isSvgaFile(url) || EffectFileUtil.isSvgaZipFile(url)

    fun isAnimPicture(url: String?): Boolean = EffectFileUtil.isPagFile(url)
}

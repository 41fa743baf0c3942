/*
 * Holds two image loading flags, circle crop and cross-fade, both off by default; equality and
 * hashing use only these two flags.
 */
package com.zentezo.bizarch.dolphin.commonui.utils.image

/**
 * 图片加载选项
 *
 * 用于封装不同的图片加载配置
 */
data class DolphinImageLoadOptions(
    val isCircleCrop: Boolean = false,
    val enableCrossFade: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DolphinImageLoadOptions) return false
        if (isCircleCrop != other.isCircleCrop) return false
        if (enableCrossFade != other.enableCrossFade) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isCircleCrop.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false, so crop on and fade off gives
        // 31*1231+1237 = 39398.
        result = 31 * result + enableCrossFade.hashCode()
        return result
    }
}

@file:JvmName("DolphinColorKt")

package com.zentezo.bizarch.dolphin.commonui.style

import android.content.Context

/**
 * 将 Int 转换为 [DolphinColor] 直接色值。
 *
 * 当值已经包含完整 ARGB 时会原样保留，否则自动补成不透明颜色。
 *
 * @return 适用于直接颜色输入的 [DolphinColor] 实例
 */
fun Int.toDColorInt(): DolphinColor {
    return when (this) {
        // 0 keeps alpha 0, so it stays transparent instead of becoming opaque black.
        0 -> DolphinColor.ZERO
        else -> {
            // A top byte of 0 means no alpha was given. For example, 0x00FF0000 becomes
            // 0xFFFF0000, while 0x80FF0000 is kept as is.
            val safeColor = if (this ushr 24 == 0) this or 0xFF000000.toInt() else this
            DolphinColor.fromColorInt(safeColor)
        }
    }
}

/**
 * 将颜色资源 id 转换为 [DolphinColor]。
 *
 * @return 封装了颜色资源的 [DolphinColor] 实例
 */
fun Int.toDColorRes(): DolphinColor {
    return DolphinColor(this)
}

/**
 * 将颜色字符串转换为 [DolphinColor]。
 *
 * @return 封装了颜色字符串的 [DolphinColor] 实例
 */
fun String.toDColorString(): DolphinColor {
    return DolphinColor(this)
}

/**
 * 批量解析一组 [DolphinColor] 为最终的 ARGB 颜色数组。
 *
 * @param context 用于颜色资源解析的上下文
 * @return 解析完成的颜色数组
 */
fun List<DolphinColor>.resolveAll(context: Context): IntArray {
    return map { it.resolve(context) }.toIntArray()
}

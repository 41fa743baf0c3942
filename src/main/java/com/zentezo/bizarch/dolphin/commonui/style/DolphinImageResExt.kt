@file:JvmName("DolphinImageResKt")

package com.zentezo.bizarch.dolphin.commonui.style

/**
 * DolphinImageRes 与 Int、String 的转换扩展方法
 *
 * 通过扩展方法，简化 Int、String 到 DolphinImageRes 的转换
 */

/**
 * Int 转换为 DolphinImageRes
 */
fun Int.toDImageRes(): DolphinImageRes {
    return DolphinImageRes(this)
}

/**
 * String 转换为 DolphinImageRes（URL 形式）
 */
fun String.toDImageUrl(): DolphinImageRes {
    return DolphinImageRes(this)
}

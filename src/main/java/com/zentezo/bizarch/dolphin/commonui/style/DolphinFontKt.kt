@file:JvmName("DolphinFontKt")

package com.zentezo.bizarch.dolphin.commonui.style

import android.graphics.Typeface

/**
 * 将字体资源 id 转换为 [DolphinFont]。
 *
 * @return 封装了字体资源的 [DolphinFont] 实例
 */
fun Int.toDFont(): DolphinFont {
    // The Int goes to fontResRaw with no overrides, so the font is weight 400 and not italic.
    return DolphinFont(this)
}

/**
 * 将已经解析好的 [Typeface] 封装成 [DolphinFont]。
 *
 * @return 封装了字体对象的 [DolphinFont] 实例
 */
fun Typeface.toDFont(): DolphinFont {
    return DolphinFont(this)
}

package com.zentezo.bizarch.dolphin.commonui.effectplayer

/**
 * 文本动态样式。
 */
class DolphinEffectTextStyle(
    val text: String,
) {
    /**** 字号 */
    var fontSize: Float? = null

    /**** 颜色 */
    var color: Int? = null

    /**** 是否加粗 */
    var bold: Boolean? = null
}

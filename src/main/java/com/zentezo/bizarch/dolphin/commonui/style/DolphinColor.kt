package com.zentezo.bizarch.dolphin.commonui.style

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * 表示可延迟解析的颜色配置。
 *
 * 同时支持直接颜色值和颜色资源两种输入方式，
 * 最终在指定 [Context] 下解析为确定的 ARGB 颜色值。
 */
class DolphinColor {

    /**
     * Int.MAX_VALUE marks "not set". A resource id equal to it would count as absent.
     */
    private var colorRes: Int = Int.MAX_VALUE
    private var colorInt: Int = Int.MAX_VALUE
    private var colorString: String? = null
    var resolvedColor: Int = 0
        private set

    /**
     * 使用颜色资源创建 [DolphinColor]。
     *
     * @param colorRes 颜色资源 id
     */
    constructor(@ColorRes colorRes: Int) {
        this.colorRes = colorRes
    }

    /**
     * 使用颜色字符串创建 [DolphinColor]。
     *
     * @param colorString 可被 Android 颜色解析器识别的颜色字符串
     */
    constructor(colorString: String) {
        this.colorString = colorString
    }

    /**
     * 无参数构造函数，用于创建空对象。
     */
    constructor()

    /**
     * 判断桢颜色是否来自颜色字符串。
     *
     * @return 当存在颜色字符串输入时返回 `true`
     */
    fun hasColorString(): Boolean {
        return colorString != null
    }

    /**
     * 判断桢颜色是否来自颜色资源。
     *
     * @return 当存在颜色资源输入时返回 `true`
     */
    fun hasColorRes(): Boolean {
        return colorRes != Int.MAX_VALUE
    }

    /**
     * 在指定 [Context] 下解析当前配置对应的最终颜色值。
     *
     * 解析结果会同步写入 [resolvedColor]，便于后续直接复用。
     *
     * @param context 用于资源解析的上下文
     * @return 最终 ARGB 颜色值
     */
    fun resolve(context: Context): Int {
        resolvedColor = try {
            // Precedence is resource, then string, then direct int.
            when {
                hasColorRes() -> ContextCompat.getColor(context, colorRes)
                hasColorString() -> Color.parseColor(colorString)
                else -> colorInt
            }
        } catch (e: Exception) {
            // Any failure, such as a missing resource or an unparsable string, resolves to 0,
            // which is fully transparent.
            0
        }
        return resolvedColor
    }

    companion object {
        /**
         * Shared instance. Calling resolve on it writes 0 back, so the stored value stays 0.
         */
        val ZERO: DolphinColor = fromColorInt(0)

        /**
         * 使用直接颜色值创建 [DolphinColor]。
         *
         * @param colorInt 已安全生成的 ARGB 颜色值
         * @return 对应的 [DolphinColor] 实例
         */
        fun fromColorInt(@ColorInt colorInt: Int): DolphinColor {
            return DolphinColor().apply {
                this.colorInt = colorInt
                // Preset so resolvedColor can be read without calling resolve.
                this.resolvedColor = colorInt
            }
        }
    }
}

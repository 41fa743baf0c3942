/*
 * Describes a font as one source, either a font resource id, an asset path or a ready Typeface,
 * plus optional style, weight and italic overrides that are folded into weight and italic once at
 * construction. resolve loads the base Typeface, preferring a set Typeface, then the resource,
 * then the asset, and passes it through applyStyle, caching the result in resolvedTypeface. merge
 * builds a new font whose source comes from the other font when it has one and whose overrides
 * fall back field by field to this one.
 */
package com.zentezo.bizarch.dolphin.commonui.style

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.zentezo.bizarch.dolphin.base.utils.DLog

/**
 * 描述字体配置。
 *
 * 支持从字体资源或外部 [Typeface] 构造，
 * 并可在最终解析阶段继续叠加字重和斜体样式。
 *
 * @property fontRes 字体资源 id
 * @property styleOverride 可选的字体样式覆盖值
 * @property weightOverride 可选的字重覆盖值
 * @property italicOverride 可选的斜体覆盖值
 */
class DolphinFont(
    @FontRes private val fontResRaw: Int? = null,
    private val styleOverride: Int? = null,
    private val weightOverride: Int? = null,
    private val italicOverride: Boolean? = null,
) {

    /**
     * The secondary constructors set at most one of these two fields; the primary constructor
     * leaves both null.
     */
    private var typeface: Typeface? = null
    private var assetPath: String? = null
    private val fontRes: Int? = fontResRaw
    var resolvedTypeface: Typeface? = null
        private set


    /**
     * weightOverride wins. Otherwise weight is 700 for BOLD and BOLD_ITALIC; BOLD_ITALIC also
     * sets italic below.
     */
    val weight = weightOverride ?: if (styleOverride == Typeface.BOLD || styleOverride == Typeface.BOLD_ITALIC) 700 else 400
    /**
     * For example, styleOverride BOLD_ITALIC with no other overrides gives weight 700 and italic
     * true.
     */
    private val italic = italicOverride ?: (styleOverride == Typeface.ITALIC || styleOverride == Typeface.BOLD_ITALIC)
    /**
     * Only weights of 700 and above count as bold, so a weightOverride of 600 draws as regular on
     * the pre-28 path.
     */
    val isBold: Boolean get() = weight >= 700
    val isItalic: Boolean get() = italic

    constructor(
        assetPath: String,
        styleOverride: Int? = null,
        weightOverride: Int? = null,
        italicOverride: Boolean? = null,
    ) : this(null, styleOverride, weightOverride, italicOverride) {
        // Delegating with a null resource id leaves the asset path as the only source.
        this.assetPath = assetPath
        this.typeface = null
    }
    constructor(
        typeface: Typeface,
        styleOverride: Int? = null,
        weightOverride: Int? = null,
        italicOverride: Boolean? = null,
    ) : this(null, styleOverride, weightOverride, italicOverride) {
        this.typeface = typeface
        this.assetPath = null
    }

    /**
     * 基于基础 [Typeface] 叠加当前字体配置的样式修饰。
     *
     * @param typeface 原始字体对象
     * @return 应用字重和样式后的最终字体对象
     */
    fun applyStyle(typeface: Typeface): Typeface {

        // From API 28 the exact weight is used; below it a set styleOverride is used directly and
        // weightOverride is ignored, so NORMAL with weightOverride 700 draws bold only on newer
        // devices.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28+ 支持直接用 weight 和 italic 创建字体
            Typeface.create(typeface, weight, italic)
        } else {
            // 低版本降级处理
            when {
                styleOverride != null -> Typeface.create(typeface, styleOverride)
                isBold && italic -> Typeface.create(typeface, Typeface.BOLD_ITALIC)
                isBold -> Typeface.create(typeface, Typeface.BOLD)
                italic -> Typeface.create(typeface, Typeface.ITALIC)
                else -> Typeface.create(typeface, Typeface.NORMAL)
            }
        }

    }

    /**
     * 合并另一份 [DolphinFont] 的配置，并保留当前对象的未覆盖字段。
     *
     * @param font 参与合并的字体配置
     * @return 合并后的新字体配置
     */
    fun merge(font: DolphinFont?): DolphinFont {
        // A null argument returns this same instance rather than a copy.
        if (font == null) {
            return this
        }
        // The other font's source wins in the order Typeface, asset path, resource id, and each
        // override takes the other's value when it is non-null. For example, this font with style
        // BOLD merged with a font that has only weightOverride 400 yields weight 400.
        val result = when {
            font.typeface != null -> DolphinFont(font.typeface!!, font.styleOverride ?: styleOverride, font.weightOverride ?: weightOverride, font.italicOverride ?: italicOverride)
            font.assetPath != null -> DolphinFont(font.assetPath!!, font.styleOverride ?: styleOverride, font.weightOverride ?: weightOverride, font.italicOverride ?: italicOverride)
            font.fontRes != null -> DolphinFont(font.fontRes, font.styleOverride ?: styleOverride, font.weightOverride ?: weightOverride, font.italicOverride ?: italicOverride)
            else -> DolphinFont(fontRes, font.styleOverride ?: styleOverride, font.weightOverride ?: weightOverride, font.italicOverride ?: italicOverride).apply {
                typeface = this@DolphinFont.typeface
                assetPath = this@DolphinFont.assetPath
            }
        }
        return result
    }

    /**
     * 在指定 [Context] 下将当前配置解析为最终 [Typeface]。
     *
     * 解析结果会同步写入 [resolvedTypeface]，便于后续缓存复用。
     *
     * @param context 用于字体和资源解析的上下文
     * @return 最终 [Typeface]，解析失败时返回 `null`
     */
    fun resolve(context: Context): Typeface? {
        resolvedTypeface = try {
            //已经设置好
            val typeface = typeface ?: if (fontRes != null) {
                ResourcesCompat.getFont(context, fontRes)
            } else {
                assetPath?.let { Typeface.createFromAsset(context.assets, it) }
            }
            if (typeface == null) {
                // This returns from resolve itself and skips the assignment, so resolvedTypeface
                // keeps whatever an earlier call stored.
                return null
            }
            applyStyle(typeface)
        } catch (e: Exception) {
            // Any load or style error is logged at info level and sets resolvedTypeface to null.
            DLog.logInfo("DolphinFont", DLog.formatMessage(message = "get Typeface error", metadata = mapOf("fontRes" to fontRes, "assetPath" to assetPath,"typeface" to typeface, "error" to e.message)))
            null
        }
        return resolvedTypeface

    }


}

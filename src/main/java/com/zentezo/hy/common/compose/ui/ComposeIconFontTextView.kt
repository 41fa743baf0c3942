package com.zentezo.hy.common.compose.ui

import android.graphics.Typeface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.ui.FontManager

/**
 * 基于 Compose Material3 Text 的图标字体显示组件
 *
 * 根据 fontType 加载对应的图标字体
 *
 * @param iconChar 图标字符文本（例如字体的 Unicode 字符或字体实际支持的字符串）
 * @param fontSize 字号（TextUnit）
 * @param color 文字颜色（Color）
 * @param fontStyle 字体样式（FontStyle?）
 * @param fontWeight 字重（FontWeight?）
 * @param fontType 字体类型（0-5），为空时按 3 处理
 * @param modifier Compose 的 Modifier（默认空）
 */
@Composable
fun ComposeIconFontTextView(
    iconChar: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = MaterialTheme.colorScheme.primary,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontType: Int? = null,
    modifier: Modifier = Modifier
) {
    // 按字体类型加载并缓存 FontFamily
    val fontFamily = remember(fontType) {
        // A null fontType falls back to type 3 (pbTypeface). The remember key is the raw fontType,
        // so null and 3 are cached separately.
        loadIconFontFromAssets(fontType?:3)
    }

    Text(
        text = iconChar,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily
    )
}

/**
 * 根据字体类型返回对应的 FontFamily。
 * 若加载失败则降级为 SANS_SERIF。
 */
private fun loadIconFontFromAssets(
    fontType: Int,
): FontFamily {
    return try {
        // Each `!!` throws if FontManager has not loaded that typeface yet. The throw is caught
        // below and replaced by SANS_SERIF.
        val typeface = when (fontType) {
            0 -> FontManager.iconFontTypeface!!
            1 -> FontManager.zalneRaTypeface!!
            2 -> FontManager.ppTypeface!!
            3 -> FontManager.pbTypeface!!
            4 -> FontManager.productSansTypeface!!
            5 -> FontManager.productSansBoldTypeface!!
            else -> FontManager.pbTypeface
        }
        FontFamily(typeface)
    } catch (t: Throwable) {
        // 降级使用系统默认字体
        t.printStackTrace()
        // This fallback is cached by remember too. It stays in use for that fontType even if
        // FontManager loads the font later, until the key changes or the composable leaves
        // composition.
        FontFamily(Typeface.SANS_SERIF)
    }
}

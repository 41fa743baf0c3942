/*
 * Holds text styling for an effect layer and turns it into an Android color int. getColor picks
 * between a color string and a color resource, and parseColor normalizes the string first. The
 * companion builds instances from JSON, filling defaults for missing keys.
 */
package com.zentezo.hy.effect.params

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.zentezo.spider.core.SpiderCoreComponent
import org.json.JSONObject

/**
 * 特效图层文本参数
 */
class HYEffectLayerTextParams {

    /**
     * 文本内容
     */
    var text: String = ""

    /**
     * 字号
     */
    var fontSize = 0

    /**
     * 文本颜色资源 id（与 [colorString] 互斥，优先 [colorString]）
     */
    var colorRes = 0

    /**
     * 文本颜色，可支持透明通道设置，格式例如：
     * - #AARRGGBB 或 #RRGGBB
     * - 0xAARRGGBB 或 0xRRGGBB
     */
    var colorString: String = ""

    /**
     * 文本间距（默认 1）
     */
    var spacing: Int = 1

    /**
     * 是否加粗展示
     */
    var bold: Boolean = false

    /**
     * A non-blank colorString always wins, even if it fails to parse, in which case the result is
     * null and colorRes is not tried; a colorRes lookup that throws also yields null.
     */
    fun getColor(): Int? =
        if (colorString.isNotBlank()) {
            parseColor(colorString)
        } else if (colorRes != 0) {
            runCatching {
                ContextCompat.getColor(SpiderCoreComponent.get().getApplication(), colorRes)
            }.getOrNull()
        } else {
            null
        }

    fun parseColor(colorStr: String?): Int? {
        if (colorStr.isNullOrEmpty()) return null
        return runCatching {
            var normalized = colorStr.trim()
            // Normalizes the string before parsing: "0xFF00FF00" becomes "#FF00FF00", and a bare
            // "FF0000" becomes "#FF0000"; a string already starting with "#" is left as is.
            if (!normalized.startsWith("#")) {
                // 兼容 0xAARRGGBB / 0xRRGGBB 格式
                if (normalized.startsWith("0x", ignoreCase = true)) {
                    normalized = "#" + normalized.substring(2)
                } else {
                    // 回退：尝试补一个 #
                    normalized = "#$normalized"
                }
            }
            // Color.parseColor throws on an unknown format, and runCatching turns that into null.
            Color.parseColor(normalized)
        }.getOrNull()
    }

    companion object {

        /**
         * JSONObject(json) runs outside any runCatching, so malformed JSON throws JSONException to
         * the caller; only blank or null input returns null.
         */
        fun parseRichTextParams(json: String?): HYEffectLayerTextParams? {
            return if (json.isNullOrBlank()) {
                null
            } else {
                return parseRichTextParams(JSONObject(json))
            }
        }

        /**
         * A missing "text" gives an empty string, fontSize falls back to 32 and color to
         * "0xFFFFFFFF"; spacing and colorRes keep their field defaults. The return inside
         * runCatching leaves the whole function with null.
         */
        fun parseRichTextParams(jsonObject: JSONObject?): HYEffectLayerTextParams? {
            return runCatching {
                if (jsonObject == null) {
                    return null
                }
                val richTextModel = HYEffectLayerTextParams()
                richTextModel.text = jsonObject.optString("text")
                richTextModel.fontSize = jsonObject.optInt("fontSize", 32)
                richTextModel.colorString = jsonObject.optString("color", "0xFFFFFFFF")
                richTextModel.bold = jsonObject.optBoolean("bold")
                richTextModel
            }.getOrNull()
        }
    }
}

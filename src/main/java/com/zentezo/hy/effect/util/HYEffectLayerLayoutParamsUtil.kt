/*
 * Turns a JSON description of text and image layers into a list of layer params, then turns that
 * list into a WalrusDynamicEntity that fills those layers. Parsing marks text layers with maxLines
 * 2 and image layers with maxLines 1. The conversion step picks its branch by that same value, so
 * the two steps must agree on it. A text layer joins its rich-text runs into one string, with one
 * style range per run. An image layer is fetched through the image loader and added as a bitmap
 * from the loader's callback.
 */
package com.zentezo.hy.effect.util

import android.graphics.Bitmap
import android.view.View
import com.zentezo.hy.basic.ext.cropLength
import com.zentezo.hy.basic.router.ModuleServiceUtil.HYEffectService
import com.zentezo.hy.effect.constant.HYEffectLayerLayoutAlignment
import com.zentezo.hy.effect.params.HYEffectLayerLayoutParams
import com.zentezo.hy.effect.params.HYEffectLayerTextParams
import com.zentezo.walrus.common.dynamic.TextStyleRange
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.zentezo.walrus.common.dynamic.WalrusLayoutAlignment
import com.zentezo.walrus.common.dynamic.WalrusTextStyle
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import org.json.JSONObject

/**
 * desc   : 解析处理 json 业务类
 */
internal object HYEffectLayerLayoutParamsUtil {
    /**
     * Json 转换为文本和图片参数list
     *
     * @param content Json 文本字符
     */
    fun parseLayers(content: String?): List<HYEffectLayerLayoutParams>? {
        // Null, empty or whitespace-only input returns null without parsing.
        if (content.isNullOrBlank()) return null
        // Built outside any runCatching, so malformed JSON throws from here instead of giving
        // null.
        val jsonObject = JSONObject(content)
        return parseLayersFromJson(jsonObject)
    }

    /**
     * Json 转换为文本和图片参数list
     *
     * @param jsonObject Json 对象
     */
    fun parseLayersFromJson(jsonObject: JSONObject?): List<HYEffectLayerLayoutParams>? {
        return runCatching {
            // Inside the inline runCatching this return exits the whole function, so a null object
            // yields null.
            jsonObject ?: return null
            val layers = mutableListOf<HYEffectLayerLayoutParams>()
            /** 解析文字图层 */
            jsonObject.optJSONArray("textLayer")?.let { textArray ->
                for (textIndex in 0 until textArray.length()) {
                    val textItem = HYEffectLayerLayoutParams().also { param ->
                        param.maxLines = 2
                        param.title = textArray.getJSONObject(textIndex)
                            .optString("layerName")
                        textArray.getJSONObject(textIndex)
                            .optJSONArray("contents")?.let { contentArray ->
                                param.itemList = mutableListOf<HYEffectLayerTextParams>().apply {
                                    for (contentIndex in 0 until contentArray.length() step 1) {
                                        val itemValue =
                                            HYEffectLayerTextParams.parseRichTextParams(
                                                contentArray.getJSONObject(contentIndex)
                                            )
                                        // Runs that parseRichTextParams cannot parse (null) are
                                        // skipped, so itemList may be shorter than the array.
                                        itemValue?.let { itemValueTemp ->
                                            add(itemValueTemp)
                                        }
                                    }
                                }
                            }
                    }
                    layers += textItem
                }
            }
            /** 解析图片图层 */
            jsonObject.optJSONArray("imageLayer")?.let { imageArray ->
                for (imageIndex in 0 until imageArray.length() step 1) {
                    val imageItem = HYEffectLayerLayoutParams().also { param ->
                        param.maxLines = 1
                        param.title = imageArray.getJSONObject(imageIndex)
                            .optString("layerName")
                        param.content = imageArray.getJSONObject(imageIndex)
                            .optString("imageUrl")
                    }
                    layers += imageItem
                }
            }
            // Returns from the function directly. getOrNull only matters when something throws,
            // such as getJSONObject on a non-object entry, and then all layers parsed so far are
            // lost.
            return layers
        }.getOrNull()
    }

    /**
     * 转换成walrus
     *
     * @param fontScale 字体缩放比例
     * @param bold 是否加粗
     */
    fun toWalrusDynamicEntity(
        layoutParamsList: List<HYEffectLayerLayoutParams>?,
        maxText: Int = -1,
        fontScale: Float = 1f,
        bold: Boolean? = null
    ): WalrusDynamicEntity? {
        // A null or empty list gives null, not an empty entity.
        if (layoutParamsList.isNullOrEmpty()) return null
        val dynamicEntity = WalrusDynamicEntity()
        // Each layer is handled by its maxLines tag: 2 for text, 1 for image. Layers with any
        // other value are ignored.
        layoutParamsList.forEach { item ->
            when (item.maxLines) {
                // 处理文本图层
                2 -> {
                    val textStyle = WalrusTextStyle()
                    var content: String = ""
                    // 从item.itemList中获取文本内容
                    if (item.textParams == null || item.textParams?.text.isNullOrBlank()) {
                        val rangeList = mutableListOf<TextStyleRange>()
                        item.itemList?.forEachIndexed { index, textParams ->
                            if (index == (item.itemList?.size
                                    ?: 0) - 1
                            ) item.textParams = textParams
                            val startList = content.length
                            content += textParams.text
                            // The end is inclusive. For runs "ab" then "cde", the ranges are 0..1
                            // and 2..4.
                            val endList = content.length - 1
                            val styleRangeItem =
                                TextStyleRange(
                                    start = startList,
                                    end = endList,
                                    textColor = textParams.getColor(),
                                    fontSize = textParams.fontSize.toFloat(),
                                    fontBold = textParams.bold
                                )
                            rangeList.add(styleRangeItem)
                        }
                        textStyle.styleRanges = rangeList
                    } else content = item.textParams?.text.orEmpty()
                    // The default maxText of -1 turns cropping off. cropLength runs only for a
                    // positive limit that the text exceeds.
                    if (maxText > 0 && content.length > maxText) {
                        content = content.cropLength(maxText)
                    }
                    val layerName = item.title
                    // The text goes through the effect service before it is added. The layer title
                    // is the key it is stored under.
                    val rawText = HYEffectService.service.processPagEffectText(content)
                    // If copying the style throws, the error is logged and the text is still
                    // added, with whatever style fields were set before the failure.
                    runCatching {
                        item.textParams?.also { rawTextParam ->
                            textStyle.maxLines = rawTextParam.spacing
                            // A non-null bold argument overrides every layer's own bold flag. Null
                            // keeps the per-layer value.
                            textStyle.bold = bold ?: rawTextParam.bold
                            textStyle.alignment = when (item.alignment) {
                                HYEffectLayerLayoutAlignment.LEFT -> WalrusLayoutAlignment.LEFT
                                HYEffectLayerLayoutAlignment.CENTER -> WalrusLayoutAlignment.CENTER
                                HYEffectLayerLayoutAlignment.RIGHT -> WalrusLayoutAlignment.RIGHT
                            }
                            // For example, a fontSize of 20 with a fontScale of 1.5 gives 30.
                            textStyle.fontSize = rawTextParam.fontSize * fontScale
                            textStyle.color = rawTextParam.getColor()
                        }
                    }.getOrElse {
                        HYEffectLogUtil.getLogProvider()
                            .logErrorWithArgs(
                                className = HYEffectLayerLayoutParamsUtil::class.java.simpleName,
                                methodName = "toWalrusDynamicEntity",
                                message = "WalrusTextStyle error, reason is ${it.message}"
                            )
                    }
                    dynamicEntity.addDynamicText(layerName, rawText, textStyle)
                }

                // 处理图片图层
                1 -> {
                    // The bitmap is added only inside the callback, so whether the image is in the
                    // entity when it is returned depends on when the loader calls back.
                    loadBitmap(item.content) { bitmap ->
                        if (bitmap != null && bitmap.isRecycled.not()) {
                            dynamicEntity.addDynamicImage(
                                key = item.title,
                                bitmap = bitmap
                            )
                        }
                    }
                }
            }
        }
        return dynamicEntity
    }

    /**
     * 获取glide图片，地址为空或加载失败时回调 null
     */
    private fun loadBitmap(url: String?, block: (Bitmap?) -> Unit) {
        // A missing URL reports null at once, without calling the loader.
        if (url.isNullOrEmpty()) {
            block(null)
            return
        }
        LZImageLoader.getInstance().loadImage(
            url,
            object : ImageLoadingListener {
                override fun onResourceReady(url: String?, view: View?, bmp: Bitmap?) {
                    // The bitmap passed on may itself be null.
                    block(bmp)
                }

                // On a load failure the exception is discarded and the caller sees only null.
                override fun onException(url: String?, view: View?, e: Exception?) {
                    block(null)
                }
            }
        )
    }
}

/*
 * Classifies effect resource URLs by file extension, ignoring case, and turns a list of effect
 * dynamic configs into a Walrus dynamic entity. That entity can in turn become an SVGA config of
 * text and image layers. The image branch starts an asynchronous load whose bitmap is added to the
 * entity later, so the returned entity may not yet hold it.
 */
package app.effect

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import common.StringUtils
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.effect.dynamicEntity.HyEffectDynamicEntity
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.zentezo.walrus.common.dynamic.WalrusTextStyle
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.zentezo.dorvinia.svga.bean.ConfigBuild
import com.zentezo.dorvinia.svga.bean.SvgaImageLayer
import com.zentezo.dorvinia.svga.bean.SvgaTextLayer

/**
 * 特效工具类
 */
object EffectUtils {

    @JvmStatic
    fun isImageFile(url: String?): Boolean {
        // A null URL counts as no match; only the end of the string is checked, so a query string
        // after the extension makes the check fail.
        if (url == null)
            return false

        val pathLowerCase = url.lowercase()
        return pathLowerCase.endsWith(".png")
                || pathLowerCase.endsWith(".jpg")
                || pathLowerCase.endsWith(".jpeg")
                || pathLowerCase.endsWith(".webp")
    }

    @JvmStatic
    fun isPagFile(url: String?): Boolean {
        if (url == null)
            return false

        return url.lowercase().endsWith(".pag")
    }

    @JvmStatic
    fun isSvgaOrZipFile(url: String?): Boolean {
        if (url == null)
            return false

        val pathLowerCase = url.lowercase()
        // .zip counts alongside .svga here, while isSvgaFile accepts only .svga.
        return pathLowerCase.endsWith(".svga")
                || pathLowerCase.endsWith(".zip")
    }

    @JvmStatic
    fun isSvgaFile(url: String?): Boolean {
        if (url == null)
            return false

        return url.lowercase().endsWith(".svga")
    }

    /**
     * 将特效的动态配置列表转换为 Walrus 动态实体类
     */
    @JvmStatic
    fun convertToWalrusEntity(dynamicEntityList: List<HyEffectDynamicEntity>): WalrusDynamicEntity {
        val walrusDynamicEntity = WalrusDynamicEntity()

        if (dynamicEntityList.isNotEmpty()) {
            for (i in dynamicEntityList.indices) {
                val dynamicEntity = dynamicEntityList[i]
                // Null keys and values become empty strings, so entries of types 1 and 2 are still
                // added when fields are missing.
                val dynamicExp = dynamicEntity.key ?: ""
                val dynamicValue = dynamicEntity.value ?: ""
                when (dynamicEntity.type) {
                    // 图片
                    1 -> {
                        // The URL is recorded at once; the bitmap is added only if the load
                        // succeeds, and a failed load leaves just the URL.
                        walrusDynamicEntity.addDynamicImageUrl(dynamicExp, dynamicValue)
                        LZImageLoader.getInstance().loadImage(
                            dynamicValue,
                            object : ImageLoadingListener {
                                override fun onResourceReady(s: String, view: View?, bitmap: Bitmap?) {
                                    if (bitmap != null) {
                                        walrusDynamicEntity.addDynamicImage(dynamicExp, bitmap)
                                    }
                                }

                                override fun onException(s: String?, view: View?, e: Exception?) {
                                }
                            })
                    }
                    // 文本
                    2 -> {
                        val textStyle = WalrusTextStyle()
                        try {
                            // A missing font size falls back to 14 and a blank colour to white; an
                            // unparsable value throws, is printed, and leaves the style with
                            // whatever fields were set before the failure.
                            val fontSize = if (StringUtils.isEmpty(dynamicEntity.fontSize)) "14" else dynamicEntity.fontSize
                            textStyle.fontSize = fontSize?.toFloat()
                            val textColor = if (dynamicEntity.textColor.isNullOrBlank()) "#FFFFFF" else dynamicEntity.textColor
                            textStyle.color = textColor?.let { Color.parseColor(it) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The value passes through the effect service's text processing before
                        // being stored with its style.
                        walrusDynamicEntity.addDynamicText(dynamicExp,
                            ModuleServiceUtil.HYEffectService.service.processPagEffectText(dynamicValue),
                            textStyle)
                    }
                    else -> {
                    }
                }
            }
        }
        return walrusDynamicEntity
    }

    /**
     * 将 Walrus 动态实体类转换为 SVGA 配置，无任何图层时返回 null
     */
    fun toSvgaConfig(walrusDynamicEntity: WalrusDynamicEntity?): ConfigBuild? {
        val configBuild = ConfigBuild()
        var hasContent = false

        walrusDynamicEntity?.run {
            // text
            for (dynamicExp in getDynamicTextKeys()) {
                val dynamicTextPair = getDynamicTextPair(dynamicExp)
                dynamicTextPair?.let { dynamicText ->
                    val textStyle = dynamicText.second
                    textStyle?.let {
                        // Colour defaults to white when the style has none; masking with 0xFFFFFF
                        // drops alpha so the format gives six hex digits, e.g. 0x80FF0000 becomes
                        // #FF0000.
                        var color = Color.parseColor("#FFFFFF")
                        color = textStyle.color?.toInt() ?: color
                        configBuild.getTextLayerList().add(
                            SvgaTextLayer(
                                dynamicExp,
                                dynamicText.first.toString(),
                                textStyle.fontSize?.toInt() ?: 0,
                                String.format("#%06X", 0xFFFFFF and color)
                            )
                        )
                    }
                    // A text key counts as content even when its style is null and no layer is
                    // added.
                    hasContent = true
                }
            }
            // image
            for (dynamicExp in getDynamicUrlKeys()) {
                val url = getDynamicUrl(dynamicExp)
                url?.let {
                    configBuild.getImageLayerList().add(SvgaImageLayer(dynamicExp, it))
                    hasContent = true
                }
            }
        }
        // Null rather than an empty config signals that no text key or image URL was found,
        // including when the entity itself is null.
        return if (hasContent) configBuild else null
    }

}

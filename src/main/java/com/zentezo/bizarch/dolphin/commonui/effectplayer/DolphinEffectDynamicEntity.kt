package com.zentezo.bizarch.dolphin.commonui.effectplayer

import android.graphics.Bitmap

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 通用动效的动态替换数据（图片替换 + 文本替换）。
 */
class DolphinEffectDynamicEntity {
    /**** [key] 图片标识 [value] 图片资源 */
    val images: MutableMap<String, Bitmap> = mutableMapOf()

    /**** [key] 文本标识 [value] 文本样式 */
    val textStyles: MutableMap<String, DolphinEffectTextStyle> = mutableMapOf()

    /**** [key] 图片标识 [value] 图片地址 */
    val texts: MutableMap<String, String> = mutableMapOf()

    /**
     * 添加动态图片，[key] 为空或 [bitmap] 为 null 时忽略。
     */
    fun addImage(key: String, bitmap: Bitmap?) {
        MethodTracer.i(53757)
        // An empty key or a null bitmap is ignored. An existing key is overwritten.
        if (key.isNotEmpty() && bitmap != null) {
            images[key] = bitmap
        }
        MethodTracer.o(53757)
    }

    /**
     * 添加动态文本，[key] 为动效中 text 图层名称，[text] 为要替换的文本。
     */
    fun addText(key: String, text: String?) {
        MethodTracer.i(53759)
        // Empty text is ignored. Each call stores a fresh style, so fontSize, color and bold set
        // earlier for that key are lost.
        if (key.isNotEmpty() && !text.isNullOrEmpty()) {
            textStyles[key] = DolphinEffectTextStyle(text)
        }
        MethodTracer.o(53759)
    }
}
